package brariza.framework.online.biz.screen;

import java.util.Collection;

import brariza.framework.core.prototype.IRefresh;

/**
 * The String argument is matched against the screen ids loaded for each role, not against
 * transaction ids.
 */
public interface IScreenRoleMapper extends IRefresh{
	boolean isAccessible(String roleId,String txId);
	boolean isAccessible(Collection roleList,String txId);
}
