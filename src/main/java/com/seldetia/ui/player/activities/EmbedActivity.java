/*
 * Shows one embedded media page in a WebView, but only when the URL in the "link" intent extra
 * uses HTTPS and its host is in the allow list or under the fixed media host. onCreate binds the
 * views and checks the URL with isTrustedUrl. It then either calls configureWebView and loads the
 * URL, or shows the error container through displayError. The WebViewClient set in
 * configureWebView applies the same host check to navigations it is asked about, and it cancels
 * any page with a TLS error. onDestroy tears the WebView down and sets the field to null, which
 * displayError handles through its null checks.
 */
package com.seldetia.ui.player.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.LayoutIds;
import unnamed.ViewIds5;

public final class EmbedActivity extends AppCompatActivity {
    /**
     * Hosts must match exactly after lowercasing, so a subdomain such as m.youtube.com is
     * rejected.
     */
    public static final Set<String> TRUSTED_HOSTS = new HashSet<>(Arrays.asList(
            "youtube.com",
            "www.youtube.com",
            "youtube-nocookie.com",
            "www.youtube-nocookie.com",
            "player.vimeo.com",
            "vimeo.com"
    ));

    /**
     * These are bound in onCreate, and webView is set back to null in onDestroy.
     */
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * The error container is shown by displayError and hidden again whenever a page starts
     * loading.
     */
    public View placeholderView;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityEmbed);

        webView = findViewById(ViewIds5.embedWebView);
        progressBar = findViewById(ViewIds5.embedProgressBar);
        placeholderView = findViewById(ViewIds5.embedErrorContainer);
        messageView = findViewById(ViewIds5.embedErrorText);

        // A missing extra gives null, which isTrustedUrl rejects, so the error screen appears
        // instead of a page load.
        String embeddedUrl = getIntent().getStringExtra("link");
        if (!isTrustedUrl(embeddedUrl)) {
            displayError("This embed provider is not trusted. Use licensed HTTPS media or an approved provider.");
            return;
        }

        // Settings and the client are applied before loadUrl so the first page load already runs
        // with them.
        configureWebView();
        webView.loadUrl(embeddedUrl);
    }

    @Override
    public void onDestroy() {
        // Stopping the load and detaching the client before destroy keeps later page callbacks
        // from reaching this activity's client. The WebView cannot be used after destroy.
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public final void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        // HTTPS pages may not load HTTP subresources, which matches the HTTPS-only rule in
        // isTrustedUrl.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Media cannot start on its own; the user must tap to play it.
        settings.setMediaPlaybackRequiresUserGesture(true);
        // setSafeBrowsingEnabled is only available from API 26 (O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(true);
        }
        // Third-party cookies, such as those set by frames from other hosts, are refused for this
        // view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start shows the spinner and hides the error container, so an earlier
                // message does not stay visible over a new load.
                progressBar.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate problem, and the user is given no
                // option to continue.
                handler.cancel();
                displayError("The embed provider failed TLS certificate validation.");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A request with no URI gives a null string, which isTrustedUrl rejects.
                String url = request.getUrl() == null ? null : request.getUrl().toString();
                // Returning true stops the WebView from loading the URL, while false lets it load
                // normally.
                if (!isTrustedUrl(url)) {
                    displayError("Navigation to an untrusted embed provider was blocked.");
                    return true;
                }
                return false;
            }
        });
    }

    public final boolean isTrustedUrl(String rawUrl) {
        if (rawUrl == null || rawUrl.trim().isEmpty()) return false;
        Uri uri = Uri.parse(rawUrl.trim());
        String host = uri.getHost();
        // The scheme check ignores case. A URL with no host, such as a bare path, is rejected.
        if (!"https".equalsIgnoreCase(uri.getScheme()) || host == null) return false;

        // Locale.US keeps lowercasing the same whatever the device language is.
        String safeHost = host.toLowerCase(Locale.US);
        if (TRUSTED_HOSTS.contains(safeHost)) return true;

        // The app's own media host and its subdomains are trusted as well
        String apiHost = "media-host.example".toLowerCase(Locale.US);
        return !apiHost.isEmpty() && (safeHost.equals(apiHost) || safeHost.endsWith("." + apiHost));
    }

    /**
     * Each view is null-checked, so this can run from onCreate's early exit, from client
     * callbacks, or after onDestroy has set webView to null.
     */
    public final void displayError(String message) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (webView != null) webView.setVisibility(View.GONE);
        if (messageView != null) messageView.setText(message);
        if (placeholderView != null) placeholderView.setVisibility(View.VISIBLE);
    }
}
