/*
 * Lists the user's registered devices in a RecyclerView, with an empty-state panel and an add
 * button that opens SDKFragment. While resumed, the fragment listens on EventBus and starts a
 * login. An authentication event either accepts the EULA, when the response asks for it, or
 * requests the registered product list; the EULA event then also requests the list. The arrival of
 * that list only toggles the empty-state and register-button visibility. Row contents come
 * separately: onCreateView asks the ProductsMediator for products, and its success callback hands
 * a non-empty list to the adapter. A scroll listener lifts and fades the host toolbar as the
 * content scrolls.
 */
package com.samsung.ecomm.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.ecom.net.userprofile.api.result.RegisteredDevice;
import com.samsung.ecom.net.userprofile.api.result.UserProfileGetProductsResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileRegisterProductResult;
import com.samsung.ecom.net.userprofile.api.result.UserProfileValidateProductResult;
import com.samsung.ecomm.ECommApp;
import com.samsung.ecomm.R;
import com.samsung.ecomm.auth.AuthPresenter;
import com.samsung.ecomm.commons.ui.fragment.BaseFragment;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.commons.ui.widget.ListItemViewHolder;
import com.samsung.sdkcontentservices.api.PlatformException;
import com.samsung.sdkcontentservices.api.authentication.request.EulaRequest;
import com.samsung.sdkcontentservices.api.authentication.response.SamsungAuthResponse;
import com.samsung.sdkcontentservices.module.CSModuleFactory;
import com.samsung.sdkcontentservices.module.auth.events.EventBroadcastEULA;
import com.samsung.sdkcontentservices.module.auth.events.EventBroadcastSamsungAuthentication;
import com.samsung.sdkcontentservices.module.product.events.EventRegisteredProductList;
import com.sec.android.milksdk.core.Mediators.MediatorAccess;
import com.sec.android.milksdk.core.Mediators.ProductsMediator;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import logging.Logger2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ProductsMediator.ProductsCallback. Only the get-products success and error callbacks
 * do any work; the register and validate callbacks are left empty.
 */
public class MyDevicesFragment extends BaseFragment implements ProductsMediator.ProductsCallback {
    private static final String TAG = MyDevicesFragment.class.getSimpleName();

    /**
     * Assigned in onCreateView. Event handlers read it for isLoggedIn, and that is safe because
     * EventBus registration happens later, in onResume.
     */
    protected MediatorAccess authMediator;
    @Inject
    public AuthPresenter presenter;

    @Inject
    public ProductsMediator listener;

    /**
     * Nothing in this class reassigns it. It picks both the layout manager and the adapter's item
     * view type.
     */
    private boolean isListLayout = true;


    private View emptyContainer;
    private RecyclerView recyclerView;
    private DeviceAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private View contentContainer;

    public MyDevicesFragment() {
        // Injecting here means listener is non-null by the time onAttach registers this fragment
        // as its callback.
        ECommApp.getAppComponent().inject(this);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.nav_products).toUpperCase();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null guard keeps attach from crashing if injection left the mediator unset; the same
        // guard is applied in onDetach.
        if (listener != null) {
            listener.addCallback(this);
        }
    }

    @Override
    public void onServiceProductResult(String serviceProductId) {

    }

    @Override
    public void onProductsChanged() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticateEvent(EventBroadcastSamsungAuthentication event) {
        if (event.samsungAuthResponse != null) {
            Logger2.e(TAG, "Authenticated");
            SamsungAuthResponse response = event.samsungAuthResponse;
            // When the account still needs the EULA, the product list is not requested here.
            // onEulaAccepted requests it once the acceptance event arrives.
            if (response.getNextSteps().requireEulaAcceptance) {
                EulaRequest eulaRequest = new EulaRequest(true);
                CSModuleFactory.get().authentication.acceptEULA(eulaRequest);
            }else{
                CSModuleFactory.get().products.getRegisteredProducts(false);
            }
        } else {
            Logger2.e(TAG, "Authentication failed");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEulaAccepted(EventBroadcastEULA event) {
        PlatformException exception = event.platformException;
        // The request goes out whether or not the event carries an exception. The result comes
        // back as an EventRegisteredProductList to onProductListAcquired.
        CSModuleFactory.get().products.getRegisteredProducts(false);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides every item the host put into the menu, so this screen shows no toolbar actions.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_devices, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.register_recycler_view);
        recyclerView.setHasFixedSize(true);

        ECommApp.getAppComponent().inject(this);
        authMediator = MediatorAccess.getInstance();

        // The adapter starts with a null list, so getItemCount reports 0 until setDevices supplies
        // rows.
        adapter = new DeviceAdapter(null);
        recyclerView.setAdapter(adapter);

        emptyContainer = v.findViewById(R.id.empty_container);
        // Must run after the adapter is created, because it registers a data observer on the
        // adapter.
        setupToolbarScroll();

        setupLayoutManager(isListLayout);

        View addButton = v.findViewById(R.id.register_container);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag string is the same one SDKFragment.popFragment passes to remove, which
                // is how that fragment takes itself off the host.
                navigationHost.add(new SDKFragment(), "SDKFragment.TAG");
            }
        });
        TextView addTV = (TextView)addButton.findViewById(R.id.register_button);
        addTV.setTypeface(DealUtils.getBodyTypeface());

        int[] attrs = new int[]{android.R.attr.actionBarSize};
        // Reads the theme's action bar height in pixels, falling back to -1 if the attribute is
        // missing. The TypedArray is recycled straight after the single read.
        TypedArray a = getActivity().obtainStyledAttributes(attrs);
        int actionBarHeight = a.getDimensionPixelSize(0, -1);
        a.recycle();

        contentContainer = v.findViewById(R.id.container);

        // Shifts the content down by the toolbar height so it starts below the toolbar. For
        // example, 56dp at a density of 3 moves it 168px.
        contentContainer.setTranslationY(actionBarHeight);

        TextView emptyProductsTextView = (TextView) emptyContainer.findViewById(R.id.empty_device_title);
        emptyProductsTextView.setTypeface(DealUtils.getHeadingTypeface());

        TextView emptyProductsLink = (TextView)emptyContainer.findViewById(R.id.empty_device_signin);
        emptyProductsLink.setTypeface(DealUtils.getLinkTypeface());
        emptyProductsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authMediator.signIn("empty_devices");
            }
        });
        TextView loginTW = v.findViewById(R.id.empty_devices_login_text);
        loginTW.setTypeface(DealUtils.getCaptionTypeface());
        // Hides the sign-in hint when a session already exists. onProductListAcquired may change
        // it again once the list arrives.
        if (MediatorAccess.getInstance().isLoggedIn()) {
            loginTW.setVisibility(View.GONE); //GONE so the space is not reserved in the layout
        }

        TextView devicesFoundTextView = v.findViewById(R.id.empty_device_title);
        devicesFoundTextView.setTypeface(DealUtils.getTitleTypeface());
        // Results arrive through onGetProductsSuccess or onGetProductsError.
        listener.requestProducts();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener.removeCallback(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume. EventBus throws if a subscriber is registered
        // twice, so these two calls must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        // Login starts only after registration, so an authentication event posted in response can
        // reach onAuthenticateEvent.
        presenter.doLogin();
    }

    @Override
    public void onGetProductsError(String errorCode, String errorMessage, String errorResolution) {
        // Only the resolution text is shown to the user; the error code and message are dropped.
        Toast.makeText(getActivity(), errorResolution, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGetProductsSuccess(final UserProfileGetProductsResult result) {
        if (result != null) {
            // A null or empty result leaves the adapter's current rows untouched. The update is
            // posted to the UI thread because RecyclerView adapters must be changed on the main
            // thread.
            if (result.products != null && !result.products.isEmpty()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setDevices(result.products);
                    }
                });
            }
        }
    }

    @Override
    public void onRegisterProductError(String errorCode, String errorMessage, String errorResolution) {

    }

    @Override
    public void onRegisterProductSuccess(UserProfileRegisterProductResult userProfileRegisterProductResult) {

    }

    @Override
    public void onProductValidateError(String errorCode, String errorMessage, String errorResolution) {

    }

    @Override
    public void onProductValidateSuccess(UserProfileValidateProductResult userProfileValidateProductResult) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListAcquired(EventRegisteredProductList registeredListEvent) {
        // This list uses a different RegisteredDevice type from the adapter's. Here it only
        // decides what becomes visible and never fills rows.
        List<com.samsung.sdkcontentservices.model.RegisteredDevice> devices = registeredListEvent.registeredDevices;

        // With no devices, a logged-in user sees the details text and the register button. A
        // logged-out user instead sees the title, the login hint and the sign-in link, and the
        // register button is hidden.
        if (devices == null || devices.size() <= 0) {

            emptyContainer.setVisibility(View.VISIBLE);

            if (authMediator.isLoggedIn()) {
                emptyContainer.findViewById(R.id.empty_device_title).setVisibility(View.GONE);
                emptyContainer.findViewById(R.id.empty_devices_login_text).setVisibility(View.GONE);
                emptyContainer.findViewById(R.id.empty_device_signin).setVisibility(View.GONE);
                emptyContainer.findViewById(R.id.empty_device_details).setVisibility(View.VISIBLE);
                contentContainer.findViewById(R.id.register_container).setVisibility(View.VISIBLE);
            } else {
                emptyContainer.findViewById(R.id.empty_device_title).setVisibility(View.VISIBLE);
                emptyContainer.findViewById(R.id.empty_devices_login_text).setVisibility(View.VISIBLE);
                emptyContainer.findViewById(R.id.empty_device_signin).setVisibility(View.VISIBLE);
                emptyContainer.findViewById(R.id.empty_device_details).setVisibility(View.GONE);
                contentContainer.findViewById(R.id.register_container).setVisibility(View.GONE);
            }
            Logger2.e("MyDevicesFragment", "No Devices Retrieved");
        } else {
            Logger2.e("MyDevicesFragment", "Got Registered Devices List with"+registeredListEvent.registeredDevices.size());
            emptyContainer.setVisibility(View.GONE);
            // With devices present, the register button is shown only to a logged-in user.
            if(authMediator.isLoggedIn()) {
                contentContainer.findViewById(R.id.register_container).setVisibility(View.VISIBLE);
            }else{
                Logger2.e("SDKFragment","Not Showing the Register Product button, authMEdiator is not loggedin.");
                contentContainer.findViewById(R.id.register_container).setVisibility(View.GONE);
            }
        }
        // Clears the loading state in both branches.
        setLoading(false);
    }

    private void setupToolbarScroll() {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Read once, when the listener is created in onCreateView. It serves as the full
            // elevation the toolbar returns to at the top.
            private float baseElevation = getResources().getDimension(R.dimen.appbar_elevation);
            private int totalScroll = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // getResources and navigationHost need an attached fragment, so scroll events that
                // arrive after detaching are ignored.
                if (!isAdded()) return;
                // Scrolling the content upward gives a positive dy, which drives totalScroll
                // negative. Returning to the top brings it back to 0 or above.
                totalScroll -= dy;

                ViewGroup toolbar = navigationHost.getToolbar();
                int distance = Math.abs(totalScroll);
                int baseColor = getResources().getColor(R.color.colorPrimary);

                if (totalScroll < 0) {
                    //calculate decay, 0 being fully expanded, 1 being collapsed
                    float factor = 1f - (float) Math.max(toolbar.getHeight() - distance, 0) / (float) toolbar.getHeight();
                    //animate the elevation so that as the layout is raised, the elevation goes up
                    navigationHost.setToolbarElevation(baseElevation * factor);

                    //blend between primary color and the color at 90% opacity
                    float alpha = 1f - 0.1f * factor;
                    // With factor 0.5, alpha is 0.95 and blendAlpha is 242. With factor 1, alpha
                    // is 0.9 and blendAlpha is 229.
                    int blendAlpha = (int) (alpha * 0xFF);
                    toolbar.setBackgroundColor(Color.argb(blendAlpha, Color.red(baseColor),
                            Color.green(baseColor), Color.blue(baseColor)));
                } else {
                    navigationHost.setToolbarElevation(baseElevation);
                    toolbar.setBackgroundColor(baseColor);
                }
            }
        });
    }

    private void setupLayoutManager(boolean isListLayout) {
        // The previous decoration is removed first, so calling this again does not stack spacing
        // offsets.
        recyclerView.removeItemDecoration(itemDecoration);
        if (isListLayout) {
            layoutManager = new LinearLayoutManager(getActivity());
            int spacing = getResources().getDimensionPixelSize(R.dimen.product_list_item_spacing);
            itemDecoration = new SpacingItemDecoration(spacing);
        } else {
            // Two columns; GridSpacingItemDecoration splits the gap between them by position
            // parity.
            layoutManager = new GridLayoutManager(getActivity(), 2);
            int spacing = getResources().getDimensionPixelSize(R.dimen.product_list_item_spacing);
            itemDecoration = new GridSpacingItemDecoration(spacing);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
    }

    private class DeviceViewHolder extends ListItemViewHolder {
        /**
         * Filled in onCreateViewHolder, so onBindViewHolder can set text without further lookups.
         */
        TextView modelText;
        TextView serialText;
        TextView accessoriesText;
        View itemView;

        DeviceViewHolder(View v) {
            super(v);
        }
    }


    private class DeviceAdapter extends RecyclerView.Adapter<ListItemViewHolder> {
        private List<RegisteredDevice> devices;
        /**
         * Captured from the first row inflated and then kept, so later rows do not overwrite it.
         */
        private Integer topPadding;

        DeviceAdapter(List<RegisteredDevice> products) {
            this.devices = products;
        }


        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_register_item_list, parent, false);

            DeviceViewHolder vh = new DeviceViewHolder(v);
            vh.imageView = v.findViewById(R.id.product_image);
            vh.titleView = v.findViewById(R.id.product_title);
            vh.titleView.setTypeface(DealUtils.getTitleTypeface());

            vh.modelText = v.findViewById(R.id.model);
            vh.modelText.setTypeface(DealUtils.getBodyTypeface());
            vh.serialText = v.findViewById(R.id.serial);
            vh.serialText.setTypeface(DealUtils.getBodyTypeface());

            vh.accessoriesText = v.findViewById(R.id.accessories);
            // INVISIBLE rather than GONE, so the row keeps the space the accessories line would
            // take.
            vh.accessoriesText.setVisibility(View.INVISIBLE);

            if (topPadding == null) {
                topPadding = v.getPaddingTop();
            }
            vh.itemView = v;
            return vh;
        }
        @Override
        public void onBindViewHolder(final ListItemViewHolder holder, int position) {

            // Logs instead of throwing on an out-of-range position. devices is non-null here
            // because getItemCount returns 0 for a null list, so no bind happens.
            if (position < 0 || position >= devices.size()) {
                Logger2.w(TAG, "Invalid position:" + position + ", num products:" + devices.size());
            } else {

                DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
                final RegisteredDevice rdevice = devices.get(position);
                final String productGroupIconPath = rdevice.productGroupIconPath;
                final CharSequence title = DealUtils.toDisplayText(rdevice.prdDisplayname);

                deviceHolder.titleView.setText(title);

                String model = getText(R.string.model) + rdevice.mdlcd;
                deviceHolder.modelText.setText(model);

                String serial ="" + getText(R.string.serial) + rdevice.serial;
                deviceHolder.serialText.setText(serial);

                // A recycled row may still have a pending load for an earlier device. Cancelling
                // it stops a late image from replacing the phone placeholder.
                if (productGroupIconPath == null || productGroupIconPath.isEmpty()) {
                    Picasso.get().cancelRequest(deviceHolder.imageView);
                    deviceHolder.imageView.setImageResource(R.drawable.icn_mp_phone);
                } else {
                    Logger2.e(TAG, "loading image " + productGroupIconPath);
                    // If the download fails, onError falls back to the same placeholder.
                    Picasso.get().load(productGroupIconPath).into(holder.imageView, new com.squareup.picasso.Callback.EmptyCallback() {
                        @Override
                        public void onError(Exception e) {
                            super.onError(e);
                            deviceHolder.imageView.setImageResource(R.drawable.icn_mp_phone);
                        }
                    });
                }

                deviceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the values captured for this row, so a click opens details for
                        // the device bound at that moment.
                        DeviceDetailLauncher.show(navigationHost, productGroupIconPath, getTitle(), title, rdevice.mdlcd, rdevice.serial);
                    }
                });
            }
        }

        @Override
        public final int getItemViewType(int position) {
            // The type is a resource id. Each type still inflates the same list-item layout in
            // onCreateViewHolder.
            int type = isListLayout ?
                    R.id.recycler_product_item_list_id : R.id.recycler_product_item_grid_id;
            return type;
        }

        @Override
        public int getItemCount() {
            return devices == null ? 0 : devices.size();
        }

        public void setDevices(List<RegisteredDevice> devices) {
            this.devices = devices;
            // Rebinds every row, since no per-item change information is kept.
            notifyDataSetChanged();
        }
    }


    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        protected int spacing;

        SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item gets the spacing below it. In the grid, the subclass adds the horizontal
            // split on top of this.
            outRect.bottom = spacing;
        }
    }

    private class GridSpacingItemDecoration extends SpacingItemDecoration {
        GridSpacingItemDecoration(int spacing) {
            super(spacing);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int pos = parent.getChildAdapterPosition(view);
            // In two columns, even positions sit on the left and get half the spacing on their
            // right, while odd positions get half on their left. Spacing 16 gives 8 + 8 = 16
            // between the columns. A NO_POSITION of -1 gives -1 % 2 = -1, so it takes the odd
            // branch.
            if ((pos) % 2 == 0) {
                outRect.right = spacing / 2;
            } else {
                outRect.left = spacing / 2;
            }
        }
    }


}
