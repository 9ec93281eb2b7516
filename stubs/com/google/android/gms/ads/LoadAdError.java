/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves. */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    /**
     * Only a message is kept; the real error also has a code and a domain.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
