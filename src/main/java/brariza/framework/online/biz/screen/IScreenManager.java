package brariza.framework.online.biz.screen;

import java.util.Locale;

import brariza.framework.core.prototype.IFwkService;
import brariza.framework.core.prototype.IHealthCheckable;
import brariza.framework.core.prototype.IRefresh;

/**
 * 화면설계 저장소에 데이터를 조회 하여 화면정보를 가져올 수 있는 기능을 제공한다.
 */
public interface IScreenManager extends IRefresh,IFwkService,IHealthCheckable{
	IScreen getScreen(String id);
	IScreen getScreen(String id,Locale locale);
	}
