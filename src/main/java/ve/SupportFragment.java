package ve;

import androidx.fragment.app.Fragment;

/**
 * The page of the support that the navigation menu opens (its content is not in this app).
 */
public class SupportFragment extends Fragment {

    public static final String TAG = "SupportFragment";
}
