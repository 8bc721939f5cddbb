package brariza.framework.core.cache;

/**
 * A named cache of keyed entries.
 */
public interface ICache {
	Object get(Object key);

	void put(Object key, Object value);

	void remove(Object key);

	void removeAll();

	int getElementCount();
}
