/*
 * Holds typed references to the ConstraintLayout root of the trivia giveaway question layout and
 * its three descendant views: an AppCompatTextView, a RecyclerView and a TextView. inflate builds
 * the tree from R.layout.fw_livestream_player__view_trivia_giveaway_question and passes it to
 * bind, which finds each child by ID and builds the binding only when all three are present.
 */
package com.zendevia.player.pager.livestreamplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.player.pager.livestreamplayer.R;

public final class FwLivestreamPlayerViewTriviaGiveawayQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView errorToProceed;

    @NonNull
    public final RecyclerView optionsRecyclerView;

    @NonNull
    public final TextView questionPromptTitle;

    /**
     * Private and called only from bind, after all three lookups have returned non-null.
     */
    private FwLivestreamPlayerViewTriviaGiveawayQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView errorToProceed, @NonNull RecyclerView optionsRecyclerView,
            @NonNull TextView questionPromptTitle) {
        this.rootView = rootView;
        this.errorToProceed = errorToProceed;
        this.optionsRecyclerView = optionsRecyclerView;
        this.questionPromptTitle = questionPromptTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FwLivestreamPlayerViewTriviaGiveawayQuestionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FwLivestreamPlayerViewTriviaGiveawayQuestionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root that bind
        // expects. Unless attachToParent adds the root afterwards, parent only supplies layout
        // params; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.fw_livestream_player__view_trivia_giveaway_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FwLivestreamPlayerViewTriviaGiveawayQuestionBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A break from any lookup skips the return and reaches the throw with id naming the view
        // that was not found, such as error_to_proceed if the first lookup fails.
        missingId: {
            id = R.id.error_to_proceed;
            AppCompatTextView errorToProceed = ViewBindings.findChildViewById(rootView, id);
            if (errorToProceed == null) {
                break missingId;
            }

            id = R.id.optionsRecyclerView;
            RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (optionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.question_prompt_title;
            TextView questionPromptTitle = ViewBindings.findChildViewById(rootView, id);
            if (questionPromptTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound tree's root is not a
            // ConstraintLayout.
            return new FwLivestreamPlayerViewTriviaGiveawayQuestionBinding((ConstraintLayout) rootView,
                    errorToProceed, optionsRecyclerView, questionPromptTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
