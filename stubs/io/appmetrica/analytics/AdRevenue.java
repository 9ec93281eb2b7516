/* Stand-in for AppMetrica (io.appmetrica.analytics:analytics), which no registry here serves: it logs the revenue it is given. */
package io.appmetrica.analytics;

import java.util.Currency;

/** Keeps what AppMetrica.reportAdRevenue logs; the other details are accepted. */
public class AdRevenue {
    public final double adRevenue;
    public final Currency currency;
    public final AdType adType;
    public final String adUnitId;

    private AdRevenue(Builder builder) {
        adRevenue = builder.adRevenue;
        currency = builder.currency;
        adType = builder.adType;
        adUnitId = builder.adUnitId;
    }

    public static Builder newBuilder(double adRevenue, Currency currency) {
        return new Builder(adRevenue, currency);
    }

    public static class Builder {
        private final double adRevenue;
        private final Currency currency;
        private AdType adType;
        private String adUnitId;

        private Builder(double adRevenue, Currency currency) {
            this.adRevenue = adRevenue;
            this.currency = currency;
        }

        public Builder withAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder withAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        /**
         * This setter and the four below drop their argument. AppMetrica's builder keeps each one
         * in the built AdRevenue and reports it.
         */
        public Builder withAdNetwork(String adNetwork) {
            return this;
        }

        public Builder withAdUnitName(String adUnitName) {
            return this;
        }

        public Builder withAdPlacementId(String adPlacementId) {
            return this;
        }

        public Builder withAdPlacementName(String adPlacementName) {
            return this;
        }

        public Builder withPrecision(String precision) {
            return this;
        }

        public AdRevenue build() {
            return new AdRevenue(this);
        }
    }
}
