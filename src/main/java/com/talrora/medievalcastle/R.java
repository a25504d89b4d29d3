package com.talrora.medievalcastle;

public final class R {
    public static final class array {
        public static final int skycolors=0x7f050000;
        public static final int skycolorsprefix=0x7f050001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int medievalcastleicon=0x7f020000;
    }
    public static final class id {
        public static final int fullbutton=0x7f080004;
        public static final int introtext=0x7f080003;
        public static final int seekBar=0x7f080001;
        public static final int seekText=0x7f080002;
        public static final int title=0x7f080000;
    }
    public static final class layout {
        public static final int preferencerow=0x7f030000;
        public static final int settingslayout=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int beginningtext=0x7f060002;
        public static final int night2description=0x7f060001;
    }
    public static final class style {
        public static final int Transparent=0x7f070000;
    }
    public static final class xml {
        public static final int settingslist=0x7f040000;
        public static final int wallpapersettings=0x7f040001;
    }
}
