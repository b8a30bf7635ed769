package ve;

import androidx.fragment.app.Fragment;

/**
 * The page of the promotions inbox that the navigation menu opens (its content is not in this app).
 */
public class InboxFragment extends Fragment {
}
