package brariza.framework.online.biz.menu.internal;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import brariza.framework.core.util.BaseUtils;
import brariza.framework.integration.db.ISqlManager;
import brariza.framework.online.biz.menu.IMenuRoleMapper;
import brariza.framework.online.biz.role.ICommonRoleManager;

/**
 * <p>
 * MenuÏôÄ Roları§ÑÏùò Îß§Ìïë Ï†ïÎ≥¥Î•º Í¥ÄÎ¶¨ÌïòÎäî Ìò∏Ï∂úÍπäÏñ¥ÏÑú Í∏∞Î≥∏ Íµ¨ÌòÑÌÅ¥ÎûòÏä§
 * </p>
 *
 */
public class DefaultMenuRoleMapper implements IMenuRoleMapper {

	/** roleIdÏôÄ menuIdÏùò Îß§Ìïë Ï†ïÎ≥¥ */
	@SuppressWarnings("rawtypes")
	private Map mapping = Collections.synchronizedMap(new HashMap());

	/** SqlManager ÏÑ§Ï†ï */
	private ISqlManager sqlManager = null;

	/** Í¥ÄÎ¶¨ÏûêÎ•ºÏúÑÌïú Role Manager */
	private ICommonRoleManager crm = null;

	/** SqlManager */
	public void setSqlManager(ISqlManager sqlManager) {
		this.sqlManager = sqlManager;
	}

	/** Role Manager */
	public void setCommonRoleManager(ICommonRoleManager crm) {
		this.crm = crm;
	}

	/**
	 * <p>
	 * roleIdÏôÄ localeÏóê Ìï¥ÎãπÌïòÎäî Î©îÎâ¥Îäî Î™ÖÎã®ÏùÑ Ï°∞ÌöåÌïòÏó¨ Ï∫êÏãúÎ°ú Î¶¨ÌÑ¥ÌïúÎã§.
	 * </p>
	 *
	 * @param roleId
	 *            roleId
	 */
	@SuppressWarnings("unchecked")
	private void init(String roleId) {
		init(roleId, BaseUtils.getDefaultLocale().toString());
	}

	/**
	 * <p>
	 * roleIdÏôÄ locale Ìï¥ÎãπÌïòÎäî Î©îÎâ¥Îäî Î™ÖÎã®ÏùÑ Ï°∞ÌöåÌïòÏó¨ Ï∫êÏãúÎ°ú Î¶¨ÌÑ¥ÌïúÎã§.
	 * </p>
	 *
	 * @param roleId
	 *            roleId
	 * @param localeXd
	 *            locale
	 */
	@SuppressWarnings("rawtypes")
	private void init(String roleId, String localeXd) {
		Map param = new HashMap();
		param.put("roleId", roleId);
		param.put("locale", localeXd);
		List list = sqlManager.queryForList("online.biz.menu.getRoleMenus", param);
		// An empty result is stored too, so a role with no menus is not queried again until
		// refresh.
		mapping.put(roleId, list);
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>
	 * roleIdÏôÄ menuIdÏùò Îß§ÌïëÏûÑÏùÑ ÌôïÏù∏Ìïú Ï†ïÎ≥¥Î•º Î¶¨ÌÑ¥ÌïúÎã§.
	 * </p>
	 */
	@SuppressWarnings("unchecked")
	public boolean isAccessible(String roleId, String menuId) {
		if (roleId == null || menuId == null)
			return false;
		// The admin role reaches every menu without a query or a cache entry.
		if (roleId.equals(crm.getAdminRoleId()))
			return true;
		// Each role's menu list is loaded on its first check and kept until refresh. Only the
		// default locale is queried.
		if (mapping.containsKey(roleId) == false) {
			init(roleId);
		}

		List list = (List) mapping.get(roleId);
		// Access is granted only when the cached list holds an element equal to menuId.
		if ((list != null) && list.contains(menuId)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("rawtypes")
	public boolean isAccessible(Collection roleList, String menuId) {
		if (roleList == null || menuId == null)
			return false;
		for (Iterator iter = roleList.iterator(); iter.hasNext();) {
			// Elements must be String role ids. A null element just returns false for that role
			// and the loop goes on.
			String roleId = (String) iter.next();

			// The first role that grants access ends the loop. An empty collection gives false.
			if (isAccessible(roleId, menuId)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void refresh() {
		// A new map drops every role's list, so each role is queried again on its next check.
		mapping = Collections.synchronizedMap(new HashMap());
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void refresh(String key) {
		if (mapping != null) {
			// key is a role id. Only that role's list is reloaded on its next check.
			mapping.remove(key);
		}
	}
}
