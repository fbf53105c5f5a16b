/*
 * Keeps one full-screen ad plugin per numeric type and caches each instance in a map keyed by the
 * type's decimal string. Each plugin is created by reflection from a fixed type-to-class table.
 * initFullPlugin creates or reuses the plugin and always asks it to load. showADFull shows a ready
 * plugin, preferring a type other than the last one shown, and closes and reloads every not-ready
 * plugin it passes. closeADFull closes, detaches and forgets all plugins, after which showADFull
 * finds nothing until initFullPlugin runs again; plugin callbacks only log.
 */
package com.game.LibAndroidBase;

import android.app.Activity;
import android.util.Log;

import com.game.PluginBase.ADFullInterface;
import com.game.PluginBase.ADFullPluginBase;

import java.util.HashMap;
import java.util.Map;

public class ADFullManager implements ADFullInterface {
    protected String TAGNAME = "ADFullManager";

    public Activity m_main_activity = null;
    private Map<String, ADFullPluginBase> m_full_dic = new HashMap<String, ADFullPluginBase>();
    /**
     * Type shown most recently, written only by showADFull; it starts at 1000, the type
     * initFullPlugin skips.
     */
    private int m_last_show_type = 1000;

    public void setMainActivity(Activity mainActivity) {
        m_main_activity = mainActivity;
    }

    //+++++++++++++++++++++++++++++++++++++++ 配置管理 ++++++++++++++++++++++++

    public void initFullPlugin(int type, String key, String appid, String adid) {
        // Types other than 1000 that match no case reach the default branch and log an init
        // failure; 1000 itself logs nothing.
        if (type != 1000) {
            Boolean isInitSuccess = false;
            switch (type) {
                case 1001: {
                    isInitSuccess = initFullWithClassName("com.game.PluginBaidu.ADFullPluginBaidu", type, key, appid, adid);
                } break;
                case 1002: {
                    isInitSuccess = initFullWithClassName("com.game.PluginGDT.ADFullPluginGDT", type, key, appid, adid);
                } break;
                case 1003: {
                    isInitSuccess = initFullWithClassName("com.game.Plugin360.ADFullPlugin360", type, key, appid, adid);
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
     * Unlike the banner path, the plugin is not hidden on creation, and loadAD runs on every call.
     * That includes repeat calls for a cached type, whose new arguments are ignored. Reflection
     * failures and NoClassDefFoundError give false, while other exceptions such as
     * ClassCastException propagate.
     */
    public Boolean initFullWithClassName(String className, int type, String key, String appid, String adid) {
        Boolean isSuccess = true;
        try {
            String classKey = ""+type;
            ADFullPluginBase fullPluginBase = m_full_dic.get(classKey);
            if (fullPluginBase == null) {
                Class<?> tempClass = Class.forName(className);
                if (tempClass == null) {
                    Log.d(TAGNAME, "className不存在："+className);
                    return false;
                }
                fullPluginBase = (ADFullPluginBase)tempClass.newInstance();
                fullPluginBase.setDelegateAndKey(this, appid, adid, key, type);
                m_full_dic.put(classKey, fullPluginBase);
            }

            isSuccess = fullPluginBase.loadAD();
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
     * Readiness here comes from isADReady, and any not-ready plugin is reloaded at once, with no
     * timeout. Example: last type 1002, plugin 1002 ready, plugin 1001 not ready. Plugin 1001 is
     * closed and reloaded and 1002 is skipped. After the loop 1002 is shown again because nothing
     * else was. Map order decides which alternate wins when several are ready.
     */
    public int showADFull() {
        Boolean isShowSuccess = false;
        ADFullPluginBase lastShowObject = null;
        for (Map.Entry<String, ADFullPluginBase> mapEntry : m_full_dic.entrySet()) {
            ADFullPluginBase fullPluginBase = mapEntry.getValue();
            if (fullPluginBase.isADReady() && fullPluginBase.getADType() == m_last_show_type) {
                lastShowObject = fullPluginBase;
                continue;
            } else if (fullPluginBase.isADReady() && fullPluginBase.getADType() != m_last_show_type) {
                Log.d(TAGNAME, "show AD is:"+fullPluginBase.getADName());
                m_last_show_type = fullPluginBase.getADType();
                isShowSuccess = true;
                fullPluginBase.showAD();
                break;
            } else {
                Log.d(TAGNAME, "load AD again is:"+fullPluginBase.getADName());
                fullPluginBase.closeAD();
                fullPluginBase.loadAD();
            }
        }

        if (isShowSuccess == false && lastShowObject != null) {
            m_last_show_type = lastShowObject.getADType();
            lastShowObject.showAD();
        }

        return 1;
    }

    /**
     * Each plugin is closed and has its delegate cleared before the map is emptied; a later
     * initFullPlugin then builds fresh instances.
     */
    public int closeADFull() {
        for (Map.Entry<String, ADFullPluginBase> mapEntry : m_full_dic.entrySet()) {
            ADFullPluginBase fullPluginBase = mapEntry.getValue();
            Log.d(TAGNAME, "ADBannerManager close AD is:"+fullPluginBase.getADName());
            fullPluginBase.closeAD();
            fullPluginBase.clearDelegate();
        }
        m_full_dic.clear();
        return 1;
    }

    //+++++++++++++++++++++++++++++++++++++++ 广告代理 ++++++++++++++++++++++++

    @Override
    public Activity getADActivity() {
        return m_main_activity;
    }

    @Override
    public void ADFullDidLoad(ADFullPluginBase fullPlugin) {
        Log.d(TAGNAME, fullPlugin.getADName()+" did load!!!");
    }

    @Override
    public void ADFullReceiveSuccess(ADFullPluginBase fullPlugin) {
        Log.d(TAGNAME, fullPlugin.getADName()+" receive success!!!");
    }

    @Override
    public void ADFullReceiveFail(ADFullPluginBase fullPlugin, String error) {
        Log.d(TAGNAME, fullPlugin.getADName()+" receive fail error="+error+"!!!");
    }

    @Override
    public void ADFullClick(ADFullPluginBase fullPlugin) {
        Log.d(TAGNAME, fullPlugin.getADName()+" full click!!!");
    }

    @Override
    public void ADFullClose(ADFullPluginBase fullPlugin) {
        Log.d(TAGNAME, fullPlugin.getADName()+" full close!!!");
    }

    @Override
    public void ADFullShowSuccess(ADFullPluginBase fullPlugin) {
        Log.d(TAGNAME, fullPlugin.getADName()+" show success!!!");
    }

    @Override
    public void ADFullShowFail(ADFullPluginBase fullPlugin, String error) {
        Log.d(TAGNAME, fullPlugin.getADName()+" show fail error="+error+"!!!");
    }
}
