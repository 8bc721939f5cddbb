package brariza.framework.online.biz.menu;

import java.util.Locale;

import brariza.framework.core.prototype.IFwkService;
import brariza.framework.core.prototype.IRefresh;

/**
 * <p>
 * Í≥†Ï†ïÎ©îÎâ¥Î•º Ï∑®Í∏âÌïòÎäî Ïù∏ÌÑ∞ÌéòÏù¥Ïä§ class
 * </p>
 *
 */
public interface IMenuManager extends IRefresh, IFwkService {

	/**
	 * <p>
	 * Í≥†Ï†ïÎ©îÎâ¥Ï†ïÎ≥¥Î•º Î∞òÌôòÌïúÎã§.
	 * </p>
	 *
	 * @param menuId
	 *            menuId
	 *
	 * @return Menu
	 */
	public IMenu getMenu(String menuId);

	/**
	 * <p>
	 * Î°úÏºÄÏùº Ï†ïÎ≥¥Î•º ÌååÎùºÎØ∏ÌÑ∞Î°ú ÌïòÏó¨ Í≥†Ï†ïÎ©îÎâ¥Î•º Î∞òÌôòÌïúÎã§.
	 * </p>
	 *
	 * @param menuId
	 *            menuId
	 * @param locale
	 *            locale
	 *
	 * @return Menu
	 */
	public IMenu getMenu(String menuId, Locale locale);

}
