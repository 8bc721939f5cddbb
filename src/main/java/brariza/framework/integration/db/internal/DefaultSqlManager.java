/*
 * Builds a MyBatis SqlSessionFactory from the module's XML configuration and the DataSource handed
 * in, then runs each named statement in a session of its own. setDataSource must come before
 * init(), and init() must come before any query, because the factory stays null until init() has
 * run. Each query opens a session, runs one select and closes the session through
 * try-with-resources, so no session is held between calls.
 */
package brariza.framework.integration.db.internal;

import java.io.IOException;
import java.io.Reader;
import java.util.List;

import javax.sql.DataSource;

import org.apache.ibatis.builder.xml.XMLConfigBuilder;
import org.apache.ibatis.io.Resources;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

import brariza.framework.core.prototype.AbsFwkService;
import brariza.framework.integration.db.ISqlManager;

/**
 * Runs the named statements of the SQL maps through MyBatis on the DataSource that the
 * application hands in. init() reads the MyBatis configuration, which names the SQL maps.
 */
public class DefaultSqlManager extends AbsFwkService implements ISqlManager {
	/** The MyBatis configuration shipped with the module */
	protected static final String CONFIG = "sqlmap/mybatis-config.xml";

	protected DataSource dataSource;

	protected SqlSessionFactory sqlSessionFactory;

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void init() {
		// The reader is closed whether or not parsing succeeds. A read failure is rethrown
		// unchecked, so init() declares no checked exception.
		try (Reader reader = Resources.getResourceAsReader(CONFIG)) {
			Configuration configuration = new XMLConfigBuilder(reader).parse();
			// Setting the environment in code gives every statement JDBC transactions over the
			// given DataSource, whatever environment the XML file declares.
			configuration.setEnvironment(new Environment("default", new JdbcTransactionFactory(), dataSource));
			sqlSessionFactory = new SqlSessionFactoryBuilder().build(configuration);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + CONFIG, e);
		}
		super.init();
	}

	public Object queryForObject(String id, Object param) {
		try (SqlSession session = sqlSessionFactory.openSession()) {
			return session.selectOne(id, param);
		}
	}

	public List queryForList(String id) {
		try (SqlSession session = sqlSessionFactory.openSession()) {
			return session.selectList(id);
		}
	}

	public List queryForList(String id, Object param) {
		try (SqlSession session = sqlSessionFactory.openSession()) {
			return session.selectList(id, param);
		}
	}
}
