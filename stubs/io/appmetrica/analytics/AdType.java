/* Stand-in for AppMetrica (io.appmetrica.analytics:analytics), which no registry here serves: it logs the revenue it is given. */
package io.appmetrica.analytics;

/**
 * Only two of the real library's ad types are defined.
 */
public enum AdType {
    NATIVE, APP_OPEN
}
