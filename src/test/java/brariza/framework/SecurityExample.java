/*
 * Wires the framework's managers by hand over an in-memory H2 database and runs one pass through
 * them, printing each result. The order matters. The SQL manager is initialized and registered
 * under "nc.db.ISqlManager" before the user manager is built, because its loader has no SQL
 * manager of its own. A refused log-in precedes the real one on the same request. Menu, button and
 * screen managers share one cache manager. The role mappers are then asked about the logged-in
 * user's roles, and log-out ends with the request seen as anonymous again. The static helpers are
 * reused by the tests.
 */
package brariza.framework;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.List;
import java.util.Locale;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;
import org.springframework.mock.web.MockHttpServletRequest;

import brariza.framework.core.cache.internal.MemoryCacheManager;
import brariza.framework.core.data.user.IUserInfo;
import brariza.framework.core.exception.CertificationFailedException;
import brariza.framework.core.ioc.ComponentRegistry;
import brariza.framework.core.parameter.internal.SqlBizParamManager;
import brariza.framework.integration.db.ISqlManager;
import brariza.framework.integration.db.internal.DefaultSqlManager;
import brariza.framework.online.biz.auth.internal.DefaultAuthManager;
import brariza.framework.online.biz.auth.internal.DefaultUserLoader;
import brariza.framework.online.biz.auth.internal.DefaultUserManager;
import brariza.framework.online.biz.auth.internal.DefaultUserRoleMapper;
import brariza.framework.online.biz.button.internal.CachedButtonManager;
import brariza.framework.online.biz.menu.IMenu;
import brariza.framework.online.biz.menu.internal.CachedMenuManager;
import brariza.framework.online.biz.menu.internal.DefaultMenuRoleMapper;
import brariza.framework.online.biz.role.ICommonRoleManager;
import brariza.framework.online.biz.role.internal.DefaultTxRoleMapper;
import brariza.framework.online.biz.role.internal.ParamedCommonRoleManager;
import brariza.framework.online.biz.screen.internal.CachedScreenManager;
import brariza.framework.online.biz.screen.internal.DefaultScreenRoleMapper;

/**
 * The README's example: does an application's part once. H2 in memory stands in for the
 * application's database, spring-test's MockHttpServletRequest for the servlet container.
 */
public class SecurityExample {

	public static void main(String[] args) throws Exception {
		DefaultSqlManager sqlManager = new DefaultSqlManager();
		// init() builds the MyBatis factory on the DataSource, so the DataSource must be set
		// first.
		sqlManager.setDataSource(openDatabase("example"));
		sqlManager.init();
		// Must be registered before the user manager's loader is asked for any user.
		ComponentRegistry.register("nc.db.ISqlManager", sqlManager);

		// One common role manager is shared by the user manager and every role mapper, so they
		// agree on the built-in role ids.
		ParamedCommonRoleManager crm = commonRoleManager(sqlManager);

		DefaultUserManager userManager = userManager(sqlManager, crm);
		DefaultAuthManager authManager = new DefaultAuthManager();
		authManager.setUserManager(userManager);
		authManager.init();

		MockHttpServletRequest request = new MockHttpServletRequest();
		try {
			// The wrong password throws CertificationFailedException. It is caught here so the
			// example goes on to the correct password with the same request.
			authManager.login("kim", "wrong", "en_US", request);
		} catch (CertificationFailedException e) {
			System.out.println("log-in of kim with a wrong password: refused");
		}
		authManager.login("kim", "secret", "en_US", request);
		// After log-in the user comes from the session, so its address, its locale from "en_US"
		// and its roles are the ones set at log-in.
		IUserInfo user = userManager.getUserInfo(request);
		List roles = user.getRoles();
		System.out.println("logged in: " + user.getUserId() + " from " + user.getIp() + ", locale " + user.getLocale()
				+ ", roles " + roles);

		// One MemoryCacheManager backs the three cached managers below. Each manager gets its
		// collaborators and then init() before its first lookup.
		MemoryCacheManager cacheManager = new MemoryCacheManager();
		CachedMenuManager menuManager = new CachedMenuManager();
		menuManager.setSqlManager(sqlManager);
		menuManager.setCacheManager(cacheManager);
		menuManager.init();
		// The data must give M110 a parent, or getParent().getName() throws NullPointerException.
		IMenu menu = menuManager.getMenu("M110", Locale.US);
		System.out.println("menu M110: " + menu.getName() + " under " + menu.getParent().getName());

		CachedButtonManager buttonManager = new CachedButtonManager();
		buttonManager.setSqlManager(sqlManager);
		buttonManager.setCacheManager(cacheManager);
		// With preload on, init() fills the cache before the first getButton, as ButtonScreenTest
		// shows by changing rows after init().
		buttonManager.setPreload(true);
		buttonManager.init();
		System.out.println("button B001: " + buttonManager.getButton("B001", Locale.US).getName());

		CachedScreenManager screenManager = new CachedScreenManager();
		screenManager.setSqlManager(sqlManager);
		screenManager.setCacheManager(cacheManager);
		screenManager.init();
		System.out.println("screen S001: " + screenManager.getScreen("S001", Locale.US).getName());

		DefaultMenuRoleMapper menuRoles = new DefaultMenuRoleMapper();
		menuRoles.setSqlManager(sqlManager);
		menuRoles.setCommonRoleManager(crm);
		DefaultScreenRoleMapper screenRoles = new DefaultScreenRoleMapper();
		screenRoles.setSqlManager(sqlManager);
		screenRoles.setCommonRoleManager(crm);
		DefaultTxRoleMapper txRoles = new DefaultTxRoleMapper();
		txRoles.setSqlManager(sqlManager);
		txRoles.setCommonRoleManager(crm);
		// isAccessible is asked with the user's whole role list here, and with a single role id on
		// the last line, to compare a plain user with the admin role for TX009.
		System.out.println("kim may open menu M110: " + menuRoles.isAccessible(roles, "M110"));
		System.out.println("kim may open screen S001: " + screenRoles.isAccessible(roles, "S001"));
		System.out.println("kim may run TX002: " + txRoles.isAccessible(roles, "TX002"));
		System.out.println("kim may run TX009: " + txRoles.isAccessible(roles, "TX009"));
		System.out.println("ROLE_ADMIN may run TX009: " + txRoles.isAccessible("ROLE_ADMIN", "TX009"));

		// Once log-out has cleared the session, getUserInfo builds the anonymous user, and its id
		// is printed.
		authManager.logout(request);
		System.out.println("after log-out: " + userManager.getUserInfo(request).getUserId());
	}

	/**
	 * The common role manager as the application wires it: its ids come from the business
	 * parameters in the database.
	 */
	public static ParamedCommonRoleManager commonRoleManager(ISqlManager sqlManager) {
		// The parameter manager reads each role id from the database on every call, so rows
		// changed later are seen without rebuilding this manager.
		SqlBizParamManager params = new SqlBizParamManager();
		params.setSqlManager(sqlManager);
		ParamedCommonRoleManager crm = new ParamedCommonRoleManager();
		crm.setBizParamManager(params);
		return crm;
	}

	/**
	 * The user manager as the application wires it. Its loader has no SQL manager set and finds
	 * the one registered as "nc.db.ISqlManager".
	 */
	public static DefaultUserManager userManager(ISqlManager sqlManager, ICommonRoleManager crm) {
		DefaultUserRoleMapper roleMapper = new DefaultUserRoleMapper();
		roleMapper.setSqlManager(sqlManager);
		roleMapper.setCommonRoleManager(crm);
		DefaultUserManager userManager = new DefaultUserManager();
		// The loader gets no SQL manager and must find the registered one, so callers register it
		// first, as main and AuthTest do.
		userManager.setUserInfoLoader(new DefaultUserLoader());
		userManager.setUserRoleMapper(roleMapper);
		userManager.setCommonRoleManager(crm);
		// init() runs only after all three setters, the order the framework services expect.
		userManager.init();
		return userManager;
	}

	/**
	 * A new H2 database in memory, loaded from the shipped schema.sql and the tests' data.sql.
	 */
	public static DataSource openDatabase(String name) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes.
		// Without it, the DataSource returned below would not see the tables loaded through the
		// connection closed here.
		JdbcDataSource dataSource = new JdbcDataSource();
		dataSource.setURL("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
		try (Connection connection = dataSource.getConnection()) {
			// schema.sql runs before data.sql so the tables exist before rows go in. Each script
			// is read from the class path as UTF-8, which keeps non-ASCII names intact.
			for (String script : new String[] { "schema.sql", "data.sql" }) {
				try (Reader reader = new InputStreamReader(
						SecurityExample.class.getClassLoader().getResourceAsStream(script), StandardCharsets.UTF_8)) {
					RunScript.execute(connection, reader);
				}
			}
		}
		return dataSource;
	}
}
