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

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: the app's mod list, the main looper, and finding what the user sees. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** Android creates the manifest's content providers (Firebase's init among them) as the app starts. */
    @Before
    public void createProviders() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    @After
    public void clearFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    /** A mod of the list's JSON format. */
    static String mod(int id, String name, String gallery, String urls) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"description\":\"<p>About <a href='https://example.com'>"
                + name + "</a></p>\",\"image\":\"file:///android_asset/images/preview.png\",\"gallery\":["
                + gallery + "],\"url\":[" + urls + "]}";
    }

    static void useMods(String... mods) {
        Application.getInstance().mods = "{\"items\":[" + String.join(",", mods) + "]}";
    }

    static <T extends Activity> T start(Class<T> activity, int itemId) {
        Intent intent = new Intent().putExtra("item_id", itemId);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Runs the main looper, the clock going on, until the condition holds (at most ten seconds). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** The text each card of the list shows, in order: "" for an ad slot. */
    static List<String> cardTitles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.text);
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
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
