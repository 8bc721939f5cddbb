package brariza.framework.online.biz.menu.internal;

import java.util.Locale;
import java.util.Map;

import brariza.framework.core.cache.ICache;
import brariza.framework.core.cache.ICacheManager;
import brariza.framework.core.prototype.AbsFwkService;
import brariza.framework.core.util.BaseUtils;
import brariza.framework.online.biz.menu.IMenu;
import brariza.framework.online.biz.menu.IMenuLoader;
import brariza.framework.online.biz.menu.IMenuManager;

/**
 * <p>
 * Several Menu information which are load from DB by SqlMenuLoader is set, and these
 * can be provided from Cache.
 * </p>
 *
 */
public class DefaultMenuManager extends AbsFwkService implements IMenuManager {

	/** Menu Loader instance */
	protected IMenuLoader menuLoader;

	/** Cache Manager instance */
	protected ICacheManager cacheManager;

	/** Cache name */
	protected String cacheName = "menu";

	/** Cache key of the loaded menus */
	protected String menuName = "mnu";

	/** Setter of the Menu Loader */
	public void setMenuLoader(IMenuLoader menuLoader) {
		this.menuLoader = menuLoader;
	}

	/** Setter of the Cache Manager */
	public void setCacheManager(ICacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}

	/** Setter of the Cache name */
	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public IMenu getMenu(String menuId) {
		return getMenu(menuId, BaseUtils.getDefaultLocale());
	}

	/**
	 * {@inheritDoc}
	 */
	public IMenu getMenu(String menuId, Locale locale) {
		// The single entry under menuName is the loader's map from Locale to a map of menu id to
		// menu. A locale with no menus gives null.
		Map localedBundle = (Map) ((Map) getCache().get(menuName)).get(locale);

		if (localedBundle == null)
			return null;
		else
			return (IMenu) localedBundle.get(menuId);
	}

	/**
	 * Return instance of Cache
	 *
	 * @return ICache
	 */
	@SuppressWarnings("unchecked")
	protected ICache getCache() {
		ICache cache = cacheManager.getCache(cacheName);

		// The cache is created on first access, so init can run before anything else has used it.
		if (cache == null) {
			cacheManager.addCache(cacheName);
			cache = cacheManager.getCache(cacheName);
		}

		return cache;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void init() {
		// All menus are loaded in one call and replace the cached map. refresh calls this, so
		// every reload reruns the full load.
		getCache().put(menuName, menuLoader.load());

		super.init();
	}

	/**
	 * {@inheritDoc}
	 */
	public void refresh() {
		init();
	}

	/**
	 * {@inheritDoc}
	 */
	public void refresh(String key) {
		// Menus are only ever reloaded as a whole, so a single key cannot be refreshed.
		throw new UnsupportedOperationException();
	}

}
