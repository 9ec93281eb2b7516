/* Stand-in for AppMetrica (io.appmetrica.analytics:analytics), which no registry here serves: it logs the revenue it is given. */
package io.appmetrica.analytics;

import android.util.Log;

public class AppMetrica {

    public static void reportAdRevenue(AdRevenue adRevenue) {
        Log.d("AppMetrica", "ad revenue " + adRevenue.adRevenue + " " + adRevenue.currency.getCurrencyCode()
                + " " + adRevenue.adType + " " + adRevenue.adUnitId);
    }
}
