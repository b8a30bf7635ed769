/*
 * Robolectric tests for the AR entry points. ShopARDelegate.isARCapable reports NOT_AVAILABLE
 * until a package named com.google.ar.core appears in the shadow package manager, and AVAILABLE
 * after it is installed. MarkerBasedARFragment is added to a FragmentActivity with an SKU, base
 * URL and SKUInfo as arguments. It is expected to send the scene its setup, SKU and price
 * messages, which UnityPlayer.sentMessages records as "Target.method(args)" strings, and to place
 * a UnityPlayer as the first child of its Unity frame.
 */
package com.samsung.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.samsung.ar.arStub.fragments.MarkerBasedARFragment;
import com.samsung.ar.arStub.model.PriceInfo;
import com.samsung.ar.arStub.model.SKUInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * AR with and without the AR services on the device, and the AR scene started with a product.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArAvailabilityTest {

    @Test
    public void arIsCapableOnlyWithTheArServicesInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        ARDelegate delegate = new ShopARDelegate();
        // A fresh Robolectric application has no such package installed.
        assertEquals(ARDelegate.State.NOT_AVAILABLE, delegate.isARCapable(app));

        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.ar.core";
        // installPackage makes the package visible to lookups through this package manager.
        shadowOf(app.getPackageManager()).installPackage(services);
        assertEquals(ARDelegate.State.AVAILABLE, delegate.isARCapable(app));
    }

    @Test
    public void theArFragmentHandsTheProductAndItsPricesToTheScene() throws Exception {
        // setup takes the activity through create, start and resume, so a fragment can be added at
        // once.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        SKUInfo details = new SKUInfo("QN65");
        // The listing's two prices and flag reach the scene joined with the SKU by semicolons, as
        // in "QN65;$999.99;$899.99;false".
        details.addPriceListing("QN65", new PriceInfo("$999.99", "$899.99", false));
        Bundle args = new Bundle();
        args.putString(MarkerBasedARFragment.ARG_INPUT_SKU, "QN65");
        args.putString(MarkerBasedARFragment.ARG_INPUT_BASE_URL, "https://models.example/");
        args.putParcelable(MarkerBasedARFragment.ARG_DETAILS, details);
        MarkerBasedARFragment fragment = new MarkerBasedARFragment();
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so the fragment's view exists and its messages
        // have been sent before the assertions.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "ar").commitNow();

        assertTrue(UnityPlayer.sentMessages().contains("UnityInterface.setUpUI(TV)"));
        assertTrue(UnityPlayer.sentMessages().contains("UnityInterface.setSKU(QN65)"));
        assertTrue(UnityPlayer.sentMessages().contains("UnityInterface.updateJsonDetails(QN65;$999.99;$899.99;false)"));
        // The frame is looked up in the fragment's own view to check that a UnityPlayer was put
        // into it.
        android.view.ViewGroup unityFrame = fragment.getView().findViewById(R.id.frameLayout_forUnity);
        assertTrue(unityFrame.getChildAt(0) instanceof UnityPlayer);
    }
}
