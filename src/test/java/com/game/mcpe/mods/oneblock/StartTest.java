/*
 * Starts the app the way Android does and checks what its first two screens show. The first test
 * finds the launcher activity through the package manager and builds it with Robolectric. It gives
 * idleUntil the condition that Next is visible, checks the splash state and the Application's ad
 * flag and koef, and clicks Next. It then builds MainActivity from the intent that the click
 * started. Finally it requires the non-empty card titles to equal the names in the bundled
 * mods.json, in the same order. The second test removes the active network and checks that the
 * splash still offers Next and that Next leads to MainActivity.
 */
package com.game.mcpe.mods.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, as Android starts it: the manifest's Application, then its launcher activity.
 * Once the splash shows Next, it is clicked, and the names MainActivity's list shows are printed.
 */
public class StartTest extends AppTestCase {

    @Test
    public void startShowsTheBundledMods() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The launcher is looked up from the manifest instead of being named, so the test follows
        // whichever activity is marked as launcher. If no activity matches, resolveActivity
        // returns null and this line throws a NullPointerException.
        String launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch)
                .setup().get();

        View next = splash.findViewById(R.id.next);
        idleUntil(() -> next.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.native_ad).getVisibility());
        // A delta of 0 makes the assertion require koef to be exactly 1.0.
        assertTrue(Application.getInstance().isAdsEnabled);
        assertEquals(1.0, Application.getInstance().koef, 0);
        next.performClick();

        Intent started = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        List<String> shown = new ArrayList<>(cardTitles(main.findViewById(R.id.recycler_view)));
        // Empty titles are dropped before the comparison, so cards with a blank title do not count
        // against the bundled names.
        shown.removeIf(String::isEmpty);
        shown.forEach(System.out::println);

        // The path is relative to the working directory, so the test must run from the module
        // folder that holds src/main/assets.
        JSONArray bundled = new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/mods.json")),
                StandardCharsets.UTF_8)).getJSONArray("items");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < bundled.length(); i++) {
            names.add(bundled.getJSONObject(i).getString("name"));
        }
        // List equality checks both order and count: shown [B, A] against names [A, B] fails, and
        // so does any extra or missing title.
        assertEquals(names, shown);
    }

    @Test
    public void offlineSplashStillShowsNext() throws Exception {
        // With a null active network, the ConsentInformation stub takes its failure branch, so
        // this test covers the splash's offline path.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        View next = splash.findViewById(R.id.next);
        idleUntil(() -> next.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.loading).getVisibility());
        next.performClick();
        // getNextStartedActivity gives null when nothing was started, and in that case this line
        // throws a NullPointerException instead of failing the assertion.
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
