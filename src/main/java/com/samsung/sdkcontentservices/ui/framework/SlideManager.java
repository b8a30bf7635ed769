package com.samsung.sdkcontentservices.ui.framework;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Controls how to add or transition between slides.
 * Start a slide show or advance to the next slide.
 * Finish a slide
 */
public abstract class SlideManager<T extends SlideFragment> {

    public interface SlideObserver<T> {
        // Called to indicate that the user slide has changed to the index slideIndex
        void onSlideSelected(int slideIndex, T fragment);

        /**
         * Called to indicate that the slide show has finished
         */
        void slideShowFinished();
    }

    protected SlideAdapter<T> slideAdapter = null;
    protected Context context;
    /**
     * -1 means no slide has been shown yet; nextSlide then starts at index 0.
     */
    protected int currentSlide = -1;
    protected boolean slideShowFinished = false;
    protected SlideObserver<T> slideObserver;
    protected int slideContainer = 0;
    /**
     * Animation resources applied to every transaction in startSlideShow; set them before
     * starting.
     */
    protected int enter = 0;
    protected int exit = 0;
    protected int popEnter = 0;
    protected int popExit = 0;

    /**
     * Creates a SlideManager instance
     * @param slideContainer ViewGroup resource id inside which slides will be added
     * @param slideObserver Interface to allow receiving and handling of events
     */
    public SlideManager(int slideContainer, SlideObserver<T> slideObserver) {
        this.slideContainer = slideContainer;
        this.slideObserver = slideObserver;
    }

    /**
     * Ends all slide show slides and removes them from the backstack
     *
     * @return true if the observer was notified, false if there is no observer
     */
    public boolean finishSlideShow() {
        // Requires an adapter. Every slide name is passed, including slides never shown. The
        // finished flag is set only when an observer exists, so without one isSlideShowFinished
        // stays false.
        for (int slide = 0; slide < slideAdapter.getSlideCount(); slide++) {
            slideAdapter.getFragmentManager().popBackStackImmediate(slideAdapter.getSlideName(slide), 1);
        }
        if (slideObserver != null) {
            slideShowFinished = true;
            slideObserver.slideShowFinished();
            return true;
        }
        return false;
    }

    /**
     * Gets the current slide's index
     */
    public final int getCurrentSlide() {
        return currentSlide;
    }

    /**
     * Checks if the slide show has finished
     * @return true if the slide show has finished or false otherwise
     */
    public boolean isSlideShowFinished() {
        return slideShowFinished;
    }

    /**
     * Advances to the next slide or finishes the slide show
     *
     * @return False if there are no slides or the slide show could not be advanced or finished
     */
    public boolean nextSlide(Bundle extraBundle) {
        // Example with 3 slides: currentSlide -1 starts slide 0, 1 starts slide 2, and 2 finishes
        // the show. Finishing leaves currentSlide unchanged.
        if (slideAdapter != null && slideAdapter.getSlideCount() > 0) {
            if (currentSlide < slideAdapter.getSlideCount() - 1) {
                return startSlideShow(currentSlide + 1, extraBundle);
            }
            return finishSlideShow();
        }
        return false;
    }

    /**
     * Moves to the previous slide if possible
     *
     * @return true if the previous slide was performed, or false if there are no slides or no current slide
     */
    public boolean prevSlide() {
        // With currentSlide -1 nothing happens and false is returned.
        if (slideAdapter != null && slideAdapter.getSlideCount() > 0 && currentSlide >= 0) {
            slideAdapter.getFragmentManager().popBackStack(slideAdapter.getSlideName(currentSlide), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            slideShowFinished = false;

            // Going back from slide 0 to -1 notifies slideShowFinished but does not set the
            // slideShowFinished flag.
            --currentSlide;
            if (currentSlide >= 0) {
                String name = slideAdapter.getSlideName(currentSlide);
                // If nothing is returned for this name, the next line throws NullPointerException.
                T slideFragment = (T) slideAdapter.getFragmentManager().findFragmentByTag(name);
                slideFragment.isVisibleToUser();
                // Notify the observer of the slide change
                if (slideObserver != null) {
                    slideObserver.onSlideSelected(currentSlide, slideFragment);
                }
            }
            else {
                // No previous slides to show, finish the slide show
                if (slideObserver != null) {
                    slideObserver.slideShowFinished();
                }
            }

            return true;
        }
        return false;
    }

    /**
     * Removes all slides from the backstack, except the first one, and changes current slide to the first one.
     */
    public void restart() {
        // Needs at least two slides; with fewer it does nothing. The observer is not notified and
        // isVisibleToUser is not called.
        if (slideAdapter != null && slideAdapter.getSlideCount() > 1) {
            slideAdapter.getFragmentManager().popBackStack(slideAdapter.getSlideName(1), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            currentSlide = 0;
        }
    }

    public void setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public void setSlideAdapter(SlideAdapter<T> slideAdapter) {
        this.slideAdapter = slideAdapter;
    }

    /**
     * Always starts at index 0, whatever currentSlide is.
     */
    public boolean startSlideShow(Bundle startBundle) {
        if (slideAdapter != null && slideAdapter.getSlideCount() > 0) {
            return startSlideShow(0, startBundle);
        }
        return false;
    }

    /**
     * Starts the slide show with a customizable slide as the first item on the backstack.
     *
     * @param startSlideNumber Slide to start the slide show with
     * @param startSlideBundle Will be passed to the starter slide in case custom actions are taken there.
     * @return True if the slideshow has started with the startSlideNumber slide
     */
    public boolean startSlideShow(int startSlideNumber, Bundle startSlideBundle) {
        // startSlideNumber is not range checked. It must be within 0 to getSlideCount() - 1
        // because getSlideName is called with it. currentSlide is set before the transaction so
        // the name lookups use the new index.
        if (slideAdapter != null && slideAdapter.getSlideCount() > 0) {
            T slideFragment = slideAdapter.getSlide(startSlideNumber, startSlideBundle);
            currentSlide = startSlideNumber;
            slideAdapter.getFragmentManager().beginTransaction().setCustomAnimations(enter, exit, popEnter, popExit)
                    .add(slideContainer, slideFragment,
                            slideAdapter.getSlideName(currentSlide))
                    .addToBackStack(slideAdapter.getSlideName(currentSlide))
                    .commit();

            // Called on every start, before the observer hears of the change.
            slideFragment.isVisibleToUser();

            // Notify the observer of the slide change
            if (slideObserver != null) {
                slideObserver.onSlideSelected(startSlideNumber, slideFragment);
            }

            return true;
        }

        // No slides have been added to the slide show.
        // There's no difference between an empty slide show and a finished one
        return false;
    }
}
