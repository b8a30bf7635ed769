/*
 * Binds the deck title bar layout's views to typed fields, so callers can reach the full-screen,
 * share, mute, subtitle, live badge, title and sponsor views without repeated lookups. Callers get
 * an instance from inflate, which inflates the layout and hands its root to bind, or they call
 * bind on a root that is already inflated. bind looks up every child by id and throws one
 * exception that names the first id it cannot find. The root ConstraintLayout is stored twice: as
 * the private root that getRoot returns and as the public titleBarContainer field.
 */
package com.zendevia.videofeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.common.widget.caption.SubtitleToggleView;
import com.zendevia.player.common.widget.livebadge.LiveBadgeView;
import com.zendevia.player.common.widget.mute.MuteToggleView;
import com.zendevia.player.common.widget.title.TitleViewV2;
import com.zendevia.videofeed.R;

public final class FwVideoFeedDeckTitleBarBinding implements ViewBinding {
    public final ImageView fullScreen;
    public final LiveBadgeView liveBadge;
    public final MuteToggleView muteToggle;
    public final ImageView share;
    public final TextView sponsorAdLabel;
    public final AppCompatImageView sponsorIcon;
    public final LinearLayout sponsorInfoContainer;
    public final TextView sponsorLink;
    public final LinearLayout sponsorLinkContainer;
    public final SubtitleToggleView subtitleToggle;
    public final TitleViewV2 title;
    /**
     * This is the same object that getRoot returns, because bind passes the one cast root view for
     * both constructor arguments.
     */
    public final ConstraintLayout titleBarContainer;

    /**
     * The constructor is private and is called only from bind, so this always holds the view that
     * bind was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor only stores references and does no lookups or checks of its own, so bind
     * must pass non-null views.
     */
    private FwVideoFeedDeckTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fullScreen, @NonNull LiveBadgeView liveBadge, @NonNull MuteToggleView muteToggle, @NonNull ImageView share, @NonNull TextView sponsorAdLabel, @NonNull AppCompatImageView sponsorIcon, @NonNull LinearLayout sponsorInfoContainer, @NonNull TextView sponsorLink, @NonNull LinearLayout sponsorLinkContainer, @NonNull SubtitleToggleView subtitleToggle, @NonNull TitleViewV2 title, @NonNull ConstraintLayout titleBarContainer) {
        this.rootView = rootView;
        this.fullScreen = fullScreen;
        this.liveBadge = liveBadge;
        this.muteToggle = muteToggle;
        this.share = share;
        this.sponsorAdLabel = sponsorAdLabel;
        this.sponsorIcon = sponsorIcon;
        this.sponsorInfoContainer = sponsorInfoContainer;
        this.sponsorLink = sponsorLink;
        this.sponsorLinkContainer = sponsorLinkContainer;
        this.subtitleToggle = subtitleToggle;
        this.title = title;
        this.titleBarContainer = titleBarContainer;
    }

    /**
     * Looks up the eleven required children in a fixed order, with one null check per view, so the
     * constructor is reached only when all of them were found. id is set before each lookup. For
     * example, if fullScreen and live_badge resolve but mute_toggle does not, id holds
     * R.id.mute_toggle when control falls through to the throw.
     */
    @NonNull
    public static FwVideoFeedDeckTitleBarBinding bind(@NonNull View view) {
        int id = R.id.fullScreen;
        // The cast assumes the layout puts this id on an ImageView. A view of another type under
        // the id throws ClassCastException here, before the null check.
        ImageView fullScreen = (ImageView) ViewBindings.findChildViewById(view, id);
        if (fullScreen != null) {
            id = R.id.live_badge;
            LiveBadgeView liveBadge = (LiveBadgeView) ViewBindings.findChildViewById(view, id);
            if (liveBadge != null) {
                id = R.id.mute_toggle;
                MuteToggleView muteToggle = (MuteToggleView) ViewBindings.findChildViewById(view, id);
                if (muteToggle != null) {
                    id = R.id.share;
                    ImageView share = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (share != null) {
                        id = R.id.sponsor_ad_label;
                        TextView sponsorAdLabel = (TextView) ViewBindings.findChildViewById(view, id);
                        if (sponsorAdLabel != null) {
                            id = R.id.sponsor_icon;
                            AppCompatImageView sponsorIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (sponsorIcon != null) {
                                id = R.id.sponsor_info_container;
                                LinearLayout sponsorInfoContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (sponsorInfoContainer != null) {
                                    id = R.id.sponsor_link;
                                    TextView sponsorLink = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (sponsorLink != null) {
                                        id = R.id.sponsor_link_container;
                                        LinearLayout sponsorLinkContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (sponsorLinkContainer != null) {
                                            id = R.id.subtitle_toggle;
                                            SubtitleToggleView subtitleToggle = (SubtitleToggleView) ViewBindings.findChildViewById(view, id);
                                            if (subtitleToggle != null) {
                                                id = R.id.title;
                                                TitleViewV2 title = (TitleViewV2) ViewBindings.findChildViewById(view, id);
                                                if (title != null) {
                                                    // The root is cast rather than looked up, so view
                                                    // must itself be a ConstraintLayout.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                    return new FwVideoFeedDeckTitleBarBinding(constraintLayout, fullScreen, liveBadge, muteToggle, share, sponsorAdLabel, sponsorIcon, sponsorInfoContainer, sponsorLink, sponsorLinkContainer, subtitleToggle, title, constraintLayout);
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
        }
        // Reached only when a lookup returned null. getResourceName turns id into its full name,
        // such as package:id/mute_toggle, so the message shows which child was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static FwVideoFeedDeckTitleBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view itself when attachToParent is
     * true. This way bind receives the inflated root rather than the parent that an attaching
     * inflate would return. parent is still passed so the root gets matching layout params, and it
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static FwVideoFeedDeckTitleBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fw_video_feed__deck_title_bar, parent, false);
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
