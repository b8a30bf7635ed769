/*
 * Binds the player deck item layout, a card that holds a player container, thumbnail, text fields,
 * call-to-action views, a shopping overlay, a product sheet and two nested sub-layout bindings.
 * Inflation always goes through bind, which looks up the children in a fixed order. bind stops at
 * the first absent id by throwing a NullPointerException that names it. The root card doubles as
 * contentCard, and the nested bindings for productPanel and titleBar are created during the same
 * pass, so their own required children must also be present.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.widget.cta.SecondaryCta;
import com.zendevia.player.common.widget.subtitle.VideoSubtitleView;
import com.zendevia.shopping.view.ShoppingOverlay;
import com.zendevia.uikit.FireworkImageView;
import com.zendevia.videofeed.R;
import com.zendevia.videofeed.internal.ProductBottomSheetView;
import com.google.android.material.card.MaterialCardView;

public final class FwVideoFeedPlayerDeckItemBinding implements ViewBinding {
    /**
     * The MaterialCardView at the layout root; contentCard is this same instance.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final FrameLayout bottomPanelContainer;

    @NonNull
    public final FrameLayout container;

    /**
     * Filled by casting the root in bind, not by an id lookup, so it always equals getRoot().
     */
    @NonNull
    public final MaterialCardView contentCard;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final TextView ctaButton;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView feedCaption;

    @NonNull
    public final View pipCover;

    @NonNull
    public final AppCompatImageView playIcon;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final LinearLayout productContainer;

    /**
     * Wraps the productPanel include, bound by FwVideoFeedPlayerDeckProductBinding.bind while this
     * binding is built.
     */
    @NonNull
    public final FwVideoFeedPlayerDeckProductBinding productPanel;

    @NonNull
    public final ProductBottomSheetView productsView;

    @NonNull
    public final SecondaryCta secondaryCta;

    @NonNull
    public final ShoppingOverlay shoppingOverlay;

    @NonNull
    public final AppCompatImageView showProductList;

    @NonNull
    public final VideoSubtitleView subtitleView;

    @NonNull
    public final TextView tapToWatch;

    @NonNull
    public final FireworkImageView thumbnail;

    @NonNull
    public final TextView time;

    /**
     * Wraps the title_bar include through FwVideoFeedDeckTitleBarBinding, bound last in bind.
     */
    @NonNull
    public final FwVideoFeedDeckTitleBarBinding titleBar;

    /**
     * Private constructor; every argument comes from a successful lookup or cast in bind.
     */
    private FwVideoFeedPlayerDeckItemBinding(@NonNull MaterialCardView rootView,
            @NonNull FrameLayout bottomPanelContainer, @NonNull FrameLayout container,
            @NonNull MaterialCardView contentCard, @NonNull ConstraintLayout contentContainer,
            @NonNull TextView ctaButton, @NonNull TextView date, @NonNull TextView feedCaption,
            @NonNull View pipCover, @NonNull AppCompatImageView playIcon,
            @NonNull FrameLayout playerContainer, @NonNull LinearLayout productContainer,
            @NonNull FwVideoFeedPlayerDeckProductBinding productPanel,
            @NonNull ProductBottomSheetView productsView, @NonNull SecondaryCta secondaryCta,
            @NonNull ShoppingOverlay shoppingOverlay, @NonNull AppCompatImageView showProductList,
            @NonNull VideoSubtitleView subtitleView, @NonNull TextView tapToWatch,
            @NonNull FireworkImageView thumbnail, @NonNull TextView time,
            @NonNull FwVideoFeedDeckTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.bottomPanelContainer = bottomPanelContainer;
        this.container = container;
        this.contentCard = contentCard;
        this.contentContainer = contentContainer;
        this.ctaButton = ctaButton;
        this.date = date;
        this.feedCaption = feedCaption;
        this.pipCover = pipCover;
        this.playIcon = playIcon;
        this.playerContainer = playerContainer;
        this.productContainer = productContainer;
        this.productPanel = productPanel;
        this.productsView = productsView;
        this.secondaryCta = secondaryCta;
        this.shoppingOverlay = shoppingOverlay;
        this.showProductList = showProductList;
        this.subtitleView = subtitleView;
        this.tapToWatch = tapToWatch;
        this.thumbnail = thumbnail;
        this.time = time;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: no parent and no attachment, so the root's layout attributes from the
     * XML have no container to resolve against until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static FwVideoFeedPlayerDeckItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached so that bind receives the card itself rather than parent.
     * The root is then added manually when attachToParent is true, and in that case parent must
     * not be null.
     */
    @NonNull
    public static FwVideoFeedPlayerDeckItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fw_video_feed__player_deck_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a MaterialCardView with every listed id somewhere beneath it.
     * Otherwise the cast fails with ClassCastException, or a missing id fails with
     * NullPointerException.
     */
    @NonNull
    public static FwVideoFeedPlayerDeckItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its id.
        int id;
        // Each step writes id before searching, so a break leaves the failing id in place for the
        // message after the block. If both date and time are absent, only date is reported,
        // because it is checked first.
        missingId: {
            id = R.id.bottomPanelContainer;
            FrameLayout bottomPanelContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanelContainer == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // contentCard comes from a cast, not a search, so a non-card root fails here before
            // contentContainer is looked up.
            MaterialCardView contentCard = (MaterialCardView) rootView;

            id = R.id.contentContainer;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.ctaButton;
            TextView ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.feedCaption;
            TextView feedCaption = ViewBindings.findChildViewById(rootView, id);
            if (feedCaption == null) {
                break missingId;
            }

            id = R.id.pipCover;
            View pipCover = ViewBindings.findChildViewById(rootView, id);
            if (pipCover == null) {
                break missingId;
            }

            id = R.id.playIcon;
            AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.playerContainer;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.productContainer;
            LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
            if (productContainer == null) {
                break missingId;
            }

            id = R.id.productPanel;
            View productPanel = ViewBindings.findChildViewById(rootView, id);
            if (productPanel == null) {
                break missingId;
            }
            // Binding the include happens immediately, so a child missing inside productPanel
            // throws from that nested bind before productsView and later ids are checked.
            FwVideoFeedPlayerDeckProductBinding binding_productPanel = FwVideoFeedPlayerDeckProductBinding.bind(productPanel);

            id = R.id.productsView;
            ProductBottomSheetView productsView = ViewBindings.findChildViewById(rootView, id);
            if (productsView == null) {
                break missingId;
            }

            id = R.id.secondaryCta;
            SecondaryCta secondaryCta = ViewBindings.findChildViewById(rootView, id);
            if (secondaryCta == null) {
                break missingId;
            }

            id = R.id.shoppingOverlay;
            ShoppingOverlay shoppingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (shoppingOverlay == null) {
                break missingId;
            }

            id = R.id.showProductList;
            AppCompatImageView showProductList = ViewBindings.findChildViewById(rootView, id);
            if (showProductList == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            VideoSubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.tapToWatch;
            TextView tapToWatch = ViewBindings.findChildViewById(rootView, id);
            if (tapToWatch == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            FireworkImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The last nested bind; if it throws, the earlier lookups are discarded and no holder
            // is returned.
            FwVideoFeedDeckTitleBarBinding binding_titleBar = FwVideoFeedDeckTitleBarBinding.bind(titleBar);

            // Reached only after every lookup and nested bind has succeeded; the root is cast a
            // second time for the private rootView field.
            return new FwVideoFeedPlayerDeckItemBinding((MaterialCardView) rootView,
                    bottomPanelContainer, container, contentCard, contentContainer, ctaButton, date,
                    feedCaption, pipCover, playIcon, playerContainer, productContainer,
                    binding_productPanel, productsView, secondaryCta, shoppingOverlay,
                    showProductList, subtitleView, tapToWatch, thumbnail, time, binding_titleBar);
        }
        // getResourceName expands the integer id into its package:type/entry name, so the message
        // names the layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
