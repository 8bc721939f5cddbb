package brariza.framework.online.biz.button;

import java.util.Locale;

/** 
 *    버튼 정보를 나타내는 인터페이스. 버튼 객체들이 소속되는 그룹은 id이며,
 *   각각의 언어에 따라 달라지는 정보는 locale로 구분된다.<br>
 */
public interface IButton {

    /**
     * 그룹 id를 가져온다.
     * @return 그룹 id
     */
    public String getId();

    /**
     * 언어 코드를 가져온다.
     * @return 언어 코드(ko_KR, zh_CN 등)
     */
    public String getLocaleXd();

    /**
     * 버튼의 로케일을 가져온다.
     * @return 로케일
     */
    public Locale getLocale();
    
    /**
     * 버튼의 이름 필드 값을 가져온다.
     * <pre>
     * 예를 들면,
     * 조회, 삭제, 확인, 등록 등 버튼에 들어 갈 문자열이다.
     * </pre>                
     * @return 이름
     */
    public String getName();

    /**
     * onclick후 호출되는 함수명을 가져온다.
     * @return 함수명
     */
    public String getOnclickFunctionName();

    /**
     * 관련 js 소스파일이 위치한 폴더를 가져온다.
     * @return 폴더
     */
    public String getSourceFolder();
    
    /**
     * 관련 js 소스파일 명을 가져온다.
     * @return 파일명
     */
    public String getSourceFileName();

    
}
