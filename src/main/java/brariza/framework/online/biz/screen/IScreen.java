/*
 * Describes one screen's metadata, with a getter and setter per attribute plus a derived locale
 * and a usability check.
 */
package brariza.framework.online.biz.screen;

import java.util.Locale;

/**
 * 화면 Metadata
 */
public interface IScreen{
	String getId();
	String getNo();
	String getName();
	String getScreenTypeXd();
	String getSecurityLevelXd();
	String getLocaleXd();
	/**
	 * Derived counterpart of getLocaleXd; Screen computes it from the stored code on each call.
	 */
	Locale getLocale();
	
	String getSourceTypeXd();
	String getSourcePath();
	String getSourceFileName();
	String getUseableFlagXd();
	
	void setId(String id);
	void setNo(String no);
	void setName(String name);
	void setScreenTypeXd(String screenTypeXd);
	void setSecurityLevelXd(String securityLevelXd);
	void setLocaleXd(String localeXd);
	
	void setSourceTypeXd(String sourceTypeXd);
	void setSourcePath(String sourcePath);
	void setSourceFileName(String sourceFileName);
	void setUseableFlagXd(String useableFlagXd);
	boolean isUsable();
}
