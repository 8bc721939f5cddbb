package brariza.framework.online.biz.auth;

import java.util.List;

import brariza.framework.core.prototype.IRefresh;

/**
 * <pre>
 * 사용자에 대한 역할 맵핑을 담당하는 클래스의 인터페이스
 * </pre>
 */

public interface IUserRoleMapper extends IRefresh {
    /**
     * 주어진 사용자에 매핑된 역할들을 돌려준다.
     * @param userId    사용자 ID
     * @return user role mapper에 의해서 mapping된 값들이 들어 있는 List
     */
    public List getMappedRoles(String userId);


}
