/*
 * Keeps entries in one HashMap wrapped by Collections.synchronizedMap, so each single get, put,
 * remove, clear or size call is synchronized on that map, and null keys and values follow HashMap
 * rules.
 */
package brariza.framework.core.cache.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import brariza.framework.core.cache.ICache;

/**
 * A cache held in a map in memory.
 */
public class MemoryCache implements ICache {
	private final Map entries = Collections.synchronizedMap(new HashMap());

	public Object get(Object key) {
		return entries.get(key);
	}

	public void put(Object key, Object value) {
		entries.put(key, value);
	}

	public void remove(Object key) {
		entries.remove(key);
	}

	public void removeAll() {
		entries.clear();
	}

	public int getElementCount() {
		return entries.size();
	}
}
