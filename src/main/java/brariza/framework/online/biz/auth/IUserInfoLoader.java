package brariza.framework.online.biz.auth;

import brariza.framework.core.data.user.IUserInfo;

/**
 * 사용자 정보를 읽어들이는 인터페이스.
 */

public interface IUserInfoLoader {
     /**
      * userid를 이용하여 특정 사용자에 대한 정보를 읽어들인다.
      * @param userid    아이디
      * @return          읽어들인 IUserInfo객체
      */
     public IUserInfo load(String userid);

     /**
      * 사번을 이용하여 특정 사용자에 대한 정보를 읽어들인다.
      * @param employeeId 사번
      * @return          읽어들인 IUserInfo객체
      */
     public IUserInfo loadByEmployeeId(String employeeId);

}
