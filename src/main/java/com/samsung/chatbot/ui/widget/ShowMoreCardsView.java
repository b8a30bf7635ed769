/*
 * A horizontal RecyclerView that builds its own layout manager and CardAdapter in the constructor.
 * setData passes both the message and that layout manager to the adapter, which decides what the
 * list shows.
 */
package com.samsung.chatbot.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.oep.rest.textchat.server.model.TextchatMessage;

/**
 * The cards of a chat item in a horizontal list (CardAdapter), showing more as the user scrolls.
 */
public class ShowMoreCardsView extends RecyclerView {
    private final CardAdapter adapter;
    private final LinearLayoutManager layoutManager;

    public ShowMoreCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        adapter = new CardAdapter(context);
        setAdapter(adapter);
    }

    public void setData(TextchatMessage message) {
        adapter.setData(message, layoutManager);
    }
}
