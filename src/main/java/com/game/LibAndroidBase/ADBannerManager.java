/*
 * Keeps one banner ad plugin per numeric type and caches each instance in a map keyed by the
 * type's decimal string. Each plugin is created by reflection from a fixed type-to-class table.
 * initBannerPlugin must run for a type before showADBanner can use it. showADBanner rotates among
 * plugins whose getADLastTime is 0, preferring a type other than the one shown last, and closes
 * and reloads plugins whose value has reached the timeout. closeADBanner tears down and forgets
 * all plugins, so later shows do nothing until plugins are initialised again; the plugin callbacks
 * only log.
 */
package com.game.LibAndroidBase;

import android.app.Activity;
import android.util.Log;

import com.game.PluginBase.ADBannerInterface;
import com.game.PluginBase.ADBannerPluginBase;

import java.util.HashMap;
import java.util.Map;

public class ADBannerManager implements ADBannerInterface {

    /**
     * Threshold compared with getADLastTime in showADBanner: a plugin reporting 30 or more is
     * closed and reloaded, while one reporting 1 to 29 is left alone.
     */
    private final int AD_LOAD_TIMEOUT = 30;
    protected String TAGNAME = "ADBannerManager";

    public Activity m_main_activity = null;
    private Map<String, ADBannerPluginBase> m_banner_dic = new HashMap<String, ADBannerPluginBase>();
    /**
     * Type of the plugin shown most recently, written only by showADBanner; it starts at 1000, the
     * type initBannerPlugin ignores.
     */
    private int m_last_show_type = 1000;

    public ADBannerManager() {
    }

    public void setMainActivity(Activity mainActivity) {
        m_main_activity = mainActivity;
    }

    //+++++++++++++++++++++++++++++++++++++++ 配置管理 ++++++++++++++++++++++++

    public void initBannerPlugin(int type, String key, String appid, String adid) {
        // Type 1000 is skipped without logging; any other unknown type falls to the default
        // branch, leaves isInitSuccess false and logs a failure.
        if (type != 1000) {
            Boolean isInitSuccess = false;
            switch (type) {
                case 1001: {
                    isInitSuccess = initBannerWithClassName("com.game.PluginBaidu.ADBannerPluginBaidu", type, key, appid, adid);
                } break;
                case 1002: {
                    isInitSuccess = initBannerWithClassName("com.game.PluginGDT.ADBannerPluginGDT", type, key, appid, adid);
                } break;
                case 1003: {
                    isInitSuccess = initBannerWithClassName("com.game.Plugin360.ADBannerPlugin360", type, key, appid, adid);
                } break;
                default: {
                } break;

            }

            if (isInitSuccess == false) {
                Log.d(TAGNAME, key+" is init fail!!!");
            } else {
                Log.d(TAGNAME, key+" is init success!!!");
            }
        }
    }

    /**
     * The plugin is created only on the first call for a type, and later calls reuse the cached
     * instance and ignore the new className, key, appid and adid. A fresh plugin is hidden before
     * it is stored. Reflection failures and a missing linked class return false, but a class that
     * is not an ADBannerPluginBase throws ClassCastException out of this method.
     */
    public Boolean initBannerWithClassName(String className, int type, String key, String appid, String adid) {
        Boolean isSuccess = true;
        try {
            String classKey = ""+type;
            ADBannerPluginBase bannerPluginBase = m_banner_dic.get(classKey);
            if (bannerPluginBase == null) {
                Class<?> tempClass = Class.forName(className);
                if (tempClass == null) {
                    Log.d(TAGNAME, "className不存在："+className);
                    return false;
                }
                bannerPluginBase = (ADBannerPluginBase)tempClass.newInstance();
                bannerPluginBase.setDelegateAndKey(this, appid, adid, key, type);
                bannerPluginBase.hideAD();
                m_banner_dic.put(classKey, bannerPluginBase);
            }

            // A plugin already at getADLastTime 0 counts as loaded and is not reloaded; any other
            // value triggers loadAD, whose result becomes the return value.
            if (bannerPluginBase.getADLastTime() == 0)
                isSuccess = true;
            else
                isSuccess = bannerPluginBase.loadAD();
        } catch (IllegalAccessException ex) {
            isSuccess = false;
        } catch (InstantiationException ex) {
            isSuccess = false;
        } catch (ClassNotFoundException ex) {
            isSuccess = false;
        } catch (NoClassDefFoundError ex) {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Example: plugins 1001 and 1002 both report 0 and the last shown type is 1001. The 1001 entry
     * is remembered and skipped, then 1002 is shown and becomes the last type. If 1002 were not at
     * 0, the loop would end without a show and 1001 would be shown again. The scan stops at the
     * first alternate it shows, so plugins after it in the map's unspecified order are not checked
     * for reload. The return value is always 1.
     */
    public int showADBanner() {
        Boolean isShowSuccess = false;
        ADBannerPluginBase lastShowObject = null;
        for (Map.Entry<String, ADBannerPluginBase> mapEntry : m_banner_dic.entrySet()) {
            ADBannerPluginBase bannerPluginBase = mapEntry.getValue();
            int lastTime = bannerPluginBase.getADLastTime();
            if (lastTime == 0 && bannerPluginBase.getADType() == m_last_show_type) {
                lastShowObject = bannerPluginBase;
                continue;
            } else if (lastTime == 0 && bannerPluginBase.getADType() != m_last_show_type) {
                Log.d(TAGNAME, "show AD is:"+bannerPluginBase.getADName());
                m_last_show_type = bannerPluginBase.getADType();
                isShowSuccess = true;
                bannerPluginBase.showAD();
                break;
            } else if (lastTime >= AD_LOAD_TIMEOUT) {
                Log.d(TAGNAME, "load AD again is:"+bannerPluginBase.getADName());
                bannerPluginBase.closeAD();
                bannerPluginBase.loadAD();
            }
        }

        if (isShowSuccess == false && lastShowObject != null) {
            m_last_show_type = lastShowObject.getADType();
            lastShowObject.showAD();
        }
        return 1;
    }

    public int hideADBanner() {
        for (Map.Entry<String, ADBannerPluginBase> mapEntry : m_banner_dic.entrySet()) {
            ADBannerPluginBase bannerPluginBase = mapEntry.getValue();
            bannerPluginBase.hideAD();
        }
        return 1;
    }

    /**
     * Each plugin is closed and has its delegate cleared before the map is emptied, so a later
     * initBannerPlugin builds new instances.
     */
    public int closeADBanner() {
        for (Map.Entry<String, ADBannerPluginBase> mapEntry : m_banner_dic.entrySet()) {
            ADBannerPluginBase bannerPluginBase = mapEntry.getValue();
            Log.d(TAGNAME, "ADBannerManager close AD is:"+bannerPluginBase.getADName());
            bannerPluginBase.closeAD();
            bannerPluginBase.clearDelegate();
        }
        m_banner_dic.clear();
        return 1;
    }

    //+++++++++++++++++++++++++++++++++++++++ 广告代理 ++++++++++++++++++++++++

    @Override
    public Activity getADActivity() {
        return m_main_activity;
    }

    @Override
    public void ADBannerDidLoad(ADBannerPluginBase bannerPlugin) {
        Log.d(TAGNAME, bannerPlugin.getADName()+" did load!!!");
    }

    @Override
    public void ADBannerReceiveSuccess(ADBannerPluginBase bannerPlugin) {
        Log.d(TAGNAME, bannerPlugin.getADName()+" receive success!!!");
    }

    @Override
    public void ADBannerReceiveFail(ADBannerPluginBase bannerPlugin, String error) {
        Log.d(TAGNAME, bannerPlugin.getADName()+" receive fail error="+error+"!!!");
    }

    @Override
    public void ADBannerClick(ADBannerPluginBase bannerPlugin) {
        Log.d(TAGNAME, bannerPlugin.getADName()+" banner click!!!");
    }

    @Override
    public void ADBannerClose(ADBannerPluginBase bannerPlugin) {
        Log.d(TAGNAME, bannerPlugin.getADName()+" banner close!!!");
    }

    @Override
    public void ADBannerShowSuccess(ADBannerPluginBase bannerPlugin) {
        Log.d(TAGNAME, bannerPlugin.getADName()+" show success!!!");
    }

    @Override
    public void ADBannerShowFail(ADBannerPluginBase bannerPlugin, String error) {
        Log.d(TAGNAME, bannerPlugin.getADName()+" show fail error="+error+"!!!");
    }
}
