/*
 * Stand-in for the vendor's HTTP transport (com.chukai.open.main.OpenHttpUtils): asynchronous
 * form POST and GET over HttpURLConnection, results delivered on the main thread.
 * When the system property "thirdsdk.server" is set (e.g. "http://127.0.0.1:8765"), every
 * request keeps its path and query but goes to that server instead of the host in its URL.
 */
package com.chukai.open.main;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class OpenHttpUtils {

    /**
     * System property naming the server that takes every request in place of the URL's host.
     */
    public static final String SERVER_PROPERTY = "thirdsdk.server";

    private static final int TIMEOUT_MS = 15000;

    private static OpenHttpUtils instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "OpenHttpUtils");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Result of one request, called on the main thread.
     */
    public interface OpenCallBack {

        /**
         * The body of a 2xx response.
         */
        void onSuccess(String data);

        /**
         * The HTTP status of a non-2xx response, or -1 when the request could not be made.
         */
        void onFail(int id, String msg);
    }

    private OpenHttpUtils() {
    }

    public static synchronized OpenHttpUtils getInstance() {
        if (instance == null) {
            instance = new OpenHttpUtils();
        }
        return instance;
    }

    /**
     * HttpURLConnection needs no set-up; kept because the SDK calls it once at start.
     */
    public void init(Application application) {
    }

    /**
     * POST of the params as application/x-www-form-urlencoded (UTF-8); a null value is sent as "".
     */
    public void post(final String url, HashMap<String, String> params, final OpenCallBack callBack) {
        final String body = encode(params);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                request("POST", resolve(url), body, callBack);
            }
        });
    }

    /**
     * GET with the params added to the URL's query string (UTF-8); a null value is sent as "".
     */
    public void get(String url, HashMap<String, String> params, final OpenCallBack callBack) {
        String query = encode(params);
        final String fullUrl = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                request("GET", resolve(fullUrl), null, callBack);
            }
        });
    }

    /**
     * The URL the request really goes to: with "thirdsdk.server" set, an http(s) URL keeps its
     * path, query and fragment but takes that server's scheme, host and port; otherwise (and for
     * any other URL) it is returned unchanged.
     */
    private static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server) || url == null) {
            return url;
        }
        try {
            URI target = new URI(url);
            String scheme = target.getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                return url;
            }
            URI base = new URI(server.trim());
            StringBuilder sb = new StringBuilder();
            sb.append(base.getScheme()).append("://").append(base.getRawAuthority());
            sb.append(target.getRawPath() == null ? "" : target.getRawPath());
            if (target.getRawQuery() != null) {
                sb.append('?').append(target.getRawQuery());
            }
            if (target.getRawFragment() != null) {
                sb.append('#').append(target.getRawFragment());
            }
            return sb.toString();
        } catch (URISyntaxException e) {
            return url;
        }
    }

    private static String encode(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private void request(String method, String url, String body, OpenCallBack callBack) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setUseCaches(false);
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                conn.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = conn.getResponseCode();
            if (code >= 200 && code < 300) {
                deliverSuccess(callBack, read(conn.getInputStream()));
            } else {
                String msg = conn.getResponseMessage();
                deliverFail(callBack, code, TextUtils.isEmpty(msg) ? "HTTP " + code : msg);
            }
        } catch (IOException | RuntimeException e) {
            deliverFail(callBack, -1, e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = stream.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private void deliverSuccess(final OpenCallBack callBack, final String data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(data);
            }
        });
    }

    private void deliverFail(final OpenCallBack callBack, final int id, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFail(id, msg);
            }
        });
    }
}
