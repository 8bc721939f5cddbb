package brariza.framework.online.biz.auth;

import javax.servlet.http.HttpServletRequest;

import brariza.framework.core.exception.CertificationFailedException;
import brariza.framework.core.prototype.IFwkService;

/**
 * 사용자 인증(로그인, 로그아웃)을 담당하는 인터페이스.
 * 연결 객체는 RW프로토콜(readProtocol, writeProtocol)로 전달받는다.
 */


public interface IAuthManager extends IFwkService {
    /**
     * login in 처리를 한다.
     * <pre>
     * 웹 환경에서의 로그인 처리 메소드이다.<br>
     * UserManager(IUserManager를 구현한 클래스)를 이용해서 사용자의 정보를 얻어온다.<br>
     * 사용자의 암호가 매개변수로 전달받은 password와 같은지를 검사한다.<br>
     * 이 때 암호가 맞지 않으면 CertificationFailedException을 던진다.
     * </pre>
     * @param userid                사용자 ID
     * @param password              비밀번호
     * @param localeStr             로케일정보(ko_KR, ja_JP, en_US)
     * @param readProtocol          RW프로토콜 클래스
     * @throws brariza.framework.core.exception.CertificationFailedException ID와 비밀번호가 맞지 않는
     * 경우 발생하는 예외 
    */
    void login(String userid, String password, String localeStr, HttpServletRequest readProtocol) throws CertificationFailedException;

    /** @see #login(String,String,String,HttpServletRequest) */
    void login(String userid, String password, String localeStr, Object readProtocol, Object writeProtocol) throws CertificationFailedException;

    /**
     * 로그 아웃 처리를 한다.
     * @param readProtocol   RW프로토콜 클래스
    */
    void logout(HttpServletRequest readProtocol);

    /** @see #logout(HttpServletRequest) */
    void logout(Object readProtocol, Object writeProtocol);

    /**
     * 현재 USER가 APPLICATION에 접속하도록 권한을 부여할 것인지 여부를 결정 한다.
     * @return  접속이 허용되면 true
    */
    boolean isAccessPermitted();
}
