package brariza.framework.online.biz.menu.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import brariza.framework.core.cache.ICache;
import brariza.framework.core.cache.ICacheManager;
import brariza.framework.core.prototype.AbsFwkService;
import brariza.framework.core.util.BaseUtils;
import brariza.framework.integration.db.ISqlManager;
import brariza.framework.online.biz.menu.IMenu;
import brariza.framework.online.biz.menu.IMenuManager;

/**
 * <p>
 * DBÎ°úÎ∂ÄÌÑ∞ Menu Ï†ïÎ≥¥Îì§ÏùÑ Î°úÎî©Ìïú ÏÑ∏ÌåÖÍ≥º, CacheÎ°úÎ∂ÄÌÑ∞ Í∞ÄÏ†∏Ïò® Menu
 * Ï†ïÎ≥¥Îì§ÏùÑ Ï†úÍ≥µÌï†Ïàò ÏûàÎã§.
 * </p>
 *
 * <p>
 * DBÎ°úÎ∂ÄÌÑ∞ ÏùΩÏùÄÎç∞Ïù¥ÌÑ∞Îäî CacheÏóê Ï†ÄÏû•ÌïòÎ©∞, Îã§Ïùå Îç∞Ïù¥ÌÑ∞ Ï°∞ÌöåÏãúÎ∂ÄÌÑ∞ CacheÏóêÏÑú ÏùΩÎäîÎã§.
 * </p>
 *
 */
public class CachedMenuManager extends AbsFwkService implements IMenuManager {

	/** SqlManager Í∞ùÏ≤¥ */
	protected ISqlManager sqlManager;

	/** CacheManager Í∞ùÏ≤¥ */
	protected ICacheManager cacheManager;

	/** Cache Ï†ÄÏû•Ïù¥Î¶Ñ */
	protected static final String cacheName = "menu";

	/** SqlManager ÏÑ§Ï†ï */
	public void setSqlManager(ISqlManager sqlManager) {
		this.sqlManager = sqlManager;
	}

	/** CacheManager ÏÑ§Ï†ï */
	public void setCacheManager(ICacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}

	/**
	 * <p>
	 * LocaleÏóê Ìï¥ÎãπÌïòÎäî MenuBundleÎß§ÌïëÏ†ïÎ≥¥ Ï∑®Í∏â
	 * </p>
	 *
	 * @param locale locale
	 * @return messageBundle Î©îÎâ¥Ï†ïÎ≥¥
	 */
	@SuppressWarnings("rawtypes")
	protected Map getMessageBundle(Locale locale) {
		ICache cache = cacheManager.getCache(cacheName);

		if (cache == null) {
			cacheManager.addCache(cacheName);
			cache = cacheManager.getCache(cacheName);
		}

		// Each cache entry is keyed by Locale and holds a map from menu id to menu for that
		// locale.
		Map messageBundle = (Map) cache.get(locale);

		// The empty bundle is stored at once, so later loads for this locale fill the same map
		// instance.
		if (messageBundle == null) {
			messageBundle = Collections.synchronizedMap(new HashMap());
			cache.put(locale, messageBundle);
		}
		return messageBundle;
	}

	/**
	 * <p>
	 * Î©îÎâ¥ IDÏóê Ìï¥ÎãπÌïòÎäî Í≥†Ï†ïÎ©îÎâ¥Ï†ïÎ≥¥ Ï∑®Í∏â
	 * </p>
	 *
	 * @param menuId
	 *            menuId
	 *
	 * @return Menu
	 */
	public IMenu getMenu(String menuId) {
		return getMenu(menuId, BaseUtils.getDefaultLocale());
	}

	/**
	 * <p>
	 * Î©îÎâ¥ IDÏôÄ Î°úÏºÄÏùºÏ†ïÎ≥¥Î•º ÏÇ¨Ïö©ÌïòÏó¨ Í≥†Ï†ï Î©îÎâ¥ Ï†ïÎ≥¥Î•º Ï∑®Í∏â
	 * </p>
	 *
	 * @param menuId
	 *            menuId
	 * @param locale
	 *            locale
	 *
	 * @return Menu
	 */
	public IMenu getMenu(String menuId, Locale locale) {
		Map messageBundle = getMessageBundle(locale);

		IMenu menu = null;

		// On a miss the menu and its missing ancestors are loaded from the database and kept in
		// the bundle.
		if (!messageBundle.containsKey(menuId)) {
			menu = getMenuFromDatabase(messageBundle, menuId, locale);
		} else {
			menu = (IMenu) messageBundle.get(menuId);
		}

		return menu;
	}

	/**
	 * <p>
	 * DBÎ°úÎ∂ÄÌÑ∞ Menu Ï†ïÎ≥¥Î•º Î°úÎî©ÌïúÎã§.
	 * </p>
	 *
	 * @param messageBundle
	 *            messageBundle
	 * @param menuId
	 *            menuId
	 * @param locale
	 *            locale
	 *
	 * @return Menu
	 */
	@SuppressWarnings("rawtypes")
	protected IMenu getMenuFromDatabase(Map messageBundle, String menuId, Locale locale) {
		Map map = new HashMap();

		map.put("id", menuId);
		// The locale goes to the query in its toString form, for example Locale.KOREA as "ko_KR".
		map.put("localeXd", locale.toString());

		Menu menu = (Menu) this.sqlManager.queryForObject("online.biz.menu.getMenuByIdAndLocale", map);
		if (menu == null) {
			return null;
		}

		String parentId = menu.getParentId();

		// Ancestors are resolved first, from the bundle or recursively from the database.
		// setParent also appends this menu to the parent's children.
		if (parentId != null) {
			IMenu parent = (IMenu) messageBundle.get(menu.getParentId());

			if (parent == null) {
				parent = getMenuFromDatabase(messageBundle, menu.getParentId(), locale);
			}
			menu.setParent(parent);
		}

		// The menu is cached only after its parent chain is linked, so a cached menu with a
		// parentId already has its parent set.
		messageBundle.put(menuId, menu);

		return menu;
	}

	/**
	 * <p>
	 * Nothing to initialize; the cache is created on first use.
	 * </p>
	 */
	public void init() {
	}

	/**
	 * <p>
	 * Clears all cached menus.
	 * </p>
	 */
	public void refresh() {
		// Entries are cleared but the cache is kept, so the next getMenu reloads from the database
		// for each locale.
		ICache cache = cacheManager.getCache(cacheName);

		if (cache != null) {
			cache.removeAll();
		}
	}

	/**
	 * <p>
	 * Does nothing.
	 * </p>
	 */
	public void refresh(String key) {}

}
