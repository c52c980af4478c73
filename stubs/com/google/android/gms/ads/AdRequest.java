// Stand-in for Google Mobile Ads' AdRequest: the parameters its Builder (the project's
// AbstractAdRequestBuilder) collected.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.AdRequestParams;

public class AdRequest {
    final AdRequestParams params;

    AdRequest(Builder builder) {
        params = builder.params;
    }

    public static class Builder extends AbstractAdRequestBuilder {
        public AdRequest build() {
            return new AdRequest(this);
        }

        @Override
        protected AbstractAdRequestBuilder self() {
            return this;
        }
    }
}
