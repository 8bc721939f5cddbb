package brariza.framework.online.biz.menu;

import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 豢modelë¡œÏÑú ÏóÖÎ¨¥Í∞Ä Í≤∞Ï†ïÎêòÏñ¥ÏûàÏßÄ ÏïäÎäî Ï†ïÏ†Å Î©îÎâ¥Î•º ÎÇòÌÉÄÎÇ∏Îã§.
 * </p>
 *
 */
public interface IMenu {

	public String getId();

	public IMenu getParent();

	public String getParentId();

	public Locale getLocale();

	public String getLocaleXd();

	/**
	 * @return ÏÇ¨Ïö©Ïûê Î©îÎâ¥Î™Ö
	 */
	public String getName();

	public String getUseAbleFlagXd();

	public int getDisplayIndex();

	/**
	 * @return Ïã§Ìñâ URL
	 */
	public String getExecuteUrl();

	public String getExecuteTarget();

	public String getSourceFolder();

	public String getSourceFileName();

	/**
	 * Menu returns null here until its first child is added; children are registered only through
	 * setParent.
	 */
	public List getChildren();

	public void addChild(IMenu menu);

	/**
	 * <p>
	 * Î©îÎâ¥Í∞Ä ÏÇ¨Ïö©Í∞ÄÎä• ÏÉÅÌÉúÏù∏ÏßÄ ÌôïÏù∏ÌïúÎã§.
	 * </p>
	 *
	 * @return boolean
	 */
	public boolean isUsable();
}
