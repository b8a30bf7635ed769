package ve;

import androidx.fragment.app.Fragment;

/**
 * The page of the user's referrals that the navigation menu opens (its content is not in this app).
 */
public class ReferralFragment extends Fragment {

    public static final String TAG = "ReferralFragment";
}
