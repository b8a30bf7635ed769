package ve;

import androidx.fragment.app.Fragment;

/**
 * The page of the user's orders and subscriptions that the navigation menu opens (its content is not in this app).
 */
public class OrderSubscriptionFragment extends Fragment {

    public static final String TAG = "OrderSubscriptionFragment";
}
