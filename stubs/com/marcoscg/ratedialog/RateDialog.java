/*
 * Stand-in for RateDialog (com.github.marcoscgdev:RateDialog), which no registry here serves. Its texts are
 * the library's own string resources (rate_dialog_*), which the app's resources hold.
 */
package com.marcoscg.ratedialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/** Counts launches and keeps the first launch's date; shows the rate prompt once either limit is reached. */
public class RateDialog {
    public static final String PREFERENCES = "ratedialog";
    public static final String FIRST_LAUNCH = "first_launch";
    public static final String LAUNCHES = "launches";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public RateDialog(Context context, int daysUntilPrompt, int launchesUntilPrompt) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long firstLaunch = prefs.getLong(FIRST_LAUNCH, now);
        long launches = prefs.getLong(LAUNCHES, 0) + 1;
        prefs.edit().putLong(FIRST_LAUNCH, firstLaunch).putLong(LAUNCHES, launches).apply();

        boolean daysReached = daysUntilPrompt > 0 && now - firstLaunch >= daysUntilPrompt * DAY_MILLIS;
        boolean launchesReached = launchesUntilPrompt > 0 && launches >= launchesUntilPrompt;
        if (daysReached || launchesReached) {
            show(context);
        }
    }

    private static void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(string(context, "rate_dialog_title"))
                .setMessage(string(context, "rate_dialog_message"))
                .setPositiveButton(string(context, "rate_dialog_action_rate"), (dialog, which) -> openStore(context))
                .setNegativeButton(string(context, "rate_dialog_action_later"), (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static int string(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    private static void openStore(Context context) {
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
