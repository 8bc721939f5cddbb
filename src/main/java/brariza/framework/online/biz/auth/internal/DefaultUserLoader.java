package brariza.framework.online.biz.auth.internal;

import brariza.framework.core.data.user.IUserInfo;
import brariza.framework.core.ioc.ComponentRegistry;
import brariza.framework.integration.db.ISqlManager;
import brariza.framework.online.biz.auth.IUserInfoLoader;

/**
 * UserLoader는 DB에서 사용자 정보를 읽어들이는 역할을 하는 클래스이다.
 * sqlManager가 설정되지 않았으면 ComponentRegistry에서 찾아 사용한다.
 */

public class DefaultUserLoader implements IUserInfoLoader {
    private ISqlManager sqlManager = null;

    public void setSqlManager(ISqlManager sqlManager) {
        this.sqlManager = sqlManager;
    }

    /**
     * userid가 전달되면 이를 이용하여 DB로 부터 사용자 정보를 읽어들인다.
     * @param userid 사용자 아이디
     * @return DB로 부터 읽어들인 사용자 아이디를 기반으로 생성된 IUserInfo객체
     */
    public IUserInfo load(String userid) {
        if (sqlManager == null) {
            sqlManager = (ISqlManager) ComponentRegistry.lookup("nc.db.ISqlManager");
        }

        return (IUserInfo) sqlManager.queryForObject("biz.user.getUserInfo", userid);
    }

    @Override
    public IUserInfo loadByEmployeeId(String employeeId) {
        if (sqlManager == null) {
            sqlManager = (ISqlManager) ComponentRegistry.lookup("nc.db.ISqlManager");
        }

        return (IUserInfo) sqlManager.queryForObject("biz.user.getUserInfoByEmployeeId", employeeId);
    }
}
