/*
 * Reuses the fragment_function layout and fills its title from the intent. It loads extra webUrl
 * into a JavaScript-enabled WebView whose client hides the loading layout once a page finishes.
 */
package com.android.xiaojieyx.app.SecondActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.xiaojieyx.BaseActivity;
import com.d390015ns.dainisuan.R;

/**
 * Shows the page at extra "webUrl" under the title in extra "title"; links open inside it.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_function);
        ((TextView) findViewById(R.id.activity_tv_titile)).setText(getIntent().getStringExtra("title"));
        // Final so the client below can hide it; it stays visible until the first onPageFinished.
        final View loadingLayout = findViewById(R.id.layout_activity_load);
        WebView webView = (WebView) findViewById(R.id.activity_webview_common);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link into this same view and returns true, so the WebView treats the
                // link as handled and does not load it again itself.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only hides the loading layout, so a later page load does not show it again.
                loadingLayout.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
