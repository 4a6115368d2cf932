/*
 * Checks the live-score page that MainActivity shows first. Its WebView clears its cache and
 * history, loads Conf's live address with JavaScript, DOM storage and zoom on, and an AdView goes
 * into the admob layout. open sets Conf through Screens.openMain and returns the WebView. request
 * feeds the request-based onReceivedError overload, and disconnect removes the active network so
 * the connection check fails. The tests read the results through Robolectric's ShadowWebView and
 * ShadowToast.
 */
package com.brisatia.tennislivescore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * The live-score page, the first screen of MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static final String LIVE = "http://127.0.0.1:7001/live";
    /**
     * The bundled asset the page's client loads after a failure; the first test also checks that
     * this asset holds HTML.
     */
    private static final String ERROR_PAGE = "file:///android_asset/error.html";

    /**
     * Only the code and description matter to the request-based error callback.
     */
    private static final WebResourceError CONNECT_ERROR = new WebResourceError() {
        public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
        public CharSequence getDescription() { return "connect"; }
    };

    private MainActivity main;

    /**
     * The ranking address is unused by this page but is set so that Conf holds both addresses, as
     * after the splash screen.
     */
    private WebView open() {
        main = Screens.openMain(LIVE, "http://127.0.0.1:7002/");
        return main.findViewById(R.id.webview);
    }

    /**
     * mainFrame decides whether a failure belongs to the page itself or to one of its resources;
     * the other getters return fixed values.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static void disconnect() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the connectivity check reports no connection; it must run before
        // open to affect the first load.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void loadsTheLiveAddressAndAnErrorBringsTheBundledPage() throws Exception {
        WebView webView = open();
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(LIVE, shadow.getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.getBuiltInZoomControls());
        // The shadow only records these calls, so this checks that they were made and that the
        // cache clearing included disk files.
        assertTrue(shadow.wasClearCacheCalled() && shadow.didClearCacheIncludeDiskFiles() && shadow.wasClearHistoryCalled());
        assertTrue(((LinearLayout) main.findViewById(R.id.admob)).getChildAt(0) instanceof AdView);

        WebViewClient client = shadow.getWebViewClient();
        // The older overload carries only an error code and the failing URL, and any call to it
        // brings the error page.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", LIVE);
        assertEquals(ERROR_PAGE, shadow.getLastLoadedUrl());
        // Reloading the live address lets the next two checks tell whether the error page came
        // back.
        webView.loadUrl(LIVE);
        // A failed image leaves the page; the page's own failure brings the error page.
        client.onReceivedError(webView, request(LIVE + "/flag.png", false), CONNECT_ERROR);
        assertEquals(LIVE, shadow.getLastLoadedUrl());
        client.onReceivedError(webView, request(LIVE, true), CONNECT_ERROR);
        assertEquals(ERROR_PAGE, shadow.getLastLoadedUrl());
        try (InputStream page = main.getAssets().open("error.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<html>"));
        }
    }

    @Test
    public void aFollowedLinkLoadsWithAConnectionAndGivesTheToastWithout() {
        WebView webView = open();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning true means the WebView does not follow the link itself; with a connection, the
        // client loads it, so it becomes the last loaded URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, LIVE + "/match/1"));
        assertEquals(LIVE + "/match/1", shadowOf(webView).getLastLoadedUrl());

        disconnect();
        assertTrue(client.shouldOverrideUrlLoading(webView, LIVE + "/match/2"));
        // Without a connection, the link is still claimed but not loaded, so the previous match
        // page stays last.
        assertEquals(LIVE + "/match/1", shadowOf(webView).getLastLoadedUrl());
        assertEquals(main.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutConnectionTheToastShowsAndNoPageLoads() {
        disconnect();
        WebView webView = open();
        // Without a connection at creation, nothing is loaded and, as the last line checks, no ad
        // is added.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertEquals(main.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.admob)).getChildCount());
    }
}
