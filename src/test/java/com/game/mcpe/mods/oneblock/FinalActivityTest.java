/*
 * Exercises the install screen: passing each downloaded file to an outside viewer, the error when
 * nothing handles it, the rate dialog and review request, and the way back to the list. AdsTest
 * also uses startInstall, clickInstall and assertFilesOpened, to install with an ad in between.
 */
package com.game.mcpe.mods.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FinalActivityTest extends AppTestCase {

    static FinalActivity startInstall(boolean ads) {
        // Nothing is fetched here. The expected intents name sky.mcpack and sky.mcworld, the last
        // path segments of these URLs.
        useMods(mod(7, "Sky", "", "\"https://example.com/f/sky.mcpack\",\"https://example.com/f/sky.mcworld\""));
        Application.getInstance().isAdsEnabled = ads;
        return start(FinalActivity.class, 7);
    }

    static void clickInstall(FinalActivity install) {
        click(install.findViewById(android.R.id.content), install.getString(R.string.install));
    }

    /** The files opened, the latest first. */
    static void assertFilesOpened(FinalActivity install) {
        for (String type : new String[] {"mcworld", "mcpack"}) {
            Intent open = shadowOf(install).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // A content URI under the downloads path ending in the file's name; the MIME type is
            // application/ followed by its extension.
            assertEquals("content://com.game.mcpe.mods.furniture.provider/downloads/sky." + type, open.getDataString());
            assertEquals("application/" + type, open.getType());
            // The flags must match exactly: a new task, plus read access to the URI for the app
            // that receives it.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, open.getFlags());
        }
    }

    @Test
    public void installHandsEachFileToMinecraftWithOrWithoutAds() {
        for (boolean ads : new boolean[] {false, true}) {
            FinalActivity install = startInstall(ads);
            clickInstall(install);
            assertFilesOpened(install);
            // Without a loaded ad, the fullscreen ad view stays GONE even when ads are on.
            assertEquals(View.GONE, install.findViewById(R.id.admob_fullscreen).getVisibility());
        }
    }

    @Test
    public void installWithoutMinecraftShowsTheError() {
        // With activity checking on, starting an intent that no installed app handles throws, and
        // the screen turns that into the error dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FinalActivity install = startInstall(false);
        clickInstall(install);
        assertNotNull(find(dialogView(), install.getString(R.string.error)));
        assertNotNull(find(dialogView(), install.getString(R.string.error_content)));
    }

    @Test
    public void rateDialogShowsUntilRatedWellThenOpensTheStore() {
        for (float stars : new float[] {3, 4}) {
            FinalActivity install = startInstall(false);
            Dialog rate = ShadowDialog.getLatestDialog();
            assertTrue(rate.isShowing());
            ((RatingBar) rate.findViewById(R.id.rating_bar)).setRating(stars);
            rate.findViewById(R.id.rateNo).performClick();
            assertFalse(rate.isShowing());
            Intent store = shadowOf(install).getNextStartedActivity();
            // Only a rating of 4 or more opens the store page; a rating of 3 just closes the
            // dialog.
            assertEquals(stars >= 4 ? "market://details?id=com.game.mcpe.mods.oneblock" : null,
                    store == null ? null : store.getDataString());
        }
        ShadowDialog.reset();
        startInstall(false);
        // After a good rating, the dialog no longer appears on a new start.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void reviewRequestFailsWithoutThePlayStore() throws Exception {
        startInstall(false);
        // In the test environment the review request fails, and the failure shows as a toast.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Review failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backToListAndUpOpenTheMenu() {
        for (boolean ads : new boolean[] {false, true}) {
            FinalActivity install = startInstall(ads);
            click(install.findViewById(android.R.id.content), install.getString(R.string.back_to_list));
            assertEquals(MainActivity.class.getName(),
                    shadowOf(install).getNextStartedActivity().getComponent().getClassName());
            // The toolbar's up arrow also leads back to MainActivity.
            shadowOf(install).clickMenuItem(android.R.id.home);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(install).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
