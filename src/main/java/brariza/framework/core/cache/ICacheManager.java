package brariza.framework.core.cache;

/**
 * Holds caches by name.
 */
public interface ICacheManager {
	/**
	 * @return the cache of that name, or null when there is none
	 */
	ICache getCache(String name);

	/**
	 * Adds an empty cache of that name.
	 */
	void addCache(String name);
}
