/*
 * Shows the products tied to a live commerce stream as a vertical list, highlighting the item the
 * stream currently features and moving it to the top. Stream event info, from setStreamEventInfo
 * or the fragment arguments, supplies the sku list; reloadSkus copies it into skus and restarts a
 * loader, whose result onLoadFinished hands to the adapter along with the id from the latest
 * stream metadata. onStreamMetadata selects a newly featured item on the UI thread, and after a
 * user scroll settles a delayed check re-selects the streamed item once the list has stayed idle
 * long enough. Tapping an item opens a deeplink, web page, configurator page or product page and
 * logs an analytics event.
 */
package com.samsung.ecomm.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import broadcast.BroadcastActions;
import com.samsung.ecomm.commons.ui.AppComponentProvider;
import com.samsung.ecomm.commons.ui.DrawableIds;
import com.samsung.ecomm.commons.ui.LayoutIds;
import com.samsung.ecomm.commons.ui.StringIds;
import com.samsung.ecomm.commons.ui.ViewIds;
import com.samsung.ecomm.commons.ui.fragment.BaseLoadingFragment;
import com.samsung.ecomm.commons.ui.fragment.WebViewArgKeys;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.commons.ui.util.EcommPicasso;
import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.helpers.HelperBase;
import com.sec.android.milksdk.core.db.helpers.HelperCatalogPriceDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.CatalogPrice;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Configurator;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Details;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Images;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;
import com.sec.android.milksdk.core.net.finance.model.LiveCommerceSkuDetails;
import com.sec.android.milksdk.core.util.AppVersionUtil;
import com.sec.android.milksdk.core.util.BundleFactory;
import com.sec.android.milksdk.core.util.FeatureFlags;
import com.sec.android.milksdk.core.util.PriceFormatter;

import data.LoadResult;
import livecommerce.LiveCommerceSkuLoader;
import livecommerce.StreamEventInfo;
import livecommerce.StreamMetadata;
import logging.Logger2;
import util.StringUtils2;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveCommerceShopFragment extends BaseLoadingFragment implements LoaderManager.LoaderCallbacks<LoadResult> {

    private static final String TAG = "LiveCommerceShopFragmen";

    /**
     * Read once per instance from feature flags; it is the delay before the idle check after a
     * scroll settles, and checkStreamTimeout uses this value minus one second as its idle
     * threshold.
     */
    public final long refreshIntervalMs = FeatureFlags.getLiveCommerceSelectionDelay();

    private final SkuAdapter adapter;
    /**
     * Sku details copied from the stream event info by reloadSkus and handed to each new loader;
     * cleared and refilled on every reload.
     */
    private final ArrayList<LiveCommerceSkuDetails> skus;
    private RecyclerView recyclerView;
    private RecyclerScrollLayoutManager layoutManager;
    private View emptyView;
    private StreamEventInfo streamEventInfo;
    /**
     * Wall-clock time of the last scroll interaction, or -1 when none is pending; a successful
     * selection resets it to -1, which makes checkStreamTimeout do nothing until the user scrolls
     * again.
     */
    private long lastInteractionTime = -1;
    private StreamMetadata streamMetadata;
    /**
     * Registered in onCreateView and unregistered in onDestroyView; either of the two login
     * actions triggers reloadSkus, which only acts while the fragment is resumed.
     */
    protected final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action.equals(BroadcastActions.BROADCAST_LOGIN_SELF_SUCCESS) ||
                    action.equals(BroadcastActions.BROADCAST_LOGIN_SUCCESS)) {
                reloadSkus();
            }
        }
    };
    /**
     * Bound to the looper of the thread that constructs the fragment; used only to delay the
     * stream check after scrolling settles.
     */
    private final Handler handler = new Handler();

    public int getLoaderId() {
        return ViewIds.live_commerce_loader;
    }

    /**
     * Holds the loaded items and the selected id, which is matched against either pid or sku
     * ignoring case. After setData, or after a settled scroll onto the selected item, the items
     * are rotated so the selected one sits at index 0.
     */
    private class SkuAdapter extends RecyclerView.Adapter<SkuViewHolder> {

        private final List<LiveCommerceSkuDetails> items = new ArrayList<>();
        private String selectedId = null;
        private boolean highlightSuppressed;

        /**
         * Replaces the items under the lock, moves the given sku to the front, selects it without
         * smooth scrolling and then jumps to the top so it shows first. A null result leaves the
         * list empty and nothing selected.
         */
        private void setData(LiveCommerceSkuLoader.Result result, String sku) {
            synchronized (items) {
                items.clear();
                if (result != null) {
                    items.addAll(result.getSkus());
                }

                selectedId = sku;
                // Rotating before applySelection means the index applySelection finds is 0
                // whenever the sku is present.
                rotateToSelected();
                applySelection(sku, true);

                recyclerView.scrollToPosition(0);
            }
        }

        private void selectSku(String sku) {
            applySelection(sku, false);
        }

        /**
         * Stores the sku as selected, then clears it again when no item matches, which includes a
         * null or empty sku because indexOfSku returns -1 for those. On a match it also clears
         * lastInteractionTime and, unless noAutoScroll is set, smooth scrolls that item to the
         * top. Both branches redraw every row so the highlight follows the selection.
         */
        private void applySelection(String sku, boolean noAutoScroll) {
            int ind;
            String key = selectedId = sku;
            ind = indexOfSku(key);
            if (ind < 0) {
                selectedId = null;
                notifyDataSetChanged();
            } else {
                lastInteractionTime = -1;
                notifyDataSetChanged();

                if (!noAutoScroll)
                    scrollToPosition(ind);
            }
        }

        /**
         * Adds bottom padding first so items near the end of the list can still scroll up to the
         * top edge; ScrollListener removes the padding again when scrolling becomes idle.
         */
        private void scrollToPosition(int ind) {
            setBottomPadding(true);

            layoutManager.smoothScrollToPosition(recyclerView, null, ind);
        }

        @Override
        public int getItemCount() {
            synchronized (items) {
                return items.size();
            }
        }

        /**
         * Prefers a non-empty name from the stream event info, then falls back to the loaded
         * item's name; returns null when neither source knows the sku.
         */
        public String getSkuName(String sku) {

            String name;

            if (streamEventInfo != null && (name = streamEventInfo.findSkuName(sku)) != null && !StringUtils2.isEmpty(name))
                return name;

            int ind = indexOfSku(sku);
            if (ind == -1)
                return null;

            LiveCommerceSkuDetails details = items.get(ind);
            if (details == null)
                return null;

            return details.getName();
        }

        public int getSelectedPosition() {
            return indexOfSku(selectedId);
        }

        /**
         * Linear search that returns the first index whose pid or sku equals the argument ignoring
         * case; null entries are skipped and an empty or null sku returns -1 without scanning.
         */
        public int indexOfSku(String sku) {

            if (StringUtils2.isEmpty(sku))
                return -1;

            for (int i = 0; i < items.size(); i++) {
                LiveCommerceSkuDetails details = items.get(i);
                if (details == null)
                    continue;

                // Matches on either the product id or the sku
                if ((!StringUtils2.isEmpty(details.pid) && details.pid.equalsIgnoreCase(sku))
                        || (!StringUtils2.isEmpty(details.sku) && details.sku.equalsIgnoreCase(sku)))
                    return i;
            }

            return -1;
        }

        @Override
        public void onBindViewHolder(SkuViewHolder holder, int position) {
            // Keeps the index inside the list; a position below items.size(), such as 3 in a list
            // of 5, is left unchanged.
            position %= items.size();

            LiveCommerceSkuDetails details = items.get(position);

            // A row is highlighted only when something is selected and its pid or sku matches the
            // selected id, the same rule indexOfSku uses.
            boolean highlighted = !highlightSuppressed
                    && selectedId != null
                    && details != null
                    && (selectedId.equalsIgnoreCase(details.pid) || selectedId.equalsIgnoreCase(details.sku));

            holder.bind(details, highlighted);
        }

        @Override
        public SkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(LayoutIds.live_commerce_sku_item, parent, false);
            return new SkuViewHolder(view);
        }

        // Rotates the list so that the selected item comes first
        void rotateToSelected() {
            int pos = getSelectedPosition();
            if (pos < 0) {
                notifyDataSetChanged();
                return;
            }

            synchronized (items) {
                for (int i = 0; i < pos; i++) {
                    items.add(items.get(0));
                    items.remove(0);
                }

                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadFinished(Loader<LoadResult> loader, LoadResult data) {

        LiveCommerceSkuLoader.Result result = (LiveCommerceSkuLoader.Result) data;
        // Passes the currently streamed item id so the featured item is selected and placed first
        // when data arrives; with no metadata yet, nothing is selected.
        adapter.setData(result, streamMetadata == null ? null : streamMetadata.item.getId());
        setLoading(false);
    }

    /**
     * Only acts while resumed: it reads stream event info from the arguments if none was set,
     * refills skus and restarts the loader, which leads to onCreateLoader and later
     * onLoadFinished.
     */
    void reloadSkus() {

        if (isResumed()) {
            if (streamEventInfo == null)
                streamEventInfo = getStreamEventInfo();

            skus.clear();
            if (streamEventInfo != null) {
                List<LiveCommerceSkuDetails> details = streamEventInfo.skus;
                if (details != null)
                    skus.addAll(details);
            }
            // restartLoader drops any earlier loader with this id, so a new LiveCommerceSkuLoader
            // is built from the current skus.
            getLoaderManager().restartLoader(getLoaderId(), null, this);
        } else
            Logger2.warn(TAG, "Will not refresh loader if fragment is not visible");
    }

    @Override
    public Loader<LoadResult> onCreateLoader(int id, Bundle args) {
        // Turns the loading indicator on until onLoadFinished clears it; any other loader id is
        // rejected with an exception.
        if (id == getLoaderId()) {
            setLoading(true);
            return new LiveCommerceSkuLoader(getActivity(), skus);
        } else {
            throw new RuntimeException("Invalid live commerce loader id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(LayoutIds.fragment_live_commerce_shop, container, false);

        emptyView = root.findViewById(ViewIds.live_commerce_empty);
        recyclerView = (RecyclerView) root.findViewById(ViewIds.live_commerce_list);

        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setAdapter(adapter);
        // Kept in a field because applySelection and onScrollSettled need its smooth scroll and
        // first-visible-position lookup.
        recyclerView.setLayoutManager(layoutManager = new RecyclerScrollLayoutManager(getActivity()));

        recyclerView.setOnScrollListener(new ScrollListener());
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });

        // The receiver is registered against the activity here and unregistered in onDestroyView,
        // so it lives only as long as the view.
        IntentFilter filter = new IntentFilter(BroadcastActions.BROADCAST_LOGIN_SELF_SUCCESS);
        filter.addAction(BroadcastActions.BROADCAST_LOGIN_SUCCESS);
        filter.addAction("userprofile_login_success");
        if (getActivity() != null)
            getActivity().registerReceiver(receiver, filter);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (getActivity() != null)
            getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onLoaderReset(Loader<LoadResult> loader) {
        // Reloading straight away after a reset starts a new loader with the current skus.
        reloadSkus();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Needed on every resume because reloadSkus ignores calls made while the fragment is not
        // resumed.
        reloadSkus();
    }

    public LiveCommerceShopFragment() {

        // Dependency injection runs in the constructor, before any lifecycle callback and before
        // the adapter and sku list exist.
        AppComponentProvider.getInstance().getComponent().inject(this);
        adapter = new SkuAdapter();
        skus = new ArrayList<>();
    }

    /**
     * Drops the runnable when the fragment is detached or not resumed; otherwise
     * Activity.runOnUiThread runs it at once on the UI thread or posts it there.
     */
    private void runOnUiThreadIfResumed(Runnable runnable) {
        Activity activity = getActivity();
        if (activity == null || !isResumed())
            return;

        activity.runOnUiThread(runnable);
    }

    public void setStreamEventInfo(StreamEventInfo streamEventInfo) {

        StreamEventInfo prev = this.streamEventInfo;
        // With no previous info, the update is skipped only when the new info has no skus;
        // otherwise it is skipped when isSameEvent reports the same event. For example, a first
        // call carrying three skus gives noUpdate false, so the selection is cleared and a reload
        // starts. The field is replaced in either case.
        boolean noUpdate = prev == null
                ? (streamEventInfo == null || streamEventInfo.skus == null
                || streamEventInfo.skus.isEmpty())
                : prev.isSameEvent(streamEventInfo);

        this.streamEventInfo = streamEventInfo;

        if (!noUpdate) {
            // Clearing metadata and selection for a new event keeps an item featured in the
            // earlier event from being highlighted after the reload.
            streamMetadata = null;
            adapter.selectSku(null);

            reloadSkus();
        }

        // A page view is logged on every call, even when the event is unchanged; with null info it
        // reports 0 streams and chat disabled.
        Bundle extras = new Bundle();
        extras.putLong("num_streams", streamEventInfo != null ? streamEventInfo.numStreams : 0);
        extras.putBoolean("chat_enabled", streamEventInfo != null && streamEventInfo.isChatEnabled());
        analytics.logPageView("LIVE_COMMERCE_HOMEPAGE_VIEW", extras);
    }

    /**
     * Always stores the latest metadata, so later loads and idle checks use it, but re-selects
     * only when resumed, when the metadata is non-null and when it names a different item than
     * before.
     */
    public void onStreamMetadata(final StreamMetadata streamMetadata) {

        // The name is looked up only for the log line below.
        String name = streamMetadata != null ? adapter.getSkuName(streamMetadata.item.getId()) : null;

        Logger2.info(TAG, "onStreamMetadata sku: " + (streamMetadata != null? streamMetadata.item.getId() + " -- ":"No Sku Present -- ") + name);

        boolean isSame = this.streamMetadata != null && this.streamMetadata.isSameItem(streamMetadata);
        this.streamMetadata = streamMetadata;
        if (!isResumed() || streamMetadata == null || isSame)
            return;

        runOnUiThreadIfResumed(new Runnable() {
            @Override
            public void run() {
                adapter.selectSku(streamMetadata.item.getId());
            }
        });
    }

    /**
     * Enabling sets the bottom padding to the list height minus 100dp, never below 0, and only
     * ever grows it: a 1000px list where 100dp is 300px gets 700px, unless the padding is already
     * at least 700px. Disabling resets all padding to 0.
     */
    private void setBottomPadding(boolean enabled) {
        if (!enabled) {
            recyclerView.setPadding(0, 0, 0, 0);
            return;
        }

        int height0 = recyclerView.getHeight() - AppVersionUtil.dpToPx(100);
        int height = Math.max(height0, 0);
        if (height <= recyclerView.getPaddingBottom())
            return;

        recyclerView.setPadding(0, 0, 0, height);
    }

    /**
     * Idle state runs the settle handling and removes the extra padding; dragging or settling
     * refreshes lastInteractionTime so a pending idle check sees recent activity.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onScrollSettled();
                setBottomPadding(false);
            }

            if (newState == RecyclerView.SCROLL_STATE_SETTLING
                    || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                lastInteractionTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Records the interaction and, when the selected item is the first visible one, rotates it to
     * index 0. It then schedules a stream check after refreshIntervalMs, and every settle posts
     * one more check.
     */
    private void onScrollSettled() {
        lastInteractionTime = System.currentTimeMillis();

        int pos = layoutManager.findFirstVisibleItemPosition();
        int selPos = adapter.getSelectedPosition();

        if (selPos == pos && selPos > -1) {
            // Rotation shifts positions, so jumping to position 0 keeps the same item at the top.
            adapter.rotateToSelected();
            recyclerView.scrollToPosition(0);
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                postStreamCheck();
            }
        }, refreshIntervalMs);
    }

    private void postStreamCheck() {

        runOnUiThreadIfResumed(new Runnable() {
            @Override
            public void run() {
                checkStreamTimeout();
            }
        });
    }

    // Re-selects the streamed sku once the list has been left idle long enough
    private void checkStreamTimeout() {

        if (lastInteractionTime == -1)
            return;

        long now = System.currentTimeMillis();

        long deltaMs = now - lastInteractionTime;

        long interactionThresholdMs = refreshIntervalMs - 1000;
        if (deltaMs > interactionThresholdMs) {
            String streamSelectedSku = (streamMetadata != null) ? streamMetadata.item.getId() : null;
            adapter.selectSku(streamSelectedSku);
        }
    }

    /**
     * Returns the event info stored in the fragment arguments under key_stream_event_info, or null
     * when there are no arguments or no such key.
     */
    private StreamEventInfo getStreamEventInfo() {

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("key_stream_event_info"))
            return BundleFactory.getObject("key_stream_event_info", StreamEventInfo.class, bundle);
        else
            return null;
    }

    /**
     * Wraps one list row; the adapter creates it in onCreateViewHolder and calls bind with the
     * item and its highlight flag for each position.
     */
    private class SkuViewHolder extends RecyclerView.ViewHolder {

        SkuItemViews views;

        public SkuViewHolder(View itemView) {
            super(itemView);

            views = new SkuItemViews(itemView.findViewById(ViewIds.live_commerce_item));
        }

        public void bind(LiveCommerceSkuDetails details, boolean selected) {

            views.bindDetails(details, selected);
        }

        /**
         * Caches the row's child views, looked up once in the constructor, so binding does no view
         * lookups.
         */
        private class SkuItemViews {

            View root;
            ImageView image;
            TextView nameText;
            TextView msrpText;
            TextView savingsText;
            TextView salePriceText;
            TextView selectedIndicator;
            TextView badgeText;

            SkuItemViews(View root) {

                this.root = root;
                image = (ImageView) root.findViewById(ViewIds.live_commerce_item_image);
                nameText = (TextView) root.findViewById(ViewIds.live_commerce_item_name);
                salePriceText = (TextView) root.findViewById(ViewIds.item_sale_price);
                msrpText = (TextView) root.findViewById(ViewIds.item_msrp);
                savingsText = (TextView) root.findViewById(ViewIds.item_savings);
                selectedIndicator = (TextView) root.findViewById(ViewIds.item_selected_indicator);
                badgeText = (TextView) root.findViewById(ViewIds.item_badge);
            }

            /**
             * Tries the explicit imageUrl first, then the product's small, medium or large image
             * made absolute by DealUtils.getFullImageUrl, falling back to the product image url
             * when there are no images or the chosen url is empty. Returns null when there is no
             * product or product details.
             */
            private String resolveImageUrl(LiveCommerceSkuDetails details) {

                String url = null;
                if (!StringUtils2.isEmpty(details.imageUrl))
                    return details.imageUrl;

                Product product = details.getProduct();
                if (product != null) {
                    Details detail = product.getDetails();
                    if (detail != null) {
                        Images images = detail.getImages();
                        if (images == null)
                            return product.getImageUrl();

                        if (images.getSmall() != null)
                            url = images.getSmall().getImageUrl();

                        else if (images.getMedium() != null)
                            url = images.getMedium().getImageUrl();

                        else if (images.getLarge() != null)
                            url = images.getLarge().getImageUrl();

                        if (StringUtils2.isEmpty(url)) {
                            return product.getImageUrl();
                        } else {
                            url = DealUtils.getFullImageUrl(url);
                        }
                    }
                }
                return url;
            }

            public void bindDetails(LiveCommerceSkuDetails details, boolean selected) {

                // A null item hides the whole row; the final line of this method makes the row
                // visible again for a non-null item.
                if (details == null) {
                    root.setVisibility(View.GONE);
                    return;
                }

                root.setBackgroundResource(selected ? DrawableIds.live_commerce_item_selected_bg : DrawableIds.live_commerce_item_bg);

                String url = resolveImageUrl(details);
                if (!StringUtils2.isEmpty(url))
                    EcommPicasso.loadResized(image.getContext(), image, url,
                           DealUtils.PLACEHOLDER_IMAGE, AppVersionUtil.dpToPx(110), AppVersionUtil.dpToPx(82));

                selectedIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

                String name = details.getName();
                nameText.setText(name);

                if (details.isProductType()) {
                    Product product = details.getProduct();
                    String msrp = null;
                    String savings = null;
                    // Savings appear only when the savings amount is positive, and the MSRP is
                    // shown only when there is a savings string to go with it.
                    Float savings_v = HelperBase.getSavingsFloat(product);
                    if (savings_v != null && savings_v > 0)
                        savings = HelperBase.getSavingsString(product);

                    if (!StringUtils2.isEmpty(savings))
                        msrp = HelperBase.getMSRPriceString(product);

                    msrpText.setText(msrp);
                    msrpText.setVisibility(StringUtils2.isEmpty(msrp) ? View.GONE : View.VISIBLE);

                    if (!StringUtils2.isEmpty(savings))
                        savings = getString(StringIds.you_save_format, savings);
                    else
                        savings = null;

                    savingsText.setText(savings);
                    savingsText.setVisibility(StringUtils2.isEmpty(savings) ? View.GONE : View.VISIBLE);

                    // The trade-in text comes first from the configurator's starting price
                    // subtext, but only when the product has a PDP configurator whose id is
                    // neither null nor -1; otherwise the catalog price for the sku supplies both
                    // the discount amount and the text.
                    Long configuratorId = null;
                    Configurator configurator = null;
                    String trade_tradeinText = null;
                    float tradein = 0.0f;

                    if (product != null && product.getConfigurator() != null) {

                        if (product.getConfigurator().getPdpConfigurator()) {
                            configuratorId = product.getConfigurator().getId();

                            if (configuratorId != null && configuratorId != -1)
                                configurator = DBHelper.getConfiguratorDAO().load(configuratorId);
                        }
                    }

                    if (configurator != null && configurator.getConfiguratorPricing() != null) {

                        trade_tradeinText = configurator.getConfiguratorPricing().getStartingPriceSubText();
                    }

                    if (details.sku != null && StringUtils2.isEmpty(trade_tradeinText)) {

                        CatalogPrice catalogPrice = HelperCatalogPriceDAO.getInstance().getCatalogPriceBySku(details.sku);
                        tradein = HelperBase.getTradeinDiscount(catalogPrice);
                        trade_tradeinText = HelperBase.getTradeinDiscountText(catalogPrice);
                    }

                    String text = null;
                    // When the text mentions trade-in, ignoring case, the shown price is the price
                    // minus the trade-in discount, applied only if the result stays non-negative:
                    // price 999 with discount 200 shows 799, while a discount of 1200 leaves 999.
                    // When the text came from the configurator, tradein stays 0 and the price is
                    // unchanged.
                    if (!StringUtils2.isEmpty(trade_tradeinText)&&trade_tradeinText.toLowerCase().contains("trade-in") ) {
                        Float price = HelperBase.getPriceFloat(product);
                        if (price != null) {
                            if (tradein > 0 && (price - tradein >= 0))
                                price -= tradein;

                            text = MessageFormat.format(getString(StringIds.trade_in_price_format), PriceFormatter.format(price));
                        }
                    }
                    // Without trade-in text or a known price, the regular sale price string is
                    // shown instead.
                    if (text == null) {
                        text = HelperBase.getSalePriceString(product);
                    }

                    salePriceText.setText(text);
                    salePriceText.setVisibility(!StringUtils2.isEmpty(text) ? View.VISIBLE : View.GONE);
                } else {

                    // Items that are not products show only their message, if they have one, in
                    // the price slot.
                    msrpText.setVisibility(View.GONE);
                    savingsText.setVisibility(View.GONE);
                    if (!StringUtils2.isEmpty(details.message)) {
                        salePriceText.setVisibility(View.VISIBLE);
                        salePriceText.setText(details.message);
                    } else {
                        salePriceText.setVisibility(View.GONE);
                    }
                }

                // A new listener is attached on every bind so a recycled row opens the item it
                // currently shows.
                root.setOnClickListener(new ProductClickListener(details));

                root.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * On a click the target deeplink comes first, then the target url, then a configurator url in
     * a web view fragment, then the product page. Every click logs an analytics event that
     * identifies the item by pid, or by sku when pid is empty.
     */
    private class ProductClickListener implements View.OnClickListener {

        final LiveCommerceSkuDetails details;

        public ProductClickListener(LiveCommerceSkuDetails details) {
            this.details = details;
        }

        @Override
        public void onClick(View view) {
            Product product = details.getProduct();

            Long configuratorId = null;
            if (product != null && product.getConfigurator() != null && product.getConfigurator().getPdpConfigurator())
                configuratorId = product.getConfigurator().getId();

            String url = null;
            if (configuratorId != null && configuratorId != -1) {
                Configurator configurator = DBHelper.getConfiguratorDAO().load(configuratorId);
                if (configurator != null)
                    url = configurator.getConfiguratorUrl();
            }

            if (details.target != null && (!StringUtils2.isEmpty(details.target.deeplink) || !StringUtils2.isEmpty(details.target.url))) {
                if (!StringUtils2.isEmpty(details.target.deeplink)) {
                    try {
                        // When no installed activity can handle the deeplink, the target url is
                        // opened in the web launcher instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(details.target.deeplink)));
                    } catch (ActivityNotFoundException e) {
                        webLauncher.openUrl(navigator, details.target.url, null);
                    }
                } else if (!StringUtils2.isEmpty(details.target.url)) {
                    webLauncher.openUrl(navigator, details.target.url, null);
                }
            } else if (!StringUtils2.isEmpty(url)) {

                Bundle bundle = new Bundle();
                bundle.putInt("configurator_type", 1);
                bundle.putString(WebViewArgKeys.ARG_URL, url);

                Fragment fragment = new WebViewArgKeys();
                fragment.setArguments(bundle);
                navigator.add(fragment,WebViewArgKeys.FRAGMENT_TAG,true, true);
            } else if (product != null) {

                productNavigator.openProduct(product.getProductId(), product.getProductName(), null, configuratorId,new Bundle());
            }

            String liveCommerceId = streamEventInfo != null ? streamEventInfo.eventId : null;
            String streamId = !StringUtils2.isEmpty(details.pid) ? details.pid : details.sku;
            String productName = details.getName();
            String streamTitle = streamEventInfo != null ? streamEventInfo.title : null;

            analytics.logEvent("LiveCommerce", "LIVE_COMMERCE_PRODUCT_CLICK", streamId,liveCommerceId,  streamTitle, productName);
        }
    }

    /**
     * Smooth scrolls that snap the target item to the top of the list, used so a selected item
     * lands in the first slot.
     */
    public static class RecyclerScrollLayoutManager extends LinearLayoutManager {

        private boolean smoothScrollDisabled;

        public RecyclerScrollLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

            if (smoothScrollDisabled)
                return;

            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;   // to start
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // LinearSmoothScroller's default is 25f per densityDpi, so this scroll moves
                    // at about half that speed; at 420 dpi it takes about 0.12ms per pixel, so
                    // 1000px takes roughly 121ms.
                    return 51f / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        public RecyclerScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }
    }

}
