/*
 * Grants screen access per role from a list loaded lazily with the role id and the default
 * locale's string form, held in a synchronized map keyed by role id. The admin role bypasses the
 * lookup and the collection form grants if any role does. refresh() discards all lists;
 * refresh(roleId) removes one so it reloads on the next check.
 */
package brariza.framework.online.biz.screen.internal;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import brariza.framework.core.util.BaseUtils;
import brariza.framework.integration.db.ISqlManager;
import brariza.framework.online.biz.role.ICommonRoleManager;
import brariza.framework.online.biz.screen.IScreenRoleMapper;

public class DefaultScreenRoleMapper implements IScreenRoleMapper{
	private Map mapping=Collections.synchronizedMap(new HashMap());
	private ISqlManager sqlManager=null;

	private ICommonRoleManager crm=null;
	
	public void setSqlManager(ISqlManager sqlManager) {
		this.sqlManager = sqlManager;
	}
	
	public void setCommonRoleManager(ICommonRoleManager crm){
		this.crm = crm;
	}
	
	private void init(String roleId) {
		// The locale is read at load time, so a list loaded under one default locale stays until
		// that role is refreshed.
		this.init(roleId, BaseUtils.getDefaultLocale().toString());
	}

	private void init(String roleId,String localeXd) {
		Map param = new HashMap();
		param.put("roleId",roleId);
		param.put("locale",localeXd);
		// The list is stored even if null, so that role then answers false without a new query
		// until refreshed; access needs an element equal to screenId.
		List list = this.sqlManager.queryForList("online.biz.menu.getRoleMenus", param);
		mapping.put(roleId, list);		
	}

	public boolean isAccessible(String roleId, String screenId) {
		if((roleId==null)||(screenId==null)){
			return false;
		}
		if (roleId.equals(crm.getAdminRoleId())){//admin have all rights
			return true;
		}
		if(!mapping.containsKey(roleId)){
			init(roleId);			
		}
		List list = (List) mapping.get(roleId);
		if(list!=null&&list.contains(screenId)){
			return true;
		}else{
			return false;
		}
	}

	public boolean isAccessible(Collection roleList, String screenId) {
		if((roleList==null)||(screenId==null)){
			return false;
		}
		for(Iterator it=roleList.iterator();it.hasNext();){
			String roleId=(String)it.next();
			if(this.isAccessible(roleId, screenId))
				return true;
		}
		return false;
	}

	public void refresh() {
		mapping=Collections.synchronizedMap(new HashMap());
	}

	public void refresh(String roleId) {
		if(mapping!=null){
			mapping.remove(roleId);
		}
	}
}
