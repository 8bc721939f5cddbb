package brariza.framework;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;

import brariza.framework.core.parameter.internal.SqlBizParamManager;
import brariza.framework.integration.db.internal.DefaultSqlManager;
import brariza.framework.online.biz.role.internal.ParamedCommonRoleManager;

/**
 * A new H2 database in memory, loaded from the shipped schema.sql and the tests' data.sql, with a
 * DefaultSqlManager on it.
 */
public class TestDatabase {
	private static int count = 0;

	public final JdbcDataSource dataSource = new JdbcDataSource();

	public final DefaultSqlManager sqlManager = new DefaultSqlManager();

	public TestDatabase() throws Exception {
		dataSource.setURL("jdbc:h2:mem:test" + (count++) + ";DB_CLOSE_DELAY=-1");
		try (Connection connection = dataSource.getConnection()) {
			for (String script : new String[] { "schema.sql", "data.sql" }) {
				try (Reader reader = new InputStreamReader(
						TestDatabase.class.getClassLoader().getResourceAsStream(script), StandardCharsets.UTF_8)) {
					RunScript.execute(connection, reader);
				}
			}
		}
		sqlManager.setDataSource(dataSource);
		sqlManager.init();
	}

	/** A common role manager that reads its parameters from this database. */
	public ParamedCommonRoleManager commonRoleManager() {
		SqlBizParamManager params = new SqlBizParamManager();
		params.setSqlManager(sqlManager);
		ParamedCommonRoleManager crm = new ParamedCommonRoleManager();
		crm.setBizParamManager(params);
		return crm;
	}

	/** Runs one statement that changes rows. */
	public void execute(String sql) throws Exception {
		try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
			statement.executeUpdate(sql);
		}
	}
}
