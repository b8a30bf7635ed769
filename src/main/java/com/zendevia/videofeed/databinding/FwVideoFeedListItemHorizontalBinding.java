/*
 * Gives typed access to the views of the horizontal video feed list item, so callers reach each
 * child without their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id, wraps the included sub-layouts in their own
 * bindings, and constructs the holder only once every lookup has succeeded. A missing child ends
 * binding with a NullPointerException that names its resource.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.widget.adbadge.AdBadgeView;
import com.zendevia.player.common.widget.livebadge.LiveBadgeView;
import com.zendevia.uikit.FireworkImageView;
import com.zendevia.videofeed.R;

public final class FwVideoFeedListItemHorizontalBinding implements ViewBinding {
    /**
     * The inflated item root returned by getRoot; parentLayout refers to this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdBadgeView adBadge;

    @NonNull
    public final FwVideoFeedLayoutSponsorContainerBinding includeSponsorContainer;

    /**
     * includeStackedTitle and includeTitle are separate instances of one binding class, each bound
     * to its own included subtree.
     */
    @NonNull
    public final FwVideoFeedLayoutTitleBinding includeStackedTitle;

    @NonNull
    public final FwVideoFeedLayoutTitleBinding includeTitle;

    @NonNull
    public final LiveBadgeView liveBadge;

    /**
     * Not found by id: bind fills it by casting the root, so it is the root view under another
     * name.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final View pipCover;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final FrameLayout playerViewContainer;

    @NonNull
    public final ImageView shoppingBadge;

    @NonNull
    public final FireworkImageView thumbnail;

    /**
     * Private, so instances come only from bind, after each view has been found non-null.
     */
    private FwVideoFeedListItemHorizontalBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdBadgeView adBadge,
            @NonNull FwVideoFeedLayoutSponsorContainerBinding includeSponsorContainer,
            @NonNull FwVideoFeedLayoutTitleBinding includeStackedTitle,
            @NonNull FwVideoFeedLayoutTitleBinding includeTitle, @NonNull LiveBadgeView liveBadge,
            @NonNull ConstraintLayout parentLayout, @NonNull View pipCover,
            @NonNull ImageView playButton, @NonNull FrameLayout playerViewContainer,
            @NonNull ImageView shoppingBadge, @NonNull FireworkImageView thumbnail) {
        this.rootView = rootView;
        this.adBadge = adBadge;
        this.includeSponsorContainer = includeSponsorContainer;
        this.includeStackedTitle = includeStackedTitle;
        this.includeTitle = includeTitle;
        this.liveBadge = liveBadge;
        this.parentLayout = parentLayout;
        this.pipCover = pipCover;
        this.playButton = playButton;
        this.playerViewContainer = playerViewContainer;
        this.shoppingBadge = shoppingBadge;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FwVideoFeedListItemHorizontalBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so the parent only supplies the root's
     * LayoutParams and bind receives the item root rather than the parent; the root is then added
     * by hand if asked. When attachToParent is true, parent must be non-null or addView throws.
     */
    @NonNull
    public static FwVideoFeedListItemHorizontalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fw_video_feed__list_item_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FwVideoFeedListItemHorizontalBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its id.
        int id;
        // id is set before every lookup, so after a break it still holds the id that failed.
        // Checks run in field order, so only the first missing view is named: if both pip_cover
        // and thumbnail are absent, the message names pip_cover.
        missingId: {
            id = R.id.ad_badge;
            AdBadgeView adBadge = ViewBindings.findChildViewById(rootView, id);
            if (adBadge == null) {
                break missingId;
            }

            id = R.id.include_sponsor_container;
            View includeSponsorContainer = ViewBindings.findChildViewById(rootView, id);
            if (includeSponsorContainer == null) {
                break missingId;
            }
            // The included view is bound at once by its own bind, which can throw for its own
            // children before the later lookups here run.
            FwVideoFeedLayoutSponsorContainerBinding binding_includeSponsorContainer = FwVideoFeedLayoutSponsorContainerBinding.bind(includeSponsorContainer);

            id = R.id.include_stacked_title;
            View includeStackedTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeStackedTitle == null) {
                break missingId;
            }
            FwVideoFeedLayoutTitleBinding binding_includeStackedTitle = FwVideoFeedLayoutTitleBinding.bind(includeStackedTitle);

            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            FwVideoFeedLayoutTitleBinding binding_includeTitle = FwVideoFeedLayoutTitleBinding.bind(includeTitle);

            id = R.id.live_badge;
            LiveBadgeView liveBadge = ViewBindings.findChildViewById(rootView, id);
            if (liveBadge == null) {
                break missingId;
            }

            // A cast rather than a lookup: a root of another type fails here with
            // ClassCastException, not the missing-view exception.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            id = R.id.pip_cover;
            View pipCover = ViewBindings.findChildViewById(rootView, id);
            if (pipCover == null) {
                break missingId;
            }

            id = R.id.play_button;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.playerViewContainer;
            FrameLayout playerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerViewContainer == null) {
                break missingId;
            }

            id = R.id.shopping_badge;
            ImageView shoppingBadge = ViewBindings.findChildViewById(rootView, id);
            if (shoppingBadge == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            FireworkImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            return new FwVideoFeedListItemHorizontalBinding((ConstraintLayout) rootView, adBadge,
                    binding_includeSponsorContainer, binding_includeStackedTitle, binding_includeTitle,
                    liveBadge, parentLayout, pipCover, playButton, playerViewContainer,
                    shoppingBadge, thumbnail);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
