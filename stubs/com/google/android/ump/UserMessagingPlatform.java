/* Stand-in for Google User Messaging Platform consent (com.google.android.ump:user-messaging-platform), which no registry here serves. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {

    /**
     * Keeps no consent state between calls, unlike the real one.
     */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    /** No consent form is required, so the listener is told at once, with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
