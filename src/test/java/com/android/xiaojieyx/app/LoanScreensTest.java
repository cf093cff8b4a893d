/*
 * Robolectric tests of the main activity under a config with audit mode off: tab titles and bar
 * colour, the customer-service chat intent, the recommend tab's pager, news list and guide links,
 * the card tab's web page, loading overlay and SSL handling, and the two config-driven tabs. Each
 * test builds its own MainActivity and switches tabs through tab(), which checks the title bar and
 * returns the view that tab placed in the content container.
 */
package com.android.xiaojieyx.app;

import static com.android.xiaojieyx.app.AuditScreensTest.assertOpened;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.xiaojieyx.AppShellTest;
import com.android.xiaojieyx.MainActivity;
import com.android.xiaojieyx.app.SecondActivity.NewManActivity;
import com.android.xiaojieyx.app.SecondActivity.PlanActivity;
import com.android.xiaojieyx.app.SecondActivity.RQPJActivity;
import com.android.xiaojieyx.app.SecondActivity.WebActivity;
import com.android.xiaojieyx.app.utils.CustomIndicator;
import com.android.xiaojieyx.app.utils.DeviceUtils;
import com.d390015ns.dainisuan.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Main started with a config whose isInAudit is NO. */
@RunWith(RobolectricTestRunner.class)
public class LoanScreensTest {
    private MainActivity main;

    @BeforeClass
    public static void loanConfig() throws Exception {
        // Runs before any activity is built, so MainActivity reads these keys when it is created;
        // loanAllUrl and hotWealUrl are the pages the last test expects tabs 1 and 2 to load.
        AppShellTest.config("isInAudit=NO\nloanAllUrl=http://localhost/loans.html\nhotWealUrl=http://localhost/weal.html\n");
    }

    @AfterClass
    public static void clearConfig() {
        // Removed after the class so the audit-off config does not reach test classes run later in
        // the same JVM.
        System.clearProperty("currency.config");
    }

    @Before
    public void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Accepts only 0 to 3, the indexes of the title array. The container's first child is the
     * chosen tab's view because each tab change empties the container before adding the new view.
     */
    private View tab(int index) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        assertEquals(new String[]{"贷款推荐", "贷款大全", "热门福利", "办信用卡"}[index],
                ((TextView) main.findViewById(R.id.tv_activity_fragment_titile)).getText().toString());
        return ((ViewGroup) main.findViewById(R.id.realtabcontent)).getChildAt(0);
    }

    @Test
    public void mainHasFourTabsOnAWhiteBarAndTheServiceButton() {
        // Walks from the last tab down so that each call is a real change, since tab 0 is already
        // current, and the loop ends back on the first tab.
        for (int i = 3; i >= 0; i--) {
            tab(i);
        }
        assertEquals(0xFFFFFFFF, ((ColorDrawable) main.findViewById(android.R.id.tabs).getBackground()).getColor());
        main.findViewById(R.id.iv_fragment_kefu).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("客服", chat.getStringExtra("title"));
        // Only the URL's tail is checked: the device id, model and OS release are each wrapped in
        // braces, and the package and app name follow them.
        assertTrue(chat.getStringExtra("webUrl").endsWith("nickname=用户：{" + DeviceUtils.getDeviceId() + "}&postscript=设备型号：{"
                + android.os.Build.MODEL + "}，系统版本号：{" + android.os.Build.VERSION.RELEASE
                + "}，包名：{com.d390015ns.dainisuan}，应用名：{贷款助手}"));
    }

    @Test
    public void recommendPagesOpenNewsAndGuides() {
        View recommend = tab(0);
        CustomIndicator indicator = (CustomIndicator) recommend.findViewById(R.id.recommend_indicator);
        assertEquals(2, indicator.getNum());
        ViewGroup pager = (ViewGroup) recommend.findViewById(R.id.recommend_pager);
        ViewGroup pages = (ViewGroup) pager.getChildAt(0);
        assertEquals(2, pages.getChildCount());
        // Scrolling by one pager width moves to the second page.
        pager.scrollTo(pager.getWidth(), 0);
        final float[] activeX = new float[1];
        // A Canvas that records the x of each circle drawn, so activeX keeps the last one; that
        // value must be positive after the scroll.
        indicator.draw(new Canvas(Bitmap.createBitmap(100, 24, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                activeX[0] = x;
            }
        });
        assertTrue(activeX[0] > 0);

        ListView news = (ListView) pages.getChildAt(0).findViewById(R.id.lv_fragment_news);
        assertEquals(6, news.getCount());
        // Clicks the fourth of the six items with no view; its news detail must open in
        // WebActivity.
        news.performItemClick(null, 3, 3);
        assertOpened(main, WebActivity.class, "资讯详情", "http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97967.html");

        View guides = pages.getChildAt(1);
        guides.findViewById(R.id.layout_home_one).performClick();
        // The guide titles are matched with their trailing space.
        assertOpened(main, PlanActivity.class, "贷款指南 ", "");
        guides.findViewById(R.id.layout_home_two).performClick();
        assertOpened(main, RQPJActivity.class, "防止被骗 ", "");
        guides.findViewById(R.id.layout_home_three).performClick();
        assertOpened(main, NewManActivity.class, "新人必看 ", "");
    }

    @Test
    public void cardTabShowsTheCreditPage() {
        View card = tab(3);
        WebView webView = (WebView) card.findViewById(R.id.activity_webview_common);
        assertEquals("http://www.kuaicha.info/mobile/credit/credit.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(-300f, card.findViewById(R.id.iv_activity_load).getPivotX(), 0f);
        // Feeds both the page-finished and the full-progress callbacks; after them the loading
        // layout must be gone.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://www.kuaicha.info/mobile/credit/credit.html");
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, card.findViewById(R.id.layout_activity_load).getVisibility());

        final boolean[] cancelled = {false};
        // The error is null, so the client must decide without reading it; the test passes only if
        // the client calls cancel instead of proceeding.
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void loanAllAndHotWealShowTheConfiguredPages() {
        // These two tabs' views are WebViews themselves, so the result of tab() can be cast
        // directly.
        assertEquals("http://localhost/loans.html", shadowOf((WebView) tab(1)).getLastLoadedUrl());
        assertEquals("http://localhost/weal.html", shadowOf((WebView) tab(2)).getLastLoadedUrl());
    }
}
