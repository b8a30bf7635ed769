/*
 * Backs a RecyclerView with a TCMessageDB: the item count and view types come straight from the
 * store, and onBindViewHolder picks the holder setter that matches each message's type. In its
 * constructor the adapter subscribes to the store as an Observer. It turns each change payload
 * into fine-grained or full notifications, posted to the main thread. View holders call back
 * through ViewHolderObserver to hide a message's feedback or icon, or to show or remove steps;
 * these callbacks edit the store itself.
 */
package com.samsung.chatbot.ui.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.chatbot.R;
import com.samsung.chatbot.ui.fragment.viewholder.TCViewHolder;
import com.samsung.oep.rest.textchat.server.model.TextchatMessage;
import com.samsung.oep.textchat.TCMessageDB;
import com.samsung.oep.textchat.TCMessageType;
import com.samsung.oep.textchat.TCPayload;
import com.samsung.oep.textchat.inrefaces.IUserAction;

import java.util.Observable;
import java.util.Observer;

/**
 * The chat's items: one row per message of the chat service's store, bound by its type; the
 * list follows every change of the store.
 */
public class TCAdapter extends RecyclerView.Adapter<TCViewHolder> implements Observer, TCViewHolder.ViewHolderObserver {
    private final Context mContext;
    private final TCMessageDB mMessageDB;
    private final IUserAction mUserAction;
    /**
     * Bound to the main looper when the adapter is built, whatever thread builds it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public TCAdapter(Context context, TCMessageDB messageDB, IUserAction userAction) {
        mContext = context;
        mMessageDB = messageDB;
        mUserAction = userAction;
        // With a null store the count is 0, so the methods that read the store are never asked to
        // bind.
        if (mMessageDB != null) {
            mMessageDB.addObserver(this);
        }
    }

    @Override
    public int getItemCount() {
        return mMessageDB == null ? 0 : mMessageDB.getSize();
    }

    @Override
    public int getItemViewType(int position) {
        // The raw message type serves as the view type. Holders are reused only for messages of
        // the same type, even though every type inflates the same layout.
        return mMessageDB.getItem(position).getMessageType();
    }

    @Override
    public TCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.chat_item, parent, false);
        return new TCViewHolder(mContext, view, this, mUserAction, mMessageDB);
    }

    @Override
    public void onBindViewHolder(TCViewHolder holder, int position) {
        TextchatMessage message = mMessageDB.getItem(position);
        // Paired cases share one setter, and any type not listed here is bound as plain text.
        switch (message.getMessageType()) {
            case TCMessageType.TYPE_DATE:
                holder.setDate(message);
                break;
            case TCMessageType.TYPE_AGENT_CONNECTED:
            case TCMessageType.TYPE_CONNECT_WITH_AGENT:
                holder.updateAgentInfo(message);
                break;
            case TCMessageType.TYPE_RATING_ASK:
                holder.onRatingLayout(message);
                break;
            case TCMessageType.TYPE_RATING_DISPLAY:
                holder.onDisplayRatingLayout(message);
                break;
            case TCMessageType.TYPE_DATA_OPTIONS:
            case TCMessageType.TYPE_MENU_OPTIONS:
                holder.showOrHideOptions(position, message);
                break;
            case TCMessageType.TYPE_DATA_CARDS:
            case TCMessageType.TYPE_MENU_CARDS:
                holder.showCards(message);
                break;
            case TCMessageType.TYPE_STEPS:
                holder.showSteps(position, message);
                break;
            case TCMessageType.TYPE_STEP:
                holder.showStep(message);
                break;
            case TCMessageType.TYPE_SHOW_LESS_MSG:
                holder.onShowLessLayout(message);
                break;
            case TCMessageType.TYPE_IMAGE_ONLY:
                holder.showImageOnly(message);
                break;
            case TCMessageType.TYPE_CHAT_BOT_SESSION_IS_ENDED:
            case TCMessageType.TYPE_SAMSUNG_AGENT_SESSION_IS_ENDED:
            case TCMessageType.TYPE_STATUS_MSG:
                holder.showStatusMessage(message);
                break;
            default:
                holder.setTextData(message);
                break;
        }
    }

    /** A change of the store (on any thread) reaches the list on the main thread. */
    @Override
    public void update(Observable observable, final Object payload) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Payload items are handled in order. An insert or range insert with a
                // non-negative position becomes a targeted notification. Any other operation, or a
                // negative position, triggers a full refresh for each such item. For example, the
                // items [insert at 5, remove at 2] give notifyItemInserted(5) and then
                // notifyDataSetChanged().
                if (payload instanceof TCPayload) {
                    for (TCPayload.TCPayloadItem item : ((TCPayload) payload).mItems) {
                        if (item.mOperation == TCPayload.TYPE_OPERATION_INSERTED && item.mPosition >= 0) {
                            notifyItemInserted(item.mPosition);
                            continue;
                        }
                        if (item.mOperation == TCPayload.TYPE_OPERATION_INSERTED_RANGE && item.mPosition >= 0) {
                            notifyItemRangeInserted(item.mPosition, item.mCount);
                            continue;
                        }
                        notifyDataSetChanged();
                    }
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void hideFeedback(int position) {
        // Out-of-range positions are ignored. The flag is set on the stored message itself, so it
        // holds on later rebinds, and only that row is rebound.
        if (position >= 0 && position < getItemCount()) {
            mMessageDB.getItem(position).mHideFeedback = true;
            notifyItemChanged(position);
        }
    }

    @Override
    public void hideSambotIcon(int position) {
        if (position >= 0 && position < getItemCount()) {
            mMessageDB.getItem(position).mShowIcon = false;
            notifyItemChanged(position);
        }
    }

    @Override
    public void onShowSteps(int position, boolean show) {
        // No notification is sent here, so the list changes only if the store reports the edit
        // through update.
        if (show) {
            mMessageDB.showStep();
        } else {
            mMessageDB.removeMessageAt(position);
        }
    }
}
