package brariza.framework.online.biz.auth;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.user.IUserInfo;
import brariza.framework.core.prototype.IFwkService;

/**
 * AuthManager가 사용자 정보를 얻기 위해 의존하는 객체입니다.
 */

public interface IUserManager extends IFwkService {
    /**
     * 주어진 아이디 값을 이용해서 사용자 정보를 얻어온다.
     * @param userid 사용자 아이디
     * @return 사용자 정보 객체, 없는 경우는 null이 된다.
     */
    public IUserInfo getUser(String userid);

    /**
     * 주어진 사번을 이용해서 사용자 정보를 얻어온다.
     * @param employeeId 사번
     * @return 사용자 정보 객체, 없는 경우는 null이 된다.
     */
    public IUserInfo getUserByEmployeeId(String employeeId);

    /**
     * 사용자 profile을 읽어서 이를 적용시킨다.
     * @param userinfo 사용자 정보 객체
     * @return profile이 적용된 userinfo 객체
     */
    public IUserInfo loadProfile(IUserInfo userinfo);

    /**
     * 디버그용으로만 사용. 더미 사용자 정보를 하나 만들어서 리턴해준다.
     */
    public IUserInfo getDummyUserInfo();

    /**
     * 디버그용으로만 사용. 더미 online context를 하나 리턴해준다.
     */
    public IOnlineContext getDummyOnlineCtx(String userid);
}
