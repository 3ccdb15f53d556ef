package com.zl.zlcalib.net;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zl.zlcalib.util.NetProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The library's network: form-encoded POSTs to the host set by {@link #init}, answers parsed by Gson.
 */
public class HttpUtil {

    public interface Callback<T> {
        void onSuccess(T bean);

        void onError(String msg);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();
    private static String baseUrl = "";

    public static void init(String hostUrl) {
        baseUrl = hostUrl.endsWith("/") ? hostUrl : hostUrl + "/";
    }

    /**
     * POSTs on a background thread and answers on the main thread; shows the progress dialog while a context is given.
     */
    public static <T> void post(Context context, String path, Map<String, String> params, Class<T> cls, Callback<T> callback) {
        Dialog dialog = context == null ? null : NetProgressDialog.getDialog(context).getDialog();
        if (dialog != null) {
            dialog.show();
        }
        EXECUTOR.execute(() -> {
            T bean = null;
            String error = null;
            try {
                bean = GSON.fromJson(postSync(path, params), cls);
            } catch (Exception e) {
                error = e.getMessage() == null ? e.toString() : e.getMessage();
            }
            T result = bean;
            String msg = error;
            MAIN.post(() -> {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (msg == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(msg);
                }
            });
        });
    }

    /**
     * POSTs the form on the calling thread and returns the body.
     */
    public static String postSync(String path, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(path.startsWith("http") ? path : baseUrl + path).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + status);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        }
    }
}
