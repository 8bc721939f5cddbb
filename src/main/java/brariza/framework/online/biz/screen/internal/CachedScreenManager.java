/*
 * Serves screen metadata from a named cache in which each screen id maps to a bundle of screens
 * keyed by Locale. A lookup takes the bundle from the cache, querying the database on a miss, and
 * picks the entry for the requested or default locale. With preload set, init and refresh() fill
 * the cache from a query over all screens; otherwise they empty it. refresh(key) reloads or drops
 * one bundle.
 */
package brariza.framework.online.biz.screen.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import brariza.framework.core.cache.ICache;
import brariza.framework.core.cache.ICacheManager;
import brariza.framework.core.prototype.AbsFwkService;
import brariza.framework.core.prototype.IHealthCheckResult;
import brariza.framework.core.util.BaseUtils;
import brariza.framework.integration.db.ISqlManager;
import brariza.framework.online.biz.screen.IScreen;
import brariza.framework.online.biz.screen.IScreenManager;

public class CachedScreenManager extends AbsFwkService implements
IScreenManager{
	
	protected ISqlManager sqlManager;
	protected ICacheManager cacheManager;
	protected String cacheName = "screen";
	protected boolean preload = false;

	public void setCacheManager(ICacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}

	public void setSqlManager(ISqlManager sqlManager) {
		this.sqlManager = sqlManager;
	}

	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}

	public void setPreload(boolean preload) {
		this.preload = preload;
	}
	
	public Locale getDefaultLocale() {
		return BaseUtils.getDefaultLocale();
	}


	public IScreen getScreen(String id) {
		return getScreen(id,getDefaultLocale());
	}
	
	public IScreen getScreen(String id,Locale locale) {
		Map screenBundle=getScreenBundle(id);
		// There is no fallback across locales: if the bundle holds entries for two locales and the
		// requested one is neither, this returns null.
		IScreen screen=(IScreen)screenBundle.get(locale);
		return screen;
	}

	protected Map getScreenBundle(String key) {
		ICache cache = getCache();
		Map screenBundle=(Map)cache.get(key);
		if (screenBundle == null) {
			screenBundle = getScreenBundleFromDb(key);
			// An empty bundle is cached too, so an unknown id costs one query and then returns
			// null from the cache until a refresh.
			cache.put(key, screenBundle);
		}
		return screenBundle;
	}

	protected Map getScreenBundleFromDb(String key) {
		Map screenBundle=new HashMap();
		List screenList=sqlManager.queryForList("online.biz.screen.getScreensById", key);
		for(Iterator it=screenList.iterator();it.hasNext();){
			IScreen each=(IScreen)it.next();
			screenBundle.put(each.getLocale(), each);
		}
		return screenBundle;
	}

	protected void readScreens() {
		StringBuffer sb = new StringBuffer("reading screens from DB... ");
		ICache cache = getCache();
		List screenList = sqlManager.queryForList("online.biz.screen.getScreens");
		sb.append("number of records=" + screenList.size() + ". transferring to cache... ");
		for (Iterator it = screenList.iterator(); it.hasNext();) {
			IScreen each=(IScreen)it.next();
			String key=each.getId();
			Map tmpBundle=(Map)cache.get(key);
			// Screens arrive one row per locale, so the first row of an id creates its bundle and
			// later rows add to it; bundles left from earlier loads are added into rather than
			// replaced.
			if(tmpBundle==null){
				tmpBundle=new HashMap();
				cache.put(key, tmpBundle);
			}
			tmpBundle.put(each.getLocale(),each);
		}
		sb.append("done. cache size=" + cache.getElementCount());
		if (log.isDebugEnabled())
			log.debug(sb.toString());
	}

	protected ICache getCache() {
		ICache cache = cacheManager.getCache(cacheName);
		// The cache is created on first use if the manager has none under this name.
		if (cache == null) {
			cacheManager.addCache(cacheName);
			cache = cacheManager.getCache(cacheName);
		}
		return cache;
	}

	public void init() {
		// Runs refresh before the superclass init so the cache is emptied or preloaded first.
		this.refresh();
		super.init();
	}

	public void refresh() {
		if (preload)
			readScreens();
		else
			getCache().removeAll();
	}

	public IHealthCheckResult checkHealth() {
		return null;
	}

	public void refresh(String key) {
		StringBuffer sb = new StringBuffer("refreshing screen cache with key=" + key + "... ");

		Map screenBundle = getScreenBundleFromDb(key);
		// An id with no rows is removed rather than stored as an empty bundle, unlike the
		// on-demand path in getScreenBundle.
		if ((screenBundle == null) || (screenBundle.size() < 1)) {
			sb.append("no match found. deleting from cache... ");
			getCache().remove(key);
		} else {
			sb.append("found one. synchronizing with cache... ");
			getCache().put(key, screenBundle);
		}

		sb.append("done.");
		if (log.isDebugEnabled())
			log.debug(sb.toString());
	}
}
