package com.game.LibAndroidBase;

public final class R {
    public static final class string{
        public static final int app_name=0x7f030000;
    }
    public static final class drawable{ 
        public static final int btn_close_ad=0x7f020000;
    }
}
