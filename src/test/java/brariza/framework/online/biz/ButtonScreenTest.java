/*
 * Compares a preloading and a lazy cached manager for buttons and for screens, each over a fresh
 * database. Rows are changed after init(). The preloaded manager keeps the values read at init(),
 * while the lazy one shows the changed row on its first lookup. Refreshing one id makes the
 * preloaded manager read that id again, down to returning null once the rows are deleted.
 */
package brariza.framework.online.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

import brariza.framework.TestDatabase;
import brariza.framework.core.cache.internal.MemoryCacheManager;
import brariza.framework.online.biz.button.internal.CachedButtonManager;
import brariza.framework.online.biz.screen.internal.CachedScreenManager;

public class ButtonScreenTest {
	private TestDatabase db;

	@Before
	public void setUp() throws Exception {
		db = new TestDatabase();
	}

	/**
	 * Each manager gets a new cache manager, so the two managers of a test share no cached entries
	 * and one cannot hide the other's reads.
	 */
	private CachedButtonManager buttons(boolean preload) {
		CachedButtonManager manager = new CachedButtonManager();
		manager.setSqlManager(db.sqlManager);
		manager.setCacheManager(new MemoryCacheManager());
		manager.setPreload(preload);
		manager.init();
		return manager;
	}

	private CachedScreenManager screens(boolean preload) {
		CachedScreenManager manager = new CachedScreenManager();
		manager.setSqlManager(db.sqlManager);
		manager.setCacheManager(new MemoryCacheManager());
		manager.setPreload(preload);
		manager.init();
		return manager;
	}

	@Test
	public void buttonsByIdAndLocale() throws Exception {
		CachedButtonManager preloaded = buttons(true);
		CachedButtonManager lazy = buttons(false);
		// This update runs after both managers are built and before any lookup, which is what
		// separates preloaded values from lazily read ones.
		db.execute("UPDATE button SET name = 'Find' WHERE locale_xd = 'en_US'");
		assertEquals("조회", preloaded.getButton("B001", Locale.KOREA).getName());
		assertEquals("Search", preloaded.getButton("B001", Locale.US).getName());
		assertEquals("Find", lazy.getButton("B001", Locale.US).getName());
		// A locale with no row gives null rather than another locale's button.
		assertNull(lazy.getButton("B001", Locale.FRANCE));

		db.execute("UPDATE button SET name = 'Look up' WHERE locale_xd = 'en_US'");
		preloaded.refresh("B001");
		assertEquals("Look up", preloaded.getButton("B001", Locale.US).getName());
		db.execute("DELETE FROM button");
		// After all rows are deleted, refresh leaves nothing cached for B001, so the old entry is
		// not served.
		preloaded.refresh("B001");
		assertNull(preloaded.getButton("B001", Locale.US));
	}

	@Test
	public void screensByIdAndLocale() throws Exception {
		CachedScreenManager preloaded = screens(true);
		CachedScreenManager lazy = screens(false);
		db.execute("UPDATE screen SET name = 'Users' WHERE locale_xd = 'en_US'");
		assertEquals("사용자 목록", preloaded.getScreen("S001", Locale.KOREA).getName());
		assertEquals("User list", preloaded.getScreen("S001", Locale.US).getName());
		assertEquals("Users", lazy.getScreen("S001", Locale.US).getName());
		assertEquals("0001", lazy.getScreen("S001", Locale.US).getNo());
		assertNull(lazy.getScreen("S001", Locale.FRANCE));

		db.execute("UPDATE screen SET name = 'All users' WHERE locale_xd = 'en_US'");
		preloaded.refresh("S001");
		assertEquals("All users", preloaded.getScreen("S001", Locale.US).getName());
		db.execute("DELETE FROM screen");
		preloaded.refresh("S001");
		assertNull(preloaded.getScreen("S001", Locale.US));
	}
}
