/*
 * Robolectric tests of the audit-mode screens reached from a freshly set-up MainActivity: the home
 * grid, news list, tiles and pull-to-refresh, the service sheet and picture list, the mine rows,
 * UpdateChecker, feedback, WebActivity and the article screens. Shared helpers check the next
 * started intent's class and its title and webUrl extras, start a screen from an intent, and poll
 * a condition while background threads finish.
 */
package com.android.xiaojieyx.app;

import static com.android.xiaojieyx.AppShellTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.xiaojieyx.MainActivity;
import com.android.xiaojieyx.app.SecondActivity.AboutActivity;
import com.android.xiaojieyx.app.SecondActivity.FankuiActivity;
import com.android.xiaojieyx.app.SecondActivity.NewManActivity;
import com.android.xiaojieyx.app.SecondActivity.PlanActivity;
import com.android.xiaojieyx.app.SecondActivity.RQPJActivity;
import com.android.xiaojieyx.app.SecondActivity.WebActivity;
import com.android.xiaojieyx.app.SecondActivity.ZxDetailActivity;
import com.android.xiaojieyx.app.utils.UpdateChecker;
import com.d390015ns.dainisuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AuditScreensTest {
    /**
     * A new MainActivity for each test, built in startMain.
     */
    private MainActivity main;

    @Before
    public void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Selects a tab and returns the first child of realtabcontent, taken as the root view of that
     * tab's fragment.
     */
    private View tab(int index) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        return ((ViewGroup) main.findViewById(R.id.realtabcontent)).getChildAt(0);
    }

    /** The next screen started, checked for its class and its title and address extras. */
    public static void assertOpened(Activity from, Class<?> screen, String title, String url) {
        // Consumes the intent, so the next call sees the next start. If nothing was started, the
        // test fails with a NullPointerException rather than an assertion message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // assertEquals also matches null, so pass null when no webUrl extra is expected.
        assertEquals(url, intent.getStringExtra("webUrl"));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so views exist when it
        // returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the main looper and the background threads run until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. Each round sleeps so worker threads can
        // progress, then drains the main looper so their posts run.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        // Checks once more, so a timeout fails as an assertion.
        assertTrue(condition.getAsBoolean());
    }

    private static void drag(View view, float fromY, float toY) {
        // All three events share one timestamp and an x of 10. Only y differs, so the gesture is a
        // pure vertical drag from fromY to toY.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void homeToolsOpenTheirPages() {
        GridView grid = (GridView) tab(0).findViewById(R.id.gv_fragment_item);
        // Eight grid items. The clicks below sample items 0, 5, 6 and 7; the last one only shows a
        // toast.
        assertEquals(8, grid.getCount());
        grid.performItemClick(null, 0, 0);
        assertOpened(main, WebActivity.class, "房贷", "http://zt.house365.com/project/nj/2016/04/27/xjsq/index.html");
        grid.performItemClick(null, 5, 5);
        assertOpened(main, WebActivity.class, "社保", "http://m.365hr.com/Page/SocialSecurityParity?td_channelid=wechat");
        grid.performItemClick(null, 6, 6);
        assertOpened(main, PlanActivity.class, "信用解析", "http://203.0.113.10/calculator/tpl/calculator.htm");
        grid.performItemClick(null, 7, 7);
        assertEquals("敬请期待新功能", ShadowToast.getTextOfLatestToast());
        // Confirms item 7 started nothing, and that the earlier assertOpened calls consumed every
        // earlier start.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeNewsTilesPicturesAndPulls() throws InterruptedException {
        View home = tab(0);
        ListView news = (ListView) home.findViewById(R.id.lv_fragment_news);
        // Six news rows. Row 1 is built straight from the adapter with no recycled view, and its
        // title must be the item_title8 string.
        assertEquals(6, news.getCount());
        View row = news.getAdapter().getView(1, null, news);
        assertEquals(main.getString(R.string.item_title8), ((TextView) row.findViewById(R.id.tv_item_function)).getText().toString());
        final ImageView picture = (ImageView) row.findViewById(R.id.iv_item_function);
        // The picture arrives asynchronously, so await polls until a drawable is set.
        await(() -> picture.getDrawable() != null);
        news.performItemClick(row, 1, 1);
        assertOpened(main, WebActivity.class, "资讯详情", "http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97975.html");
        home.findViewById(R.id.layout_home_two).performClick();
        assertOpened(main, RQPJActivity.class, "防止被骗", "http://203.0.113.10/calculator/tpl/calculator.htm");
        home.findViewById(R.id.layout_home_three).performClick();
        // The 新人必看 tile passes an empty webUrl, and NewManActivity does not read that extra.
        assertOpened(main, NewManActivity.class, "新人必看", "");

        ViewGroup refresh = (ViewGroup) home.findViewById(R.id.fragment_home_refreshLayout);
        // The refresh layout's first child is taken as the header and its last child as the
        // footer; child 1 is the scrolling content.
        View header = refresh.getChildAt(0), footer = refresh.getChildAt(refresh.getChildCount() - 1);
        // Dragging down from y 10 to 400 while at the top shows only the header; two seconds of
        // idling let it hide again.
        drag(refresh, 10, 400);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.GONE, footer.getVisibility());
        idle(2000);
        assertEquals(View.GONE, header.getVisibility());
        // Scrolling the content far past its end leaves it at the bottom, so the upward drag from
        // 400 to 10 shows the footer instead.
        refresh.getChildAt(1).scrollTo(0, 100000);
        drag(refresh, 400, 10);
        assertEquals(View.VISIBLE, footer.getVisibility());
        idle(2000);
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void serviceSheetOpensLoginAndRegisterPages() {
        tab(1).findViewById(R.id.btn_credit_submit).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's content view must hold exactly one child, the ListView of options.
        ViewGroup content = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, content.getChildCount());
        ListView items = (ListView) content.getChildAt(0);
        items.performItemClick(null, 0, 0);
        // Choosing an option dismisses the sheet. Item 0 opens the login page and item 1 the
        // register page, both titled 信用查询.
        assertFalse(sheet.isShowing());
        assertOpened(main, WebActivity.class, "信用查询", "http://www.kuaicha.info/mobile/credit/creditLogin.html");
        items.performItemClick(null, 1, 1);
        assertOpened(main, WebActivity.class, "信用查询", "http://www.kuaicha.info/mobile/credit/creditRegister.html");
    }

    @Test
    public void servicePicturesOpenTheirDetail() throws InterruptedException {
        ListView pictures = (ListView) tab(1).findViewById(R.id.lv_fragment);
        assertEquals(11, pictures.getCount());
        // Idling lets the list lay out its rows, so getChildAt(0) returns a real row.
        idle(0);
        View row = pictures.getChildAt(0);
        final ImageView image = (ImageView) row.findViewById(R.id.iv_item_zx);
        await(() -> image.getDrawable() != null);
        pictures.performItemClick(row, 3, 3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The detail screen gets only the clicked position, 3 here, which ZxDetailActivity adds to
        // zx_0's id to reach zx_3.
        assertEquals(3, intent.getIntExtra("position", -1));
        ZxDetailActivity detail = start(ZxDetailActivity.class, intent);
        // ZxDetailActivity makes its ImageView the whole content, so it is the first child of
        // android.R.id.content.
        ImageView picture = (ImageView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.zx_3, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void mineRows() throws Exception {
        View mine = tab(2);
        mine.findViewById(R.id.layout_fragment_user).performClick();
        assertEquals("新功能赶制中", ShadowToast.getTextOfLatestToast());

        mine.findViewById(R.id.fragment_mine_layout_version).performClick();
        // The version row starts an update check that is expected to fail here, so await waits for
        // the failure toast the worker posts.
        await(() -> "检查更新失败".equals(ShadowToast.getTextOfLatestToast()));

        File cache = main.getExternalCacheDir();
        new File(cache, "pictures").mkdirs();
        // A 2048-byte file in a subfolder of the external cache must be reported as 2KB, and the
        // cache must end up empty, subfolder included.
        Files.write(new File(cache, "pictures/a.png").toPath(), new byte[2048]);
        mine.findViewById(R.id.fragment_mine_layout_clear).performClick();
        assertEquals("清除2KB", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cache.list().length);

        mine.findViewById(R.id.layout_fragment_fankui).performClick();
        assertEquals(FankuiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.fragment_mine_layout_about).performClick();
        // The about screen is started from the intent the row queued. Its single TextView must
        // read the app name over version 1.0.
        AboutActivity about = start(AboutActivity.class, shadowOf(main).getNextStartedActivity());
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("贷款助手\n版本 1.0", text.getText().toString());
    }

    @Test
    public void updateCheckerOffersANewerVersionOnly() throws Exception {
        // A temp file read through a file URI, since UpdateChecker opens any URL: the first line
        // is the version, the second the download address.
        File answer = File.createTempFile("update", ".txt");
        // Served version 2 is newer than the installed one, so a dialog must appear, and its
        // download button must start ACTION_VIEW on the second line.
        Files.write(answer.toPath(), "2\nhttp://localhost/app.apk\n".getBytes());
        UpdateChecker.checkUpdate(main, answer.toURI().toString());
        await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost/app.apk", download.getDataString());

        // Rewriting the file with 1 makes the served version no newer, so only the up-to-date
        // toast follows.
        Files.write(answer.toPath(), "1\nhttp://localhost/app.apk\n".getBytes());
        UpdateChecker.checkUpdate(main, answer.toURI().toString());
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedbackNeedsTextThenOpensMail() {
        FankuiActivity feedback = Robolectric.buildActivity(FankuiActivity.class).setup().get();
        // FankuiActivity builds its layout in code, so the children are found by index: 0 is the
        // EditText and 1 the button.
        ViewGroup layout = (ViewGroup) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
        Button submit = (Button) layout.getChildAt(1);
        // A click with the field empty must toast and start nothing.
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ((EditText) layout.getChildAt(0)).setText("好用");
        submit.performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto address comes from the feedback_mail string resource, and the text goes in
        // EXTRA_TEXT; the screen must finish after starting mail.
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("好用", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void webActivityShowsTitleAndLoadsItsAddress() {
        Intent intent = new Intent().putExtra("title", "资讯详情").putExtra("webUrl", "http://localhost/news.html");
        WebActivity web = start(WebActivity.class, intent);
        assertEquals("资讯详情", ((TextView) web.findViewById(R.id.activity_tv_titile)).getText().toString());
        WebView webView = (WebView) web.findViewById(R.id.activity_webview_common);
        assertEquals("http://localhost/news.html", shadowOf(webView).getLastLoadedUrl());
        // shouldOverrideUrlLoading must return true and load the link into the same WebView, which
        // the shadow records as its last loaded URL.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/next.html"));
        assertEquals("http://localhost/next.html", shadowOf(webView).getLastLoadedUrl());
        // The loading layout stays visible until onPageFinished is called by hand.
        assertEquals(View.VISIBLE, web.findViewById(R.id.layout_activity_load).getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://localhost/next.html");
        assertEquals(View.GONE, web.findViewById(R.id.layout_activity_load).getVisibility());
    }

    @Test
    public void articleScreensShowTheirTitleAndArticle() {
        Class<?>[] screens = {NewManActivity.class, RQPJActivity.class, PlanActivity.class};
        int[] articles = {R.string.article_new_man, R.string.article_rqpj, R.string.article_plan};
        for (int i = 0; i < 3; i++) {
            // The raw cast to Class<Activity> lets one loop start all three screens. Each screen
            // gets its own title, so a mix-up would show.
            Activity article = start((Class<Activity>) screens[i], new Intent().putExtra("title", "标题" + i));
            assertEquals("标题" + i, ((TextView) article.findViewById(R.id.activity_tv_titile)).getText().toString());
            // Checks each subclass's getArticle override by comparing the shown text with the
            // expected string resource.
            assertEquals(article.getString(articles[i]), ((TextView) article.findViewById(R.id.tv_article)).getText().toString());
        }
    }
}
