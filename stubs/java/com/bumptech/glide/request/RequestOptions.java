// Stand-in for Glide's RequestOptions, members as the app calls them: a(int) placeholder shown while
// loading, b(int) image shown when loading fails, c(int) image shown for a null or empty source;
// g() and i() are display/caching options this stand-in does not apply.
package com.bumptech.glide.request;

public class RequestOptions {
    public int placeholder;
    public int error;
    public int fallback;

    public RequestOptions a(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestOptions b(int resourceId) {
        error = resourceId;
        return this;
    }

    public RequestOptions c(int resourceId) {
        fallback = resourceId;
        return this;
    }

    public RequestOptions g() {
        return this;
    }

    public RequestOptions i() {
        return this;
    }
}
