package ve;

import androidx.fragment.app.Fragment;

/**
 * The page of the order history that the navigation menu opens (its content is not in this app).
 */
public class OrderHistoryFragment extends Fragment {

    public static final String TAG = "OrderHistoryFragment";
}
