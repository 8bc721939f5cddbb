package brariza.framework.core.data;

import brariza.framework.core.data.user.IUserInfo;

/**
 * The context of one online request.
 */
public interface IOnlineContext {
	/**
	 * @return the user of the request
	 */
	IUserInfo getUserInfo();
}
