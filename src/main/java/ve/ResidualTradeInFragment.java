package ve;

import androidx.fragment.app.Fragment;

/**
 * The page of the user's trade-ins that the navigation menu opens (its content is not in this app).
 */
public class ResidualTradeInFragment extends Fragment {
}
