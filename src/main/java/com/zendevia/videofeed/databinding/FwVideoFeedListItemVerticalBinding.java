/*
 * Holds typed references to the children of the vertical video feed list item. It matches
 * FwVideoFeedListItemHorizontalBinding field for field and follows the same inflate-then-bind
 * path, but it inflates the vertical layout resource. bind resolves each child in a fixed order
 * and binds the two title includes and the sponsor include through their own bindings. The first
 * id it cannot find is reported in a NullPointerException, and no partial holder is returned.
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

public final class FwVideoFeedListItemVerticalBinding implements ViewBinding {
    /**
     * The root ConstraintLayout; parentLayout holds the same reference, because bind casts the
     * root rather than searching for a child.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdBadgeView adBadge;

    /**
     * A nested binding rather than a raw view: bind passes the included subtree to that binding's
     * own bind.
     */
    @NonNull
    public final FwVideoFeedLayoutSponsorContainerBinding includeSponsorContainer;

    @NonNull
    public final FwVideoFeedLayoutTitleBinding includeStackedTitle;

    @NonNull
    public final FwVideoFeedLayoutTitleBinding includeTitle;

    @NonNull
    public final LiveBadgeView liveBadge;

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
     * Reachable only through bind, which guarantees that every argument is non-null.
     */
    private FwVideoFeedListItemVerticalBinding(@NonNull ConstraintLayout rootView,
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

    /**
     * Passes a null parent and does not attach, so the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static FwVideoFeedListItemVerticalBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The item is inflated unattached, and then added to parent only on request. This keeps bind
     * working on the item's own root, because inflating with attachment would return the parent
     * instead. attachToParent true with a null parent throws at addView.
     */
    @NonNull
    public static FwVideoFeedListItemVerticalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fw_video_feed__list_item_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FwVideoFeedListItemVerticalBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its id.
        int id;
        // The labeled block lets any failed lookup skip to the throw below while id still holds
        // the failing resource. The lookup order decides which id is reported when several are
        // absent.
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
            // Built from a different subtree than binding_includeStackedTitle, although both are
            // the same binding class.
            FwVideoFeedLayoutTitleBinding binding_includeTitle = FwVideoFeedLayoutTitleBinding.bind(includeTitle);

            id = R.id.live_badge;
            LiveBadgeView liveBadge = ViewBindings.findChildViewById(rootView, id);
            if (liveBadge == null) {
                break missingId;
            }

            // Unchecked cast of the root; a root that is not a ConstraintLayout fails here with
            // ClassCastException.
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

            // Runs only when no lookup broke out; the root is cast again for the private rootView
            // field.
            return new FwVideoFeedListItemVerticalBinding((ConstraintLayout) rootView, adBadge,
                    binding_includeSponsorContainer, binding_includeStackedTitle, binding_includeTitle,
                    liveBadge, parentLayout, pipCover, playButton, playerViewContainer,
                    shoppingBadge, thumbnail);
        }
        // The message carries the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
