/*
 * Asks a navigation host to open the rewards page, with no page arguments.
 */
package rewards;

import android.os.Bundle;

import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.fragment.FragmentTags;

/**
 * Opens the rewards page on the host.
 */
public final class RewardsNavigator {

    private RewardsNavigator() {
    }

    public static void openRewardsPage(NavigationHost host) {
        // A null host is ignored, so callers need not check for one.
        if (host != null) {
            host.openPage(FragmentTags.REWARDS, new Bundle());
        }
    }
}
