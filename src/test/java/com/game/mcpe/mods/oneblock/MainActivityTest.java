/*
 * Checks the main screen: the mod grid with its ad slots, an empty grid when the JSON doesn't
 * parse, the confirm popup that opens a mod's details, and the drawer's styled item and store
 * link. It also checks the exit dialog, the install guide and the first-launch rate prompt. Each
 * test starts a fresh MainActivity through Robolectric. The list tests seed the shared mod list
 * first, and cardTitles lays out the RecyclerView so its children exist.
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
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.marcoscg.ratedialog.RateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

public class MainActivityTest extends AppTestCase {

    private static MainActivity startMain() {
        // setup runs the activity through create, start and resume, so anything shown on launch,
        // such as the rate prompt, already exists.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void useSixMods() {
        // Six mods, ids 1 to 6, enough to place three ad slots among them.
        useMods(mod(1, "Sky", "", ""), mod(2, "Lucky", "", ""), mod(3, "Survival", "", ""),
                mod(4, "Nether", "", ""), mod(5, "Ocean", "", ""), mod(6, "Chest", "", ""));
    }

    @Test
    public void listShowsEveryModInOrderAroundTheAdSlots() {
        useSixMods();
        RecyclerView list = startMain().findViewById(R.id.recycler_view);
        // Ad slots sit at positions 1, 4 and 7, every third card starting from the second, and the
        // mods fill the rest in list order.
        assertEquals(Arrays.asList("Sky", "", "Lucky", "Survival", "", "Nether", "Ocean", "", "Chest"),
                cardTitles(list));
    }

    @Test
    public void listThatDoesNotParseIsEmpty() {
        // The JSON is cut off mid-item, and the parse error leaves no cards at all rather than a
        // partial list.
        Application.getInstance().mods = "{\"items\":[{\"id\":1";
        RecyclerView list = startMain().findViewById(R.id.recycler_view);
        assertEquals(Collections.emptyList(), cardTitles(list));
    }

    @Test
    public void choosingAModAsksThenOpensItsDetails() {
        useSixMods();
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Laying the list out creates its children. Child 2 is Lucky because child 1 is an ad
        // slot.
        cardTitles(list);
        list.getChildAt(2).findViewById(R.id.text).performClick();

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("You have chosen Lucky. Do you want to install it?",
                ((TextView) popup.findViewById(R.id.map_name)).getText().toString());
        click(dialogView(), main.getText(R.string.install));

        assertFalse(popup.isShowing());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        // Lucky's id, 2, is passed on to DetailActivity.
        assertEquals(2, started.getIntExtra("item_id", 0));
    }

    @Test
    public void drawerShowsItsFontAndOpensTheStorePage() throws Exception {
        String market = "market://details?id=com.game.mcpe.mods.oneblock";
        String web = "https://play.google.com/store/apps/details?id=com.game.mcpe.mods.oneblock";
        // Only intents with a registered ResolveInfo can start; any other throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // On the first pass the market URI resolves. On the second, the market handler has been
        // removed, so only the web page resolves and the app must fall back to it.
        for (String handled : new String[] {market, web}) {
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(handled));
            ResolveInfo handler = new ResolveInfo();
            handler.activityInfo = new ActivityInfo();
            handler.activityInfo.packageName = "store";
            handler.activityInfo.name = "store.Activity";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, handler);

            MainActivity main = startMain();
            DrawerLayout drawer = main.findViewById(R.id.navigation_drawer_layout);
            NavigationView navigation = main.findViewById(R.id.navigationView);
            Spanned title = (Spanned) navigation.getMenu().findItem(R.id.nav_info).getTitle();
            TextPaint paint = new TextPaint();
            // The title's CustomTypefaceSpan is applied to a fresh paint to read which font it
            // sets.
            title.getSpans(0, title.length(), CustomTypefaceSpan.class)[0].updateDrawState(paint);
            assertEquals("fonts/ubuntu.ttf", shadowOf(paint.getTypeface()).getFontDescription().getFamilyName());

            drawer.openDrawer(GravityCompat.START, false);
            // Choosing the item must both start the store intent and close the drawer.
            navigation.getMenu().performIdentifierAction(R.id.nav_info, 0);
            assertEquals(handled, shadowOf(main).getNextStartedActivity().getDataString());
            idleUntil(() -> {
                drawer.computeScroll(); // the drawer slides as it is drawn
                return !drawer.isDrawerOpen(GravityCompat.START);
            });
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeResolveInfosForIntent(
                    store, "store");
        }
    }

    @Test
    public void exitDialogLeavesForHomeOrStays() {
        useSixMods();
        MainActivity main = startMain();
        // Back on the main screen asks before leaving instead of finishing.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialogView(), main.getString(R.string.exit_dialog_title)));
        assertNotNull(find(dialogView(), main.getString(R.string.exit_dialog_text)));
        click(dialogView(), main.getString(R.string.exit_dialog_no));
        assertFalse(exit.isShowing());
        // No keeps the activity as it was: nothing starts and it doesn't finish.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        click(dialogView(), main.getString(R.string.exit_dialog_yes));
        assertFalse(exit.isShowing());
        // Yes leaves for the launcher through a HOME intent in a new task.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void guideDialogShowsHowToInstallUntilGotIt() {
        MainActivity main = startMain();
        main.setDialog();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertNotNull(find(dialogView(), main.getString(R.string.guide_title)));
        assertNotNull(find(dialogView(), main.getString(R.string.guide)));
        ImageView image = (ImageView) find(dialogView(), view -> view instanceof ImageView);
        // The image must come from the help drawable resource.
        assertEquals(R.drawable.help_svgrepo_com, shadowOf(image.getDrawable()).getCreatedFromResId());
        click(dialogView(), main.getString(R.string.guide_gotit));
        assertFalse(guide.isShowing());
    }

    @Test
    public void ratePromptShowsFromTheSecondDayOn() {
        // One day in milliseconds, 86400000.
        long day = 24L * 60 * 60 * 1000;
        for (long daysAgo : new long[] {0, 1, 2}) {
            ShadowDialog.reset();
            // Backdates the rate library's first-launch time before each start. The dialogs are
            // reset first so a dialog from an earlier pass can't count.
            RuntimeEnvironment.getApplication().getSharedPreferences(RateDialog.PREFERENCES, 0).edit()
                    .putLong(RateDialog.FIRST_LAUNCH, System.currentTimeMillis() - daysAgo * day).commit();
            MainActivity main = startMain();
            Dialog rate = ShadowDialog.getLatestDialog();
            // Of 0, 1 and 2 days, only 2 shows the rate dialog with its title.
            assertEquals(daysAgo >= 2, rate != null && rate.isShowing()
                    && find(dialogView(), main.getString(R.string.rate_dialog_title)) != null);
        }
    }
}
