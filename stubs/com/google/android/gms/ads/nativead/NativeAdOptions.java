/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here: only the members that
 * Listview calls. It shows no real ads and reaches no ad server.
 */
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
