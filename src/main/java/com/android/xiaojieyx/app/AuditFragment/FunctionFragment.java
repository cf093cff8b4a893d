/*
 * Shows one fixed credit web page in a WebView, with a shaking loading overlay on top while the
 * page loads. onCreateView inflates the layout once and keeps it in rootView. It then calls
 * initViews before setupWebView, because setupWebView uses the webView and loadingLayout fields
 * that initViews assigns. The WebViewClient hides the overlay when a page finishes, the
 * WebChromeClient shows it again while progress is below 100, and a certificate error cancels the
 * load.
 */
package com.android.xiaojieyx.app.AuditFragment;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d390015ns.dainisuan.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class FunctionFragment extends Fragment {
    /**
     * Cached after the first inflation, so later onCreateView calls return the same hierarchy,
     * with its already loaded page, instead of building a new one.
     */
    View rootView;
    private WebView webView;
    private TextView titleView;
    private RelativeLayout loadingLayout;

    /**
     * Must run after initViews; if it runs first, webView is still null and the first settings
     * call throws a NullPointerException.
     */
    public void setupWebView(){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.loadUrl("http://www.kuaicha.info/mobile/credit/credit.html");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url){
                super.onPageFinished(view, url);
                // The only place the overlay is hidden, so it stays visible until some page
                // reports that it has finished.
                loadingLayout.setVisibility(View.GONE);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // Link navigations are kept inside this WebView rather than being passed to
                // another app.
                view.loadUrl(url);
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress){
                // Every navigation starts below 100, so the overlay reappears for it and stays
                // until onPageFinished hides it. At 100 this branch does nothing.
                if (newProgress < 100) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }
    public void initViews(View v){
        // This is the overlay that the two clients show and hide, so it must be assigned before
        // setupWebView attaches them.
        loadingLayout = (RelativeLayout) v.findViewById(R.id.layout_activity_load);
        ImageView loadingImag = (ImageView) v.findViewById(R.id.iv_activity_load);
        // The shake runs 4500 ms per pass, pivots at (-300, 300) and repeats 1000 times, so it
        // keeps moving for the whole time the overlay can be visible.
        YoYo.with(Techniques.Shake).pivot(-300, 300).duration(4500).repeat(1000).playOn(loadingImag);
        titleView = (TextView) v.findViewById(R.id.activity_tv_titile);
        webView = (WebView) v.findViewById(R.id.activity_webview_common);
        webView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the view and the WebView; later calls reuse it, so the page
        // is not reloaded.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_function, null);
            initViews(rootView);
            setupWebView();
        }
        return rootView;
    }

}
