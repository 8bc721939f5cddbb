package brariza.framework.online.biz.screen;

import java.util.Collection;

import brariza.framework.core.prototype.IRefresh;

/**
 * The screen id is matched against the screen ids loaded for each role.
 */
public interface IScreenRoleMapper extends IRefresh{
	boolean isAccessible(String roleId,String screenId);
	boolean isAccessible(Collection roleList,String screenId);
}
