package ve;

import androidx.fragment.app.Fragment;

/**
 * The page of the live video shopping that the navigation menu opens (its content is not in this app).
 */
public class LiveCommerceFragment extends Fragment {
}
