/*
 * Keeps one process-wide LRU cache of bitmaps keyed by string. getInstance builds it on the first
 * call and returns it afterwards, and the add and get methods store and look up entries. Sizes are
 * counted in kilobytes on both sides, so the limit and each bitmap's cost compare directly.
 */
package com.ixbevia.lovesecretdiary.App.common.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCaching {

    private LruCache<String, Bitmap> mMemoryCache;
    private Context context;

    private BitmapCaching(Context context){
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // With a 256 MB heap limit, maxMemory is 262144 KB and cacheSize is 32768 KB.
        final int cacheSize = maxMemory / 8;
        this.mMemoryCache = new MyLruCache(cacheSize);
        this.context = context;
    }

    private static BitmapCaching bitmapCaching;
    public static final long ACTION_PLAY_FROM_MEDIA_ID = 1 << 10;

    public static BitmapCaching getInstance(Context context) {
        if (bitmapCaching == null) {
            bitmapCaching = new BitmapCaching(context);
        }
        return bitmapCaching;

    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (bitmap != null) {
            this.mMemoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return this.mMemoryCache.get(key);
    }

    class MyLruCache extends LruCache<String, Bitmap> {

        MyLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        public int sizeOf(String key, Bitmap value) {
            return value.getByteCount() / 1024;
        }
    }

}
