/*
 * Shows the cards of one chat message in a RecyclerView, five at a time, behind a leading spacer
 * item. setData resets the count, installs a scroll listener and shows the first page. onShowMore
 * raises mSize and reports the inserted range as the user nears the end of the list. Position 0 is
 * always the spacer and position n shows card n-1. Each ViewHolder binds either the order-status
 * layout or the data/menu layout, and posts EventBus events when a card, link or button is tapped.
 */
package com.samsung.chatbot.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.chatbot.R;
import com.samsung.oep.busEvents.textchat.OnClickCardEvent;
import com.samsung.oep.rest.textchat.models.Data;
import com.samsung.oep.rest.textchat.server.model.TextchatMessage;
import com.samsung.oep.util.StringUtils;
import com.sec.android.milksdk.core.util.DateUtils;
import com.sec.android.milksdk.core.util.ParseUtils;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

import events.OpenUrlEvent;
import navigation.SpanClickEvent;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    private static final int ITEMS_PER_PAGE = 5;
    /**
     * View type of the spacer at position 0; card rows use the message type instead.
     */
    private static final int EMPTY_VIEW = 36789;

    /**
     * Number of cards exposed so far, from 0 up to the card count; the adapter reports one more
     * item for the spacer.
     */
    private int mSize = 0;
    /**
     * Set by setData, which also adds the only scroll listener that reads it.
     */
    private LinearLayoutManager mLayoutManager;
    private TextchatMessage mMessage;
    /**
     * Held only between attach and detach; setData calls it directly, so setData must run while
     * the adapter is attached.
     */
    private RecyclerView mRecyclerView;
    private final Context mContext;

    public CardAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // The extra item is the leading spacer. Before setData, as in a chat item of a text
        // message, the list is empty.
        return mMessage != null && mMessage.mCards != null ? mSize + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int messageType;
        if (position == 0) {
            messageType = EMPTY_VIEW;
        } else {
            // Every card row shares the message's type, so a message of type 11 gets the menu
            // layout for all its cards in onCreateViewHolder.
            messageType = mMessage.getMessageType();
        }
        return messageType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    /**
     * Exposes the next page; does nothing once every card is shown, or when there are no cards.
     * Example with 12 cards: mSize goes 0 → 5 → 10 → 12.
     */
    public void onShowMore() {
        // Expects setData to have set mMessage first, because mMessage is read without a null
        // check.
        if (mMessage.mCards != null && mSize < mMessage.mCards.size()) {
            int itemCount = ITEMS_PER_PAGE;
            // With 12 cards and mSize 10, 10 + 5 >= 12, so only the last 2 cards are added.
            if (mSize + ITEMS_PER_PAGE >= mMessage.mCards.size()) {
                itemCount = mMessage.mCards.size() - mSize;
            }
            int oldSize = mSize;
            mSize += itemCount;
            // Adapter positions are card index + 1 because of the spacer, so the new range starts
            // at oldSize + 1.
            notifyItemRangeInserted(oldSize + 1, itemCount);
        }
    }

    RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = getItemCount();
            int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

            // Loads the next page once the last visible position reaches the end. For example,
            // first visible 2 plus 4 children is 6, which is >= 6 items.
            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                onShowMore();
            }
        }
    };

    public void setData(TextchatMessage data, LinearLayoutManager layoutManager) {
        mMessage = data;
        mSize = 0;
        // The reset is reported before the first page is added, so the list is briefly empty and
        // onShowMore then inserts the first batch.
        notifyDataSetChanged();
        mLayoutManager = layoutManager;
        // Clearing all scroll and child-attach listeners stops mScrollListener being added twice
        // over repeated setData calls, and it also removes any listeners other code added to this
        // RecyclerView.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.clearOnChildAttachStateChangeListeners();
        mRecyclerView.addOnScrollListener(mScrollListener);
        onShowMore();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The spacer needs no binding; any other position binds card position - 1.
        if (getItemViewType(position) != EMPTY_VIEW) {
            int index = position - 1;
            int type = getItemViewType(position);
            holder.setCard(type, mMessage.mCards.get(index));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == EMPTY_VIEW) {
            Space emptySpace = new Space(parent.getContext());
            // The spacer's minimum width, taken from dim_48, leaves a gap in front of the first
            // card.
            emptySpace.setMinimumWidth(mContext.getResources().getDimensionPixelSize(R.dimen.dim_48));
            view = emptySpace;
        } else {
            int layoutId = R.layout.data_card_item;
            // Type 11 uses the menu card layout; every other non-spacer type uses the data card
            // layout.
            if (viewType == 11) {
                layoutId = R.layout.menu_card_item;
            }

            view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
        }
        return new ViewHolder(view, mContext, viewType);
    }

    /**
     * Each child is looked up by id once. Views that the inflated layout lacks stay null, which is
     * why setCard checks them; for the spacer every field stays null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        NetworkImageTile mImage;
        TextView mTxtTitle;
        TextView mTxtDescription;
        View mCard;
        View mDivider;

        TextView mOrderTitle;
        TextView mOrderedOn;
        TextView mOrderStatus;
        TextView mTrackingNumberLink;
        /**
         * Read by the tracking link's click listener when tapped, not when bound, so a recycled
         * holder must have it reset; the non-order branch clears it.
         */
        String mTrackingUrl = null;

        TextView mShowMeButton;
        TextView mViewArticleButton;
        View mTopDivider;
        View mBottomDivider;
        Context mContext;
        int mMessageType;

        public ViewHolder(View itemView, Context context, int messageType) {
            super(itemView);
            mContext = context;
            mMessageType = messageType;
            mCard = itemView.findViewById(R.id.card_view_container);
            mImage = itemView.findViewById(R.id.image);
            mTxtTitle = itemView.findViewById(R.id.title);
            mDivider = itemView.findViewById(R.id.divider);
            mTxtDescription = itemView.findViewById(R.id.description);
            mOrderTitle = itemView.findViewById(R.id.order_title);
            mOrderStatus = itemView.findViewById(R.id.order_status);
            mOrderedOn = itemView.findViewById(R.id.ordered_on);
            mTrackingNumberLink = itemView.findViewById(R.id.tracking_number_link);

            mShowMeButton = itemView.findViewById(R.id.show_me);
            mViewArticleButton = itemView.findViewById(R.id.view_article);
            mTopDivider = itemView.findViewById(R.id.top_divider);
            mBottomDivider = itemView.findViewById(R.id.bottom_divider);

        }

        void setCard(final int viewType, final Data.Card card) {
            if (mImage != null) {
                mImage.setImageUrl(card.imageUrl);
            }

            // The order-status branch depends on card.type, compared without regard to case, and
            // not on the view type.
            if ("orderstatus".equalsIgnoreCase(card.type)) {
                //set up for the order status card
                if (mImage != null) {
                    mImage.getLayoutParams().height = mContext.getResources().getDimensionPixelSize(R.dimen.order_status_image_height);
                    mImage.requestLayout();
                }
                if (mTxtTitle != null) {
                    if (StringUtils.isNotEmpty(card.cta_text)) {
                        mTxtTitle.setText(card.cta_text);
                        mTxtTitle.setAllCaps(true);
                        mTxtTitle.setVisibility(View.VISIBLE);
                        // Wherever the title view exists, the layout must also contain the
                        // divider, since the divider is used without a check.
                        mDivider.setVisibility(View.VISIBLE);
                    }
                }
                if (mTrackingNumberLink != null) {
                    mTrackingNumberLink.setVisibility(View.VISIBLE);
                    mTrackingNumberLink.setAllCaps(true);
                    mTrackingNumberLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                    // The tracking URL is taken only when a tracking number is present;
                    // otherwise the link opens the order deep link below.
                    mTrackingUrl = StringUtils.isNotEmpty(card.tracking_number) ? card.tracking_url : null;
                    mTrackingNumberLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A SpanClickEvent is posted before the OpenUrlEvent, so subscribers
                            // get both, in that order, on each tap.
                            EventBus.getDefault().post(new SpanClickEvent());
                            OpenUrlEvent event = new OpenUrlEvent();
                            if (mTrackingUrl != null) {
                                event.url = mTrackingUrl;
                            } else {
                                event.url = "samsungestore://openorder";
                            }
                            EventBus.getDefault().post(event);
                        }
                    });
                }

                // mOrderedOn and mOrderStatus are used without null checks, so any layout with an
                // order title must also contain them.
                if (mOrderTitle != null) {
                    mOrderTitle.setVisibility(View.VISIBLE);
                    mOrderTitle.setAllCaps(true);

                    mOrderedOn.setVisibility(View.VISIBLE);

                    mOrderStatus.setVisibility(View.VISIBLE);
                    mOrderStatus.setAllCaps(true);
                    String orderTitle = card.label;
                    if (StringUtils.isNotEmpty(orderTitle)) {
                        orderTitle = orderTitle.replaceAll("<p", "").replaceAll("</p>", "");
                        mOrderTitle.setText(orderTitle);
                    }
                    // A numeric order_number is formatted through DateUtils.getDateWithDayStr, and
                    // the first placeholder of item_status gets an empty string. Otherwise
                    // order_status and the stripped ordered_on text fill the two placeholders.
                    if (ParseUtils.isNumber(card.order_number)) {
                        mOrderedOn.setText(MessageFormat.format(mContext.getString(R.string.item_status), "",
                                DateUtils.getDateWithDayStr(ParseUtils.toNumber(card.order_number))));
                    } else {
                        String orderedOn = card.ordered_on;
                        // If ordered_on is empty, mOrderedOn keeps whatever text it already had,
                        // which may come from an earlier binding of a recycled holder.
                        if (StringUtils.isNotEmpty(orderedOn)) {
                            orderedOn = orderedOn.replaceAll("<p", "").replaceAll("</p>", "");
                            mOrderedOn.setText(MessageFormat.format(mContext.getString(R.string.item_status), card.order_status, orderedOn));
                        }
                    }
                }
            } else {
                // Resets the image height and padding that an order-status binding of this
                // recycled holder may have changed; top and bottom padding both use
                // product_image_padding_top.
                if (mImage != null) {
                    mImage.getLayoutParams().height = mContext.getResources().getDimensionPixelSize(R.dimen.product_image_height);
                    mImage.setPadding(mImage.getPaddingLeft(),
                            mContext.getResources().getDimensionPixelSize(R.dimen.product_image_padding_top),
                            mImage.getPaddingRight(),
                            mContext.getResources().getDimensionPixelSize(R.dimen.product_image_padding_top));
                    mImage.requestLayout();
                }
                if (mTxtTitle != null) {
                    mTxtTitle.setText(card.label);
                }

                if (mTxtDescription != null) {
                    String description = card.text;
                    if (StringUtils.isNotEmpty(description)) {
                        description = description.replaceAll("<p", "").replaceAll("</p>", "");
                        mTxtDescription.setText(description);
                    }
                }

                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // Layouts that contain order views hide them and take the short card height;
                // layouts without them take the full height.
                if (mOrderTitle != null) {
                    mOrderTitle.setVisibility(View.GONE);
                    mOrderedOn.setVisibility(View.GONE);
                    mOrderStatus.setVisibility(View.GONE);
                    mTrackingNumberLink.setVisibility(View.GONE);
                    layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.data_card_short_height);
                } else {
                    layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.data_card_full_height);
                }
                itemView.setLayoutParams(layoutParams);
                // Clears any tracking URL left by an earlier order-status binding of this holder.
                mTrackingUrl = null;

                // Menu cards (type 11) put the card event on the show-me button, not on the whole
                // card. They show the article button and bottom divider only when the card has a
                // reference URL.
                if (mMessageType == 11) {
                    if (mShowMeButton != null) {
                        mShowMeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new OnClickCardEvent(viewType, card));
                            }
                        });
                    }

                    if (mViewArticleButton != null) {
                        if (card.reference != null && card.reference.url != null) {
                            mViewArticleButton.setVisibility(View.VISIBLE);
                            mBottomDivider.setVisibility(View.VISIBLE);
                            mViewArticleButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    OpenUrlEvent event = new OpenUrlEvent();
                                    event.url = card.reference.url;
                                    EventBus.getDefault().post(event);
                                }
                            });
                        } else {
                            mViewArticleButton.setVisibility(View.GONE);
                            mBottomDivider.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // For any type other than 11, order-status cards included, the whole card is tappable;
            // menu cards rely on their buttons instead.
            if (mCard != null && mMessageType != 11) {
                mCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new OnClickCardEvent(viewType, card));
                    }
                });
            }
        }
    }
}
