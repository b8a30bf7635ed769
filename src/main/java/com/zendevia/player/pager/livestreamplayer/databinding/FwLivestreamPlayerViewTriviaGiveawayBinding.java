/*
 * Holds typed references to the FrameLayout root and 31 descendant views of the trivia giveaway
 * layout, so callers can reach them without their own findViewById calls. Callers enter through
 * inflate, which builds the view tree from R.layout.fw_livestream_player__view_trivia_giveaway and
 * passes it to bind, or they call bind directly with a tree they already have. bind looks up every
 * child by ID and hands them all to the private constructor, so an instance exists only when every
 * view was found. Nothing is cached or shared between instances; each call to inflate or bind
 * returns a new object over its own tree.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendevia.player.pager.livestreamplayer.R;
import com.zendevia.player.pager.livestreamplayer.internal.widget.lottery.LotteryTextView;

public final class FwLivestreamPlayerViewTriviaGiveawayBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, cast to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field is final and is set once, to the view found under the ID in its matching
     * bind step. If the layout changes a view's class, the typed lookup in bind fails with
     * ClassCastException rather than returning a binding.
     */
    @NonNull
    public final ProgressBar autoPlayProgressBar;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EditText email;

    @NonNull
    public final LinearLayout emailFillingContainer;

    @NonNull
    public final AppCompatTextView enterAs;

    @NonNull
    public final TextView enterEmail;

    @NonNull
    public final ConstraintLayout enterEmailContainer;

    @NonNull
    public final AppCompatTextView enterEmailGiveawayTitle;

    @NonNull
    public final AppCompatImageView enterEmailMinimize;

    @NonNull
    public final AppCompatImageView enteredClose;

    @NonNull
    public final ConstraintLayout enteredContainer;

    @NonNull
    public final AppCompatTextView error;

    @NonNull
    public final AppCompatTextView giveawayTitle;

    @NonNull
    public final ImageView icEntered;

    @NonNull
    public final AppCompatTextView icWined;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final AppCompatImageView minimize;

    /**
     * Typed as ViewPager2, so the view under R.id.question_container must be a ViewPager2 or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ViewPager2 questionContainer;

    @NonNull
    public final LinearLayout questionIndicatorContainer;

    @NonNull
    public final AppCompatButton submit;

    @NonNull
    public final CheckBox termsAcceptanceCheckbox;

    @NonNull
    public final AppCompatTextView termsAndService;

    @NonNull
    public final LinearLayout termsRow;

    @NonNull
    public final AppCompatTextView winComing;

    @NonNull
    public final AppCompatImageView winedClose;

    @NonNull
    public final ConstraintLayout winedContainer;

    @NonNull
    public final AppCompatTextView winedSubtitle;

    @NonNull
    public final AppCompatTextView winedTitle;

    /**
     * Declared with the LotteryTextView type from this library's internal widget package, so the
     * layout must use that class or a subclass under R.id.winner.
     */
    @NonNull
    public final LotteryTextView winner;

    @NonNull
    public final LinearLayout winnerList;

    @NonNull
    public final ScrollView winnerListContainer;

    /**
     * Private, so bind is the only path to an instance; because bind rejects any missing view
     * first, none of these arguments is null when this runs.
     */
    private FwLivestreamPlayerViewTriviaGiveawayBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar autoPlayProgressBar, @NonNull ConstraintLayout container,
            @NonNull EditText email, @NonNull LinearLayout emailFillingContainer,
            @NonNull AppCompatTextView enterAs, @NonNull TextView enterEmail,
            @NonNull ConstraintLayout enterEmailContainer,
            @NonNull AppCompatTextView enterEmailGiveawayTitle,
            @NonNull AppCompatImageView enterEmailMinimize, @NonNull AppCompatImageView enteredClose,
            @NonNull ConstraintLayout enteredContainer, @NonNull AppCompatTextView error,
            @NonNull AppCompatTextView giveawayTitle, @NonNull ImageView icEntered,
            @NonNull AppCompatTextView icWined, @NonNull LinearLayout indicatorContainer,
            @NonNull AppCompatImageView minimize, @NonNull ViewPager2 questionContainer,
            @NonNull LinearLayout questionIndicatorContainer, @NonNull AppCompatButton submit,
            @NonNull CheckBox termsAcceptanceCheckbox, @NonNull AppCompatTextView termsAndService,
            @NonNull LinearLayout termsRow, @NonNull AppCompatTextView winComing,
            @NonNull AppCompatImageView winedClose, @NonNull ConstraintLayout winedContainer,
            @NonNull AppCompatTextView winedSubtitle, @NonNull AppCompatTextView winedTitle,
            @NonNull LotteryTextView winner, @NonNull LinearLayout winnerList,
            @NonNull ScrollView winnerListContainer) {
        this.rootView = rootView;
        this.autoPlayProgressBar = autoPlayProgressBar;
        this.container = container;
        this.email = email;
        this.emailFillingContainer = emailFillingContainer;
        this.enterAs = enterAs;
        this.enterEmail = enterEmail;
        this.enterEmailContainer = enterEmailContainer;
        this.enterEmailGiveawayTitle = enterEmailGiveawayTitle;
        this.enterEmailMinimize = enterEmailMinimize;
        this.enteredClose = enteredClose;
        this.enteredContainer = enteredContainer;
        this.error = error;
        this.giveawayTitle = giveawayTitle;
        this.icEntered = icEntered;
        this.icWined = icWined;
        this.indicatorContainer = indicatorContainer;
        this.minimize = minimize;
        this.questionContainer = questionContainer;
        this.questionIndicatorContainer = questionIndicatorContainer;
        this.submit = submit;
        this.termsAcceptanceCheckbox = termsAcceptanceCheckbox;
        this.termsAndService = termsAndService;
        this.termsRow = termsRow;
        this.winComing = winComing;
        this.winedClose = winedClose;
        this.winedContainer = winedContainer;
        this.winedSubtitle = winedSubtitle;
        this.winedTitle = winedTitle;
        this.winner = winner;
        this.winnerList = winnerList;
        this.winnerListContainer = winnerListContainer;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
     * on the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and must be
     * attached and sized by the caller.
     */
    @NonNull
    public static FwLivestreamPlayerViewTriviaGiveawayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it supplies the LayoutParams the root is inflated with; parent must be
     * non-null whenever attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static FwLivestreamPlayerViewTriviaGiveawayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, which is what bind needs; attaching, when asked for, is done separately below.
        View root = inflater.inflate(R.layout.fw_livestream_player__view_trivia_giveaway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Checks the 31 IDs in the same order as the fields and either returns a binding holding all
     * of them or throws; it never returns a partly filled binding.
     */
    @NonNull
    public static FwLivestreamPlayerViewTriviaGiveawayBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup break straight past the return to the throw
        // below, with id still holding the ID that failed.
        missingId: {
            // id is set before each lookup rather than after, so on a break it names the view just
            // searched for; for example, if R.id.email is absent, the first two lookups succeed
            // and the message names email.
            id = R.id.autoPlayProgressBar;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants but not rootView itself, and it returns null when rootView is not a
            // ViewGroup.
            ProgressBar autoPlayProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (autoPlayProgressBar == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_filling_container;
            LinearLayout emailFillingContainer = ViewBindings.findChildViewById(rootView, id);
            if (emailFillingContainer == null) {
                break missingId;
            }

            id = R.id.enter_as;
            AppCompatTextView enterAs = ViewBindings.findChildViewById(rootView, id);
            if (enterAs == null) {
                break missingId;
            }

            id = R.id.enterEmail;
            TextView enterEmail = ViewBindings.findChildViewById(rootView, id);
            if (enterEmail == null) {
                break missingId;
            }

            id = R.id.enter_email_container;
            ConstraintLayout enterEmailContainer = ViewBindings.findChildViewById(rootView, id);
            if (enterEmailContainer == null) {
                break missingId;
            }

            id = R.id.enter_email_giveaway_title;
            AppCompatTextView enterEmailGiveawayTitle = ViewBindings.findChildViewById(rootView, id);
            if (enterEmailGiveawayTitle == null) {
                break missingId;
            }

            id = R.id.enter_email_minimize;
            AppCompatImageView enterEmailMinimize = ViewBindings.findChildViewById(rootView, id);
            if (enterEmailMinimize == null) {
                break missingId;
            }

            id = R.id.entered_close;
            AppCompatImageView enteredClose = ViewBindings.findChildViewById(rootView, id);
            if (enteredClose == null) {
                break missingId;
            }

            id = R.id.enteredContainer;
            ConstraintLayout enteredContainer = ViewBindings.findChildViewById(rootView, id);
            if (enteredContainer == null) {
                break missingId;
            }

            id = R.id.error;
            AppCompatTextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.giveaway_title;
            AppCompatTextView giveawayTitle = ViewBindings.findChildViewById(rootView, id);
            if (giveawayTitle == null) {
                break missingId;
            }

            id = R.id.icEntered;
            // Typed as plain ImageView, unlike the AppCompatImageView fields, so any ImageView
            // subclass under this ID passes.
            ImageView icEntered = ViewBindings.findChildViewById(rootView, id);
            if (icEntered == null) {
                break missingId;
            }

            id = R.id.icWined;
            AppCompatTextView icWined = ViewBindings.findChildViewById(rootView, id);
            if (icWined == null) {
                break missingId;
            }

            id = R.id.indicatorContainer;
            LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.minimize;
            AppCompatImageView minimize = ViewBindings.findChildViewById(rootView, id);
            if (minimize == null) {
                break missingId;
            }

            id = R.id.question_container;
            // The lookup's result is cast to the declared type on assignment, so a view under this
            // ID of a different class fails here with ClassCastException instead of breaking to
            // the throw.
            ViewPager2 questionContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionContainer == null) {
                break missingId;
            }

            id = R.id.question_indicator_container;
            LinearLayout questionIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionIndicatorContainer == null) {
                break missingId;
            }

            id = R.id.submit;
            AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.terms_acceptance_checkbox;
            CheckBox termsAcceptanceCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (termsAcceptanceCheckbox == null) {
                break missingId;
            }

            id = R.id.terms_and_service;
            AppCompatTextView termsAndService = ViewBindings.findChildViewById(rootView, id);
            if (termsAndService == null) {
                break missingId;
            }

            id = R.id.terms_row;
            LinearLayout termsRow = ViewBindings.findChildViewById(rootView, id);
            if (termsRow == null) {
                break missingId;
            }

            id = R.id.win_coming;
            AppCompatTextView winComing = ViewBindings.findChildViewById(rootView, id);
            if (winComing == null) {
                break missingId;
            }

            id = R.id.wined_close;
            AppCompatImageView winedClose = ViewBindings.findChildViewById(rootView, id);
            if (winedClose == null) {
                break missingId;
            }

            id = R.id.wined_container;
            ConstraintLayout winedContainer = ViewBindings.findChildViewById(rootView, id);
            if (winedContainer == null) {
                break missingId;
            }

            id = R.id.wined_subtitle;
            AppCompatTextView winedSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (winedSubtitle == null) {
                break missingId;
            }

            id = R.id.wined_title;
            AppCompatTextView winedTitle = ViewBindings.findChildViewById(rootView, id);
            if (winedTitle == null) {
                break missingId;
            }

            id = R.id.winner;
            LotteryTextView winner = ViewBindings.findChildViewById(rootView, id);
            if (winner == null) {
                break missingId;
            }

            id = R.id.winner_list;
            LinearLayout winnerList = ViewBindings.findChildViewById(rootView, id);
            if (winnerList == null) {
                break missingId;
            }

            id = R.id.winner_list_container;
            ScrollView winnerListContainer = ViewBindings.findChildViewById(rootView, id);
            if (winnerListContainer == null) {
                break missingId;
            }

            // Reached only after all 31 lookups succeed; the root is cast to FrameLayout, so
            // binding a tree whose root is some other class fails with ClassCastException here,
            // after every child was already found.
            return new FwLivestreamPlayerViewTriviaGiveawayBinding((FrameLayout) rootView,
                    autoPlayProgressBar, container, email, emailFillingContainer, enterAs,
                    enterEmail, enterEmailContainer, enterEmailGiveawayTitle, enterEmailMinimize,
                    enteredClose, enteredContainer, error, giveawayTitle, icEntered, icWined,
                    indicatorContainer, minimize, questionContainer, questionIndicatorContainer,
                    submit, termsAcceptanceCheckbox, termsAndService, termsRow, winComing,
                    winedClose, winedContainer, winedSubtitle, winedTitle, winner, winnerList,
                    winnerListContainer);
        }
        // Thrown as a NullPointerException; getResourceName turns the int ID into its
        // package:type/entry name, so a missing email view gives a message ending in id/email.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
