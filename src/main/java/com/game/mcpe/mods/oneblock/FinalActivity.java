/*
 * Shows one mod, picked by id, and hands its downloaded files to whatever app can open them.
 * onCreate reads the id from the launching intent, and getMap looks it up in the JSON held by
 * Application to fill the map field and the promo image. onButtonClick later turns that field into
 * one view intent per file. When ads are enabled, the install and back-to-menu actions first show
 * a fullscreen native ad and do their work in its close callback; otherwise they act at once. The
 * activity also asks for a Play in-app review and may show its own star-rating dialog.
 */
package com.game.mcpe.mods.oneblock;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.tenjin.android.TenjinSDK;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinalActivity extends AppCompatActivity {

    /**
     * Null until getMap finds an item whose id equals map_id. It stays null if no item matches or
     * the JSON fails to parse, and onButtonClick then does nothing.
     */
    Map map;
    public int map_id;
    private static final String TAG = "LOL";
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        // Must be set before getMap runs, because getMap compares each item's id against it.
        map_id = getIntent().getExtras().getInt("item_id");

        Log.e("CASee", "ID : " + map_id);
        getMap();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home);


        ImageView loadingImage = findViewById(R.id.loading);
        Glide.with(this).asGif().load(R.drawable.loader2).into(loadingImage);

        // The review request is asynchronous. The delayed call below launches the flow only if the
        // request has stored reviewInfo within those 200 ms; otherwise startReviewFlow does
        // nothing and is not retried.
        activateReviewInfo();
        new android.os.Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    public void run() {
                        startReviewFlow();
                    }
                },
                200);

        // With ads off, the loader spinner is hidden here, because no ad callback will ever hide
        // it.
        if (Application.getInstance().isAdsEnabled) {
            createNativeAds();
        } else {
            findViewById(R.id.loader).setVisibility(View.GONE);
        }
        // Runs on every creation of the activity until the user has once submitted a rating of 4
        // or more.
        showRateDialog();

    }


    /**
     * Both are set by activateReviewInfo. reviewInfo stays null until the review request succeeds.
     */
    private ReviewManager manager;
    private ReviewInfo reviewInfo;

    public void activateReviewInfo() {
        this.manager = ReviewManagerFactory.create(this);
        this.manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                this.reviewInfo = task.getResult();
            } else {
                Toast.makeText(this, "Review failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void startReviewFlow() {
        if (reviewInfo != null) {
            this.manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(task -> {
                Toast.makeText(this, "Rating is complete", Toast.LENGTH_SHORT).show();
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Loads one native ad into the native_ad template. Both success and failure hide the loader.
     * Because a click hides the ad and calls this method again, every click starts a fresh load.
     */
    private void createNativeAds() {

        AdLoader adLoader = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        TemplateView template = findViewById(R.id.native_ad);
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);
                        findViewById(R.id.loader).setVisibility(View.GONE);
                        // Called for each paid impression with its revenue value, which is
                        // reported both through the app's own helper and to Tenjin.
                        nativeAd.setOnPaidEventListener(value -> {
                            UtilsKt.sendAdImpression(FinalActivity.this, "ca-app-pub-0000000000000000/0000000000", value);
                            TenjinSDK tenjin = TenjinSDK.getInstance(FinalActivity.this, Application.tenjinId);
                            tenjin.eventAdImpressionAdMob(value, nativeAd);
                        });
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        findViewById(R.id.native_ad).setVisibility(View.GONE);
                        findViewById(R.id.loader).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked() {
                        // Hide the clicked ad and load a fresh one
                        findViewById(R.id.native_ad).setVisibility(View.GONE);
                        createNativeAds();
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * A stored "rate" of 1 in MyPreferences suppresses the dialog from then on; any other value,
     * including the default 0, shows it.
     */
    private void showRateDialog() {
        SharedPreferences prefs = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        if (prefs.getInt("rate", 0) == 1) return;

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false);
        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        TextView rate_no = view.findViewById(R.id.rateNo);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .show();
        // The one button both submits and closes the dialog. A rating of 4 or 5 stores rate=1 and
        // opens the store page. A rating of 3 or less only dismisses, leaving the flag unset, so
        // the dialog appears again next time.
        rate_no.setOnClickListener(v -> {
            float rating = ratingBar.getRating();
            if (rating >= 4)
            {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("rate", 1);
                editor.apply();
                String appPackageName = getPackageName();
                try {
                    // The market: URI opens the store app. If no activity handles it, the web page
                    // for the same package id is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException unused) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
            dialog.dismiss();
        });
    }


    /**
     * Scans every entry in the "items" array without stopping at a match, so if two items share
     * the id, the last one ends up in map. A missing key or malformed JSON throws JSONException,
     * which is only printed, so map can remain null.
     */
    public void getMap() {
        String jsonData = Application.getInstance().mods;
        Log.e("CASee", jsonData);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray array = jsonObject.getJSONArray("items");

            for (int i = 0; i < array.length(); i++) {
                JSONObject value = array.getJSONObject(i);

                int id = value.getInt("id");
                if (id == map_id) {
                    String name = value.getString("name");
                    String description = value.getString("description");
                    String image = value.getString("image");

                    // Keeps every entry of the item's url array in order. onButtonClick later maps
                    // each entry to a file name.
                    ArrayList<String> url = new ArrayList<>();
                    JSONArray array_url = value.getJSONArray("url");
                    for (int u = 0; u < array_url.length(); u++) {
                        url.add(array_url.getString(u));
                    }
                    map = new Map(id, name, description, url, image);
                    ImageView imageView = findViewById(R.id.promo);
                    Glide.with(this)
                            .load(map.getThumbnail())
                            .thumbnail(Glide.with(this).load(R.drawable.spinner))
                            .fitCenter()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imageView);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void onButtonClick(View view) throws JSONException {
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // Without a loaded map there are no files to open.
        if (map == null) return;

        if (!Application.getInstance().isAdsEnabled) {
            if (getSupportActionBar() != null)
                getSupportActionBar().show();
            ArrayList<Intent> intentArrayList = new ArrayList<>();
            // Each URL is cut to its last path segment, which is then looked up in the app's
            // external Downloads directory. For example, "a/b/pack.mcpack" becomes
            // Downloads/pack.mcpack. Nothing is downloaded here; the path only names where the
            // file is expected.
            for (String urlStr : map.getUrl()) {
                String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator
                        + urlStr.substring(urlStr.lastIndexOf('/') + 1);
                // FileProvider turns the app-private path into a content URI that the receiving
                // app can read once the read-grant flag below is added.
                Uri finalFile = FileProvider.getUriForFile(this,
                        "com.game.mcpe.mods.furniture.provider", new File(path));

                String type;
                // The type is chosen by substring. Any path containing "mcpack" anywhere is sent
                // as application/mcpack, and everything else as application/mcworld.
                if (path.contains("mcpack")) {
                    type = "application/mcpack";
                } else {
                    type = "application/mcworld";
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(finalFile, type);
                // setFlags replaces all earlier flags, so the read grant must be added after it,
                // not before.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentArrayList.add(intent);
            }

            try {
                // Starts all the intents at once, one per file. If starting them throws, the error
                // is logged and a non-cancelable dialog with an OK button is shown.
                startActivities(intentArrayList.toArray(new Intent[0]));
            } catch (Exception e) {
                Log.e("ErrorInstall", "Error: " + e);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.error)
                        .setMessage(R.string.error_content)
                        .setCancelable(false)
                        .setNegativeButton("OK", (dialog, id1) -> dialog.cancel());

                AlertDialog alert = builder.create();
                alert.show();
            }
            return;
        }

        // With ads on, the same intent building runs only from the fullscreen ad's closed
        // callback. That callback first restores the action bar and hides the ad view.
        NativeFullscreenAdsKt.tryShowNativeAds(this, findViewById(R.id.admob_fullscreen), new onNativeClosed() {
            @Override
            public void closed() {
                if (getSupportActionBar() != null)
                    getSupportActionBar().show();
                NativeAdView adView = findViewById(R.id.admob_fullscreen);
                adView.setVisibility(View.GONE);
                // This outer catch covers any Throwable raised while building the URIs, such as
                // getUriForFile rejecting a path. Such a failure only prints a stack trace and
                // shows no dialog.
                try {
                    ArrayList<Intent> intentArrayList = new ArrayList<>();
                    for (String urlStr : map.getUrl()) {
                        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator
                                + urlStr.substring(urlStr.lastIndexOf('/') + 1);
                        File file = new File(path);
                        Uri finalFile = FileProvider.getUriForFile(FinalActivity.this,
                                "com.game.mcpe.mods.furniture.provider", file);

                        String type;
                        if (path.contains("mcpack")) {
                            type = "application/mcpack";
                        } else {
                            type = "application/mcworld";
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(finalFile, type);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentArrayList.add(intent);
                    }

                    try {
                        startActivities(intentArrayList.toArray(new Intent[0]));
                    } catch (Exception e) {
                        Log.e("ErrorInstall", "Error: " + e);
                        AlertDialog.Builder builder = new AlertDialog.Builder(FinalActivity.this);
                        builder.setTitle(R.string.error)
                                .setMessage(R.string.error_content)
                                .setCancelable(false)
                                .setNegativeButton("OK", (dialog, id1) -> dialog.cancel());

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

    }


    /**
     * Goes back by starting MainActivity as a new activity. When ads are on, this happens only
     * after the fullscreen ad closes.
     */
    public void back_to_menu(View view) {
        if (!Application.getInstance().isAdsEnabled) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            return;
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        NativeFullscreenAdsKt.tryShowNativeAds(this, findViewById(R.id.admob_fullscreen), new onNativeClosed() {
            @Override
            public void closed() {
                if (getSupportActionBar() != null)
                    getSupportActionBar().show();
                NativeAdView adView = findViewById(R.id.admob_fullscreen);
                adView.setVisibility(View.GONE);
                Intent intent = new Intent(FinalActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

    }



    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home/up also starts MainActivity as a new activity rather than finishing this
                // one.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
