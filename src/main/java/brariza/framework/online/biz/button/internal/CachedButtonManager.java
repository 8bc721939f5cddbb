package brariza.framework.online.biz.button.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import brariza.framework.core.cache.ICache;
import brariza.framework.core.cache.ICacheManager;
import brariza.framework.core.prototype.AbsFwkService;
import brariza.framework.core.util.BaseUtils;
import brariza.framework.integration.db.ISqlManager;
import brariza.framework.online.biz.button.IButton;
import brariza.framework.online.biz.button.IButtonManager;

/**
 * <pre>
 * 버튼에 대한 캐쉬를 관리한다. 캐쉬가 있으면 이를 이용하고, 그렇지 않다면 DB로부터 읽어들여 캐시를
 * 설정한다. cacheName 변수를 이용하여 캐쉬의 이름을 구분지을 수 있다. 또한 preload 변수를 이용해서
 * 먼저 DB로부터 버튼에 대한 정보를 읽어들여 캐쉬로 설정할 것인지를 결정할 수 있다. 기본값은 false이며
 * 이럴 경우는 캐쉬에 없는 버튼을 요청할 때 DB에서 읽어들여서 처리한다.<br/>
 * 
 * 아래와 같은 bean의 property를 설정하여야 한다.
 * <ul>
 * <li> sqlManager : SqlManager 빈에 레퍼런스 </li>
 * <li> cacheName  : 버튼에 대한 정보를 저장할 cache의 이름 </li>
 * <li> preload    : 버튼에 대한 정보를 시스템이 실행될 때 미리 로드시킨다. </li>
 * <li> cacheManager : CacheManager 빈에 대한 레퍼런스   </li>
 * </ul>
 * </pre>
 */

public class CachedButtonManager extends AbsFwkService implements IButtonManager {
    protected ISqlManager sqlManager;
    protected ICacheManager cacheManager;
    protected String cacheName = "button";

    protected boolean preload = false;

    public void setSqlManager(ISqlManager sqlManager) {
        this.sqlManager = sqlManager;
    }

    public void setCacheManager(ICacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public void setCacheName(String cacheName) {
        this.cacheName = cacheName;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public IButton getButton(String buttonId) {
        return getButton(buttonId, BaseUtils.getDefaultLocale());
    }

    public IButton getButton(String buttonId, Locale locale) {
        Map buttonBundle = getButtonBundle(buttonId);
        IButton button = (IButton) buttonBundle.get(locale);

        return button;
    }

    protected Map getButtonBundle(String key) {
        ICache cache = getCache();
        Map buttonBundle = (Map) cache.get(key);
        if (buttonBundle == null) {
            buttonBundle = getButtonBundleFromDb(key);
            cache.put(key, buttonBundle);
        }
        return buttonBundle;
    }

    /**
     * @param key 버튼 id
     * @return 주어진 버튼 id에 대해 DB에서 읽어들인 Locale별 버튼 Map
     */
    protected Map getButtonBundleFromDb(String key) {

        Map buttonBundle = new HashMap();
        List buttonList = sqlManager.queryForList("online.biz.button.getButtonsById", key);
        Iterator it = buttonList.iterator();
        while (it.hasNext()) {
            IButton each = (IButton) it.next();
            buttonBundle.put(each.getLocale(), each);
        }
        return buttonBundle;

    }

    protected ICache getCache() {
        ICache cache = cacheManager.getCache(cacheName);
        if (cache == null) {
            cacheManager.addCache(cacheName);
            cache = cacheManager.getCache(cacheName);
        }
        return cache;
    }   

    protected void readButtons() {
        StringBuffer sb = new StringBuffer("reading buttons from DB ... ");

        List buttonList = sqlManager.queryForList("online.biz.button.getButtons");
        ICache cache = getCache();
        sb.append("number of records =" + buttonList.size() + ". transferring to cache... ");
        Iterator it = buttonList.iterator();

        while (it.hasNext()) {
            IButton each = (IButton) it.next();
            String key = each.getId();

            Map tmpBundle = (Map) cache.get(key);
            if (tmpBundle == null) {
                tmpBundle = new HashMap();
                cache.put(key, tmpBundle);
            }

            tmpBundle.put(each.getLocale(), each);
        }
        sb.append("done. cache size=" + cache.getElementCount() + ".");
        if (log.isDebugEnabled()) {
            log.debug(sb.toString());
        }
    }

    public void init() {
        refresh();
        super.init();
    }

    public void refresh() {
        if (preload) {
            readButtons();
        } else {
            getCache().removeAll();
        }
    }

    public void refresh(String key) {
        StringBuffer sb = new StringBuffer("refreshing button cache with key=" + key + "... ");
        Map buttonBundle = getButtonBundleFromDb(key);
        if (buttonBundle == null || buttonBundle.size() < 1) {
            sb.append("no match found. deleting from cache... ");
            getCache().remove(key);
        } else {
            sb.append("found one. synchronizing with cache... ");
            getCache().put(key, buttonBundle);
        }
        sb.append("done.");
        if (log.isDebugEnabled()) {
            log.debug(sb.toString());
        }
    }
}
