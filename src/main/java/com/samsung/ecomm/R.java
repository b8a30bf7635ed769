package com.samsung.ecomm;

public final class R {
    public static final class attr {
    }
    public static final class bool {
    }
    public static final class color {
    }
    public static final class drawable {
    }
    public static final class id {
        public static int cameraSurfaceView = 2131361932;
        public static int img_wrist_scan = 2131362144;
        public static int pg_bg = 2131362318;
        public static int rootFragmentContainer = 2131362346;
        public static int vtoResultHintText = 2131362498;
    }
    public static final class layout {
        public static int activity_hand_cam = 2131558429;
        public static int fragment_page_root = 2131558470;
    }
    public static final class mipmap {
    }
    public static final class string {
    }
    public static final class style {
        public static int AlertDialogTheme = 2132017154;
    }
    public static final class styleable {
        public static int[] RoundedColorView = {
            2130968783
        };
    }
    public static final class xml {
    }
}
