/*
 * Covers the mod details screen: its title, the HTML description with a working link, the image
 * slider, the loader, the rate popup, and the install button passing the item id to
 * DownloadActivity. Each test seeds the shared mod list with useMods, then starts DetailActivity
 * for an id.
 */
package com.game.mcpe.mods.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DetailActivityTest extends AppTestCase {

    /**
     * The preview asset as a quoted JSON string, ready to be joined into a gallery array.
     */
    private static final String IMAGE = "\"file:///android_asset/images/preview.png\"";

    private static ViewPager slider(DetailActivity detail) {
        // The SliderView's first child is the ViewPager, whose adapter holds one page per image.
        return (ViewPager) ((SliderView) detail.findViewById(R.id.imageSlider)).getChildAt(0);
    }

    /** The install button: its text follows the plus image. */
    static TextView installButton(DetailActivity detail) {
        // The exact text is matched, so the two leading spaces must stay. The first character
        // carries the ImageSpan checked in the first test.
        return (TextView) find(detail.findViewById(android.R.id.content), "  " + detail.getString(R.string.install_addon));
    }

    @Test
    public void detailsShowTheModAndItsGalleryOrImage() throws Exception {
        useMods(mod(1, "Sky", IMAGE + "," + IMAGE, "\"x.mcpack\""), mod(2, "Ocean", "", "\"y.mcworld\""));
        Application.getInstance().isAdsEnabled = true;
        DetailActivity detail = start(DetailActivity.class, 1);

        assertEquals("Sky", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        TextView description = detail.findViewById(R.id.description);
        // The HTML tags are dropped from the shown text; trim ignores the whitespace around the
        // paragraph.
        assertEquals("About Sky", description.getText().toString().trim());
        assertEquals("https://example.com",
                ((Spanned) description.getText()).getSpans(0, description.length(), URLSpan.class)[0].getURL());
        assertTrue(description.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(2, slider(detail).getAdapter().getCount());
        assertEquals(1, ((Spanned) installButton(detail).getText()).getSpans(0, 1, ImageSpan.class).length);
        View loader = detail.findViewById(R.id.loader);
        // The loader hides later, so the looper is run until it does.
        idleUntil(() -> loader.getVisibility() == View.GONE);
        assertEquals(View.GONE, loader.getVisibility());

        // Mod 2 has an empty gallery, yet the slider still has one page.
        assertEquals(1, slider(start(DetailActivity.class, 2)).getAdapter().getCount());

        DetailActivity unknown = start(DetailActivity.class, 9);
        // An id that is not in the list leaves the title empty and the slider without an adapter.
        assertEquals("", ((TextView) unknown.findViewById(R.id.title)).getText().toString());
        assertNull(slider(unknown).getAdapter());
    }

    @Test
    public void ratePopupThanksForTheVote() {
        useMods(mod(1, "Sky", "", ""));
        DetailActivity detail = start(DetailActivity.class, 1);
        click(detail.findViewById(android.R.id.content), detail.getString(R.string.rate));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.rate_popup_btn).performClick();
        assertFalse(rate.isShowing());
        assertEquals(detail.getString(R.string.vote_thanks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installStartsTheDownloadWithOrWithoutAds() {
        useMods(mod(4, "Nether", "", "\"x.mcpack\""));
        // With ads both off and on, the click must reach DownloadActivity carrying the same id.
        for (boolean ads : new boolean[] {false, true}) {
            Application.getInstance().isAdsEnabled = ads;
            DetailActivity detail = start(DetailActivity.class, 4);
            installButton(detail).performClick();
            Intent started = shadowOf(detail).getNextStartedActivity();
            assertEquals(DownloadActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(4, started.getIntExtra("item_id", 0));
        }
    }
}
