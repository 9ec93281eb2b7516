package com.game.mcpe.mods.oneblock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tenjin.android.TenjinSDK;

import java.util.List;

public class MapsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnCardClickListener mListener;
    private Context mContext;
    private View loadingView;
    private OnModClicked onModClicked;


    public void setOnCardClickListener(OnCardClickListener listener) {
        mListener = listener;
    }


    interface OnCardClickListener {
        void onCardClick(View view, int position);
    }

    private List<Map> mapList;

    public MapsAdapter(Context context, List<Map> mapList, View loader, OnModClicked modClicked) {
        this.mContext = context;
        this.mapList = mapList;
        this.loadingView = loader;
        this.onModClicked = modClicked;
    }


    private static final int AD_TYPE = 1;
    private static final int CONTENT_TYPE = 2;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        View adView;

        // Both view types use the expand_card layout; content cards also show the back button
        switch (viewType) {
            default:
            case CONTENT_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_card, parent, false);

                view.findViewById(R.id.back_btn).setVisibility(View.VISIBLE);

                return new contentViewHolder(view);
            case AD_TYPE:
                adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expand_card, parent, false);
                return new adViewHolder(adView);
        }
    }


    class adViewHolder extends RecyclerView.ViewHolder {

        ViewGroup adView;
        ViewGroup container;

        public adViewHolder(View adItem) {
            super(adItem);
            container = adView = (ViewGroup) adItem;
        }

    }

    public class contentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        Button title;
        ImageView thumbnail;

        public contentViewHolder(View card) {
            super(card);
            view = card;
            card.setOnClickListener(this);
            title = card.findViewById(R.id.text);
            thumbnail = card.findViewById(R.id.thumbnail);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            mListener.onCardClick(v, pos);
        }
    }

    public interface OnModClicked {
        public void onClicked(Map map);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case CONTENT_TYPE:
                contentViewHolder contentViewHolder = (contentViewHolder) holder;

                final Map map = mapList.get(position);

                contentViewHolder.title.setText(map.getName());
                contentViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                        mFirebaseAnalytics.logEvent("Mod_" + map.getId(), null);
                        onModClicked.onClicked(map);

                    }
                });
                contentViewHolder.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                        mFirebaseAnalytics.logEvent("Mod_" + map.getId(), null);
                        onModClicked.onClicked(map);

                    }
                });


                // loading the map thumbnail with a spinner while it downloads
                Glide.with(mContext).load(map.getThumbnail()).thumbnail(Glide.with(mContext).load(R.drawable.spinner)).fitCenter().transition(DrawableTransitionOptions.withCrossFade()).into(contentViewHolder.thumbnail);
                break;
            case AD_TYPE:

                if (!Application.getInstance().isAdsEnabled) {

                    loadingView.setVisibility(View.GONE);
                    break;
                }

                adViewHolder adViewHolder = (adViewHolder) holder;

                final TemplateView adView = adViewHolder.adView.findViewById(R.id.native_ad);
                loadingView.setVisibility(View.VISIBLE);

                AdLoader adLoader = new AdLoader.Builder(mContext, "ca-app-pub-0000000000000000/1111111111")
                        .forNativeAd(nativeAd -> {

                            adView.setVisibility(View.VISIBLE);
                            adView.setNativeAd(nativeAd);

                            loadingView.setVisibility(View.GONE);
                            nativeAd.setOnPaidEventListener(value -> {
                                UtilsKt.sendAdImpression(mContext, "ca-app-pub-0000000000000000/1111111111", value);

                                TenjinSDK instance = TenjinSDK.getInstance(mContext, Application.tenjinId);

                                instance.eventAdImpressionAdMob(value, nativeAd);
                            });
                        })
                        .withAdListener(new AdListener() {

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                loadingView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClicked() {
                                adView.setVisibility(View.GONE);
                                onBindViewHolder(holder, position);

                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .build())
                        .build();

                adLoader.loadAd(new AdRequest.Builder().build());

        }

    }

    @Override
    public int getItemCount() {
        return mapList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 1 || position == 4 || position == 7)
            return AD_TYPE;
        else
            return CONTENT_TYPE;

    }


}
