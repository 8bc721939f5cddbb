/*
 * Holds one menu entry for one locale. The manager and loader classes fill it from query results
 * and then link it into a tree through setParent. setParent also registers the menu with its
 * parent through addChild. setLocaleXd and setUseAbleFlagXd each derive a second field from the
 * code they receive.
 */
package brariza.framework.online.biz.menu.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import brariza.framework.core.util.BaseUtils;
import brariza.framework.online.biz.menu.IMenu;

/**
 * <p>
 * ÏãúÏä§ÌÖúÎ©îÎâ¥Ï†ïÎ≥¥Î•º Ï†ÅÏû¨ÌïòÎäî Îç∞Ïù¥ÌÑ∞ Î™®Îç∏
 * </p>
 *
 */
public class Menu implements IMenu {

	protected String id;

	protected String localeXd;

	/**
	 * Only setLocaleXd assigns this field, so always set the locale code through that setter to
	 * keep both fields in step; SqlMenuLoader groups menus by this Locale.
	 */
	protected Locale locale;

	protected IMenu parent;

	protected String parentId;

	protected String name;

	protected String useAbleFlagXd;

	/**
	 * Only setUseAbleFlagXd assigns this field, so isUsable returns false until a usable-flag code
	 * has been set.
	 */
	protected boolean useAbleFlag;

	protected int displayIndex;

	protected String executeUrl;

	protected String executeTarget;

	protected String sourceFolder;

	protected String sourceFileName;

	/**
	 * Stays null until the first addChild, so a menu with no children returns null from
	 * getChildren rather than an empty list.
	 */
	protected List children;

	/**
	 * {@inheritDoc}
	 */
	public int getDisplayIndex() {
		return displayIndex;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getExecuteTarget() {
		return executeTarget;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getExecuteUrl() {
		return executeUrl;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getId() {
		return id;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getSourceFileName() {
		return sourceFileName;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getSourceFolder() {
		return sourceFolder;
	}

	/**
	 * {@inheritDoc}
	 */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getLocaleXd() {
		return localeXd;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return name;
	}

	/**
	 * {@inheritDoc}
	 */
	public IMenu getParent() {
		return parent;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getParentId() {
		return parentId;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getUseAbleFlagXd() {
		return useAbleFlagXd;
	}

	/**
	 * {@inheritDoc}
	 */
	public List getChildren() {
		return children;
	}

	public void setDisplayIndex(int displayIndex) {
		this.displayIndex = displayIndex;
	}

	public void setExecuteTarget(String executeTarget) {
		this.executeTarget = executeTarget;
	}

	public void setExecuteUrl(String executeUrl) {
		this.executeUrl = executeUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSourceFileName(String sourceFileName) {
		this.sourceFileName = sourceFileName;
	}

	public void setSourceFolder(String sourceFolder) {
		this.sourceFolder = sourceFolder;
	}

	/**
	 * Sets the locale code and the matching locale.
	 */
	public void setLocaleXd(String localeXd) {
		this.localeXd = localeXd;
		this.locale = BaseUtils.asLocale(localeXd);
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Sets the parent and registers this menu as its child.
	 */
	public void setParent(IMenu parent) {
		// Only the reference is stored here; parentId is left untouched.
		this.parent = parent;

		if (parent != null) {
			// Each call appends to the parent's children, so linking the same child twice lists it
			// twice.
			parent.addChild(this);
		}
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * Sets the usable flag code and derives the usable state from it.
	 */
	public void setUseAbleFlagXd(String useAbleFlagXd) {
		this.useAbleFlagXd = useAbleFlagXd;
		// The usable state is whatever BaseUtils.compareCode returns for "SKF0002", "1" and this
		// code.
		this.useAbleFlag = BaseUtils.compareCode("SKF0002", "1", this.useAbleFlagXd);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addChild(IMenu menu) {
		if (this.children == null) {
			// Created lazily so childless menus carry no list.
			this.children = new ArrayList();
		}
		this.children.add(menu);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isUsable() {
		return this.useAbleFlag;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "{id=" + this.getId() + ",name=" + this.getName() + "}";
	}
}
