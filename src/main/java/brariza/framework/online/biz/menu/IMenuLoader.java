package brariza.framework.online.biz.menu;

import java.util.Map;

/**
 * <p>
 * System Menu Í¥ÄÎ¶¨Î•º ÏúÑÌïú Ï†ëÍ∑ºÏù∏ÌÑ∞ÌéòÏù¥Ïä§
 * </p>
 *
 */
public interface IMenuLoader {

	/**
	 * <p>
	 * AppMenuManagerÎ°ú Î∂ÄÌÑ∞ Ï†ÅÏö©ÌïòÎäî AppMenu Map Ï†ïÎ≥¥Î•º loadÌïúÎã§.
	 * </p>
	 */
	public Map load();

}
