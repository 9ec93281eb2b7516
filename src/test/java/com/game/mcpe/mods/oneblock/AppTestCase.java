package com.game.mcpe.mods.oneblock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** What the tests share: the app's mod list, the main looper, and finding what the user sees. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** Android creates the manifest's content providers (Firebase's init among them) as the app starts. */
    @Before
    public void createProviders() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Class.forName fails the test if a provider named in the manifest is not on the test
            // classpath.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /** The libraries' static state outlives a test: each test has an app and files of its own. */
    @After
    public void clearLibraries() throws Exception {
        FirebaseApp.clearInstancesForTest();
        // The private static field is looked up by name, so a rename in FileProvider throws
        // NoSuchFieldException here.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
    }

    /** A mod of the list's JSON format. */
    static String mod(int id, String name, String gallery, String urls) {
        // name is put into the JSON and the HTML unescaped, so it must hold no quotes. gallery and
        // urls are comma-joined JSON string literals, or empty.
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"description\":\"<p>About <a href='https://example.com'>"
                + name + "</a></p>\",\"image\":\"file:///android_asset/images/preview.png\",\"gallery\":["
                + gallery + "],\"url\":[" + urls + "]}";
    }

    /**
     * Replaces the list for every screen started after this call.
     */
    static void useMods(String... mods) {
        Application.getInstance().mods = "{\"items\":[" + String.join(",", mods) + "]}";
    }

    static <T extends Activity> T start(Class<T> activity, int itemId) {
        Intent intent = new Intent().putExtra("item_id", itemId);
        // setup runs create, start and resume, so the screen is laid out when returned.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Runs the main looper, its clock going on, until the condition holds (ten seconds of that clock at most). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the ten-second cap. The loop ends silently, so callers assert
        // the condition again.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20); // and lets the app's own threads work
        }
    }

    /** What the latest dialog shows. */
    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The text each card of the list shows, in order: "" for an ad slot. */
    static List<String> cardTitles(RecyclerView list) {
        // A tall, exact size lays out every card at once, since RecyclerView creates children only
        // for the area shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.text);
            // Ad slots are told apart from mods by their back_btn not being visible.
            titles.add(list.getChildAt(i).findViewById(R.id.back_btn).getVisibility() == View.VISIBLE
                    ? title.getText().toString() : "");
        }
        return titles;
    }

    /** Clicks the visible view under root that shows the text. */
    static void click(View root, CharSequence text) {
        View view = find(root, text.toString());
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        view.performClick();
    }

    static View find(View root, String text) {
        return find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** The first visible view under root that matches. */
    static View find(View root, Predicate<View> matches) {
        // A hidden view hides its whole subtree, so the search does not go into it.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (matches.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
