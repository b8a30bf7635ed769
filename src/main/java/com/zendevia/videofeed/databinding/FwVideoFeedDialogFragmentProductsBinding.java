/*
 * Gives a products dialog layout typed access to its close icon and its RecyclerView, under a
 * LinearLayout root. inflate builds the layout and passes it to bind, which finds both children by
 * id and throws an exception naming the first one that is missing.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.videofeed.R;

public final class FwVideoFeedDialogFragmentProductsBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameter order is root, close, list. bind passes the root view, cast to LinearLayout,
     * first.
     */
    private FwVideoFeedDialogFragmentProductsBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.close = appCompatImageView;
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up close before recyclerView and sets id before each lookup, so the exception names
     * the id that failed. For example, it names R.id.recyclerView when only close was found.
     */
    @NonNull
    public static FwVideoFeedDialogFragmentProductsBinding bind(@NonNull View view) {
        int id = R.id.close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // The cast here means view must be a LinearLayout, but it runs only after both
                // children were found.
                return new FwVideoFeedDialogFragmentProductsBinding((LinearLayout) view, appCompatImageView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FwVideoFeedDialogFragmentProductsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached and attaches the view itself, so bind always receives the layout root.
     * With attachToParent true and a null parent, addView throws NullPointerException.
     */
    @NonNull
    public static FwVideoFeedDialogFragmentProductsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fw_video_feed__dialog_fragment_products, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
