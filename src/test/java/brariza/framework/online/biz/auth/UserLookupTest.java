/*
 * Checks user reading and role mapping against a fresh database. The loader finds users by id and
 * by employee id and gives null for unknown ones. A user's role list holds that user's own roles
 * from the database, followed by the common role ids. The last test shows that the mapper keeps a
 * user's roles until that user is refreshed.
 */
package brariza.framework.online.biz.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import brariza.framework.TestDatabase;
import brariza.framework.online.biz.auth.internal.DefaultUserLoader;
import brariza.framework.online.biz.auth.internal.DefaultUserRoleMapper;

public class UserLookupTest {
	private TestDatabase db;
	private DefaultUserRoleMapper roleMapper;

	@Before
	public void setUp() throws Exception {
		db = new TestDatabase();
		roleMapper = new DefaultUserRoleMapper();
		roleMapper.setSqlManager(db.sqlManager);
		roleMapper.setCommonRoleManager(db.commonRoleManager());
	}

	@Test
	public void loaderFindsUsersByIdAndEmployeeId() {
		DefaultUserLoader loader = new DefaultUserLoader();
		// Here the loader gets its SQL manager directly, unlike the wiring in SecurityExample, so
		// no registry entry is needed.
		loader.setSqlManager(db.sqlManager);
		assertEquals("secret", loader.load("kim").getLoginPassword());
		assertNull(loader.load("nobody"));
		assertEquals("lee", loader.loadByEmployeeId("E002").getUserId());
		assertNull(loader.loadByEmployeeId("E999"));
	}

	@Test
	public void rolesAreAddedAndRemovedByCodeThenCommonRolesAppended() {
		List roles = roleMapper.getMappedRoles("kim");
		assertEquals(4, roles.size());
		assertEquals(new HashSet(Arrays.asList("ROLE_USER", "ROLE_DEPT")), new HashSet(roles.subList(0, 2)));
		// The first two roles come back in no fixed order, hence the set comparison. The common
		// roles follow in a fixed order: logged-in, then anonymous.
		assertEquals(Arrays.asList("ROLELOGIN", "ROLEANON"), roles.subList(2, 4));

		assertEquals(Arrays.asList("ROLEANON"), roleMapper.getMappedRoles("Anonymous"));
		// A null id gets the same list as the anonymous id: the anonymous role alone.
		assertEquals(Arrays.asList("ROLEANON"), roleMapper.getMappedRoles(null));
	}

	@Test
	public void refreshOfUserSeesChangedRow() throws Exception {
		roleMapper.getMappedRoles("kim");
		db.execute("INSERT INTO user_role (user_id, role_id, member_xd, including_xd) VALUES ('kim', 'ROLE_NEW', '01', '01')");
		// The first call has cached this user's roles, so the inserted row stays unseen until
		// refresh for that user.
		assertFalse(roleMapper.getMappedRoles("kim").contains("ROLE_NEW"));
		roleMapper.refresh("kim");
		assertTrue(roleMapper.getMappedRoles("kim").contains("ROLE_NEW"));
	}
}
