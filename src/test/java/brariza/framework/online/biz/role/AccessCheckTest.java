/*
 * Tests role lookups against a new TestDatabase and the ParamedCommonRoleManager it supplies for
 * each test. The admin and logged-in role ids come from biz_param rows, and a changed row shows up
 * on the next call with no refresh. Transaction, menu and screen mappers each get the SQL manager
 * and crm, then answer isAccessible for one role id or a list of them. After table changes, the
 * transaction and menu mappers refresh one role id, while the screen mapper refresh takes no
 * argument.
 */
package brariza.framework.online.biz.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import brariza.framework.TestDatabase;
import brariza.framework.online.biz.menu.internal.DefaultMenuRoleMapper;
import brariza.framework.online.biz.role.internal.DefaultTxRoleMapper;
import brariza.framework.online.biz.role.internal.ParamedCommonRoleManager;
import brariza.framework.online.biz.screen.internal.DefaultScreenRoleMapper;

public class AccessCheckTest {
	private TestDatabase db;
	private ParamedCommonRoleManager crm;

	@Before
	public void setUp() throws Exception {
		db = new TestDatabase();
		crm = db.commonRoleManager();
	}

	@Test
	public void parameterRowWinsOverDefault() throws Exception {
		assertEquals("ROLE_ADMIN", crm.getAdminRoleId());
		assertEquals("ROLELOGIN", crm.getLoggedInRoleId());
		db.execute("UPDATE biz_param SET param_value = 'ROLE_ROOT' WHERE param_key = 'user.role.admin'");
		// No refresh is called here, yet the new row value is returned.
		assertEquals("ROLE_ROOT", crm.getAdminRoleId());
	}

	@Test
	public void txRoleMapper() throws Exception {
		DefaultTxRoleMapper mapper = new DefaultTxRoleMapper();
		mapper.setSqlManager(db.sqlManager);
		mapper.setCommonRoleManager(crm);
		assertTrue(mapper.isAccessible("ROLE_USER", "TX001"));
		assertFalse(mapper.isAccessible("ROLE_USER", "TX002"));
		assertTrue(mapper.isAccessible("ROLE_ADMIN", "TX999"));
		// With ROLE_DEPT the list passes; the next check, with ROLE_USER in its place, fails, so
		// ROLE_NONE gives no access to TX002 here.
		assertTrue(mapper.isAccessible(Arrays.asList("ROLE_NONE", "ROLE_DEPT"), "TX002"));
		assertFalse(mapper.isAccessible(Arrays.asList("ROLE_NONE", "ROLE_USER"), "TX002"));

		db.execute("INSERT INTO role_tx (role_id, tx_id) VALUES ('ROLE_USER', 'TX002')");
		// Only ROLE_USER is reloaded, after which the new grant is seen.
		mapper.refresh("ROLE_USER");
		assertTrue(mapper.isAccessible("ROLE_USER", "TX002"));
	}

	@Test
	public void menuRoleMapper() throws Exception {
		DefaultMenuRoleMapper mapper = new DefaultMenuRoleMapper();
		mapper.setSqlManager(db.sqlManager);
		mapper.setCommonRoleManager(crm);
		assertTrue(mapper.isAccessible("ROLE_USER", "M110"));
		assertFalse(mapper.isAccessible("ROLE_DEPT", "M110"));
		assertTrue(mapper.isAccessible("ROLE_ADMIN", "M999"));
		// ROLE_DEPT is denied M110 above, but a list that also holds ROLE_USER reaches M100.
		assertTrue(mapper.isAccessible(Arrays.asList("ROLE_DEPT", "ROLE_USER"), "M100"));

		db.execute("DELETE FROM role_menu WHERE role_id = 'ROLE_USER'");
		// The delete is not seen yet; the mapper still answers from the grants it loaded before.
		assertTrue(mapper.isAccessible("ROLE_USER", "M110"));
		mapper.refresh("ROLE_USER");
		assertFalse(mapper.isAccessible("ROLE_USER", "M110"));
	}

	@Test
	public void screenRoleMapper() throws Exception {
		DefaultScreenRoleMapper mapper = new DefaultScreenRoleMapper();
		mapper.setSqlManager(db.sqlManager);
		mapper.setCommonRoleManager(crm);
		assertTrue(mapper.isAccessible("ROLE_DEPT", "S001"));
		assertFalse(mapper.isAccessible("ROLE_USER", "S001"));
		assertTrue(mapper.isAccessible("ROLE_ADMIN", "S999"));
		assertTrue(mapper.isAccessible(Arrays.asList("ROLE_USER", "ROLE_DEPT"), "S001"));

		// The screen grant is added through role_menu, with S001 stored as the menu_id.
		db.execute("INSERT INTO role_menu (role_id, menu_id) VALUES ('ROLE_USER', 'S001')");
		mapper.refresh();
		assertTrue(mapper.isAccessible("ROLE_USER", "S001"));
	}
}
