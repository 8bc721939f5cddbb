/*
 * Holds one screen's metadata as plain fields set through the IScreen setters. The locale and
 * usability are not stored but computed on each call from the locale code and the usable flag
 * through BaseUtils.
 */
package brariza.framework.online.biz.screen.internal;

import java.util.Locale;

import brariza.framework.core.util.BaseUtils;
import brariza.framework.online.biz.screen.IScreen;

public class Screen implements IScreen{
	protected String id;
	protected String no;
	protected String name;
	protected String localeXd;
	protected String screenTypeXd;
	protected String securityLevelXd;
	protected String sourceFileName;
	protected String sourcePath;
	protected String sourceTypeXd;
	protected String useableFlagXd;
	
	public String getId() {
		return id;
	}
	public String getLocaleXd() {
		return localeXd;
	}
	public Locale getLocale() {
		// Computed on each call, so a bundle already keyed by this value in CachedScreenManager is
		// not re-keyed when localeXd changes later.
		return BaseUtils.asLocale(localeXd);
	}
	public String getName() {
		return name;
	}
	public String getNo() {
		return no;
	}
	public String getScreenTypeXd() {
		return screenTypeXd;
	}
	public String getSecurityLevelXd() {
		return securityLevelXd;
	}
	public String getSourceFileName() {
		return sourceFileName;
	}
	public String getSourcePath() {
		return sourcePath;
	}
	public String getSourceTypeXd() {
		return sourceTypeXd;
	}
	public String getUseableFlagXd() {
		return useableFlagXd;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLocaleXd(String localeXd) {
		this.localeXd = localeXd;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public void setScreenTypeXd(String screenTypeXd) {
		this.screenTypeXd = screenTypeXd;
	}
	public void setSecurityLevelXd(String securityLevelXd) {
		this.securityLevelXd = securityLevelXd;
	}
	public void setSourceFileName(String sourceFileName) {
		this.sourceFileName = sourceFileName;
	}
	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}
	public void setSourceTypeXd(String sourceTypeXd) {
		this.sourceTypeXd = sourceTypeXd;
	}
	public void setUseableFlagXd(String useableFlagXd) {
		this.useableFlagXd = useableFlagXd;
	}

	public boolean isUsable() {
		// Delegates to BaseUtils.compareCode with SKF0002 and "1"; a null flag is passed along as
		// is, so the result for it depends on that utility.
		return BaseUtils.compareCode("SKF0002", "1", this.useableFlagXd);
	}
	
	/**
	 * For id S01 and name Main this yields (Screen:S01:Main); null fields print as null.
	 */
	public String toString(){
		return "(Screen:" + this.id + ":" + this.name + ")";
	}
}
