package ve;

import androidx.fragment.app.Fragment;

/**
 * The page of the signed-in user's account that the navigation menu opens (its content is not in this app).
 */
public class MyAccountFragment extends Fragment {
}
