package brariza.framework.online.biz.menu.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import brariza.framework.integration.db.ISqlManager;
import brariza.framework.online.biz.menu.IMenuLoader;

/**
 * <p>
 * SqlMenuLoader implementation class using SqlManager.
 * </p>
 *
 */
public class SqlMenuLoader implements IMenuLoader {

	/** SqlManager instance */
	public ISqlManager sqlManager;

	/** The setter of SqlManager */
	public void setSqlManager(ISqlManager sqlManager) {
		this.sqlManager = sqlManager;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public Map load() {
		Map loaded = new HashMap();

		List menuList = sqlManager.queryForList("online.biz.menu.getMenus");

		for (Iterator iter = menuList.iterator(); iter.hasNext();) {
			Menu menu = (Menu) iter.next();

			this.putMenu(loaded, menu);
		}

		// Parents are linked only after every menu is in the map, so a parent listed after its
		// child is still found.
		this.setParent(loaded);

		return loaded;
	}

	/**
	 * <p>
	 * Configure Menu through Map
	 * </p>
	 *
	 * @param loaded Map
	 * @param menu Menu
	 */
	@SuppressWarnings("unchecked")
	protected void putMenu(Map loaded, Menu menu) {
		Locale locale = menu.getLocale();

		// The result maps Locale to a map of menu id to menu. Parents are looked up only within
		// the same locale.
		Map localeLoaded = (Map) loaded.get(locale);
		if (localeLoaded == null) {
			localeLoaded = new HashMap();
			loaded.put(locale, localeLoaded);
		}

		// A second menu with the same id in one locale replaces the first.
		localeLoaded.put(menu.getId(), menu);
	}

	/**
	 * <p>
	 * Set parent of the Menu
	 * </p>
	 *
	 * @param loaded Map
	 */
	@SuppressWarnings("unchecked")
	protected void setParent(Map loaded) {
		for (Iterator iterator = loaded.keySet().iterator(); iterator.hasNext();) {
			Map each = (Map) loaded.get(iterator.next());

			for (Iterator jt = each.keySet().iterator(); jt.hasNext();) {
				Menu one = (Menu) each.get(jt.next());
				// An unknown or null parentId finds no parent, so the menu stays top-level.
				Menu parent = (Menu) each.get(one.getParentId());
				if (parent != null) {
					one.setParent(parent);
				}
			}
		}
	}

}
