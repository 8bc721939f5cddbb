package brariza.framework.core.data;

import brariza.framework.core.data.user.IUserInfo;

/**
 * Plain IOnlineContext holding the user of the request.
 */
public class OnlineContext implements IOnlineContext {
	private final IUserInfo userInfo;

	public OnlineContext(IUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public IUserInfo getUserInfo() {
		return userInfo;
	}
}
