// Stand-in for Google Mobile Ads' AdRequest: the parameters its Builder (the project's a_2) collected.
package com.google.android.gms.ads;

import adclient.AdRequestParams;

public class AdRequest {
    final AdRequestParams a;

    AdRequest(Builder builder) {
        a = builder.a;
    }

    public static class Builder extends a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }

        @Override
        protected a_2 c() {
            return this;
        }
    }
}
