/*
 * Grants transaction access per role from a list of transaction ids loaded lazily through the SQL
 * manager and kept in a synchronized map keyed by role id. The admin role reported by the common
 * role manager bypasses the lookup, and the collection form grants access if any role does.
 * refresh() discards all lists, while refresh(roleId) reloads one role at once.
 */
package brariza.framework.online.biz.role.internal;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import brariza.framework.integration.db.ISqlManager;
import brariza.framework.online.biz.role.ICommonRoleManager;
import brariza.framework.online.biz.role.ITxRoleMapper;

public class DefaultTxRoleMapper implements ITxRoleMapper{
	private Map mapping=Collections.synchronizedMap(new HashMap());
	private ISqlManager sqlManager;
	private ICommonRoleManager crm=null;
	
	public void setSqlManager(ISqlManager sqlManager) {
		this.sqlManager = sqlManager;
	}

	public void setCommonRoleManager(ICommonRoleManager crm){
		this.crm = crm;
	}
	
	private Map getMapping(){
		if(mapping==null){
			mapping=Collections.synchronizedMap(new HashMap());
		}
		return mapping;
	}	

	private void init(String roleId) {
		Map param = new HashMap();
		param.put("roleId",roleId);
		// The stored value is whatever the query returns; even a null result is put under the key,
		// so later checks see containsKey true and answer false without querying again.
		List list = this.sqlManager.queryForList("biz.user.getRoleTxIds", param);
		getMapping().put(roleId, list);		
	}

	/**
	 * The admin role passes without a query.
	 */
	public boolean isAccessible(String roleId, String txId) {
		if((roleId==null)||(txId==null)){
			return false;
		}
		if (roleId.equals(crm.getAdminRoleId()))//admin have all rights
			return true;
		
		if(!getMapping().containsKey(roleId)){
			init(roleId);			
		}
		List list = (List) getMapping().get(roleId);
		if(list!=null&&list.contains(txId)){
			return true;
		}else{
			return false;
		}
	}

	public boolean isAccessible(Collection roleList, String txId) {
		if((roleList==null)||(txId==null)){
			return false;
		}
		for(Iterator it=roleList.iterator();it.hasNext();){
			// A non-String element throws ClassCastException; a null element makes that single
			// check false and the loop moves on.
			String roleId=(String)it.next();
			if(this.isAccessible(roleId, txId))
				return true;
		}
		return false;
	}

	public void refresh(String roleId) {
		this.init(roleId);
	}

	public void refresh() {
		this.mapping=Collections.synchronizedMap(new HashMap());		
	}
}
