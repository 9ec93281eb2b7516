/* Stand-in for Google User Messaging Platform consent (com.google.android.ump:user-messaging-platform), which no registry here serves. */
package com.google.android.ump;

/**
 * No code or message here, unlike the real error.
 */
public class FormError {
}
