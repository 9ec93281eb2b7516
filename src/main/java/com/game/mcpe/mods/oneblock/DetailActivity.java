/*
 * Shows the detail screen for one mod, chosen by an int id passed in the launching intent: the mod
 * is looked up in the JSON text held by Application, then the title, HTML description and an
 * auto-cycling image slider are filled from it. It also shows the rating library's dialog at
 * random and its own rating popup. When ads are enabled, it loads two native ad slots one after
 * the other. Tapping download opens DownloadActivity, either at once or after a fullscreen native
 * ad closes. The views must be bound before getMap runs, because getMap writes into them and into
 * the slider list the gallery adapter already holds.
 */
package com.game.mcpe.mods.oneblock;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.kobakei.ratethisapp.RateThisApp;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.tenjin.android.TenjinSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity implements AppsAdapter.OnCardClickListener {
    /**
     * Stays null until getMap finds an item whose id equals map_id, so later code checks it before
     * use.
     */
    public Map map;
    FrameLayout frameLayout;
    SliderView sliderView;
    FrameLayout frameLayoutPopUp;
    public TextView name;
    public ImageView thumbnail;
    private LinearLayout recommend_layout;
    private Dialog ratePopUp;
    private Button button,rate_popup_btn;
    private RatingBar ratingBar;
    public TextView description;
    private ProgressDialog pDialog;

    /**
     * Only read by onCardClick, where the clicked position indexes into it.
     */
    private List<SliderItem> appList = new ArrayList<>();
    private SliderItem app;
    /**
     * The same list instance is handed to galleryAdapter below, so items getMap appends here
     * appear in the slider after notifyDataSetChanged.
     */
    private List<SliderItem> sliderItemList = new ArrayList<>();
    private GalleryAdapter galleryAdapter = new GalleryAdapter(this, sliderItemList);
    private RecyclerView recyclerView;

    /**
     * Copied from the intent's "item_id" extra and passed back out under the same key to
     * DownloadActivity.
     */
    public int map_id;
    String lang;
    TextView mapName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        this.name = findViewById(R.id.title);
        this.description = findViewById(R.id.description);
        this.thumbnail = findViewById(R.id.thumbnail);
        this.button = findViewById(R.id.button);
        this.recommend_layout = findViewById(R.id.recommend_layout);
        this.ratePopUp = new Dialog(this);
        this.ratePopUp.setContentView(R.layout.rate_popup_window);
        this.ratePopUp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.rate_popup_btn = ratePopUp.findViewById(R.id.rate_popup_btn);
        this.ratingBar = ratePopUp.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            }
        });

        // Expects the launching intent to carry extras with an int "item_id"; the lookup in getMap
        // matches it against each item's "id".
        map_id = getIntent().getExtras().getInt("item_id");
        this.lang = Locale.getDefault().getLanguage();

        RateThisApp.Config config = new RateThisApp.Config(1, 1);
        config.setTitle(R.string.rate_title);
        config.setMessage(R.string.rate_message);
        config.setYesButtonText(R.string.rate_rate);
        config.setNoButtonText(R.string.rate_thanks);
        config.setCancelButtonText(R.string.rate_cancel);
        // Init must come before RateThisApp.onCreate and showRateDialogIfNeeded, which read the
        // configuration set here.
        RateThisApp.init(config);

        RateThisApp.onCreate(this);

        // nextInt(10) yields 0 to 9 and only 9 passes "> 8", so the rating dialog is even
        // considered on about one screen open in ten.
        if(new Random().nextInt(10) > 8){
            RateThisApp.showRateDialogIfNeeded(this);
        }

        this.recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        this.sliderView = findViewById(R.id.imageSlider);
        ImageView gif = findViewById(R.id.loading);

        // The animated loader stays visible until an ad slot finishes loading or failing, or until
        // ads are found disabled below.
        Glide.with(this).asGif().load(R.drawable.loader2).into(gif);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Auto-cycle and scrolling are configured before any adapter exists; getMap attaches the
        // adapter only when the mod was found.
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(3); //set scroll delay in seconds
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();

        // Runs after name, description and sliderView are bound, since getMap writes into them.
        getMap();


        if(this.map != null){
            // The text starts with two spaces: the first, at index 0 to 1, is covered by the plus
            // icon span, and the second leaves a gap before the label. The label is changed only
            // when the mod was found.
            Spannable text = new SpannableString("  " + getString(R.string.install_addon));
            text.setSpan(new ImageSpan(this, R.drawable.plus, ImageSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            button.setText(text);

        }
        // With ads disabled no request is made, so the loader is hidden here; otherwise the ad
        // callbacks hide it.
        if(Application.getInstance().isAdsEnabled){
            loadTopNative();
        }else{
            findViewById(R.id.loader).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart(){
        super.onRestart();

    }

    /**
     * Loads the top native ad. Both its success and failure paths call createNativeAds, so the
     * second slot is requested only after the top one resolves.
     */
    private void loadTopNative() {
        AdLoader.Builder builder = new AdLoader.Builder(DetailActivity.this, "YOUR_NATIVE_TOP_AD_UNIT_ID");
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        TemplateView template = findViewById(R.id.native_ad_top);
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);
                        createNativeAds();
                        // Each paid event reports the ad value both through
                        // UtilsKt.sendAdImpression and to the Tenjin SDK under the same unit id.
                        nativeAd.setOnPaidEventListener(adValue -> {
                            String id = "YOUR_NATIVE_TOP_AD_UNIT_ID";
                            UtilsKt.sendAdImpression(DetailActivity.this, id, adValue);
                            TenjinSDK instance = TenjinSDK.getInstance(DetailActivity.this, Application.tenjinId);
                            instance.eventAdImpressionAdMob(adValue, nativeAd);
                        });
                    }
                });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("CASee", adError.getMessage());
                findViewById(R.id.native_ad_top).setVisibility(View.GONE);
                // A failed top ad still lets the lower slot load, so the loader is not left
                // spinning.
                createNativeAds();

            }

            @Override
            public void onAdClicked() {
                // After a click the used top ad is hidden and a new request is made, which, once
                // it resolves, also requests the lower slot again.
                findViewById(R.id.native_ad_top).setVisibility(View.GONE);
                loadTopNative();

            }

        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads the lower native ad into the native_ad template. On success or failure it hides the
     * loader, which ends the loading state started in onCreate.
     */
    private void createNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // OnLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        TemplateView template = findViewById(R.id.native_ad);
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);
                        findViewById(R.id.loader).setVisibility(View.GONE);

                        nativeAd.setOnPaidEventListener(adValue -> {
                            String id = "YOUR_NATIVE_AD_UNIT_ID";
                            UtilsKt.sendAdImpression(DetailActivity.this, id, adValue);
                            TenjinSDK instance = TenjinSDK.getInstance(DetailActivity.this, Application.tenjinId);
                            instance.eventAdImpressionAdMob(adValue, nativeAd);
                        });
                    }
                });
        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.e("CASee", adError.getMessage());
                        findViewById(R.id.native_ad).setVisibility(View.GONE);
                        findViewById(R.id.loader).setVisibility(View.GONE);

                    }
                    @Override
                    public void onAdClicked() {
                        // A clicked ad is hidden and a replacement is requested the same way.
                        findViewById(R.id.native_ad).setVisibility(View.GONE);
                        createNativeAds();

                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCardClick(View view, final int position) {
        app = appList.get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + app.getUrl()));
        startActivity(intent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's home arrow closes this screen and returns to the previous one.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Click handler for the download button; it forwards to onPopupButtonClick.
     */
    public void download_click(View view){
        onPopupButtonClick();
    }

    /**
     * The action bar is hidden first, so it does not sit over the fullscreen ad. Each path
     * restores it before DownloadActivity starts.
     */
    public void onPopupButtonClick() {
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();
        // Without ads, DownloadActivity opens at once; with ads, it opens only from the closed
        // callback, after the fullscreen native ad flow ends.
        if(!Application.getInstance().isAdsEnabled ){
            if(getSupportActionBar() != null)
                getSupportActionBar().show();

            Intent i = new Intent(DetailActivity.this, DownloadActivity.class);
            i.putExtra("item_id", map_id);
            startActivity(i);

        }else {
            NativeAdView view = findViewById(R.id.admob_fullscreen);
            NativeFullscreenAdsKt.tryShowNativeAds(this, view, new onNativeClosed() {
                @Override
                public void closed() {
                    if(getSupportActionBar() != null)
                        getSupportActionBar().show();
                    Intent i = new Intent(DetailActivity.this, DownloadActivity.class);
                    i.putExtra("item_id", map_id);
                    startActivity(i);
                }
            });
        }


    }

    public void onRateButtonClick(View view) {
        // The dialog is widened to full width and wrap-content height after it is shown.
        ratePopUp.show();
        ratePopUp.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The popup is dismissed only if it is showing. The thanks toast appears either way, and the
     * chosen rating is not read here.
     */
    public void onRatePopupButtonClick(View view) {
        if (ratePopUp.isShowing()) {
            ratePopUp.dismiss();
        }
        Toast.makeText(this, getBaseContext().getString(R.string.vote_thanks), Toast.LENGTH_LONG).show();
    }




    /**
     * Parses the text as an object with an "items" array. Each item needs "id", "name",
     * "description", "image", a "url" string array and a "gallery" string array. Any missing key
     * or malformed text throws JSONException, which is printed and leaves map as it was.
     */
    public void getMap(){

        String mapsJson = Application.getInstance().mods;

        try {
            JSONObject object = new JSONObject(mapsJson);
            JSONArray items = object.getJSONArray("items");


                // The loop does not stop at a match. With duplicate ids, map ends as the last
                // matching item and slides from every match pile up in sliderItemList.
                for (int i =0; i < items.length(); i++){
                    JSONObject item = items.getJSONObject(i);

                    int id = item.getInt("id");
                    if(map_id == id){
                        String name = item.getString("name");
                        String description = item.getString("description");
                        String image = item.getString("image");

                        ArrayList<String> urls = new ArrayList<>();
                        // Every entry of "url" is kept in order in the Map.
                        JSONArray urlArray = item.getJSONArray("url");
                        for (int j = 0; j < urlArray.length(); j++){
                            urls.add(urlArray.getString(j));
                        }

                        this.map = new Map(id, name, description, urls, image);


                        JSONArray gallery = item.getJSONArray("gallery");
                        Log.e("CASEee", String.valueOf(gallery.length()));

                        // Each gallery string becomes one slide; a gallery of three urls gives
                        // three slides.
                        for(int k = 0; k < gallery.length(); k++){

                            SliderItem sliderItem = new SliderItem();
                            sliderItem.setImageUrl(gallery.getString(k));
                            sliderItemList.add(sliderItem);

                        }
                        // An empty gallery falls back to a single slide showing the item's
                        // "image", so the slider never gets zero slides for a found mod.
                        if(gallery.length() == 0){
                            SliderItem sliderItem = new SliderItem();
                            sliderItem.setImageUrl(image);
                            sliderItemList.add(sliderItem);
                        }
                        // The adapter is refreshed before sliderView.setSliderAdapter is called
                        // further down.
                        galleryAdapter.notifyDataSetChanged();
                    }
                }

        } catch (JSONException e) {
            e.printStackTrace();
        }



        // When no item matched or parsing failed, the title, description and slider are left
        // untouched and no adapter is attached.
        if(map != null){
            this.name.setText(map.getName());
            // On API 24 and up, the flag separates HTML paragraphs with a single line break; older
            // versions use the one-argument form. Both paths set LinkMovementMethod so links in
            // the description can be tapped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.description.setText(Html.fromHtml(map.getDescription(),Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
                this.description.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                this.description.setText(Html.fromHtml(map.getDescription()));
                this.description.setMovementMethod(LinkMovementMethod.getInstance());
            }
            sliderView.setSliderAdapter(galleryAdapter);
        }

    }

    @Override
    protected void onStop(){
        super.onStop();

    }


}
