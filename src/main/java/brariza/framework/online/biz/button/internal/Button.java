package brariza.framework.online.biz.button.internal;

import java.util.Locale;

import brariza.framework.core.util.BaseUtils;
import brariza.framework.online.biz.button.IButton;

public class Button implements IButton {

    protected String localeXd;
    protected Locale locale;
    protected String id;
    protected String name;
    protected String onclickFunctionName;
    protected String sourceFolder;
    protected String sourceFileName;

    /**
     * @return id를 전달한다.
     */
    public String getId() {
        return this.id;
    }

    /** @see brariza.framework.online.biz.button.IButton#getLocaleXd() */
    public String getLocaleXd() {
        return this.localeXd;
    }

    /** @see brariza.framework.online.biz.button.IButton#getLocale() */
    public Locale getLocale() {
        return this.locale;
    }

    /** @see brariza.framework.online.biz.button.IButton#getName() */
    public String getName() {
        return this.name;
    }

    /** @see brariza.framework.online.biz.button.IButton#getOnclickFunctionName() */
    public String getOnclickFunctionName() {
        return this.onclickFunctionName;
    }

    /** @see brariza.framework.online.biz.button.IButton#getSourceFileName() */
    public String getSourceFileName() {
        return this.sourceFileName;
    }

    /** @see brariza.framework.online.biz.button.IButton#getSourceFolder() */
    public String getSourceFolder() {
        return this.sourceFolder;
    }

    /**
     * @param id id를 설정한다.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param localeXd language code를 설정한다. locale도 함께 설정된다.
     */
    public void setLocaleXd(String localeXd) {
        this.localeXd = localeXd;
        this.locale = BaseUtils.asLocale(localeXd);
    }

    /**
     * @param name 버튼의 이름을 세팅한다.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param onclickFunctionName  함수명을 설정한다.
     */
    public void setOnclickFunctionName(String onclickFunctionName) {
        this.onclickFunctionName = onclickFunctionName;
    }

    /**
     * @param sourceFileName  파일명을 설정한다.
     */
    public void setSourceFileName(String sourceFileName) {
        this.sourceFileName = sourceFileName;
    }

    /**
     * @param sourceFolder  source folder를 설정한다.
     */
    public void setSourceFolder(String sourceFolder) {
        this.sourceFolder = sourceFolder;
    }

    /** @see java.lang.Object#toString() */
    public String toString() {
        return "(Button:" + id + ":" + name + ")";
    }

}
