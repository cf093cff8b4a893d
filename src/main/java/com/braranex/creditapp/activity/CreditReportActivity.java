/*
 * Fills the screen with a WebView that loads the report page on the report_server address for the
 * account stored through AppUtils.
 */
package com.braranex.creditapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.braranex.creditapp.util.AppUtils;
import com.d390015ns.dainisuan.R;

/**
 * Shows the credit report of the stored account.
 */
public class CreditReportActivity extends Activity {

    public static void start(Context context, int status) {
        context.startActivity(new Intent(context, CreditReportActivity.class).putExtra("status", status));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Uri.encode escapes the account for the query string. With nothing stored, the account is
        // empty, so the query ends in report?account=.
        webView.loadUrl(getString(R.string.report_server) + "report?account=" + Uri.encode(AppUtils.getAccount("")));
    }
}
