package ve;

import androidx.fragment.app.Fragment;

/**
 * The page of the order look-up that the navigation menu opens (its content is not in this app).
 */
public class OrderLookupFragment extends Fragment {

    public static final String TAG = "OrderLookupFragment";
}
