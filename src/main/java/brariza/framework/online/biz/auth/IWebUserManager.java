package brariza.framework.online.biz.auth;

import javax.servlet.http.HttpServletRequest;

import brariza.framework.core.data.user.IUserInfo;

/**
 * WebUserManager는 웹 요청과 관련된 IUserInfo 를 얻어오는 일을 담당한다.
 */

public interface IWebUserManager extends IUserManager {

   /**
     * 로그인된 user에 대한 정보를 리턴한다.
     * @param request  요청 정보를 담고 있는 request객체
     * @return 로그인된 사용자의 IUserInfo 객체
     */
    public IUserInfo getLoggedInUserInfo(HttpServletRequest request);

    /**
     * anonymous인 user에 대한 정보를 돌려준다.
     * @param request  요청 정보를 담고 있는 request객체
     * @return anonymous 사용자의 IUserInfo 객체
     */
    public IUserInfo getAnonymousUserInfo(HttpServletRequest request);

    /**
     * 현재 접속된 Webuser 의 정보를 얻는다.
     * @param request 요청 정보를 담고 있는 request객체
     * @return anonymous혹은 로그인된 사용자의 UserInfo 객체
     */
    public IUserInfo getUserInfo(HttpServletRequest request);


    /**
     * 현재 접속된 web user의 정보를 설정한다.
     * @param request 요청 정보를 담고 있는 request객체
     * @param userinfo  UserInfo 객체
     */
    public void setUserInfo(HttpServletRequest request, IUserInfo userinfo);

}
