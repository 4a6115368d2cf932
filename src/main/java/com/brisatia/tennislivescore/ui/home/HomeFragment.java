/*
 * Shows the live-scores page, whose address is read from Conf, inside a WebView, with a banner ad
 * below it. When DetectConnection reports a connection, onCreateView attaches a WebView client,
 * clears the cache and history, turns on JavaScript, zoom and DOM storage, and loads the page.
 * Without a connection it shows a toast and the WebView stays blank. CustomWebViewClient keeps
 * every link the page follows inside this WebView and checks the connection again on each one, and
 * the anonymous subclass swaps a failed main page for a bundled error page. The ad container gets
 * a fixed minimum height and is filled behind a separate network check.
 */
package com.brisatia.tennislivescore.ui.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.brisatia.tennislivescore.R;
import com.brisatia.tennislivescore.models.Conf;
import com.brisatia.tennislivescore.utils.DetectConnection;

public class HomeFragment extends Fragment {

    /**
     * Kept as a field so the anonymous client can load the error page into it.
     */
    private WebView mWebview;
    /**
     * Read from Conf again each time the view is created.
     */
    private String Live;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        mWebview  = root.findViewById(R.id.webview);
        // Same gray as the ad container below, so the blank WebView and the reserved ad area
        // match.
        mWebview.setBackgroundColor(getResources().getColor(R.color.grayBg));
        Live = Conf.getInstance().getLive();
        if (!DetectConnection.checkInternetConnection(getContext())) {
            Toast.makeText(getContext(), R.string.nointernet , Toast.LENGTH_SHORT).show();
        }else{

            // Set before loadUrl so that the first page load already goes through this client's
            // overrides.
            mWebview.setWebViewClient(new CustomWebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Replaces the failed page with error.html from the app's assets; the error
                    // code, description and failing address are not shown.
                    mWebview.loadUrl("file:///android_asset/error.html");
                }

                // On API 23+ the request-based callback is delivered, for every resource of the
                // page; it forwards the page's own errors to the older signature, so both paths
                // end on the same error page, and a failed image or script leaves the page as it is.
                @TargetApi(android.os.Build.VERSION_CODES.M)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                    // Redirect to deprecated method, so you can use it in all SDK versions
                    if (req.isForMainFrame()) onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
                }
            });

            // A recreated screen therefore starts with no cached files and no back history from an
            // earlier visit.
            mWebview.clearCache(true);
            mWebview.clearHistory();
            mWebview.getSettings().setJavaScriptEnabled(true);
            // Lets page scripts open windows without a user gesture.
            mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebview.getSettings().setBuiltInZoomControls(true);
            mWebview.getSettings().setAllowUniversalAccessFromFileURLs(true);
            mWebview.getSettings().setDomStorageEnabled(true);
            // Only this first load comes from Live; later navigation goes through
            // shouldOverrideUrlLoading.
            mWebview.loadUrl(Live);


        }
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() &&
                networkInfo.isAvailable()){
            final LinearLayout layout = root.findViewById(R.id.admob);
            // The same context is used for the reserved height, the SDK initialisation and the
            // AdView.
            final Context mContext = this.getContext();
            // Reserves the banner's height before any ad arrives, so the WebView does not jump
            // when the ad loads, and the space stays even if no ad is shown.
            layout.setMinimumHeight(AdSize.SMART_BANNER.getHeightInPixels(mContext));
            layout.setBackgroundColor(getResources().getColor(R.color.grayBg));

            // Initialises the ads SDK each time the view is created, before the ad request below.
            MobileAds.initialize(mContext, "ca-app-pub-0000000000000000~0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();

            AdView mAdView = new AdView(mContext);

            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(mAdView, params);
            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);

        }

        return root;
    }
    /**
     * Used only as the base of the anonymous client in onCreateView, which adds error handling to
     * it.
     */
    private class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // When offline, a tapped link only shows a toast and the current page stays.
            if (!DetectConnection.checkInternetConnection(getContext())) {
                Toast.makeText(getContext(), R.string.nointernet , Toast.LENGTH_SHORT).show();
            }else{
                view.loadUrl(url);
            }
            // Returning true tells the WebView that this method handled the URL. Online, the
            // loadUrl call above loads it in this same WebView instead of handing it to another
            // app; offline, nothing is loaded.
            return true;

        }
    }
}
