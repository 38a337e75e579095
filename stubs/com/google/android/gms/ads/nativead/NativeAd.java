/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here: only the members that
 * Listview calls. It shows no real ads and reaches no ad server.
 */
package com.google.android.gms.ads.nativead;

/** A placeholder ad with no content of its own. */
public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
