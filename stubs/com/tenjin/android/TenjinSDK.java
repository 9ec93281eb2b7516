/* Stand-in for the Tenjin attribution SDK (com.tenjin:android-sdk), which no registry here serves: it logs what it is given. */
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;

public class TenjinSDK {
    private static final String TAG = "TenjinSDK";
    private final String apiKey;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Each call builds a new object, whereas Tenjin hands back one shared instance. Here connect
     * and the event calls only log and send nothing.
     */
    public static TenjinSDK getInstance(Context context, String apiKey) {
        Log.d(TAG, "getInstance " + context.getPackageName() + " " + apiKey);
        return new TenjinSDK(apiKey);
    }

    public void setAppStore(AppStoreType type) {
        Log.d(TAG, "setAppStore " + type);
    }

    public void optInOutUsingCMP() {
        Log.d(TAG, "optInOutUsingCMP");
    }

    public void connect() {
        Log.d(TAG, "connect " + apiKey);
    }

    public void eventAdImpressionAdMob(AdValue adValue, Object ad) {
        Log.d(TAG, "eventAdImpressionAdMob " + adValue.getValueMicros() + " " + adValue.getCurrencyCode()
                + " " + adValue.getPrecisionType() + " " + ad);
    }

    public enum AppStoreType {
        googleplay
    }
}
