// Stand-in for the ad service's native ads: no ad is shown, so the ad area is hidden.
package com.ixbevia.lovesecretdiary.AdsWithAdmobNative;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class CommonAds {

    public static void NativeAdd(Activity activity, FrameLayout adLayout) {
        adLayout.setVisibility(View.GONE);
    }

    public static void NativeBannerAdd120(Activity activity, FrameLayout adLayout) {
        adLayout.setVisibility(View.GONE);
    }
}
