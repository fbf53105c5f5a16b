/*
 * Manages video ad plugins keyed by the decimal string of their type, with only type 1001 mapped
 * to a plugin class. The end of each video is reported to native code through playADVideoEnd.
 * initVideoPlugin creates or reuses a plugin and asks it to load, and playADVideo plays the first
 * ready plugin in map order, reloading not-ready ones seen before it. The m_can_play flag, driven
 * by the play callbacks, blocks new plays and makes isADVideoReady report 0 while a video runs.
 * closeADVideo discards all plugins and resets the flag.
 */
package com.game.LibAndroidBase;

import android.app.Activity;
import android.util.Log;

import com.game.PluginBase.ADVideoInterface;
import com.game.PluginBase.ADVideoPluginBase;

import java.util.HashMap;
import java.util.Map;

public class ADVideoManager implements ADVideoInterface {

    protected String TAGNAME = "ADVideoManager";

    public Activity m_main_activity = null;
    private Map<String, ADVideoPluginBase> m_video_dic  = new HashMap<String, ADVideoPluginBase>();
    /**
     * Starts true. ADVideoPlayStart sets it false while a video plays; ADVideoClose, ADVideoShowFail,
     * ADVideoPlayEnd and closeADVideo set it true again. While it is false, playADVideo returns 0 and
     * isADVideoReady reports 0.
     */
    private Boolean m_can_play = true;

    public void setMainActivity(Activity mainActivity) {
        m_main_activity = mainActivity;
    }

    //+++++++++++++++++++++++++++++++++++++++ 配置管理 ++++++++++++++++++++++++

    public void initVideoPlugin(int type, String key, String appid, String adid) {
        // Only 1001 has a plugin class here; every other type except 1000 leaves isInitSuccess
        // false and logs a failure.
        if (type != 1000) {
            Boolean isInitSuccess = false;
            switch (type) {
                case 1001: {
                    isInitSuccess = initVideoWithClassName("com.game.PluginBaidu.ADVideoPluginBaidu", type, key, appid, adid);
                } break;
                default: {
                } break;
            }

            if (isInitSuccess == false) {
                Log.d(TAGNAME, key+"is init fail!!!");
            } else {
                Log.d(TAGNAME, key+"is init success!!!");
            }
        }
    }

    /**
     * A cached plugin for the type is reused and the new arguments are ignored; loadAD runs on
     * every call and its result is returned. Reflection failures and NoClassDefFoundError give
     * false, and other exceptions propagate.
     */
    public Boolean initVideoWithClassName(String className, int type, String key, String appid, String adid) {
        Boolean isSuccess = true;
        try {
            String classKey = ""+type;
            ADVideoPluginBase videoPluginBase = m_video_dic.get(classKey);
            if (videoPluginBase == null) {
                Class<?> tempClass = Class.forName(className);
                if (tempClass == null) {
                    Log.d(TAGNAME, "className不存在："+className);
                    return false;
                }
                videoPluginBase = (ADVideoPluginBase)tempClass.newInstance();
                videoPluginBase.setDelegateAndKey(this, appid, adid, key, type);
                m_video_dic.put(classKey, videoPluginBase);
            }

            isSuccess = videoPluginBase.loadAD();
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
     * Returns 0 only when blocked by m_can_play and 1 otherwise, even if the map is empty or no
     * plugin was ready. In that case each plugin just had loadAD called.
     */
    public int playADVideo() {
        if (m_can_play == false) return 0;
        for (Map.Entry<String, ADVideoPluginBase> mapEntry : m_video_dic.entrySet()) {
            ADVideoPluginBase videoPluginBase = mapEntry.getValue();
            if (videoPluginBase.isADReady()) {
                Log.d(TAGNAME, "play video AD is:"+videoPluginBase.getADName());
                videoPluginBase.playAD();
                break;
            } else {
                Log.d(TAGNAME, "load video AD again is:"+videoPluginBase.getADName());
                videoPluginBase.loadAD();
            }
        }
        return 1;
    }

    /**
     * Resets m_can_play without calling playADVideoEnd, so native code receives no status for a
     * video closed this way.
     */
    public int closeADVideo() {
        for (Map.Entry<String, ADVideoPluginBase> mapEntry : m_video_dic.entrySet()) {
            ADVideoPluginBase videoPluginBase = mapEntry.getValue();
            Log.d(TAGNAME, "ADVideoManager close AD is:"+videoPluginBase.getADName());
            videoPluginBase.closeAD();
            videoPluginBase.clearDelegate();
        }
        m_video_dic.clear();
        m_can_play = true;
        return 1;
    }

    /**
     * Unlike playADVideo this reloads nothing; it returns 1 at the first ready plugin and 0 when
     * blocked, empty or none is ready.
     */
    public int isADVideoReady() {
        int isReady = 0;
        if (m_can_play == false) return isReady;
        for (Map.Entry<String, ADVideoPluginBase> mapEntry : m_video_dic.entrySet()) {
            ADVideoPluginBase videoPluginBase = mapEntry.getValue();
            if (videoPluginBase.isADReady()) {
                Log.d(TAGNAME, "AD is ready:"+videoPluginBase.getADName());
                isReady = 1;
                break;
            }
        }
        return isReady;
    }

    //+++++++++++++++++++++++++++++++++++++++ 广告代理 ++++++++++++++++++++++++

    @Override
    public Activity getADActivity() {
        return m_main_activity;
    }

    @Override
    public void ADVideoDidLoad(ADVideoPluginBase videoPlugin) {
        Log.d(TAGNAME, videoPlugin.getADName()+" did load!!!");
    }

    @Override
    public void ADVideoReceiveSuccess(ADVideoPluginBase videoPlugin) {
        Log.d(TAGNAME, videoPlugin.getADName()+" receive success!!!");
    }

    @Override
    public void ADVideoReceiveFail(ADVideoPluginBase videoPlugin, String error) {
        Log.d(TAGNAME, videoPlugin.getADName()+" receive fail error="+error+"!!!");
    }

    @Override
    public void ADVideoClick(ADVideoPluginBase videoPlugin) {
        Log.d(TAGNAME, videoPlugin.getADName()+" video click!!!");
    }

    /**
     * Close and show failure both report status 0 to native code, while ADVideoPlayEnd reports 1.
     * The flag is reset before reporting, so a new play is already allowed when native code hears
     * of it.
     */
    @Override
    public void ADVideoClose(ADVideoPluginBase videoPlugin) {
        m_can_play = true;
        Log.d(TAGNAME, videoPlugin.getADName()+" video close!!!");
        playADVideoEnd(0);
    }

    @Override
    public void ADVideoShowSuccess(ADVideoPluginBase videoPlugin) {
        Log.d(TAGNAME, videoPlugin.getADName()+" show success!!!");
    }

    @Override
    public void ADVideoShowFail(ADVideoPluginBase videoPlugin, String error) {
        m_can_play = true;
        Log.d(TAGNAME, videoPlugin.getADName()+" show fail error="+error+"!!!");
        playADVideoEnd(0);
    }

    @Override
    public void ADVideoPlayStart(ADVideoPluginBase videoPlugin) {
        m_can_play = false;
        Log.d(TAGNAME, videoPlugin.getADName()+" play start!!!");
    }

    @Override
    public void ADVideoPlayEnd(ADVideoPluginBase videoPlugin) {
        m_can_play = true;
        Log.d(TAGNAME, videoPlugin.getADName()+" play end!!!");
        playADVideoEnd(1);
    }

    /**
     * Declared native, so its body comes from a native library loaded by the program. It receives
     * 1 when a video played to its end and 0 after ADVideoClose or ADVideoShowFail.
     */
    public native void playADVideoEnd(int status);
}
