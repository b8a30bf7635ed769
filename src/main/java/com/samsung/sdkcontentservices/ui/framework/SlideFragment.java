package com.samsung.sdkcontentservices.ui.framework;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.samsung.sdkcontentservices.R;

/**
 * Fragment for a single slide managed by a SlideManager
 */
public abstract class SlideFragment extends BaseFragment {
    protected SlideManager slideManager;

    /**
     * Returns null if the class is abstract or has no accessible no-arg constructor, so callers
     * must check the result.
     */
    protected <T extends BaseDialog> T instantiateDialog(Class<T> dialogClass) {
        T dialog = null;
        try {
            dialog = dialogClass.newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            // do nothing
        }
        return dialog;
    }

    /**
     * Used by onCreateView for the inflater; override it to give one slide its own style.
     */
    protected int getTheme() {
        return R.style.DefaultSDKTheme;
    }

    /**
     * Layout identifier for the UI that's supposed to be shown in this slide
     * @return layout id resource
     */
    protected abstract int getLayout();

    /**
     * Final so every slide is inflated with getTheme and subclasses supply only getLayout.
     * attachToRoot is false because the view must not be added to the container here.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), getTheme()))
                .inflate(getLayout(), container, false);

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called when the slide is visible to the user
     */
    protected void isVisibleToUser() {

    }

    /**
     * Must be called by the inheriting fragment when the slide is finished
     * @param slideManager Fragment's creator slide manager
     * @param bundle Input bundle for the next slide; this fragment's arguments are added to it
     */
    protected void finishSlide(SlideManager slideManager, Bundle bundle) {
        // This fragment's arguments are copied over the given bundle, so on a key clash its own
        // value wins. The next slide gets everything gathered so far. bundle must not be null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            bundle.putAll(arguments);
        }

        slideManager.nextSlide(bundle);
    }

    public void setSlideManager(SlideManager slideManager) {
        this.slideManager = slideManager;
    }

    /**
     * Fragment's tag name
     */
    public String getName() {
        // Simple class name only, so two slide classes with the same simple name in different
        // packages give the same name.
        return this.getClass().getSimpleName();
    }

    /**
     * Forcing the keyboard to be hidden
     */
    public void hideKeyboard() {
        // Does nothing when no view has focus; the fragment must be attached because the activity
        // is used.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
