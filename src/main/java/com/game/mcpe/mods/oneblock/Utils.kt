/*
 * Holds the ad unit ids and turns an AdMob paid-event value into two revenue reports, one to
 * AppMetrica and one to Firebase Analytics. Each call to `sendAdImpression` sends both reports
 * with the same scaled value.
 */
package com.game.mcpe.mods.oneblock

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import io.appmetrica.analytics.AdRevenue
import io.appmetrica.analytics.AdType
import io.appmetrica.analytics.AppMetrica
import java.util.Currency

const val splashId = "YOUR_SPLASH_AD_UNIT_ID"
const val detailsTopId = "YOUR_DETAILS_TOP_AD_UNIT_ID"
const val finalId = "YOUR_FINAL_AD_UNIT_ID"
const val downloadId = "YOUR_DOWNLOAD_AD_UNIT_ID"
const val downloadDialogId = "YOUR_DOWNLOAD_DIALOG_AD_UNIT_ID"
const val installId = "YOUR_INSTALL_AD_UNIT_ID"
const val listId = "YOUR_LIST_AD_UNIT_ID"
const val detailsDownId = "YOUR_DETAILS_DOWN_AD_UNIT_ID"
const val fullScreenId = "YOUR_FULLSCREEN_AD_UNIT_ID"
const val appOpenId = "YOUR_APP_OPEN_AD_UNIT_ID"
const val appOpenReturnId = "YOUR_APP_OPEN_RETURN_AD_UNIT_ID"

fun sendAdImpression(context: Context, unitId: String, adValue: AdValue) {
    // Micros to currency units, scaled by the app-wide revenue coefficient
    val value = adValue.valueMicros / 1000000.0
    // Example: 1,500,000 micros gives 1.5, and with `koef` at 2 the reported value is 3.0.
    val v = value * Application.getInstance().koef
    // `Currency.getInstance` throws IllegalArgumentException for a code it does not recognise, so
    // neither report is sent in that case.
    val builder = AdRevenue.newBuilder(v, Currency.getInstance(adValue.currencyCode))
        .withAdNetwork("Google Ads")
        .withAdPlacementId("ad_placement_id")
        .withAdPlacementName("ad_placement_name")
        .withAdType(if (unitId == appOpenId) AdType.APP_OPEN else AdType.NATIVE)
        .withAdUnitId(unitId)
        .withAdUnitName(unitId)
        .withPrecision(adValue.precisionType.toString())
    val adRevenue = builder.build()
    AppMetrica.reportAdRevenue(adRevenue)

    // Firebase receives the same scaled value `v` as AppMetrica, not the raw micros.
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    val params = Bundle()
    params.putString("ad_platform", "AdMob")
    params.putString("ad_source", "Google Ads")
    params.putString("ad_format", "format")
    params.putString("ad_unit_name", unitId)
    params.putDouble("value", v)
    params.putString("currency", adValue.currencyCode)

    firebaseAnalytics.logEvent("educato_impression", params)
}
