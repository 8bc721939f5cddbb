/*
 * Checks bean behaviour that needs no database. It covers the built-in role ids a common role
 * manager gives with no parameter manager set, how menu, screen and button turn a locale code into
 * a Locale, and how a flag string becomes isUsable.
 */
package brariza.framework.online.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

import brariza.framework.online.biz.button.internal.Button;
import brariza.framework.online.biz.menu.internal.Menu;
import brariza.framework.online.biz.role.internal.ParamedCommonRoleManager;
import brariza.framework.online.biz.screen.internal.Screen;

public class BeansTest {

	@Test
	public void commonRoleManagerWithoutParametersGivesBuiltInIds() {
		ParamedCommonRoleManager crm = new ParamedCommonRoleManager();
		assertEquals("ROLE0000", crm.getAdminRoleId());
		assertEquals("ROLEANON", crm.getAnonymousRoleId());
		assertEquals("ROLELOGIN", crm.getLoggedInRoleId());
		assertEquals("Anonymous", crm.getAnonymousUserId());
	}

	@Test
	public void beansDeriveLocaleAndUsableFlag() {
		Menu menu = new Menu();
		Screen screen = new Screen();
		Button button = new Button();
		// One-part and two-part codes are both covered. "en" must give Locale.ENGLISH, with no
		// country.
		menu.setLocaleXd("ko_KR");
		screen.setLocaleXd("en");
		button.setLocaleXd("ja_JP");
		assertEquals(Locale.KOREA, menu.getLocale());
		assertEquals(Locale.ENGLISH, screen.getLocale());
		assertEquals(Locale.JAPAN, button.getLocale());

		menu.setUseAbleFlagXd("1");
		screen.setUseableFlagXd("1");
		assertTrue(menu.isUsable());
		assertTrue(screen.isUsable());

		menu.setUseAbleFlagXd("0");
		screen.setUseableFlagXd("0");
		assertFalse(menu.isUsable());
		assertFalse(screen.isUsable());

		// A null flag counts as not usable instead of failing, and a null locale code gives a null
		// Locale.
		menu.setUseAbleFlagXd(null);
		screen.setUseableFlagXd(null);
		menu.setLocaleXd(null);
		assertFalse(menu.isUsable());
		assertFalse(screen.isUsable());
		assertNull(menu.getLocale());
	}
}
