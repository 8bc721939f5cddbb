/*
 * Resolves the common role and user ids from business parameters in group SKF900, each getter
 * reading its own key on every call. When no parameter manager is set, or the parameter comes back
 * null, the getter returns its built-in default instead, so each method yields a non-null value.
 */
package brariza.framework.online.biz.role.internal;

import brariza.framework.core.parameter.IBizParamManager;
import brariza.framework.online.biz.role.ICommonRoleManager;

public class ParamedCommonRoleManager implements ICommonRoleManager{
	
	private IBizParamManager paramManager=null;

	public void setBizParamManager(IBizParamManager paramManager){
		this.paramManager=paramManager;
	}

	public String getAdminRoleId() {
		String defaultAdminRoleId="ROLE0000";
		if(paramManager==null)
			return defaultAdminRoleId;
		// Only a null result triggers the default; nothing is cached, so a changed parameter takes
		// effect on the next call.
		String adminRoleId=paramManager.getParam("SKF900", "user.role.admin");
		if(adminRoleId==null){
			adminRoleId=defaultAdminRoleId;
		}
		return adminRoleId;
	}

	public String getAnonymousRoleId() {
		String defaultAnonymousRoleId="ROLEANON";
		if(paramManager==null)
			return defaultAnonymousRoleId;
		String anonymousRoleId=paramManager.getParam("SKF900", "user.role.anonymous");
		if(anonymousRoleId==null){
			anonymousRoleId=defaultAnonymousRoleId;
		}
		return anonymousRoleId;
	}

	public String getLoggedInRoleId() {
		String defaultLoggedInRoleId="ROLELOGIN";
		if(paramManager==null)
			return defaultLoggedInRoleId;
		String loggedInRoleId=paramManager.getParam("SKF900", "user.role.login");
		if(loggedInRoleId==null){
			loggedInRoleId=defaultLoggedInRoleId;
		}
		return loggedInRoleId;
	}

	public String getAnonymousUserId() {
		String defaultAnonymousUserId="Anonymous";
		if(paramManager==null)
			return defaultAnonymousUserId;
		String anonymousUserId=paramManager.getParam("SKF900", "user.id.anonymous");
		if(anonymousUserId==null){
			anonymousUserId=defaultAnonymousUserId;
		}
		return anonymousUserId;
	}

}
