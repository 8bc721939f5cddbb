package brariza.framework;

import java.sql.Connection;
import java.sql.Statement;

import javax.sql.DataSource;

import brariza.framework.integration.db.internal.DefaultSqlManager;
import brariza.framework.online.biz.role.internal.ParamedCommonRoleManager;

/**
 * A new database of the example's kind for each test, with a DefaultSqlManager on it.
 */
public class TestDatabase {
	private static int count = 0;

	public final DataSource dataSource;

	public final DefaultSqlManager sqlManager = new DefaultSqlManager();

	public TestDatabase() throws Exception {
		dataSource = SecurityExample.openDatabase("test" + (count++));
		sqlManager.setDataSource(dataSource);
		sqlManager.init();
	}

	/** A common role manager that reads its parameters from this database. */
	public ParamedCommonRoleManager commonRoleManager() {
		return SecurityExample.commonRoleManager(sqlManager);
	}

	/** Runs one statement that changes rows. */
	public void execute(String sql) throws Exception {
		try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
			statement.executeUpdate(sql);
		}
	}
}
