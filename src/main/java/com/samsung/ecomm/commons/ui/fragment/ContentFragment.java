package com.samsung.ecomm.commons.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The native screens' content pages; the app sets the server environment ("prod" and the like)
 * their content comes from before any is shown.
 */
public class ContentFragment extends Fragment {

    private static String sEnvironment;

    public static void setEnvironment(String environment) {
        sEnvironment = environment;
    }
}
