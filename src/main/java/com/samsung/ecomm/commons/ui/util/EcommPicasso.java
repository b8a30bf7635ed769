/*
 * Loads product images through the shared Picasso instance, with a bundled-asset lookup and retry
 * paths. init reads index.json from the app assets once into a PreCacheAsset, whose maps are built
 * on first use and turn a URL's path into a bundled file; load2 uses them to swap a remote URL for
 * a local asset. The other loaders try a request once, mostly from cache only, and then repeat it
 * from the network, logging the failure or reporting it to a LoadCallback when both attempts fail.
 * RequestOptions gathers request settings that applyOptions copies onto a request.
 */
package com.samsung.ecomm.commons.ui.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EcommPicasso {

    private static final String TAG = "EcommPicasso";

    /**
     * Prefix added to cached image paths so Picasso reads them from the app's assets.
     */
    private static final String ASSET_BASE_URL = "file:///android_asset/".intern();

    /**
     * Null until init parses the index; load2 needs it set and otherwise falls back to the plain
     * URL.
     */
    private static PreCacheAsset preCacheAsset;

    /**
     * Leaves the request unchanged when either argument is null; otherwise it applies each enabled
     * option in turn and returns the same creator for chaining.
     */
    private static RequestCreator applyOptions(RequestCreator requestCreator, RequestOptions options) {
        if (options != null && requestCreator != null) {
            if (options.tag != null) {
                requestCreator.tag(options.tag);
            }

            if (options.fitEnabled) {
                requestCreator.fit();
            }

            if (options.centerInsideEnabled) {
                requestCreator.centerInside();
            }

            if (options.resizeEnabled) {
                requestCreator.resize(options.width, options.height);
            }
        }
        return requestCreator;
    }

    /**
     * The first call that parses the index sets preCacheAsset, and later calls return at once. If
     * index.json is missing or unreadable, the warning is logged and preCacheAsset stays null, so
     * a later call tries again.
     */
    public static void init(Context context) {
        if (preCacheAsset != null) {
            // Already initialized
            return;
        }

        // Load the data from assets
        AssetManager manager = context.getAssets();
        try {
            InputStream inputStream = manager.open("index.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

            // Load them in memory here
            preCacheAsset = new Gson().fromJson(inputStreamReader, PreCacheAsset.class);
            inputStream.close();

        } catch (IOException e) {
            Log.w(TAG, "init exception: " + e.getMessage());
        }
    }

    /**
     * Loads the bundled asset version of the image when one is cached, else the URL.
     */
    public static RequestCreator load2(Context context, final String url) {
        // Any failure here, including a missing init, is logged and swallowed, and the request
        // falls back to the original URL.
        try {
            if (preCacheAsset == null) {
                throw new IllegalStateException("EcommPicasso not initialized!");
            }

            // Lookup uses the URL path only, so two URLs that differ just in host or query string
            // resolve to the same bundled file.
            if (preCacheAsset.hasCachedImage(url)) {
                return Picasso.get().load(preCacheAsset.getImageFilePath(url));
            }
        } catch (Exception e) {
            logging.Logger2.log(TAG, "Exception while loading image URL in Picasso");
        }
        return Picasso.get().load(url);
    }


    /**
     * Loads straight into the view with no network policy and, on failure, repeats the identical
     * request once before logging; a success needs no action.
     */
    public static void loadWithFallback(Context context, final ImageView imageView, final String url) {
        try {
            Picasso.get().load(url).into(imageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(final Exception e) {
                    // Retry the same request once
                    Picasso.get().load(url).into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            logging.Logger2.log(TAG, "Error while loading image URL in Picasso");
                        }
                    });
                }
            });


        } catch (Exception e) {
            // Catches exceptions thrown synchronously while building or starting the request;
            // asynchronous failures arrive through the callbacks instead.
            logging.Logger2.log(TAG, "Exception while loading image URL in Picasso");
        }
    }

    /**
     * The options are applied to both attempts, so the network retry keeps the same tag, fit,
     * centerInside and resize settings as the offline one.
     */
    public static void loadWithOptions(Context context, final ImageView imageView, final String url, final RequestOptions options) {
        try {
            // fire picasso and try load offline, network fallback
            applyOptions(Picasso.get().load(url).networkPolicy(NetworkPolicy.OFFLINE), options)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        // Just fall back to loading request from Network
                        @Override
                        public void onError(final Exception e) {
                            // The retry drops the OFFLINE policy, which lets Picasso go to the
                            // network when the cache misses.
                            applyOptions(Picasso.get().load(url), options)
                                    .into(imageView, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            logging.Logger2.log(TAG, "Error while loading image URL in Picasso");
                                        }
                                    });
                        }
                    });


        } catch (Exception e) {
            logging.Logger2.log(TAG, "Exception while loading image URL in Picasso");
        }
    }

    /**
     * Loads the image resized and with the given request tag, offline first with a network fallback.
     */
    public static void loadResized(Context context, final ImageView imageView, final String url, final Object tag, final int width, final int height) {
        // Unlike loadWithOptions, this method always applies the tag and resize; width and height
        // go straight to resize on both attempts.
        try {
            // fire picasso and try load offline, network fallback
            Picasso.get().load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .tag(tag)
                    .resize(width, height)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        // Just fall back to loading request from Network
                        @Override
                        public void onError(final Exception e) {
                            // The network retry applies the same tag and resize.
                            Picasso.get().load(url).tag(tag).resize(width, height).into(imageView, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {
                                    logging.Logger2.log(TAG, "Error while loading image URL in Picasso");
                                }
                            });
                        }
                    });

        } catch (Exception e) {
            logging.Logger2.log(TAG, "Exception while loading image URL in Picasso");
        }
    }

    /**
     * Loads the image offline first, then from the network, reporting the result to the callback.
     */
    public static void loadWithCallback(final ImageView imageView, final String url, final LoadCallback callback) {
        // The callback may be null; if set, it hears the outcome of the cached attempt or the
        // network attempt, or gets onError2 if building the request throws.
        try {
            // fire picasso and try load offline, network fallback
            Picasso.get().load(url).networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(final Exception e) {
                    Picasso.get().load(url).into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            if (callback != null) {
                                // Reached only after both the offline and the network attempts
                                // have failed.
                                callback.onError2();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onError2();
            }
        }
    }

    /**
     * Result listener for loadWithCallback; onError2 means neither attempt produced an image.
     */
    public interface LoadCallback {
        void onSuccess();

        void onError2();
    }

    /**
     * Gson target for index.json: images and videos come from the JSON, while the two lookup maps
     * are built on the first query and then reused.
     */
    private class PreCacheAsset {
        public List<CacheItem> images;
        public List<CacheItem> videos;

        private Map<String, String> imageUrlToFilePathMapping;
        private Map<String, String> videoUrlToFilePathMaping;

        private void initImageMap() {
            imageUrlToFilePathMapping = new HashMap<>();
            if (images != null) {
                for (CacheItem item : images) {
                    Uri uri = Uri.parse(item.name);
                    String assetPath = uri.getPath();
                    imageUrlToFilePathMapping.put(assetPath, ASSET_BASE_URL + item.path);
                }
            }
        }

        private void initVideoMap() {
            videoUrlToFilePathMaping = new HashMap<>();
            if (videos != null) {
                for (CacheItem item : videos) {
                    Uri uri = Uri.parse(item.name);
                    String assetPath = uri.getPath();
                    // Unlike images, video values are the raw item path with no asset prefix.
                    videoUrlToFilePathMaping.put(assetPath, item.path);
                }
            }
        }

        /**
         * Returns null when the URL's path has no entry, so callers check hasCachedImage first, as
         * load2 does.
         */
        public String getImageFilePath(String url) {
            if (imageUrlToFilePathMapping == null) {
                initImageMap();
            }
            // Only the URL path is used to find the corresponding image
            Uri uri = Uri.parse(url);
            String assetPath = uri.getPath();
            return imageUrlToFilePathMapping.get(assetPath);
        }

        public String getVideoFilePath(String url) {
            if (videoUrlToFilePathMaping == null) {
                initVideoMap();
            }
            Uri uri = Uri.parse(url);
            String assetPath = uri.getPath();
            return videoUrlToFilePathMaping.get(assetPath);
        }


        /**
         * Builds the map on first use; an absent or empty images list gives an empty map and false
         * for every URL.
         */
        public boolean hasCachedImage(String url) {
            if (imageUrlToFilePathMapping == null) {
                initImageMap();
            }
            Uri uri = Uri.parse(url);
            String assetPath = uri.getPath();
            return imageUrlToFilePathMapping.containsKey(assetPath);
        }

        public boolean hasCachedVideo(String url) {
            if (videoUrlToFilePathMaping == null) {
                initVideoMap();
            }
            Uri uri = Uri.parse(url);
            String assetPath = uri.getPath();
            return videoUrlToFilePathMaping.containsKey(assetPath);
        }

    }

    /**
     * One index.json entry: name holds the remote URL whose path becomes the key, and path gives
     * the location inside the assets.
     */
    private class CacheItem {
        public String name;
        public String path;
    }

    /**
     * Chainable settings read by applyOptions; each setter returns this, and any option left unset
     * stays off on the Picasso request.
     */
    public static final class RequestOptions {

        private Object tag;

        private boolean centerInsideEnabled;

        private boolean fitEnabled;

        private boolean resizeEnabled;

        private int width;

        private int height;

        public RequestOptions tag2(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestOptions centerInside() {
            this.centerInsideEnabled = true;
            return this;
        }

        public RequestOptions fit() {
            this.fitEnabled = true;
            return this;
        }
    }
}
