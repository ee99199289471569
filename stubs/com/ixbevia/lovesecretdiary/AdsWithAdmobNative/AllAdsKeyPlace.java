// Stand-in for the ad service's interstitial helper: it shows no ad and lets navigation go on.
package com.ixbevia.lovesecretdiary.AdsWithAdmobNative;

import android.app.Activity;
import android.content.Intent;

public class AllAdsKeyPlace {

    public static void LoadInterstitialAds(Activity activity) {
    }

    public static void ShowInterstitialAdsOnCreate(Activity activity) {
    }

    /**
     * Opens the given screen, where the ad service would first show an ad.
     */
    public static void ShowInterstitialAds(Activity activity, Class<?> target, String tag) {
        activity.startActivity(new Intent(activity, target));
    }

    /**
     * Closes the screen, where the ad service would first show an ad.
     */
    public static void BackPressWithAlternate(Activity activity) {
        activity.finish();
    }
}
