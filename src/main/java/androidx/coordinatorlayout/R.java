package androidx.coordinatorlayout;

public final class R {

    public static final class attr {
        public static int coordinatorLayoutStyle = 2130968891;
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class string {
    }

    public static final class style {
        public static int Widget_Support_CoordinatorLayout = 2132018315;
    }

    public static final class styleable {
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968626, 2130969186};
        public static int[] CoordinatorLayout = {2130969185, 2130969622};
        public static int[] CoordinatorLayout_Layout = {16842931, 2130969200, 2130969201, 2130969202, 2130969247, 2130969256, 2130969257};
        public static int[] FontFamily = {2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969078, 2130969087, 2130969088, 2130969089, 2130969813};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
    }
}
