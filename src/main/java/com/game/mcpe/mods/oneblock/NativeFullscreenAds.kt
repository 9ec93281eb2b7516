/*
 * Loads one native ad at a time into the shared `nativeAd` holder, shows it in a caller-supplied
 * NativeAdView, and reports each paid impression to analytics. `loadFullscreenNativeAd` stores the
 * loaded ad in `nativeAd`. `tryShowNativeAds` uses that ad, or calls the callback at once when
 * none is ready, and in both cases starts the next load. `populateNativeAdView` fills the view
 * with the ad's assets and saves the callback in `closed` so the ad listener's click handler can
 * reach it. Because `nativeAd` and `closed` are top-level variables, a load that finishes replaces
 * any ad not yet shown.
 */
package com.game.mcpe.mods.oneblock

import android.app.Activity
import android.content.Context
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.tenjin.android.TenjinSDK

/**
 * The paid-event listener is set on each loaded ad, so every revenue report carries the ad that
 * earned it and goes both to `sendAdImpression` and to Tenjin.
 */
fun loadFullscreenNativeAd(context: Context) {
    val builder = AdLoader.Builder(context, fullScreenId)
    builder.forNativeAd { ad ->
        nativeAd = ad
        ad.setOnPaidEventListener { impression ->
            if (impression != null) {
                sendAdImpression(context, fullScreenId, impression)

                val tenjin = TenjinSDK.getInstance(context, Application.tenjinId)
                tenjin.eventAdImpressionAdMob(impression, ad)
            }
        }

    }
        .withAdListener(object : AdListener() {
            // A click runs the callback saved by the latest `populateNativeAdView`; before any ad
            // has been shown, `closed` is null and nothing is called.
            override fun onAdClicked() {
                closed?.closed()
            }
        })
        .build()
        .loadAd(AdRequest.Builder().build())
}

var nativeAd: NativeAd? = null

var closed: onNativeClosed? = null
fun tryShowNativeAds(activity: Activity, adView: NativeAdView, onNativeClosed: onNativeClosed) {
    if (nativeAd != null) {
        populateNativeAdView(nativeAd!!, adView, onNativeClosed)
        // Each ad shows once: a fresh one loads below for next time
        nativeAd = null
    } else {
        // No ad ready yet: continue right away and start loading one for next time
        onNativeClosed.closed()
    }
    // Loading is asynchronous, so a second call made before it finishes finds `nativeAd` null and
    // takes the else branch.
    loadFullscreenNativeAd(activity)
}

/**
 * Views are looked up by id inside `adView`, so its layout needs `ad_media`, `exit`,
 * `ad_headline`, `ad_body`, `ad_call_to_action` and `ad_app_icon`, with the body as a TextView and
 * the call to action as a Button.
 */
fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView, onNativeClosed: onNativeClosed) {
    closed = onNativeClosed
    adView.visibility = VISIBLE
    val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
    adView.mediaView = mediaView

    val closeBtn = adView.findViewById<ImageView>(R.id.exit)
    // The close button only runs the callback; nothing here hides `adView` again.
    closeBtn.setOnClickListener {
        onNativeClosed.closed()
    }

    adView.headlineView = adView.findViewById(R.id.ad_headline)
    adView.bodyView = adView.findViewById(R.id.ad_body)
    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
    val icon = adView.findViewById<ImageView>(R.id.ad_app_icon)
    icon.clipToOutline = true
    adView.iconView = icon

    (adView.headlineView as TextView).text = nativeAd.headline
    mediaView.setMediaContent(nativeAd.mediaContent)
    // A missing asset is made INVISIBLE rather than GONE, so its space in the layout stays
    // reserved.
    if (nativeAd.body == null) {
        adView.bodyView?.visibility = INVISIBLE
    } else {
        adView.bodyView?.visibility = VISIBLE
        (adView.bodyView as TextView).text = nativeAd.body
    }

    if (nativeAd.callToAction == null) {
        adView.callToActionView?.visibility = INVISIBLE
    } else {
        adView.callToActionView?.visibility = VISIBLE
        (adView.callToActionView as Button).text = nativeAd.callToAction
    }

    if (nativeAd.icon == null) {
        adView.iconView?.visibility = INVISIBLE
    } else {
        (adView.iconView as ImageView).setImageDrawable(
            nativeAd.icon!!.drawable
        )
        adView.iconView?.visibility = VISIBLE
    }

    // The ad is attached to the view only after every asset view is assigned and filled.
    adView.setNativeAd(nativeAd)

    // `mediaContent` is asserted non-null here, even though it was already passed to
    // `setMediaContent` above without a check.
    val vc = nativeAd.mediaContent!!.videoController
    if (vc.hasVideoContent()) {
        vc.videoLifecycleCallbacks =
            object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
    }
}
