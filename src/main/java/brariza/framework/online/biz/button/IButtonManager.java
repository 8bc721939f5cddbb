package brariza.framework.online.biz.button;

import java.util.Locale;

import brariza.framework.core.prototype.IFwkService;
import brariza.framework.core.prototype.IRefresh;

/**
 * <pre>
 * 모든 버튼 관리자 객체는 이 인터페이스를 구현해야하며, 버튼 조회 메소드가
 * 정의되어 있다.
 * </pre>
 */

public interface IButtonManager extends IFwkService, IRefresh {

    /**
     * 주어진 버튼id에 대해서 기본 로케일의 button 객체를 하나 리턴한다.
     * @param id 버튼id.
     * @return 해당하는 Button 객체. 없는경우 null. 
     */
    public IButton getButton(String id);

    /**
     * 주어진 버튼id에 대해서 button 객체를 하나 리턴한다.
     * @param id 버튼id.
     * @param locale 언어정보.
     * @return 해당하는 Button 객체. 없는경우 null.
     */
    public IButton getButton(String id, Locale locale) ;

}
