package ve;

import androidx.fragment.app.Fragment;

/**
 * The page of the in-store device's store settings that the navigation menu opens (its content is not in this app).
 */
public class StoreSettingsFragment extends Fragment {

    public static final String TAG = "StoreSettingsFragment";
}
