/*
 * Turns request parameters into RxJava Singles that fetch store items, tags, templates, looks,
 * SKUs, product masks and mappings from the server. Each nested builder checks its inputs and
 * stores them in final fields when it is constructed. Its build() then puts a request provider,
 * wrapped in HttpRequestProviderAppender, and a response converter into a RequestTask.Builder, and
 * passes that to the inherited buildNetworkSingle or buildNetworkSingleWithResponseWrapper.
 * Providers and type tokens keep a reference to their builder and read its fields when the request
 * is built. LookListBuilder also writes successful look lists to MakeupItemCache.LookCache, and
 * MakeupItemByGuidsBuilder goes through CacheStrategies with a ByGuidsCache.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import android.text.TextUtils;

import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.common.utility.CacheStrategies;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.hc.kernelctrl.networktaskmanager.requests.RequestUrlHelper;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ph.kernelctrl.networkmanager.task.MakeupItemResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background.TemplateListResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.jewelryLook.JewelryLookResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookServerResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook.NailLookResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetListResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk.SdkResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuGuidsResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuInfo;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuMetadataParser;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuProductMaskResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuProductResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductMaskListResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.StoreItemListResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.tagging.TagResponse;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.HttpRequestProviderAppender;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.renvivel.perfectlib.ymk.utility.networkcache.Factory;
import com.google.common.collect.ImmutableList;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own; it only groups the builders so callers reach them as
 * NetworkCacheRequests.TagBuilder and so on.
 */
public final class NetworkCacheRequests {
    /**
     * Fetches store items of the BACKGROUND feature type by guid; because its result type is
     * RequestTask.Response<SkuInfo>, build() uses the wrapper variant rather than
     * buildNetworkSingle.
     */
    public static final class SkuStoreItemByGuidBuilder extends Factory.Builder<RequestTask.Response<SkuInfo>> {
        /**
         * Package-private so SkuStoreItemRequestProvider, in the same package, can read it when it
         * builds the query.
         */
        final Collection<String> guids;

        /**
         * A null collection fails here with NullPointerException, not later when the request is
         * built; the reference is stored as is, so changes the caller makes before the request is
         * built show up in it.
         */
        public SkuStoreItemByGuidBuilder(final Collection<String> guids) {
            this.guids = Objects.requireNonNull(guids);
        }

        @Override
        public Single<RequestTask.Response<SkuInfo>> build() {
            // SkuStoreItemRequestProvider.get supplies the query, and the body is parsed with
            // GsonBaseResponse.GSON into the type captured by SkuStoreItemTypeToken.
            return buildNetworkSingleWithResponseWrapper(new RequestTask.Builder<>(new HttpRequestProviderAppender(SkuStoreItemRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new SkuStoreItemTypeToken(this))));
        }
    }

    /**
     * Fetches a store item list of a caller-given type and content version;
     * StoreItemListRequestProvider turns these fields into the query.
     */
    public static final class StoreItemListBuilder extends Factory.Builder<RequestTask.Response<StoreItemListResponse>> {
        final String type;
        final String contentVersion;
        final String messageDigest;

        public StoreItemListBuilder(final String type,
                                    final String contentVersion,
                                    final String messageDigest
        ) {
            this.type = Objects.requireNonNull(type);
            this.contentVersion = Objects.requireNonNull(contentVersion);
            // messageDigest is not null-checked: the provider treats null the same as an empty
            // digest and simply omits the messagedigest parameter.
            this.messageDigest = messageDigest;
        }

        @Override
        public Single<RequestTask.Response<StoreItemListResponse>> build() {
            // StoreItemListRequestProvider builds the query from the three fields, and
            // StoreItemListTypeToken fixes StoreItemListResponse as the Gson target type.
            return buildNetworkSingleWithResponseWrapper(new RequestTask.Builder<>(new HttpRequestProviderAppender(StoreItemListRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new StoreItemListTypeToken(this))));
        }
    }

    /**
     * Fetches tags of one type; TagRequestProvider builds the query from type and the optional
     * messageDigest.
     */
    public static final class TagBuilder extends Factory.Builder<RequestTask.Response<TagResponse>> {
        final String type;

        final String messageDigest;

        /**
         * type is required and fails fast on null; messageDigest may be null, which drops the
         * messagedigest parameter from the request.
         */
        public TagBuilder(final String type, final String messageDigest) {
            this.type = Objects.requireNonNull(type);
            this.messageDigest = messageDigest;
        }

        @Override
        public Single<RequestTask.Response<TagResponse>> build() {
            // The result is wrapped in RequestTask.Response, so the wrapper variant is used;
            // TagTypeToken makes Gson parse the body as TagResponse.
            return buildNetworkSingleWithResponseWrapper(new RequestTask.Builder<>(new HttpRequestProviderAppender(TagRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new TagTypeToken(this))));
        }
    }

    /**
     * Fetches background templates by guid for one content version.
     */
    public static final class BackgroundTemplateBuilder extends Factory.Builder<RequestTask.Response<TemplateListResponse>> {
        final Collection<String> guids;
        final String contentVersion;

        public BackgroundTemplateBuilder(final Collection<String> guids,
                                         final String contentVersion
        ) {
            // Both arguments are required; a null guids or contentVersion throws
            // NullPointerException at construction.
            this.guids = Objects.requireNonNull(guids);
            this.contentVersion = Objects.requireNonNull(contentVersion);
        }

        /**
         * Builds the template-by-guid query in this order: header infos, the content version as
         * contentVer, the guid collection turned into one value by
         * RequestUrlHelper.getQueryString, then the country under the key country.
         */
        static HttpRequest createRequest(final BackgroundTemplateBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getTemplateByGuid());
            NetworkManager.appendHeaderInfos(httpRequest);
            httpRequest.addPara("contentVer", builder.contentVersion);
            httpRequest.addPara("guids", RequestUrlHelper.getQueryString(builder.guids));
            SettingHelper.setupCountry(httpRequest, "country");
            return httpRequest;
        }

        @Override
        public Single<RequestTask.Response<TemplateListResponse>> build() {
            // BackgroundTemplateRequestProvider supplies the request and
            // BackgroundTemplateTypeToken fixes TemplateListResponse as the Gson target type.
            return buildNetworkSingleWithResponseWrapper(new RequestTask.Builder<>(new HttpRequestProviderAppender(BackgroundTemplateRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new BackgroundTemplateTypeToken(this))));
        }
    }

    /**
     * Fetches the full SkuSet store item list; it takes no parameters, so every instance sends the
     * same request.
     */
    public static final class SkuStoreItemListBuilder extends Factory.Builder<SkuSetListResponse> {
        public SkuStoreItemListBuilder() {
        }

        /**
         * Needs no builder argument because every value is fixed: contentver goes in as the float
         * 7.0F rather than a string, and type is always SkuSet.
         */
        static HttpRequest createRequest() {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getGenericStoreItemList());
            NetworkManager.appendHeaderInfos(httpRequest);
            httpRequest.addPara("contentver", 7.0F);
            httpRequest.addPara("type", "SkuSet");
            SettingHelper.setupCountry(httpRequest, "country");
            return httpRequest;
        }

        @Override
        public Single<SkuSetListResponse> build() {
            // Unlike the Response-typed builders this one uses buildNetworkSingle, so the Single
            // emits the parsed SkuSetListResponse itself.
            return buildNetworkSingle(new RequestTask.Builder<>(new HttpRequestProviderAppender(SkuSetStoreItemListRequestProvider.create()), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new SkuSetStoreItemListTypeToken(this))));
        }
    }

    /**
     * Fetches SkuSet store items for the given guids; it sends the same fixed contentver and type
     * as SkuStoreItemListBuilder plus a guids parameter.
     */
    public static final class SkuSetStoreItemByGuidBuilder extends Factory.Builder<SkuSetResponse> {
        final Collection<String> guids;

        public SkuSetStoreItemByGuidBuilder(final Collection<String> guids) {
            // A null collection throws NullPointerException here; the collection itself is kept by
            // reference.
            this.guids = Objects.requireNonNull(guids);
        }

        static HttpRequest createRequest(final SkuSetStoreItemByGuidBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getGenericStoreItemByGuid());
            NetworkManager.appendHeaderInfos(httpRequest);
            httpRequest.addPara("contentver", 7.0F);
            httpRequest.addPara("type", "SkuSet");
            httpRequest.addPara("guids", RequestUrlHelper.getQueryString(builder.guids));
            SettingHelper.setupCountry(httpRequest, "country");
            return httpRequest;
        }

        @Override
        public Single<SkuSetResponse> build() {
            return buildNetworkSingle(new RequestTask.Builder<>(new HttpRequestProviderAppender(SkuSetStoreItemByGuidRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new SkuSetStoreItemByGuidTypeToken(this))));
        }
    }

    /**
     * Fetches product masks for a set of product guids.
     */
    public static final class ProductMaskByGuidsBuilder extends Factory.Builder<SkuProductMaskResponse> {
        final Collection<String> productGuids;

        public ProductMaskByGuidsBuilder(final Collection<String> productGuids) {
            // ImmutableList.copyOf takes a snapshot, so later changes to the caller's collection
            // don't reach the request; it throws NullPointerException on a null collection or on
            // any null element.
            this.productGuids = ImmutableList.copyOf(productGuids);
        }

        /**
         * Sends header infos, the country and the product guid list under productguids; no content
         * or makeup version is included.
         */
        static HttpRequest createRequest(final ProductMaskByGuidsBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getProductMaskByProductGUIDs());
            NetworkManager.appendHeaderInfos(httpRequest);
            SettingHelper.setupCountry(httpRequest, "country");
            httpRequest.addPara("productguids", RequestUrlHelper.getQueryString(builder.productGuids));
            return httpRequest;
        }

        @Override
        public Single<SkuProductMaskResponse> build() {
            return buildNetworkSingle(new RequestTask.Builder<>(new HttpRequestProviderAppender(ProductMaskByGuidsRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new ProductMaskByGuidsTypeToken(this))));
        }
    }

    /**
     * Fetches the product mask list for one product type.
     */
    public static final class ProductMaskListBuilder extends Factory.Builder<ProductMaskListResponse> {
        final String productType;

        public ProductMaskListBuilder(final String productType) {
            this.productType = Objects.requireNonNull(productType);
        }

        /**
         * Builds the mask-list query from header infos, the country and the required productType,
         * sent as producttype.
         */
        static HttpRequest createRequest(final ProductMaskListBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getProductMaskList());
            NetworkManager.appendHeaderInfos(httpRequest);
            SettingHelper.setupCountry(httpRequest, "country");
            httpRequest.addPara("producttype", builder.productType);
            return httpRequest;
        }

        @Override
        public Single<ProductMaskListResponse> build() {
            return buildNetworkSingle(new RequestTask.Builder<>(new HttpRequestProviderAppender(ProductMaskListRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new ProductMaskListTypeToken(this))));
        }
    }

    /**
     * Maps SKU guids to their product guids.
     */
    public static final class ProductGuidBySkuGuidBuilder extends Factory.Builder<SkuProductResponse> {
        final Collection<String> skuGuids;

        public ProductGuidBySkuGuidBuilder(final Collection<String> skuGuids) {
            // Copied into an ImmutableList as in ProductMaskByGuidsBuilder: a fixed snapshot, with
            // null elements rejected at construction.
            this.skuGuids = ImmutableList.copyOf(skuGuids);
        }

        static HttpRequest createRequest(final ProductGuidBySkuGuidBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getProductGUIDBySkuGUID());
            NetworkManager.appendHeaderInfos(httpRequest);
            SettingHelper.setupCountry(httpRequest, "country");
            // makeupver is TemplateUtils.MAKEUP_VERSION turned into a string, while skuformatver
            // is the fixed string 4.0.
            httpRequest.addPara("makeupver", String.valueOf(TemplateUtils.MAKEUP_VERSION));
            httpRequest.addPara("skuformatver", "4.0");
            httpRequest.addPara("skuguids", RequestUrlHelper.getQueryString(builder.skuGuids));
            return httpRequest;
        }

        @Override
        public Single<SkuProductResponse> build() {
            return buildNetworkSingle(new RequestTask.Builder<>(new HttpRequestProviderAppender(ProductGuidBySkuGuidRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new ProductGuidBySkuGuidTypeToken(this))));
        }
    }

    /**
     * Fetches the jewelry look list in New order from the V3 makeup item list endpoint;
     * NailLookListBuilder uses the same endpoint with a different type.
     */
    public static final class JewelryLookListBuilder extends Factory.Builder<RequestTask.Response<JewelryLookResponse>> {
        final String messageDigest;

        public JewelryLookListBuilder(final String messageDigest) {
            this.messageDigest = messageDigest;
        }

        static HttpRequest createRequest(final JewelryLookListBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getMakeupItemListV3());
            NetworkManager.appendHeaderInfos(httpRequest);
            // contentVer follows TemplateUtils.MAKEUP_VERSION here, whereas NailLookListBuilder
            // sends the fixed 15.0.
            httpRequest.addPara("contentVer", String.valueOf(TemplateUtils.MAKEUP_VERSION));
            httpRequest.addPara("type", "JewelryLook");
            httpRequest.addPara("order", "New");
            SettingHelper.setupCountry(httpRequest, "country");
            // TextUtils.isEmpty is true for both null and empty, so either kind of digest leaves
            // messagedigest out of the request.
            if (!TextUtils.isEmpty(builder.messageDigest)) {
                httpRequest.addPara("messagedigest", builder.messageDigest);
            }
            return httpRequest;
        }

        @Override
        public Single<RequestTask.Response<JewelryLookResponse>> build() {
            return buildNetworkSingleWithResponseWrapper(new RequestTask.Builder<>(new HttpRequestProviderAppender(JewelryLookListRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new JewelryLookListTypeToken(this))));
        }
    }

    /**
     * Same request shape as JewelryLookListBuilder, but with type NailLook.
     */
    public static final class NailLookListBuilder extends Factory.Builder<RequestTask.Response<NailLookResponse>> {
        final String messageDigest;

        public NailLookListBuilder(final String messageDigest) {
            this.messageDigest = messageDigest;
        }

        static HttpRequest createRequest(final NailLookListBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getMakeupItemListV3());
            NetworkManager.appendHeaderInfos(httpRequest);
            // A fixed string rather than TemplateUtils.MAKEUP_VERSION, so this value does not
            // change along with the makeup version.
            httpRequest.addPara("contentVer", "15.0");
            httpRequest.addPara("type", "NailLook");
            httpRequest.addPara("order", "New");
            SettingHelper.setupCountry(httpRequest, "country");
            if (!TextUtils.isEmpty(builder.messageDigest)) {
                httpRequest.addPara("messagedigest", builder.messageDigest);
            }
            return httpRequest;
        }

        @Override
        public Single<RequestTask.Response<NailLookResponse>> build() {
            return buildNetworkSingleWithResponseWrapper(new RequestTask.Builder<>(new HttpRequestProviderAppender(NailLookListRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new NailLookListTypeToken(this))));
        }
    }

    /**
     * Fetches the look list and, on success, may store it in MakeupItemCache.LookCache through
     * onResponse.
     */
    public static final class LookListBuilder extends Factory.Builder<RequestTask.Response<LookServerResponse>> {
        final String messageDigest;
        /**
         * When true, onResponse never calls put, so subscribers still get the list but this
         * builder leaves the look cache untouched.
         */
        final boolean skipCacheWrite;

        public LookListBuilder(final String messageDigest, final boolean skipCacheWrite) {
            this.messageDigest = messageDigest;
            this.skipCacheWrite = skipCacheWrite;
        }

        /**
         * Sends header infos, contentver from TemplateUtils.MAKEUP_VERSION and the country, and
         * adds messagedigest only when the digest is non-empty.
         */
        static HttpRequest createRequest(final LookListBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getLookList());
            NetworkManager.appendHeaderInfos(httpRequest);
            httpRequest.addPara("contentver", String.valueOf(TemplateUtils.MAKEUP_VERSION));
            SettingHelper.setupCountry(httpRequest, "country");
            if (!TextUtils.isEmpty(builder.messageDigest)) {
                httpRequest.addPara("messagedigest", builder.messageDigest);
            }
            return httpRequest;
        }

        // Stores the fetched look list unless caching is skipped or the server answered 304 (not modified).
        static void onResponse(final LookListBuilder builder, final RequestTask.Response<LookServerResponse> response) {
            if (!builder.skipCacheWrite && response.getResponseCode() != 304) {
                new MakeupItemCache.LookCache().put(response.getResult());
            }
        }

        @Override
        public Single<RequestTask.Response<LookServerResponse>> build() {
            // subscribeOn(io) runs the request on an io thread, and observeOn(io) keeps the
            // doOnSuccess callback from LookListSuccessConsumer on an io thread as well; that
            // callback runs after parsing and before subscribers receive the result.
            return buildNetworkSingleWithResponseWrapper(new RequestTask.Builder<>(new HttpRequestProviderAppender(LookListRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new LookListTypeToken(this))))
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .doOnSuccess(LookListSuccessConsumer.create(this));
        }
    }

    /**
     * Fetches look metadata by guid, combining a network request with
     * MakeupItemCache.ByGuidsCache.
     */
    public static final class MakeupItemByGuidsBuilder extends Factory.Builder<List<LookMetadata>> {
        final Collection<String> guids;
        /**
         * Handed to ByGuidsCache; it is false unless the two-argument constructor is used.
         */
        private final boolean forceNetwork;

        public MakeupItemByGuidsBuilder(final Collection<String> guids) {
            this(guids, false);
        }

        /**
         * guids must not be null; the collection is kept by reference and shared with the cache
         * created in build().
         */
        public MakeupItemByGuidsBuilder(final Collection<String> guids, final boolean forceNetwork) {
            this.guids = Objects.requireNonNull(guids);
            this.forceNetwork = forceNetwork;
        }

        /**
         * Adds zipJSON=true along with the guids, the makeup version as contentVer and the
         * country.
         */
        static HttpRequest createRequest(final MakeupItemByGuidsBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getMakeupItemByGuidsV2());
            NetworkManager.appendHeaderInfos(httpRequest);
            httpRequest.addPara("guids", RequestUrlHelper.getQueryString(builder.guids));
            httpRequest.addPara("contentVer", String.valueOf(TemplateUtils.MAKEUP_VERSION));
            httpRequest.addPara("zipJSON", "true");
            SettingHelper.setupCountry(httpRequest, "country");
            return httpRequest;
        }

        /**
         * Builds a MakeupItemResponse from the raw body; any Throwable from that constructor is
         * rethrown through Unchecked.of, so this method declares no checked exception.
         */
        static MakeupItemResponse parseResponse(final String response) {
            try {
                return new MakeupItemResponse(response);
            } catch (Throwable throwable) {
                throw Unchecked.of(throwable);
            }
        }

        @Override
        public Single<List<LookMetadata>> build() {
            // CacheStrategies.requestAlwaysNetwork receives the by-guid cache and the network
            // Single; the body is parsed by MakeupItemByGuidsResponseConverter rather than through
            // a Gson type token.
            return CacheStrategies.requestAlwaysNetwork(
                    new MakeupItemCache.ByGuidsCache(guids, forceNetwork),
                    buildNetworkSingle(new RequestTask.Builder<>(new HttpRequestProviderAppender(MakeupItemByGuidsRequestProvider.create(this)), MakeupItemByGuidsResponseConverter.create()))
            );
        }
    }

    /**
     * Fetches SKU metadata for the given guids, parsed into a SkuMetadataParser.
     */
    public static final class SkuByGuidsBuilder extends Factory.Builder<SkuMetadataParser> {
        final Collection<String> guids;
        /**
         * Zero or negative means no explicit version; createRequest then falls back to
         * TemplateUtils.MAKEUP_VERSION.
         */
        final int makeupVersion;

        public SkuByGuidsBuilder(final Collection<String> guids,
                                 final int makeupVersion
        ) {
            this.guids = Objects.requireNonNull(guids);
            this.makeupVersion = makeupVersion;
        }

        static HttpRequest createRequest(final SkuByGuidsBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getSkuByGuids());
            NetworkManager.appendHeaderInfos(httpRequest);
            // For example, makeupVersion 3 adds makeupver as the Integer 3, while 0 adds
            // String.valueOf(TemplateUtils.MAKEUP_VERSION); the two branches pass different types
            // to addPara.
            final int makeupVersion = builder.makeupVersion;
            // Falls back to the built-in makeup version when none was given.
            httpRequest.addPara("makeupver", makeupVersion > 0 ? Integer.valueOf(makeupVersion) : String.valueOf(TemplateUtils.MAKEUP_VERSION));
            httpRequest.addPara("skuformatver", "4.0");
            httpRequest.addPara("guids", RequestUrlHelper.getQueryString(builder.guids));
            SettingHelper.setupCountry(httpRequest, "country");
            return httpRequest;
        }

        /**
         * Wraps failures like MakeupItemByGuidsBuilder.parseResponse does, but produces a
         * SkuMetadataParser.
         */
        static SkuMetadataParser parseResponse(final String response) {
            try {
                return new SkuMetadataParser(response);
            } catch (Throwable throwable) {
                throw Unchecked.of(throwable);
            }
        }

        @Override
        public Single<SkuMetadataParser> build() {
            // SkuByGuidsResponseConverter turns the body into the parser; no Gson type token is
            // involved here.
            return buildNetworkSingle(new RequestTask.Builder<>(new HttpRequestProviderAppender(SkuByGuidsRequestProvider.create(this)), SkuByGuidsResponseConverter.create()));
        }
    }

    /**
     * Fetches the product mapping for one type as an SdkResponse.
     */
    public static final class ProductMappingBuilder extends Factory.Builder<SdkResponse> {
        final String type;

        public ProductMappingBuilder(final String type) {
            this.type = Objects.requireNonNull(type);
        }

        static HttpRequest createRequest(final ProductMappingBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getProductMapping());
            // Uses appendPlatformProductVersionTypeAndOSVersion instead of appendHeaderInfos, so
            // this request does not carry the appendHeaderInfos values that the other builders
            // add.
            NetworkManager.appendPlatformProductVersionTypeAndOSVersion(httpRequest);
            SettingHelper.setupCountry(httpRequest, "country");
            httpRequest.addPara("type", builder.type);
            return httpRequest;
        }

        @Override
        public Single<SdkResponse> build() {
            return buildNetworkSingle(new RequestTask.Builder<>(new HttpRequestProviderAppender(ProductMappingRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new ProductMappingTypeToken(this))));
        }
    }

    /**
     * Fetches SKU metadata by custShadeIds.
     */
    public static final class SkuByCustShadeIdsBuilder extends Factory.Builder<SkuMetadataParser> {
        final List<String> custShadeIds;

        public SkuByCustShadeIdsBuilder(final List<String> custShadeIds) {
            // new ArrayList copies the ids, so later changes by the caller are not sent; a null
            // list throws NullPointerException, but null elements are kept.
            this.custShadeIds = new ArrayList<>(custShadeIds);
        }

        /**
         * Sends the same fixed makeupver and skuformatver as ProductGuidBySkuGuidBuilder, with the
         * ids under custshadeids.
         */
        static HttpRequest createRequest(final SkuByCustShadeIdsBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getSkuByCustShadeIds());
            NetworkManager.appendHeaderInfos(httpRequest);
            SettingHelper.setupCountry(httpRequest, "country");
            httpRequest.addPara("makeupver", String.valueOf(TemplateUtils.MAKEUP_VERSION));
            httpRequest.addPara("skuformatver", "4.0");
            httpRequest.addPara("custshadeids", RequestUrlHelper.getQueryString(builder.custShadeIds));
            return httpRequest;
        }

        /**
         * Same as SkuByGuidsBuilder.parseResponse: any parse Throwable is rethrown unchecked.
         */
        static SkuMetadataParser parseResponse(final String response) {
            try {
                return new SkuMetadataParser(response);
            } catch (Throwable throwable) {
                throw Unchecked.of(throwable);
            }
        }

        @Override
        public Single<SkuMetadataParser> build() {
            return buildNetworkSingle(new RequestTask.Builder<>(new HttpRequestProviderAppender(SkuByCustShadeIdsRequestProvider.create(this)), SkuByCustShadeIdsResponseConverter.create()));
        }
    }

    /**
     * Fetches id system data into a TemplateHelper.TemplateContainer.
     */
    public static final class IdSystemDataBuilder extends Factory.Builder<TemplateHelper.TemplateContainer> {
        final List<String> ids;

        public IdSystemDataBuilder(final List<String> ids) {
            this.ids = Objects.requireNonNull(ids);
        }

        /**
         * Sends only the ids parameter; unlike the other builders it adds no header infos and no
         * country.
         */
        static HttpRequest createRequest(final IdSystemDataBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getIdSystemData());
            httpRequest.addPara("ids", RequestUrlHelper.getQueryString(builder.ids));
            return httpRequest;
        }

        @Override
        public Single<TemplateHelper.TemplateContainer> build() {
            // IdSystemDataResponseConverter builds the TemplateContainer from the body.
            return buildNetworkSingle(new RequestTask.Builder<>(new HttpRequestProviderAppender(IdSystemDataRequestProvider.create(this)), IdSystemDataResponseConverter.create()));
        }
    }

    /**
     * Fetches the SKU guids of one type; the makeup version it sends depends on that type.
     */
    public static final class SkuGuidsByTypeBuilder extends Factory.Builder<RequestTask.Response<SkuGuidsResponse>> {
        final String type;
        final String messageDigest;

        public SkuGuidsByTypeBuilder(final String type, final String messageDigest) {
            this.type = Objects.requireNonNull(type);
            this.messageDigest = messageDigest;
        }

        static HttpRequest createRequest(final SkuGuidsByTypeBuilder builder) {
            final HttpRequest httpRequest = new HttpRequest(NetworkManager.Uris.getSkuGUIDsByType());
            NetworkManager.appendHeaderInfos(httpRequest);
            httpRequest.addPara("type", builder.type);
            // makeupver comes from SkuBeautyMode.FeatureType.getMakeupVersion for the given type,
            // so each type can request its own version.
            httpRequest.addPara("makeupver", SkuBeautyMode.FeatureType.getMakeupVersion(builder.type));
            httpRequest.addPara("skuformatver", "4.0");
            SettingHelper.setupCountry(httpRequest, "country");
            if (!TextUtils.isEmpty(builder.messageDigest)) {
                httpRequest.addPara("messagedigest", builder.messageDigest);
            }
            return httpRequest;
        }

        @Override
        public Single<RequestTask.Response<SkuGuidsResponse>> build() {
            // Both subscribeOn and observeOn use the io scheduler, so the request and the delivery
            // of its result both run on io threads; subscribers must switch threads themselves
            // before touching UI.
            return buildNetworkSingleWithResponseWrapper(new RequestTask.Builder<>(new HttpRequestProviderAppender(SkuGuidsByTypeRequestProvider.create(this)), new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new SkuGuidsByTypeTypeToken(this))))
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        }
    }
}
