package ve;

import androidx.fragment.app.Fragment;

/**
 * The page of the user's wish list that the navigation menu opens (its content is not in this app).
 */
public class WishlistFragment extends Fragment {

    public static final String TAG = "WishlistFragment";
}
