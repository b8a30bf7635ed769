package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static int recyclerViewStyle = 2130969511;
    }

    public static final class color {
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131165381;
        public static int fastscroll_margin = 2131165382;
        public static int fastscroll_minimum_range = 2131165383;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165393;
    }

    public static final class drawable {
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131362175;
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968626, 2130969186};
        public static int[] FontFamily = {2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969078, 2130969087, 2130969088, 2130969089, 2130969813};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969199, 2130969519, 2130969593, 2130969606};
    }
}
