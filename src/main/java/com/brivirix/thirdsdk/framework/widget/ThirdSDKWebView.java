package com.brivirix.thirdsdk.framework.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/**
 * The SDK's web view. JavaScript and DOM storage are on. Page events, progress, file choosers and
 * downloads are reported to the Listener given to setListener. A WebViewClient set by a caller is
 * kept as a delegate behind the view's own client, so both see the page events.
 */
public class ThirdSDKWebView extends WebView {
    /** Request code of the file chooser started on the Activity. */
    private static final int FILE_CHOOSER_REQUEST_CODE = 0x7D1;

    private Activity activity;
    private Listener listener;
    private WebViewClient delegateClient;
    /**
     * Pending file chooser callback. It is non-null only between onShowFileChooser and its result.
     */
    private ValueCallback<Uri[]> filePathCallback;
    // The last URL given to loadUrl, and its headers if any, for refresh.
    private String lastUrl;
    private Map<String, String> lastHeaders;
    // Set when the current main page failed; its later progress and finish are not reported, so
    // the error view stays and the loading indicator is not shown again.
    private boolean pageError;

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        /** Called on each progress step while the page is still loading (below 100). */
        void onPageLoading(int progress);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        /** A link that is not http(s); it is not loaded in the view. */
        void onExternalPageRequest(String url);
    }

    public ThirdSDKWebView(Context context) {
        super(context);
        init();
    }

    public ThirdSDKWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // This calls super because this class's setWebViewClient only stores a delegate. Going
        // through it would install no client on the WebView.
        super.setWebViewClient(new ReportingClient());
        setWebChromeClient(new ReportingChromeClient());
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                if (listener != null) {
                    // guessFileName builds the name from the Content-Disposition header, the URL
                    // and the MIME type.
                    listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimetype),
                            mimetype, contentLength, contentDisposition, userAgent);
                }
            }
        });
    }

    /**
     * The Activity starts file choosers; its results must be passed to onActivityResult.
     */
    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Keeps the client as a delegate; the view's own reporting client stays installed.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // A null client removes the delegate; the reporting client stays installed.
        delegateClient = client;
    }

    @Override
    public void loadUrl(String url) {
        // Old headers are cleared so refresh does not resend headers from an earlier load.
        lastUrl = url;
        lastHeaders = null;
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        lastUrl = url;
        lastHeaders = additionalHttpHeaders;
        super.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Loads the last requested URL again (not the error page shown in its place).
     */
    public void refresh() {
        if (lastUrl == null) {
            return;
        }
        if (lastHeaders != null) {
            // This goes through the loadUrl overrides, which record the same URL and headers
            // again.
            loadUrl(lastUrl, lastHeaders);
        } else {
            loadUrl(lastUrl);
        }
    }

    /**
     * Delivers the result of the file chooser started by this view; other request codes are
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) {
            return;
        }
        // parseResult gives null when the pick was cancelled, which tells the page that nothing
        // was chosen.
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        // Cleared so each callback is answered only once.
        filePathCallback = null;
    }

    private class ReportingClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The delegate decides first. When it takes the URL, the external check is skipped.
            if (delegateClient != null && delegateClient.shouldOverrideUrlLoading(view, request)) {
                return true;
            }
            return handleExternal(request.getUrl().toString());
        }

        /**
         * The String form is the one older platform versions call.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (delegateClient != null && delegateClient.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            return handleExternal(url);
        }

        private boolean handleExternal(String url) {
            // Only http and https load in the view. Every other scheme is blocked, even when no
            // listener is set.
            if (URLUtil.isNetworkUrl(url)) {
                return false;
            }
            if (listener != null) {
                listener.onExternalPageRequest(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A new page clears the previous page's error before anything is reported.
            pageError = false;
            if (delegateClient != null) {
                delegateClient.onPageStarted(view, url, favicon);
            }
            if (listener != null) {
                listener.onPageStarted(url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (delegateClient != null) {
                delegateClient.onPageFinished(view, url);
            }
            // The delegate always sees the finish. Only the listener is kept from it after an
            // error.
            if (listener != null && !pageError) {
                listener.onPageFinished(url);
            }
        }

        /**
         * Called before API 23, for main page errors only.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (delegateClient != null) {
                delegateClient.onReceivedError(view, errorCode, description, failingUrl);
            }
            reportError(errorCode, description, failingUrl);
        }

        /**
         * Called from API 23 for every resource; only main page errors are reported.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (delegateClient != null) {
                delegateClient.onReceivedError(view, request, error);
            }
            if (request.isForMainFrame()) {
                reportError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }

        private void reportError(int errorCode, String description, String failingUrl) {
            pageError = true;
            if (listener != null) {
                listener.onPageError(errorCode, description, failingUrl);
            }
        }
    }

    private class ReportingChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 is not passed on; the end of loading is reported by onPageFinished.
            if (listener != null && newProgress < 100 && !pageError) {
                listener.onPageLoading(newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                                         FileChooserParams fileChooserParams) {
            // With no Activity no chooser can be started. Returning false lets the web view cancel
            // the request.
            if (activity == null) {
                return false;
            }
            // Only one chooser at a time; an unanswered earlier one is cancelled.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            // Stored before the chooser starts so onActivityResult can answer it.
            filePathCallback = callback;
            try {
                activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                // Returning false lets the web view cancel the request itself.
                filePathCallback = null;
                return false;
            }
            return true;
        }
    }
}
