/*
 * Hosts the product registration slideshow inside its content_frame. It adds a PermissionFragment
 * on creation and starts the slides on its first resume. Back presses step to the previous slide
 * while one is open past the first. Otherwise the fragment removes itself from the NavigationHost
 * and pops the back stack, which also happens when the slideshow finishes. Like MyDevicesFragment,
 * it logs in on start, accepts the EULA when the authentication response asks for it, and listens
 * to events only between onResume and onPause.
 */
package com.samsung.ecomm.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.ecomm.ECommApp;
import com.samsung.ecomm.R;
import com.samsung.ecomm.auth.AuthPresenter;
import com.samsung.ecomm.commons.ui.HostCallbacks;
import com.samsung.ecomm.commons.ui.NavigationHost;
import com.samsung.ecomm.commons.ui.fragment.BaseFragment;
import com.samsung.sdkcontentservices.api.PlatformException;
import com.samsung.sdkcontentservices.api.authentication.request.EulaRequest;
import com.samsung.sdkcontentservices.api.authentication.response.SamsungAuthResponse;
import com.samsung.sdkcontentservices.module.CSModuleFactory;
import com.samsung.sdkcontentservices.module.auth.events.EventBroadcastAuthDeviceRegistration;
import com.samsung.sdkcontentservices.module.auth.events.EventBroadcastEULA;
import com.samsung.sdkcontentservices.module.auth.events.EventBroadcastSamsungAuthentication;
import com.samsung.sdkcontentservices.ui.framework.SlideManager;
import com.samsung.sdkcontentservices.ui.product_registration.ProductRegistrationSlideAdapter;
import com.samsung.sdkcontentservices.ui.product_registration.ProductRegistrationSlideManager;
import com.samsung.sdkcontentservices.ui.product_registration.ProductSlide;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;

import javax.inject.Inject;

import logging.Logger2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import catalog.CatalogClickAware;

public class SDKFragment extends BaseFragment implements SlideManager.SlideObserver<ProductSlide> {
    @Inject
    public AuthPresenter presenter;

    ProductRegistrationSlideManager slideManager;
    View contentFrame;
    protected NavigationHost listener;

    /**
     * Back-stack depth recorded in onStart. handleBackPress compares against it to tell whether
     * another fragment has been pushed on top.
     */
    private int backStackCount;
    boolean slideShowStarted = false;

    public SDKFragment() {
        MediatorAccess.getInstance();
        ECommApp.getAppComponent().inject(this);
    }


    @Override
    protected String getTitle() {
        return getString(R.string.product_registration_title);
    }

    public boolean handleBackPress() {
        // If another entry was pushed since onStart, for example depth 3 against a recorded 2, the
        // back press belongs to that fragment and is not consumed here.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount()
                > backStackCount) {
            return false;
        }

        if (!isResumed() || !isVisible() || isHidden()) {
            return false;
        }
        // At slide 0, or once the slideshow has finished, there is no slide to return to, so the
        // fragment is popped instead.
        if (slideManager != null && !slideManager.isSlideShowFinished()
                && slideManager.getCurrentSlide() != 0) {

            if (slideManager.prevSlide()) {
                Logger2.e("SDKFragment", "Going to previous slide, detected SDK frag is on top");
                return true;
            } else {
                Logger2.e("SDKFragment", "No slides left to pop, popping fragment1");

                return popFragment();
            }
        }
        Logger2.e("SDKFragment", "No slides left to pop, popping fragment2");
        return popFragment();
    }

    public boolean popFragment() {
        // Uses the same tag MyDevicesFragment used when adding this fragment. The result reflects
        // only the host removal, not the back-stack pop.
        boolean removed = listener.remove("SDKFragment.TAG");
        getActivity();
        getFragmentManager().popBackStack();
        return removed;
    }
    protected void showSlides(int startSlideIndex) {
        // Set first, so onResume does not start a second slideshow.
        slideShowStarted = true;

        // Pass any custom arguments to our slideshow
        Bundle args = new Bundle();
        args.putString("source", "landingFragment");
        // The first call builds the manager, adapter and animations and starts from the beginning,
        // ignoring startSlideIndex. Later calls restart at that index.
        if (slideManager == null) {
            // Getting started with a new slide manager
            slideManager = new ProductRegistrationSlideManager(R.id.content_frame, this);
            slideManager.setSlideAdapter(
                    new ProductRegistrationSlideAdapter(slideManager, getChildFragmentManager()));
            slideManager.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right,
                    R.anim.slide_in_right, R.anim.slide_out_right);
            // Start the slide show
            slideManager.startSlideShow(args);
        }
        else {
            // We already have a slide manager, so start only from the specified slide index
            slideManager.startSlideShow(startSlideIndex, args);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // The host must be a NavigationHost. Any other activity fails here with a
            // ClassCastException.
            listener = (NavigationHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement " + HostCallbacks.class.getSimpleName());
        }
        new CatalogClickAware(listener, context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looking up the tag first stops a second PermissionFragment from being added when this
        // fragment is created again. The one that is added goes onto the back stack.
        PermissionFragment permissionFragment = (PermissionFragment) getFragmentManager().findFragmentByTag("SDKPermissionFragment");
        if (permissionFragment == null) {
            permissionFragment = new PermissionFragment();
            getFragmentManager().beginTransaction()
                    .add(R.id.content_frame, permissionFragment, "SDKPermissionFragment")
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sdk_content_host, container, false);
        contentFrame = rootView.findViewById(R.id.content_frame);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEulaAccepted(EventBroadcastEULA event) {
        PlatformException exception = event.platformException;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthDeviceRegistration(EventBroadcastAuthDeviceRegistration event) {
        PlatformException exception = event.platformException;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticateEvent(EventBroadcastSamsungAuthentication event) {
        if (event.samsungAuthResponse != null) {
            SamsungAuthResponse response = event.samsungAuthResponse;
            if (response.getNextSteps().requireEulaAcceptance) {
                EulaRequest eulaRequest = new EulaRequest(true);
                CSModuleFactory.get().authentication.acceptEULA(eulaRequest);
            }

        } //Authentication Success
        else {
            Logger2.e("SDKFragment", "Authentication failed");
        }
    }

    @Override
    public void onPause() {
        Logger2.e("SDKFragment", "OnPause");
        super.onPause();

        // Unregister from event bus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the slideshow only once per instance, so later resumes keep the current slide.
        if (!slideShowStarted) {
            showSlides(0);
        }

        // Register on event bus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Login to SDK
        presenter.doLogin();

        // Recorded on every start, so handleBackPress measures depth from the latest visible
        // state.
        backStackCount = getActivity().getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Slideshow SlideObserver implementation
     */

    @Override
    public void onSlideSelected(int pos, ProductSlide slide) {
    }

    @Override
    public void slideShowFinished() {
        Logger2.e("SDKFragment", "Finished");
        // Finishing removes the fragment the same way a back press from the first slide does.
        popFragment();

    }
}
