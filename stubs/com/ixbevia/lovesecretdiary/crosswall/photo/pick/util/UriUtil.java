// Stand-in for the photo picker library's Uri helper.
package com.ixbevia.lovesecretdiary.crosswall.photo.pick.util;

import android.net.Uri;

public class UriUtil {
    /**
     * Builds a Uri of the path with the given scheme, e.g. "file:///data/a.jpg".
     */
    public static Uri generatorUri(String path, String scheme) {
        return new Uri.Builder().scheme(scheme).authority("").path(path).build();
    }
}
