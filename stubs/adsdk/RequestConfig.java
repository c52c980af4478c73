// Stand-in for Google Mobile Ads' RequestConfiguration (only the max ad content rating).
package adsdk;

public final class RequestConfig {
    public final String contentRating;

    private RequestConfig(String contentRating) {
        this.contentRating = contentRating;
    }

    public static class Builder {
        private String contentRating = "";

        public Builder setContentRating(String rating) {
            contentRating = rating;
            return this;
        }

        public RequestConfig build() {
            return new RequestConfig(contentRating);
        }
    }
}
