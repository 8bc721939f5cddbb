/*
 * Drives log-in and log-out through DefaultAuthManager on a mock request, over a fresh database
 * whose SQL manager is registered under "nc.db.ISqlManager" for the user loader. It checks the
 * anonymous user before log-in. It checks that log-in replaces the session, carries the old
 * attributes over and stores the user under "nc_user". It also checks that wrong passwords and
 * unknown ids are refused without starting a session, and that lookup by employee id gives the
 * same roles as lookup by id.
 */
package brariza.framework.online.biz.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Locale;

import javax.servlet.http.HttpSession;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

import brariza.framework.SecurityExample;
import brariza.framework.TestDatabase;
import brariza.framework.core.data.user.IUserInfo;
import brariza.framework.core.exception.CertificationFailedException;
import brariza.framework.core.ioc.ComponentRegistry;
import brariza.framework.online.biz.auth.internal.DefaultAuthManager;
import brariza.framework.online.biz.auth.internal.DefaultUserManager;

public class AuthTest {
	private DefaultUserManager userManager;
	/**
	 * JUnit makes a new instance for each test, so every test starts with a fresh request and auth
	 * manager.
	 */
	private DefaultAuthManager authManager = new DefaultAuthManager();
	private MockHttpServletRequest request = new MockHttpServletRequest();

	@Before
	public void setUp() throws Exception {
		TestDatabase db = new TestDatabase();
		// The registry is static. Registering again replaces the previous test's SQL manager, so
		// the loader reads this test's database.
		ComponentRegistry.register("nc.db.ISqlManager", db.sqlManager);
		userManager = SecurityExample.userManager(db.sqlManager, db.commonRoleManager());
		authManager.setUserManager(userManager);
	}

	@Test
	public void logInStoresUserInRenewedSessionAndLogOutEndsIt() throws Exception {
		IUserInfo anonymous = userManager.getUserInfo(request);
		assertEquals("Anonymous", anonymous.getUserId());
		assertEquals(Arrays.asList("ROLEANON"), anonymous.getRoles());
		assertEquals("127.0.0.1", anonymous.getIp());

		// getSession() creates a session here, so the log-in below finds an existing session with
		// an attribute to carry over.
		HttpSession old = request.getSession();
		old.setAttribute("cart", "3 items");
		authManager.login("kim", "secret", "ko_KR", request);
		HttpSession session = request.getSession(false);
		// A different session object, together with an invalidated old one, shows that log-in
		// renews the session instead of reusing it.
		assertNotSame(old, session);
		assertTrue(((MockHttpSession) old).isInvalid());
		assertEquals("3 items", session.getAttribute("cart"));

		IUserInfo user = (IUserInfo) session.getAttribute("nc_user");
		assertEquals("kim", user.getUserId());
		assertEquals("127.0.0.1", user.getIp());
		assertEquals(Locale.KOREA, user.getLocale());
		assertNotNull(user.getLoginTime());
		assertTrue(user.getRoles().containsAll(Arrays.asList("ROLE_USER", "ROLE_DEPT", "ROLELOGIN")));
		// Same instance, not an equal copy: getUserInfo returns the object stored in the session.
		assertSame(user, userManager.getUserInfo(request));

		authManager.logout(request);
		assertTrue(((MockHttpSession) session).isInvalid());
		assertEquals("Anonymous", userManager.getUserInfo(request).getUserId());
	}

	@Test
	public void wrongPasswordAndUnknownIdAreRefused() {
		for (String[] idAndPassword : new String[][] { { "kim", "wrong" }, { "nobody", "secret" } }) {
			try {
				authManager.login(idAndPassword[0], idAndPassword[1], "en_US", request);
				fail(idAndPassword[0]);
			} catch (CertificationFailedException expected) {
			}
		}
		// Neither refused attempt may leave a session behind.
		assertNull(request.getSession(false));
	}

	@Test
	public void employeeIdFindsSameUserWithRoles() {
		IUserInfo user = userManager.getUserByEmployeeId("E001");
		assertEquals("kim", user.getUserId());
		assertEquals(user.getRoles(), userManager.getUser("kim").getRoles());
		assertNull(userManager.getUserByEmployeeId("E999"));
	}
}
