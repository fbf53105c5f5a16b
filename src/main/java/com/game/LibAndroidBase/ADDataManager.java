/*
 * Single entry point that owns one full-screen, one banner and one video manager and forwards
 * static calls to them. getInstance creates the shared instance on its first call, and
 * initMainActivity must follow before any static method. Every static method dereferences the
 * shared instance, and all but isADVideoReady also use its activity. Most static methods post the
 * real work to the UI thread with runOnUiThread and return 1 at once, so the value says nothing
 * about the ad call. isADVideoReady runs on the caller's thread and returns the video manager's
 * answer directly.
 */
package com.game.LibAndroidBase;

import android.app.Activity;
import android.util.Log;

public class ADDataManager {

    /**
     * Shared instance read by every static method; until getInstance runs it is null and those
     * methods throw NullPointerException.
     */
    public static ADDataManager m_ADDataManager = null;

    protected String TAGNAME = "ADDataManager";

    public Activity m_main_activity = null;
    public ADFullManager m_full_manager = null;
    public ADBannerManager m_banner_manager = null;
    public ADVideoManager m_video_manager = null;

    public static ADDataManager getInstance() {
        if (m_ADDataManager == null) {
            m_ADDataManager = new ADDataManager();
        }
        return m_ADDataManager;
    }

    /**
     * All three managers are built here, so the null checks inside the posted runnables only
     * matter if a public manager field is later set to null.
     */
    public ADDataManager() {
        this.m_full_manager = new ADFullManager();
        this.m_banner_manager = new ADBannerManager();
        this.m_video_manager = new ADVideoManager();
    }

    /**
     * The same activity goes to each manager, which hands it to plugins through getADActivity;
     * calling this again replaces the activity in all four places.
     */
    public void initMainActivity(Activity mainActivity) {
        Log.d(TAGNAME, "initMainActivity is success!!!");
        m_main_activity = mainActivity;
        m_full_manager.setMainActivity(m_main_activity);
        m_banner_manager.setMainActivity(m_main_activity);
        m_video_manager.setMainActivity(m_main_activity);
    }

    /**
     * Arguments are final so the anonymous Runnable can capture them. The call returns before the
     * plugin is created, and any failure shows only in the banner manager's log.
     */
    public static void initBannerAD(final int type, final String key, final String appid, final String adid) {
        Log.d(m_ADDataManager.TAGNAME, "init banner AD start!!!");
        m_ADDataManager.m_main_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_ADDataManager.m_banner_manager != null) {
                        m_ADDataManager.m_banner_manager.initBannerPlugin(type, key, appid, adid);
                    }
                }
                      }
        );
    }

    /**
     * Same posting pattern as initBannerAD, routed to the full-screen manager's initFullPlugin.
     */
    public static void initFullAD(final int type, final String key, final String appid, final String adid) {
        Log.d(m_ADDataManager.TAGNAME, "init full AD start!!!");
        m_ADDataManager.m_main_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_ADDataManager.m_full_manager != null) {
                        m_ADDataManager.m_full_manager.initFullPlugin(type, key, appid, adid);
                    }
                }
                      }
        );
    }

    /**
     * Routed to initVideoPlugin, which maps only type 1001 to a plugin; other types log a failure
     * later on the UI thread.
     */
    public static void initVideoAD(final int type, final String key, final String appid, final String adid){
        Log.d(m_ADDataManager.TAGNAME, "init video AD start!!!");
        m_ADDataManager.m_main_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_ADDataManager.m_video_manager != null) {
                        m_ADDataManager.m_video_manager.initVideoPlugin(type, key, appid, adid);
                    }
                }
                      }
        );
    }

    /**
     * Returns 1 even when no banner plugin is registered or none is showable, because the show
     * happens later on the UI thread.
     */
    public static int showADBanner() {
        Log.d(m_ADDataManager.TAGNAME, "show banner AD start!!!");
        m_ADDataManager.m_main_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_ADDataManager.m_banner_manager != null) {
                        m_ADDataManager.m_banner_manager.showADBanner();
                    }
                }
                      }
        );
        return 1;
    }

    public static int hideADBanner() {
        Log.d(m_ADDataManager.TAGNAME, "hide banner AD start!!!");
        m_ADDataManager.m_main_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_ADDataManager.m_banner_manager != null) {
                        m_ADDataManager.m_banner_manager.hideADBanner();
                    }
                }
                      }
        );
        return 1;
    }

    /**
     * Once the posted close runs, the banner manager holds no plugins, so later showADBanner calls
     * do nothing until initBannerAD is called again.
     */
    public static int closeADBanner() {
        Log.d(m_ADDataManager.TAGNAME, "close banner AD start!!!");
        m_ADDataManager.m_main_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_ADDataManager.m_banner_manager != null) {
                        m_ADDataManager.m_banner_manager.closeADBanner();
                    }
                }
                      }
        );
        return 1;
    }

    public static int showADFull() {
        Log.d(m_ADDataManager.TAGNAME, "show full AD start!!!");
        m_ADDataManager.m_main_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_ADDataManager.m_full_manager != null) {
                        m_ADDataManager.m_full_manager.showADFull();
                    }
                }
                      }
        );
        return 1;
    }

    public static int closeADFull() {
        Log.d(m_ADDataManager.TAGNAME, "close full AD start!!!");
        m_ADDataManager.m_main_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_ADDataManager.m_full_manager != null) {
                        m_ADDataManager.m_full_manager.closeADFull();
                    }
                }
                      }
        );
        return 1;
    }

    /**
     * Not posted like the other methods: plugin readiness is read on the calling thread. It
     * returns 1 only if the video manager allows play and some plugin is ready.
     */
    public static int isADVideoReady() {
        Log.d(m_ADDataManager.TAGNAME, "check video AD ready!!!");
        return m_ADDataManager.m_video_manager.isADVideoReady();
    }

    /**
     * The returned 1 is not the video manager's result, which is 0 while a video is playing; that
     * result stays inside the runnable.
     */
    public static int playADVideo() {
        Log.d(m_ADDataManager.TAGNAME, "play video AD start!!!");
        m_ADDataManager.m_main_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_ADDataManager.m_video_manager != null) {
                        m_ADDataManager.m_video_manager.playADVideo();
                    }
                }
                      }
        );
        return 1;
    }

    public static int closeADVideo() {
        Log.d(m_ADDataManager.TAGNAME, "close video AD!!!");
        m_ADDataManager.m_main_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_ADDataManager.m_video_manager != null) {
                        m_ADDataManager.m_video_manager.closeADVideo();
                    }
                }
                      }
        );
        return 1;
    }
}
