package brariza.framework.online.biz.menu;

import java.util.Collection;

import brariza.framework.core.prototype.IRefresh;

/**
 * <p>
 * MenuÏôÄ Roları§ÑÏùò Îß§Ìïë Ï†ïÎ≥¥ Í¥ÄÎ¶¨Ïóê ÌïÑÏöîÌïú Íµ¨ÌòÑÍ∞ùÏ≤¥Í∞Ä Íµ¨ÌòÑÌï¥Ïïº ÌïòÎäî Í∏∞Îä•
 * Í∑úÍ≤©ÏùÑ Ï†ïÏùòÌïúÎã§.
 * </p>
 *
 */
public interface IMenuRoleMapper extends IRefresh {

	/**
	 * <p>
	 * roleIdÏôÄ menuIdÎ•º Ïù¥Ïö©ÌïòÏó¨ roleIdÍ∞Ä menuIdÏóê Ï†ëÍ∑ºÌï† Ïàò ÏûàÎäîÏßÄÎ•º ÌôïÏù∏ÌïúÎã§.
	 * </p>
	 *
	 * @param roleId
	 *            roleId
	 * @param menuId
	 *            menuId
	 *
	 * @return boolean
	 */
	public boolean isAccessible(String roleId, String menuId);

	/**
	 * <p>
	 * Ïû¨ÏÑ§Í≥ÑÏ§ë
	 * </p>
	 *
	 * @param roleList
	 *            roleList
	 * @param menuId
	 *            menuId
	 *
	 * @return boolean
	 */
	public boolean isAccessible(Collection roleList, String menuId);
}
