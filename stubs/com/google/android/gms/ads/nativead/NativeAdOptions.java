/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves. */
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    public static class Builder {
        /**
         * This builder takes no settings, unlike the real one.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
