package com.samsung.sdkcontentservices.ui.framework;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Represents an adapter for the SlideManager class that takes care of providing the fragment instance for each slide
 */
public abstract class SlideAdapter<T extends SlideFragment> {
    protected SlideManager<T> slideManager;
    protected FragmentManager fragmentManager;


    /**
     * Takes a raw SlideManager, which is stored into the typed field without a check.
     */
    public SlideAdapter(SlideManager slideManager, FragmentManager fragmentManager) {
        this.slideManager = slideManager;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Gets the fragment manager that will be used to manage and perform transactions for slides
     * @return FragmentManager used by this adapter
     */
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * Returns a unique identifier for a given slide. This can also be the class's full name
     * @param slideIndex Index of slide to get the identifier for
     * @return Slide's unique identifier
     */
    public abstract String getSlideName(int slideIndex);
    public abstract int getSlideCount();

    /**
     * The slide name is the key here, and SlideManager passes the same name when adding a slide.
     * Names must therefore be unique per slide. The result is cast to T without a check.
     */
    public T getSlide(int slideIndex, Bundle startSlideBundle) {
        return (T) fragmentManager.findFragmentByTag(getSlideName(slideIndex));
    }
}
