/*
 * Keeps the ordered list of chat messages and tells java.util.Observable observers about each
 * change. Every list edit is followed by a TCPayload holding one TCPayloadItem with an operation
 * code from TCPayload; the code calls setChanged and then passes that payload to notifyObservers.
 * scrollToTop, showCards, showOptions, showStep and both hideOptions forms leave the list alone
 * and only send a command to observers. Lookups by position, send time or message type scan from
 * the front and return null or -1 when nothing matches.
 */
package com.samsung.oep.textchat;

import com.samsung.oep.rest.textchat.server.model.TextchatMessage;

import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

public class TCMessageDB extends Observable {
    /**
     * Assigned once, in the constructor; CopyOnWriteArrayList lets observers iterate a snapshot
     * while other calls add or remove messages.
     */
    private List<TextchatMessage> mMessages;

    public TCMessageDB() {
        if (mMessages == null) {
            mMessages = new CopyOnWriteArrayList<>();
        }
    }

    /**
     * Reports the last index after the change as the position, e.g. 3 after a fourth message is
     * appended and -1 after a clear. setChanged must come first, or Observable sends nothing.
     */
    private void notifyObservers(int operation) {
        TCPayload.TCPayloadItem tcPayloadItem = new TCPayload.TCPayloadItem(mMessages.size() - 1, operation);
        TCPayload tcPayload = new TCPayload();
        tcPayload.mItems.add(tcPayloadItem);
        setChanged();
        notifyObservers(tcPayload);
    }

    private void notifyObserversWithRange(int operation, int position, int count) {
        TCPayload.TCPayloadItem tcPayloadItem = new TCPayload.TCPayloadItem(position, count, operation);
        TCPayload tcPayload = new TCPayload();
        tcPayload.mItems.add(tcPayloadItem);
        setChanged();
        notifyObservers(tcPayload);
    }

    public void addAll(List<TextchatMessage> items) {
        mMessages.addAll(items);
        notifyObservers(TCPayload.TYPE_NOTIFY_DATASET_CHANGED);
    }

    public void addListAt(int pos, List<TextchatMessage> items) {
        // -1 appends the items at the end of the list
        if (pos == -1) {
            // The old size is read before appending so that the range starts at the first new
            // item: with 5 messages and 3 new ones the payload is position 5, count 3.
            pos = mMessages.size();
            mMessages.addAll(items);
        } else {
            mMessages.addAll(pos, items);
        }
        notifyObserversWithRange(TCPayload.TYPE_OPERATION_INSERTED_RANGE, pos, items.size());
    }

    public void addMessage(TextchatMessage message) {
        mMessages.add(message);
        notifyObservers(TCPayload.TYPE_OPERATION_INSERTED);
    }

    /**
     * Unlike addListAt, pos -1 is not treated as an append: nothing is inserted and nothing is
     * sent.
     */
    public void addMessageAt(int pos, TextchatMessage item) {
        if (pos != -1) {
            mMessages.add(pos, item);
            notifyObserversWithRange(TCPayload.TYPE_OPERATION_INSERTED_RANGE, pos, 1);
        }
    }

    /**
     * The clear notice goes out before deleteObservers so current observers still get it; later
     * changes reach no one until an observer is added again.
     */
    public void cleanUp() {
        mMessages.clear();
        notifyObservers(TCPayload.TYPE_OPERATION_CLEAR);
        deleteObservers();
    }

    public void clear() {
        if (mMessages != null) {
            mMessages.clear();
            notifyObservers(TCPayload.TYPE_OPERATION_CLEAR);
        }
    }

    public TextchatMessage getItem(int pos) {
        if (pos >= 0 && mMessages.size() > pos) {
            return mMessages.get(pos);
        } else {
            return null;
        }
    }

    public int getItemPosition(long sentAt) {
        for (int i=0; i<mMessages.size(); i++) {
            if (mMessages.get(i).mSentAt == sentAt) {
                return i;
            }
        }

        return -1;
    }

    public int getItemPositionByType(int type) {
        for (int i = 0; i < mMessages.size(); i++) {
            if (mMessages.get(i).getMessageType() == type) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the live list, not a copy; edits made through it send no notification.
     */
    public List<TextchatMessage> getItems() {
        return mMessages;
    }

    public TextchatMessage getMessage(int type) {
        if (mMessages != null) {
            if (!mMessages.isEmpty()) {
                for (TextchatMessage message : mMessages) {
                    if (message.getMessageType() == type) {
                        return message;
                    }
                }
            }
        }
        return null;
    }

    public int getSize() {
        return mMessages.size();
    }

    public void hideOptions() {
        notifyObservers(TCPayload.TYPE_OPERATION_HIDE_OPTIONS);
    }

    /**
     * Only the first message of the given type is removed.
     */
    public void removeMessage(int type) {
        int position = getItemPositionByType(type);
        if (position != -1) {
            if (mMessages != null && position < mMessages.size()) {
                mMessages.remove(position);
                notifyObservers(TCPayload.TYPE_OPERATION_DELETED);
            }
        }
    }

    public void removeMessageAt(int pos) {
        if (mMessages != null && pos < mMessages.size()) {
            mMessages.remove(pos);
            notifyObservers(TCPayload.TYPE_OPERATION_DELETED);
        }
    }

    /**
     * Needs a non-empty list because it reads the last element; it removes that element only when
     * it is a data-options or menu-options message.
     */
    public void removeOptions() {
        TextchatMessage message = mMessages.get(mMessages.size() - 1);
        if (message.getMessageType() == TCMessageType.TYPE_DATA_OPTIONS || message.getMessageType() == TCMessageType.TYPE_MENU_OPTIONS) {
            removeMessageAt(mMessages.size() - 1);
        }
    }

    public void scrollToTop() {
        notifyObservers(TCPayload.TYPE_OPERATION_SCROLL_TO_TOP);
    }

    public void showCards() {
        notifyObservers(TCPayload.TYPE_OPERATION_SHOW_CARDS);
    }

    public void showOptions() {
        notifyObservers(TCPayload.TYPE_OPERATION_SHOW_OPTIONS);
    }

    public void showStep() {
        notifyObservers(TCPayload.TYPE_OPERATION_SHOW_STEP);
    }

    /**
     * Replaces the first message of the same type as item; if there is none the position is -1 and
     * updateMessage(int, TextchatMessage) does nothing.
     */
    public void updateMessage(TextchatMessage item) {
        updateMessage(getItemPositionByType(item.getMessageType()), item);
    }

    /**
     * Unlike hideOptions(), sends REMOVE_OPTIONS for a position the caller gives and leaves the
     * list unchanged.
     */
    public void hideOptions(int pos) {
        TCPayload.TCPayloadItem tcPayloadItem = new TCPayload.TCPayloadItem(pos, TCPayload.TYPE_OPERATION_REMOVE_OPTIONS);
        TCPayload tcPayload = new TCPayload();
        tcPayload.mItems.add(tcPayloadItem);
        setChanged();
        notifyObservers(tcPayload);
    }


    public TextchatMessage getItem(long sentAt) {
        int position = getItemPosition(sentAt);
        if (position != -1) {
            return mMessages.get(position);
        }
        return null;
    }

    public void updateMessage(int pos, TextchatMessage item) {
        if (pos != -1) {
            mMessages.set(pos, item);
            notifyObservers(TCPayload.TYPE_OPERATION_UPDATED);
        }
    }
}
