package com.android.xiaojieyx.app.PassFragment;

/**
 * 热门福利：the page at the config's address.
 */
public class HotWealFragment extends LoanAllFragment {

    /**
     * Only the config key differs from LoanAllFragment; the WebView setup is inherited.
     */
    @Override
    protected String getUrlKey() {
        return "hotWealUrl";
    }
}
