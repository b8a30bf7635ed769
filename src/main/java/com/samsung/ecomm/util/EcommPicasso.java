/*
 * Resolves image and video URLs to copies bundled in the app's assets, using a manifest read from
 * index.json into one static PreCacheAsset. init must succeed before load2, isVideoCached or
 * getVideoPath, which otherwise throw IllegalStateException. load2 hands Picasso the asset URL of
 * a bundled copy when one exists, else the original URL. The URL maps are built lazily on the
 * first lookup.
 */
package com.samsung.ecomm.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 public class EcommPicasso
 {
    private static final String TAG = EcommPicasso.class.getSimpleName();
    /**
     * This is the prefix Android uses to address files in the assets folder, so Picasso can load a
     * bundled image from it like any URL.
     */
    private static final String ASSET_BASE_URL = "file:///android_asset/".intern();
    /**
     * Stays null until init reads the manifest, and is shared by every static method.
     */
    private static PreCacheAsset cache;

    /**
     * The context argument is not used here. On a hit, the returned path already carries the asset
     * prefix.
     */
    public static RequestCreator load2(Context context, String imageURL)
    {
        if (cache == null)
        {
            throw new IllegalStateException("EcommPicasso not initialized!");
        }
        if (cache.hasCachedImage(imageURL))
        {
            String filePath = cache.getImageFilePath(imageURL);
            return Picasso.get().load(filePath);
        }
        return Picasso.get().load(imageURL);
    }

    /**
     * Does work only while cache is null, so repeated calls are cheap and a failed read is retried
     * on the next call. A missing or unreadable index.json is logged and leaves cache null.
     */
    public static void init(Context context)
    {
        if (cache == null)
        {
            InputStreamReader reader = null;
            InputStream is = null;
            AssetManager am = context.getAssets();
            try
            {
                is = am.open("index.json");
                reader = new InputStreamReader(is);
                Gson gson = new Gson();
                // Gson fills the images and videos lists from the JSON. The two maps are left null
                // until first use.
                cache = gson.fromJson(reader, PreCacheAsset.class);
                is.close();
            }
            catch (IOException e)
            {
                Log.w(TAG, "init exception: " + e.getMessage());
            }
        }
    }

    public static boolean isVideoCached(String videoURL)
    {
        if (cache == null)
        {
            throw new IllegalStateException("EcommPicasso not initialized!");
        }
        return cache.hasCachedVideo(videoURL);
    }

    public static String getVideoPath(String videoURL)
    {
        if (cache == null)
        {
            throw new IllegalStateException("EcommPicasso not initialized!");
        }
        return cache.getVideoFilePath(videoURL);
    }

    /**
     * Each CacheItem's name is the key that a URL must match exactly, and path is the file inside
     * assets.
     */
    private class PreCacheAsset
    {
        public List<EcommPicasso.CacheItem> images;
        public List<EcommPicasso.CacheItem> videos;

        private Map<String, String> imageUrlToFilePathMapping;
        private Map<String, String> videoUrlToFilePathMaping;

        public boolean hasCachedImage(String url)
        {
            if (imageUrlToFilePathMapping == null)
            {
                initImageMap();
            }
            return imageUrlToFilePathMapping.containsKey(url);
        }

        public boolean hasCachedVideo(String url)
        {
            if (videoUrlToFilePathMaping == null)
            {
                initVideoMap();
            }
            return videoUrlToFilePathMaping.containsKey(url);
        }

        private void initImageMap()
        {
            imageUrlToFilePathMapping = new HashMap<String, String>();
            if (images != null)
            {
                for (EcommPicasso.CacheItem item : images)
                {
                    imageUrlToFilePathMapping.put(item.name, ASSET_BASE_URL + item.path);
                }
            }
        }

        /**
         * Video paths are stored as written in the manifest, without the asset prefix.
         */
        private void initVideoMap()
        {
            videoUrlToFilePathMaping = new HashMap<String, String>();
            if (videos != null)
            {
                for (EcommPicasso.CacheItem item : videos)
                {
                    videoUrlToFilePathMaping.put(item.name, item.path);
                }
            }

        }

        /**
         * Returns null for a URL that is not in the manifest, which is why load2 checks
         * hasCachedImage first.
         */
        public String getImageFilePath(String url)
        {
            if (imageUrlToFilePathMapping == null)
            {
                initImageMap();
            }
            return imageUrlToFilePathMapping.get(url);
        }

        public String getVideoFilePath(String url)
        {
            if (videoUrlToFilePathMaping == null)
            {
                initVideoMap();
            }
            return videoUrlToFilePathMaping.get(url);
        }
    }

    private class CacheItem
    {
        public String name;
        public String path;
    }
}
