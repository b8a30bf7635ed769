package ze;

import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.models.AppMode;

import appmode.AppModeSwitchResultEvent;

/**
 * The app mode the screens are shown in: the business shop (B2B) or the consumer shop, and the
 * employee (EPP) store a signed-in member shops in.
 */
public final class AppModeUtil {

    /** Told when an app mode switch starts and when its result is known. */
    public interface SwitchCallback {
        void onSwitchInitiated(AppMode appMode);

        void onSwitchComplete(AppMode appMode, AppModeSwitchResultEvent.Result result);
    }

    private AppModeUtil() {
    }

    /** whether the app works in the business shop */
    public static boolean isB2B() {
        return AppMode.isActive();
    }

    /** whether the user shops in an employee (EPP) store: the store's marketing name is known */
    public static boolean isEmployeeMode() {
        String name = MediatorAccess.getInstance().getEppMarketingName();
        return name != null && !name.isEmpty();
    }
}
