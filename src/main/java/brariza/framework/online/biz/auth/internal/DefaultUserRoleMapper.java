package brariza.framework.online.biz.auth.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import brariza.framework.integration.db.ISqlManager;
import brariza.framework.online.biz.auth.IUserRoleMapper;
import brariza.framework.online.biz.role.ICommonRoleManager;

/**
 * <pre>
 *  이 클래스는 USER ID 기준으로 mapping 되는 역할유형들을 mapping 해준다.
 *  매핑 결과는 DB에서 읽어 사용자별로 보관한다.
 *  </pre>
 */


public class DefaultUserRoleMapper implements IUserRoleMapper {
    private Map mapping = null;
    private ISqlManager sqlManager = null;
    private ICommonRoleManager crm = null;

    public void setSqlManager(ISqlManager sqlManager) {
        this.sqlManager = sqlManager;
    }

    public void setCommonRoleManager(ICommonRoleManager crm) {
        this.crm = crm;
    }

    /**
     * 사용자 ID를 기초로하여 초기화를 진행한다.
     * @param userid 사용자 ID
     */
    public void init(String userid) {
        initMapping();

        Set set = new HashSet();
        Map map = new HashMap();
        map.put("userId", userid);

        map.put("memberXd", "01");
        map.put("includingXd", "01");
        set.addAll(sqlManager.queryForList("biz.user.getUserRoleInfo", map)); // + 이니까 add 해줌

        map.put("memberXd", "01");
        map.put("includingXd", "02");
        set.removeAll(sqlManager.queryForList("biz.user.getUserRoleInfo", map)); // -이니까 removeAll 해줌

        map.put("memberXd", "02");
        map.put("includingXd", "01");
        set.addAll(sqlManager.queryForList("biz.user.getUserRoleInfo", map)); // + 이니까 add 해줌

        map.put("memberXd", "02");
        map.put("includingXd", "02");
        set.removeAll(sqlManager.queryForList("biz.user.getUserRoleInfo", map)); // -이니까 removeAll 해줌

        List list = new ArrayList(set);



        // 사용자는 기본적으로 logged in 상태이기 때문에 Logged in Role과 anonymous Role도 집어넣어 주자.
        list.add(crm.getLoggedInRoleId());
        list.add(crm.getAnonymousRoleId());


        mapping.put(userid, list);
    }

    /** @see brariza.framework.online.biz.auth.IUserRoleMapper#getMappedRoles(String) */
    public List getMappedRoles(String userid) {
        initMapping();

        // 사용자 ID가 없거나 anonymous 사용자이면 anonymous 역할만 돌려준다.
        if (userid == null || userid.equals(crm.getAnonymousUserId())) {
            List temp = new ArrayList();
            temp.add(crm.getAnonymousRoleId());
            return temp;
        }

        if (!mapping.containsKey(userid)) {
            init(userid);
        }


        return (List) mapping.get(userid);
    }

    /** @see IRefresh#refresh() */
    public void refresh() {
        mapping = null;
    }

    /** @see IRefresh#refresh(String) */
    public void refresh(String userId) {
        if (mapping != null) {
            mapping.remove(userId);
        }
    }


    private void initMapping() {
        if (mapping == null) {
            mapping = Collections.synchronizedMap(new HashMap());
        }
    }




}
