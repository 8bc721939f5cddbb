/*
 * Checks a user id and password against the user manager, then stamps the login time, locale and
 * client address on the returned user info and stores it in a freshly created session. The
 * request-only login and logout overloads pass a null second object to the two-object forms, which
 * cast the first object to HttpServletRequest. setUserManager must be called before any login.
 * Logout invalidates the current session if one exists, and isAccessPermitted returns false.
 */
package brariza.framework.online.biz.auth.internal;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import brariza.framework.core.data.user.IUserInfo;
import brariza.framework.core.exception.CertificationFailedException;
import brariza.framework.core.prototype.AbsFwkService;
import brariza.framework.core.util.BaseUtils;
import brariza.framework.online.biz.auth.IAuthManager;
import brariza.framework.online.biz.auth.IUserManager;

/**
 * AuthManager는 웹브라우저 같은 연결 객체로부터 주어진 아이디와 비밀번호를
 * 기반으로 사용자를 검증하는 클래스이다.<br>
 * 인증에 성공하면 사용자 정보를 세션의 "nc_user" 속성에 저장한다.
 */

public class DefaultAuthManager extends AbsFwkService implements IAuthManager {
    /**
     * Injected through setUserManager; login calls it with no null check.
     */
    private IUserManager um = null;

    /**
     * IUserManager를 구현한 객체에 대한 레퍼런스를 설정한다.
     * @param um IUserManager를 구현한 객체
     */
    public void setUserManager(IUserManager um) {
        this.um = um;
    }

    /** @see brariza.framework.online.biz.auth.IAuthManager#login(String,String,String,HttpServletRequest) */
    public void login(String userid, String password, String localeStr, HttpServletRequest readProtocol) throws CertificationFailedException {
        login(userid, password, localeStr, readProtocol, null);
    }

    /** @see brariza.framework.online.biz.auth.IAuthManager#login(String,String,String,Object,Object) */
    public void login(String userid, String password, String localeStr, Object readProtocol, Object writeProtocol) throws CertificationFailedException {
        // A non-request object here throws ClassCastException. A null request is allowed and only
        // skips the address and session steps below.
        HttpServletRequest request = (HttpServletRequest) readProtocol;

        // A missing user and a wrong password fail with different messages. The password argument
        // must be non-null because equals is called on it.
        IUserInfo userinfo = um.getUser(userid);
        if (userinfo == null) {
            throw new CertificationFailedException("사용자 정보가 없다는 메시지 ID");
        } else {
            if (!password.equals(userinfo.getLoginPassword())) {
                throw new CertificationFailedException("비밀번호가 틀리다는 메시지 ID");
            }
        }
        // 뒤에 세개 필드의 경우 getUser가 채워야 하지만 default로 채워가기로한만큼
        // 아래에서 채워주도록 한다.
        userinfo.setLoginTime(new Date());
        // Applied only after both checks pass, so a failed login leaves the loaded user info
        // unchanged.
        userinfo.setLocale(BaseUtils.asLocale(localeStr));
        if (request != null) {
            userinfo.setIp(request.getRemoteAddr());
        }


        // 세션에 사용자 정보를 저장한다.
        if (request != null) {
            // The user info goes into a new session rather than the pre-login one, and it is
            // stored under DefaultUserManager's attribute key.
            HttpSession session = renewSession(request);
            if (session != null) {
                session.setAttribute(DefaultUserManager.USER_ATTRIBUTE, userinfo);
            }
        }
    }

    /**
     * 기존 세션을 무효화하고 속성을 옮긴 새 세션을 만든다.
     * @param request 요청 객체
     * @return 새 세션
     */
    private HttpSession renewSession(HttpServletRequest request) {
        // Attributes are copied out before invalidate, because reading an invalidated session
        // throws IllegalStateException.
        HttpSession oldSession = request.getSession(false);
        Map attributes = new HashMap();
        if (oldSession != null) {
            Enumeration names = oldSession.getAttributeNames();
            while (names.hasMoreElements()) {
                String name = (String) names.nextElement();
                attributes.put(name, oldSession.getAttribute(name));
            }
            oldSession.invalidate();
        }
        // After invalidation this creates a new session. For example, if the old session held the
        // attributes cart and theme, the new one holds cart and theme, and login then adds the
        // user attribute.
        HttpSession newSession = request.getSession(true);
        if (newSession != null) {
            Iterator it = attributes.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                newSession.setAttribute((String) entry.getKey(), entry.getValue());
            }
        }
        return newSession;
    }

    /** @see brariza.framework.online.biz.auth.IAuthManager#logout(javax.servlet.http.HttpServletRequest) */
    public void logout(HttpServletRequest readProtocol) {
        logout(readProtocol, null);
    }

    /** @see brariza.framework.online.biz.auth.IAuthManager#logout(Object,Object) */
    public void logout(Object readProtocol, Object writeProtocol) {
        HttpServletRequest request = (HttpServletRequest) readProtocol;
        // Uses false so that logging out never creates a session when none exists.
        HttpSession session = request.getSession(false);
        if (session != null) {
            session.invalidate();
        }
    }

    /** @see brariza.framework.online.biz.auth.IAuthManager#isAccessPermitted() */
    public boolean isAccessPermitted() {
        return false;
    }
}
