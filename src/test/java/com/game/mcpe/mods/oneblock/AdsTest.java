/*
 * Checks the native fullscreen ad that sits between the install button and the opening of the
 * mod's files, and checks the revenue line logged for an ad impression. The tests put a stub ad
 * into the static slot that the install screen reads. The @After hook empties that slot so later
 * tests install without an ad.
 */
package com.game.mcpe.mods.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTestCase {

    @After
    public void forgetTheAd() {
        NativeFullscreenAdsKt.setNativeAd(null);
    }

    @Test
    public void loadedFullscreenAdShowsBeforeTheInstallAndCloses() {
        Drawable icon = new ColorDrawable();
        // A stub ad with a headline, a call to action and an icon but a null body, to see how each
        // field is bound to its view.
        NativeFullscreenAdsKt.setNativeAd(new NativeAd() {
            public String getHeadline() { return "Build faster"; }
            public String getBody() { return null; }
            public String getCallToAction() { return "Get it"; }
            public Image getIcon() {
                return new Image() {
                    public Drawable getDrawable() { return icon; }
                };
            }
            public MediaContent getMediaContent() { return VideoController::new; }
            public void setOnPaidEventListener(OnPaidEventListener listener) { }
        });
        FinalActivity install = FinalActivityTest.startInstall(true);
        FinalActivityTest.clickInstall(install);

        View ad = install.findViewById(R.id.admob_fullscreen);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Build faster", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        // A null body leaves its view INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_body).getVisibility());
        assertEquals("Get it", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertSame(icon, ((ImageView) ad.findViewById(R.id.ad_app_icon)).getDrawable());
        // While the ad is on screen, no file has been opened yet.
        assertNull(shadowOf(install).getNextStartedActivity());

        ad.findViewById(R.id.exit).performClick();
        assertEquals(View.GONE, ad.getVisibility());
        // Closing the ad with its exit button goes on to open the files.
        FinalActivityTest.assertFilesOpened(install);
    }

    @Test
    public void revenueIsReportedInCurrencyUnitsTimesKoef() {
        Application.getInstance().koef = 0.5;
        // AdValue takes micros, so 1500000 is 1.5 EUR; times koef 0.5 gives the 0.75 in the log
        // line.
        UtilsKt.sendAdImpression(RuntimeEnvironment.getApplication(), "unit-7", new AdValue(1, "EUR", 1500000));
        assertEquals("ad revenue 0.75 EUR NATIVE unit-7", ShadowLog.getLogsForTag("AppMetrica").get(0).msg);
    }
}
