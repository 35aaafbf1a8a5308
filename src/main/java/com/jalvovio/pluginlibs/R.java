package com.jalvovio.pluginlibs;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f02000d;
        public static final int welcome_android=0x7f020104;
    }
    public static final class layout {
        public static final int splash=0x7f03004f;
    }
    public static final class string {
        public static final int app_name=0x7f080021;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f07000a;
        public static final int AppTheme=0x7f07000b;
    }
}
