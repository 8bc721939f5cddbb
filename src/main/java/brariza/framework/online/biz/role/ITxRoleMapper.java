/*
 * Answers whether one role, or any of several roles, may access a transaction id.
 */
package brariza.framework.online.biz.role;

import java.util.Collection;

import brariza.framework.core.prototype.IRefresh;

public interface ITxRoleMapper extends IRefresh{
	boolean isAccessible(String roleId,String txId);
	boolean isAccessible(Collection roleList,String txId);
}
