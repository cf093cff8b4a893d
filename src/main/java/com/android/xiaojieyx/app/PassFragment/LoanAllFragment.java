/*
 * Builds one WebView the first time onCreateView runs, loads the address CurrencyManager holds
 * under getUrlKey() with an empty default, and returns that same view on every later call;
 * subclasses change only the key.
 */
package com.android.xiaojieyx.app.PassFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yynet.currency.CurrencyManager;

/**
 * 贷款大全：the page at the config's address; links open inside it.
 */
public class LoanAllFragment extends Fragment {
    /**
     * Cached root, so the page loads only once per fragment instance, even when its view is asked
     * for again.
     */
    View rootView;

    protected String getUrlKey() {
        return "loanAllUrl";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            WebView webView = new WebView(getContext());
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(CurrencyManager.getValue(getUrlKey(), ""));
            rootView = webView;
        }
        return rootView;
    }
}
