/*
 * Binds a grid list item layout: a ConstraintLayout root that holds ad, live and shopping badges,
 * a play button, a thumbnail, a cover view, a player container and three included sub-layouts.
 * bind finds each child by id in a fixed order. For the three includes, it passes the found view
 * straight to the nested binding's own bind, so those fields are binding objects rather than plain
 * views. inflate builds the layout and then calls bind. The root is stored both privately for
 * getRoot and as parentLayout.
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

public final class FwVideoFeedListItemGridBinding implements ViewBinding {
    public final AdBadgeView adBadge;
    /**
     * These are nested bindings that bind built from the included views. includeStackedTitle and
     * includeTitle are two separate instances of the same title binding type.
     */
    public final FwVideoFeedLayoutSponsorContainerBinding includeSponsorContainer;
    public final FwVideoFeedLayoutTitleBinding includeStackedTitle;
    public final FwVideoFeedLayoutTitleBinding includeTitle;
    public final LiveBadgeView liveBadge;
    /**
     * This is the same object that getRoot returns.
     */
    public final ConstraintLayout parentLayout;
    public final View pipCover;
    public final ImageView playButton;
    public final FrameLayout playerViewContainer;
    public final ImageView shoppingBadge;
    public final FireworkImageView thumbnail;

    @NonNull
    private final ConstraintLayout rootView;

    private FwVideoFeedListItemGridBinding(@NonNull ConstraintLayout rootView, @NonNull AdBadgeView adBadgeView, @NonNull FwVideoFeedLayoutSponsorContainerBinding includeSponsorContainerBinding, @NonNull FwVideoFeedLayoutTitleBinding includeStackedTitleBinding, @NonNull FwVideoFeedLayoutTitleBinding includeTitleBinding, @NonNull LiveBadgeView liveBadgeView, @NonNull ConstraintLayout parentLayout, @NonNull View pipCover, @NonNull ImageView playButton, @NonNull FrameLayout playerViewContainer, @NonNull ImageView shoppingBadge, @NonNull FireworkImageView thumbnail) {
        this.rootView = rootView;
        this.adBadge = adBadgeView;
        this.includeSponsorContainer = includeSponsorContainerBinding;
        this.includeStackedTitle = includeStackedTitleBinding;
        this.includeTitle = includeTitleBinding;
        this.liveBadge = liveBadgeView;
        this.parentLayout = parentLayout;
        this.pipCover = pipCover;
        this.playButton = playButton;
        this.playerViewContainer = playerViewContainer;
        this.shoppingBadge = shoppingBadge;
        this.thumbnail = thumbnail;
    }

    /**
     * Runs ten lookups inside nested null checks and sets id before each one, so the final throw
     * names the first id not found. For example, it names R.id.pip_cover when the badges and
     * titles resolved but the cover did not.
     */
    @NonNull
    public static FwVideoFeedListItemGridBinding bind(@NonNull View view) {
        int id = R.id.ad_badge;
        AdBadgeView adBadgeView = (AdBadgeView) ViewBindings.findChildViewById(view, id);
        if (adBadgeView != null) {
            id = R.id.include_sponsor_container;
            View sponsorContainerView = ViewBindings.findChildViewById(view, id);
            if (sponsorContainerView != null) {
                // The nested bind runs at once and throws its own exception if the included layout
                // lacks sponsor_icon or sponsor_link. That happens before the outer lookups for
                // the remaining ids.
                FwVideoFeedLayoutSponsorContainerBinding sponsorContainerBinding = FwVideoFeedLayoutSponsorContainerBinding.bind(sponsorContainerView);
                id = R.id.include_stacked_title;
                View stackedTitleView = ViewBindings.findChildViewById(view, id);
                if (stackedTitleView != null) {
                    // The included view must itself be a TextView, because the title binding casts
                    // its root.
                    FwVideoFeedLayoutTitleBinding stackedTitleBinding = FwVideoFeedLayoutTitleBinding.bind(stackedTitleView);
                    id = R.id.include_title;
                    View titleView = ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        FwVideoFeedLayoutTitleBinding titleBinding = FwVideoFeedLayoutTitleBinding.bind(titleView);
                        id = R.id.live_badge;
                        LiveBadgeView liveBadgeView = (LiveBadgeView) ViewBindings.findChildViewById(view, id);
                        if (liveBadgeView != null) {
                            // The root cast sits between the live badge and pip cover lookups. A
                            // root that is not a ConstraintLayout passes the first five lookups
                            // and then fails here with ClassCastException.
                            ConstraintLayout parentLayout = (ConstraintLayout) view;
                            id = R.id.pip_cover;
                            View pipCover = ViewBindings.findChildViewById(view, id);
                            if (pipCover != null) {
                                id = R.id.play_button;
                                ImageView playButton = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (playButton != null) {
                                    id = R.id.playerViewContainer;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (frameLayout != null) {
                                        id = R.id.shopping_badge;
                                        ImageView shoppingBadge = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (shoppingBadge != null) {
                                            id = R.id.thumbnail;
                                            FireworkImageView fireworkImageView = (FireworkImageView) ViewBindings.findChildViewById(view, id);
                                            if (fireworkImageView != null) {
                                                // parentLayout is passed twice, filling both
                                                // rootView and the public parentLayout field.
                                                return new FwVideoFeedListItemGridBinding(parentLayout, adBadgeView, sponsorContainerBinding, stackedTitleBinding, titleBinding, liveBadgeView, parentLayout, pipCover, playButton, frameLayout, shoppingBadge, fireworkImageView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands id into its full resource name, so the message identifies the
        // missing child, such as package:id/thumbnail.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FwVideoFeedListItemGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached so that bind gets the item root. It attaches the view only when
     * attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static FwVideoFeedListItemGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fw_video_feed__list_item_grid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
