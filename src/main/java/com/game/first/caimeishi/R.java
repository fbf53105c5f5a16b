package com.game.first.caimeishi;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int btn_close_ad=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int welcom_image=0x7f020002;
    }
    public static final class string {
        public static final int app_name=0x7f030000;
    }
}
