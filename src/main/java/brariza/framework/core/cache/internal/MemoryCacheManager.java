package brariza.framework.core.cache.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import brariza.framework.core.cache.ICache;
import brariza.framework.core.cache.ICacheManager;

/**
 * Keeps its caches in memory, by name.
 */
public class MemoryCacheManager implements ICacheManager {
	private final Map caches = Collections.synchronizedMap(new HashMap());

	public ICache getCache(String name) {
		return (ICache) caches.get(name);
	}

	/**
	 * A cache that already stands under the name is kept.
	 */
	public void addCache(String name) {
		synchronized (caches) {
			if (!caches.containsKey(name)) {
				caches.put(name, new MemoryCache());
			}
		}
	}
}
