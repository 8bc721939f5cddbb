package brariza.framework.core.data.user;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The information of one user: what the user statements read, and what log-in stamps on it.
 */
public interface IUserInfo {
	String getUserId();

	String getLoginPassword();

	Date getLoginTime();

	void setLoginTime(Date loginTime);

	Locale getLocale();

	void setLocale(Locale locale);

	String getIp();

	void setIp(String ip);

	/**
	 * @return the ids of the user's roles, set by the user manager
	 */
	List getRoles();

	void setRoles(List roles);
}
