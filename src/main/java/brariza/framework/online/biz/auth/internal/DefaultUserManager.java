/*
 * Builds user information for the online layer. A user is read by id or by employee id through the
 * loader, and the role mapper's role ids are then put on that same object. For a web request, the
 * logged-in user comes from the session attribute. When there is none, a fresh anonymous user is
 * built, with its id taken from the common role manager. All three collaborators must be set
 * before these methods are used.
 */
package brariza.framework.online.biz.auth.internal;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import brariza.framework.core.data.IOnlineContext;
import brariza.framework.core.data.OnlineContext;
import brariza.framework.core.data.user.IUserInfo;
import brariza.framework.core.data.user.UserInfo;
import brariza.framework.core.prototype.AbsFwkService;
import brariza.framework.core.util.BaseUtils;
import brariza.framework.online.biz.auth.IUserInfoLoader;
import brariza.framework.online.biz.auth.IUserRoleMapper;
import brariza.framework.online.biz.auth.IWebUserManager;
import brariza.framework.online.biz.role.ICommonRoleManager;

/**
 * UserManager는 IUserInfoLoader로 사용자 정보를 읽어 IUserRoleMapper의 역할을 적용하고,
 * 웹 요청의 사용자를 세션의 "nc_user" 속성에서 얻는다.
 */

public class DefaultUserManager extends AbsFwkService implements IWebUserManager {
    /** 로그인한 사용자 정보를 저장하는 세션 속성 이름 (DefaultAuthManager도 이 이름으로 저장한다) */
    static final String USER_ATTRIBUTE = "nc_user";

    private IUserInfoLoader userLoader = null;
    private IUserRoleMapper userRoleMapper = null;
    private ICommonRoleManager crm = null;

    public void setUserInfoLoader(IUserInfoLoader userLoader) {
        this.userLoader = userLoader;
    }

    public void setUserRoleMapper(IUserRoleMapper userRoleMapper) {
        this.userRoleMapper = userRoleMapper;
    }

    public void setCommonRoleManager(ICommonRoleManager crm) {
        this.crm = crm;
    }

    /** @see brariza.framework.online.biz.auth.IUserManager#getUser(String) */
    public IUserInfo getUser(String userid) {
        // A null from the loader means the id is unknown. It is passed on as null, and the role
        // mapper is not called.
        IUserInfo userinfo = userLoader.load(userid);
        return userinfo == null ? null : loadProfile(userinfo);
    }

    /** @see brariza.framework.online.biz.auth.IUserManager#getUserByEmployeeId(String) */
    public IUserInfo getUserByEmployeeId(String employeeId) {
        IUserInfo userinfo = userLoader.loadByEmployeeId(employeeId);
        return userinfo == null ? null : loadProfile(userinfo);
    }

    /** @see brariza.framework.online.biz.auth.IUserManager#loadProfile(IUserInfo) */
    public IUserInfo loadProfile(IUserInfo userinfo) {
        // Replaces any roles already on the object and returns that same object, so getUser and
        // getUserByEmployeeId hand back the loader's instance with roles filled in.
        userinfo.setRoles(userRoleMapper.getMappedRoles(userinfo.getUserId()));
        return userinfo;
    }

    /** @see brariza.framework.online.biz.auth.IUserManager#getDummyUserInfo() */
    public IUserInfo getDummyUserInfo() {
        // Only id, log-in time and this JVM's default locale are set. The dummy has no roles,
        // address or password.
        UserInfo userinfo = new UserInfo();
        userinfo.setUserId("dummy");
        userinfo.setLoginTime(new Date());
        userinfo.setLocale(BaseUtils.getDefaultLocale());
        return userinfo;
    }

    /** @see brariza.framework.online.biz.auth.IUserManager#getDummyOnlineCtx(String) */
    public IOnlineContext getDummyOnlineCtx(String userid) {
        // A real user is preferred. An id the loader does not know falls back to the dummy, so the
        // context always holds a user.
        IUserInfo userinfo = getUser(userid);
        if (userinfo == null) {
            userinfo = getDummyUserInfo();
        }
        return new OnlineContext(userinfo);
    }

    /** @see brariza.framework.online.biz.auth.IWebUserManager#getLoggedInUserInfo(HttpServletRequest) */
    public IUserInfo getLoggedInUserInfo(HttpServletRequest request) {
        // getSession(false) reads without creating a session, so a request with no session yields
        // null and starts none.
        HttpSession session = request.getSession(false);
        return session == null ? null : (IUserInfo) session.getAttribute(USER_ATTRIBUTE);
    }

    /** @see brariza.framework.online.biz.auth.IWebUserManager#getAnonymousUserInfo(HttpServletRequest) */
    public IUserInfo getAnonymousUserInfo(HttpServletRequest request) {
        UserInfo userinfo = new UserInfo();
        userinfo.setUserId(crm.getAnonymousUserId());
        // Roles come from the role mapper just as for a loaded user. AuthTest expects only the
        // anonymous role here.
        loadProfile(userinfo);
        userinfo.setIp(request.getRemoteAddr());
        return userinfo;
    }

    /** @see brariza.framework.online.biz.auth.IWebUserManager#getUserInfo(HttpServletRequest) */
    public IUserInfo getUserInfo(HttpServletRequest request) {
        IUserInfo userinfo = getLoggedInUserInfo(request);
        // Never null for a request. Without a logged-in user, a new anonymous object is built on
        // each call, and it is not put in the session.
        return userinfo == null ? getAnonymousUserInfo(request) : userinfo;
    }

    /** @see brariza.framework.online.biz.auth.IWebUserManager#setUserInfo(HttpServletRequest, IUserInfo) */
    public void setUserInfo(HttpServletRequest request, IUserInfo userinfo) {
        // getSession(true) starts a session when none exists. The object stored here is the one
        // getLoggedInUserInfo later returns.
        request.getSession(true).setAttribute(USER_ATTRIBUTE, userinfo);
    }
}
