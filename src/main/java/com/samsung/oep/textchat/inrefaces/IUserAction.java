package com.samsung.oep.textchat.inrefaces;

/** What the user does on chat items, handed to the chat screen. */
public interface IUserAction {
    void onAccepted(boolean accepted);

    void onEscalate(boolean escalate);

    Void onClose();

    void onRating(int rating, String comment);
}
