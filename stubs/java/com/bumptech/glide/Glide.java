// Stand-in for Glide: with(context).load(source).apply(options).into(imageView) fetches an http(s)
// URL or reads a file path on a background thread, decodes it with BitmapFactory and sets it on the
// main thread (an Integer source is a drawable resource). Only the last request on a view is shown.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glide-load");
        t.setDaemon(true);
        return t;
    });
    private static final Map<ImageView, Glide> LATEST = new WeakHashMap<>();

    private Object source;
    private RequestOptions options = new RequestOptions();

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(Object source) {
        this.source = source;
        return this;
    }

    public Glide apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        LATEST.put(view, this);
        if (source == null || "".equals(source)) {
            int res = options.fallback != 0 ? options.fallback : options.error != 0 ? options.error : options.placeholder;
            if (res != 0) {
                view.setImageResource(res);
            }
            return;
        }
        if (source instanceof Integer) {
            view.setImageResource((Integer) source);
            return;
        }
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
        String path = source.toString();
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap = decode(path);
            main.post(() -> {
                if (LATEST.get(view) != this) {
                    return;
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else if (options.error != 0) {
                    view.setImageResource(options.error);
                }
            });
        });
    }

    private static Bitmap decode(String path) {
        try {
            InputStream in;
            if (path.startsWith("http://") || path.startsWith("https://")) {
                URLConnection connection = new URL(path).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(path.startsWith("file://") ? path.substring(7) : path);
            }
            try (InputStream stream = in) {
                return BitmapFactory.decodeStream(stream);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
