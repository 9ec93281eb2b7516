/*
 * Keeps the process-wide Application instance, set in onCreate, together with public fields that
 * other code reads and writes. It also reads the bundled mods.json asset as one UTF-8 string. The
 * nested AppOpenAdManager requests an app-open ad with the unit id from UtilsKt. It keeps the ad
 * once it loads and logs the error message when loading fails.
 */
package com.game.mcpe.mods.oneblock;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Application extends android.app.Application {

    private static final String LOG_TAG = "APPLICATION";
    /**
     * Assigned only in onCreate, so getInstance returns null if it is called before the framework
     * has created the application.
     */
    private static Application instance;

    public static String tenjinId = "YOUR_TENJIN_API_KEY";

    public boolean isAdsEnabled;
    public String mods = "";
    public double koef;
    public AppOpenAdManager appOpenAdManager;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    // The mod list bundled with the app, used when remote config has none
    public String loadJSONFromAsset() {
        try (InputStream is = getAssets().open("mods.json")) {
            ByteArrayOutputStream json = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the stream in 8 KB chunks until read returns -1 at end of stream, so an asset
            // of any length is read whole.
            for (int read; (read = is.read(buffer)) != -1; ) {
                json.write(buffer, 0, read);
            }
            return json.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset gives an empty string instead of an exception, so
            // callers get "" where they would otherwise get the list.
            return "";
        }
    }

    public static class AppOpenAdManager {
        /**
         * Stays null until a load succeeds, and each later successful load replaces it.
         */
        private AppOpenAd appOpenAd;

        public void loadAd(Context context) {
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(context, UtilsKt.appOpenReturnId, request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(LOG_TAG, loadAdError.getMessage());
                        }
                    });
        }
    }
}
