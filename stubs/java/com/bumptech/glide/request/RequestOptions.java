// Stand-in for Glide's RequestOptions: the placeholder shown while loading, the error image shown
// when loading fails, the fallback image shown for a null or empty source; g() and i() are
// display/caching options this stand-in does not apply.
package com.bumptech.glide.request;

public class RequestOptions {
    public int placeholder;
    public int error;
    public int fallback;

    public RequestOptions placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        error = resourceId;
        return this;
    }

    public RequestOptions fallback(int resourceId) {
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
