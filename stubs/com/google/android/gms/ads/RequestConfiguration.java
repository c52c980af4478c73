// Stand-in for Google Mobile Ads' RequestConfiguration (only the max ad content rating).
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public final String contentRating;

    private RequestConfiguration(String contentRating) {
        this.contentRating = contentRating;
    }

    public static class Builder {
        private String contentRating = "";

        public Builder setMaxAdContentRating(String rating) {
            contentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(contentRating);
        }
    }
}
