/*
 * Mutable bean that carries one user's id, password, log-in time, locale, address and role ids.
 * Every field starts null and changes only through its setters, and the bean is Serializable so it
 * can be kept in an HTTP session.
 */
package brariza.framework.core.data.user;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Plain bean of IUserInfo. The user statements fill it through its setters, and log-in keeps it
 * in the session.
 */
public class UserInfo implements IUserInfo, Serializable {
	/**
	 * Fixed serialization version for instances that may be written out with a stored session.
	 */
	private static final long serialVersionUID = 1L;

	protected String userId;
	protected String loginPassword;
	protected Date loginTime;
	protected Locale locale;
	protected String ip;
	protected List roles;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLoginPassword() {
		return loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	public Date getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * Returns the list that was set, not a copy, so a caller's changes to it show in this bean.
	 */
	public List getRoles() {
		return roles;
	}

	public void setRoles(List roles) {
		this.roles = roles;
	}

	/**
	 * Prints only the user id and leaves every other field, the password among them, out of the
	 * text.
	 */
	public String toString() {
		return "(UserInfo:" + userId + ")";
	}
}
