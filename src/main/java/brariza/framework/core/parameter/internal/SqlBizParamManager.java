package brariza.framework.core.parameter.internal;

import java.util.HashMap;
import java.util.Map;

import brariza.framework.core.parameter.IBizParamManager;
import brariza.framework.integration.db.ISqlManager;

/**
 * Reads each business parameter from the database when it is asked for, so a changed row is
 * seen on the next call.
 */
public class SqlBizParamManager implements IBizParamManager {
	private ISqlManager sqlManager = null;

	public void setSqlManager(ISqlManager sqlManager) {
		this.sqlManager = sqlManager;
	}

	public String getParam(String group, String key) {
		Map param = new HashMap();
		param.put("group", group);
		param.put("key", key);
		return (String) sqlManager.queryForObject("core.parameter.getParam", param);
	}
}
