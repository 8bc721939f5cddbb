/*
 * Supplies the admin, anonymous and logged-in role ids and the anonymous user id.
 */
package brariza.framework.online.biz.role;

public interface ICommonRoleManager {
	String getAdminRoleId();
	String getAnonymousRoleId();
	String getLoggedInRoleId();
	String getAnonymousUserId();
}
