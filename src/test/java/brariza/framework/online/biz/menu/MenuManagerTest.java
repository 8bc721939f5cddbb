/*
 * Tests the menu managers against a new TestDatabase per test: one test wires a CachedMenuManager
 * straight to the SQL manager, the other feeds a DefaultMenuManager through an SqlMenuLoader, and
 * both use a MemoryCacheManager and call init after their setters. Each test looks menus up by id
 * and locale, checks parent and child links and the null result for an unknown locale. It then
 * changes the menu table and shows that lookups change only after refresh.
 */
package brariza.framework.online.biz.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

import brariza.framework.TestDatabase;
import brariza.framework.core.cache.internal.MemoryCacheManager;
import brariza.framework.online.biz.menu.internal.CachedMenuManager;
import brariza.framework.online.biz.menu.internal.DefaultMenuManager;
import brariza.framework.online.biz.menu.internal.SqlMenuLoader;

public class MenuManagerTest {
	private TestDatabase db;

	@Before
	public void setUp() throws Exception {
		// Runs before each test, so each test starts with its own TestDatabase instance.
		db = new TestDatabase();
	}

	@Test
	public void cachedMenuComesWithItsParents() throws Exception {
		CachedMenuManager manager = new CachedMenuManager();
		manager.setSqlManager(db.sqlManager);
		manager.setCacheManager(new MemoryCacheManager());
		// init comes after both setters, so it runs with the SQL and cache managers already in
		// place.
		manager.init();

		IMenu menu = manager.getMenu("M110", Locale.KOREA);
		assertEquals("조회", menu.getName());
		assertEquals("업무", menu.getParent().getName());
		assertTrue(menu.getParent().getChildren().contains(menu));
		// The parent is the very object returned for M100, so lookups share one tree instead of
		// building copies.
		assertSame(menu.getParent(), manager.getMenu("M100", Locale.KOREA));
		assertEquals("Inquiry", manager.getMenu("M110", Locale.US).getName());
		// A locale with no menu rows yields null rather than falling back to another locale.
		assertNull(manager.getMenu("M110", Locale.FRANCE));

		db.execute("UPDATE menu SET name = 'Search' WHERE id = 'M110'");
		// The row is changed, but the manager still answers from what it loaded, until refresh
		// below.
		assertEquals("Inquiry", manager.getMenu("M110", Locale.US).getName());
		manager.refresh();
		assertEquals("Search", manager.getMenu("M110", Locale.US).getName());
	}

	@Test
	public void loadedMenusFormTreesPerLocale() throws Exception {
		SqlMenuLoader loader = new SqlMenuLoader();
		loader.setSqlManager(db.sqlManager);
		DefaultMenuManager manager = new DefaultMenuManager();
		manager.setMenuLoader(loader);
		manager.setCacheManager(new MemoryCacheManager());
		manager.init();

		IMenu root = manager.getMenu("M100", Locale.US);
		assertEquals(2, root.getChildren().size());
		assertSame(root, manager.getMenu("M120", Locale.US).getParent());
		assertFalse(manager.getMenu("M120", Locale.US).isUsable());
		// The Korean tree under M100 has one child while the US tree has two, so each locale
		// builds its own tree.
		assertEquals(1, manager.getMenu("M100", Locale.KOREA).getChildren().size());
		assertNull(manager.getMenu("M100", Locale.FRANCE));

		db.execute("DELETE FROM menu WHERE id = 'M120'");
		manager.refresh();
		// After the delete and refresh, M120 is gone from the US children.
		assertEquals(1, manager.getMenu("M100", Locale.US).getChildren().size());
	}
}
