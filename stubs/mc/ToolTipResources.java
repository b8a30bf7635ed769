// Stand-in for the tooltips library's resource table (com.ryanharter.android.tooltips, not served by
// the registry here; package mc in the recovered build): the ids of the library's resources that
// ToolTipLayout reads (res/values/leftovers_tooltips.xml).
package mc;

import com.ryanharter.android.tooltips.R;

public final class ToolTipResources {
    public static final int centerToolTips = R.bool.tooltips_center_tool_tips;

    private ToolTipResources() {
    }
}
