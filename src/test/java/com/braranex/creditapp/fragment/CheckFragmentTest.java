/*
 * Robolectric tests of CheckFragment added to a bare FragmentActivity and talking to a local
 * ReportServer on the report_server port. open() seeds the credit preferences, builds the host and
 * adds the fragment; update() clicks the update button and waits for the loading dialog to close,
 * which marks the end of a request. The tests check the last-update line, the quick-repeat hint,
 * success, failure, an unreachable server and receiver cleanup.
 */
package com.braranex.creditapp.fragment;

import static com.android.xiaojieyx.AppShellTest.idle;
import static com.android.xiaojieyx.app.AuditScreensTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braranex.creditapp.activity.CreditReportActivity;
import com.braranex.creditapp.util.AppUtils;
import com.d390015ns.dainisuan.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import reportserver.ReportServer;

/** CheckFragment hosted as README's example hosts it, against the report server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckFragmentTest {
    private static ReportServer server;
    private ActivityController<FragmentActivity> host;
    private View view;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new ReportServer(URI.create(RuntimeEnvironment.getApplication().getString(R.string.report_server)).getPort());
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The preferences are committed synchronously before the host exists, so the fragment sees
     * them from its creation.
     */
    private void open(String account, String password, long lastUpdateTime) {
        RuntimeEnvironment.getApplication().getSharedPreferences("credit", 0).edit()
                .putString("account", account).putString("password", password).putLong("lastUpdateTime", lastUpdateTime).commit();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout container = new FrameLayout(host.get());
        // The transaction below finds its container through the activity by this id, so the
        // content view must be set first.
        container.setId(R.id.realtabcontent);
        host.get().setContentView(container);
        host.get().getSupportFragmentManager().beginTransaction().add(R.id.realtabcontent, CheckFragment.newInstance()).commit();
        // Available at once because this transaction's commit adds the fragment and its view
        // immediately instead of scheduling them.
        view = container.getChildAt(0);
    }

    private TextView text(int id) {
        return (TextView) view.findViewById(id);
    }

    /**
     * Returns the loading dialog after it closes. The dialog must be showing right after the
     * click, so a click that starts no request fails here.
     */
    private Dialog update() throws InterruptedException {
        text(R.id.tv_update).performClick();
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
        return loading;
    }

    @Test
    public void openingShowsTheLastUpdateTimeOnlyWhenThereIsOne() {
        open("", "", 0);
        assertEquals(View.GONE, text(R.id.tv_updatedata).getVisibility());
        assertEquals(View.GONE, text(R.id.tv_updatehint).getVisibility());
        assertEquals(View.GONE, text(R.id.tv_credit_login_next).getVisibility());

        // Both sides format with the default time zone, so any fixed millisecond value works.
        long time = 1700000000000L;
        open("", "", time);
        assertEquals(View.VISIBLE, text(R.id.tv_updatedata).getVisibility());
        assertEquals("最后更新时间：" + new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(new Date(time)),
                text(R.id.tv_updatedata).getText().toString());
    }

    @Test
    public void firstUpdateStoresItsTimeAndTheNextWithinFiveMinutesOnlyHints() throws Exception {
        open("alice", "secret", 0);
        update();
        assertEquals(View.VISIBLE, text(R.id.tv_updatedata).getVisibility());
        long stored = AppUtils.getLastUpdateTime(0);
        assertTrue(stored > 0);

        // A second click right away shows the hint and opens no new loading dialog, so no request
        // is made.
        Dialog loading = ShadowDialog.getLatestDialog();
        text(R.id.tv_update).performClick();
        assertEquals(View.VISIBLE, text(R.id.tv_updatehint).getVisibility());
        assertSame(loading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void readyReportClosesTheScreenAndOpensTheReport() throws Exception {
        open("bob", "secret", 0);
        // Calls the server's update endpoint for bob directly before the click; the test relies on
        // this earlier request to have the report ready when the fragment asks for it.
        new URL(host.get().getString(R.string.report_server) + "update?account=bob&password=secret").openStream().close();
        update();
        assertTrue(host.get().isFinishing());
        Intent report = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(CreditReportActivity.class.getName(), report.getComponent().getClassName());
        CreditReportActivity screen = Robolectric.buildActivity(CreditReportActivity.class, report).setup().get();
        WebView page = (WebView) ((FrameLayout) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.report_server) + "report?account=bob", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void failedUpdateShowsTheFailureDialogWhoseConfirmClosesTheScreen() throws Exception {
        open("carol", "", 0);
        update();
        AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("申请报告失败，请重新申请。", shadowOf(failure).getMessage().toString());
        failure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(host.get().isFinishing());
    }

    @Test
    public void unreachableServerShowsTheNetworkError() throws Exception {
        // Stopped and cleared inside the test: startServer builds a new server before the next
        // test, and stopServer skips null.
        server.stop();
        server = null;
        open("dave", "secret", 0);
        update();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("网络连接失败"));
        assertFalse(host.get().isFinishing());
    }

    @Test
    public void backClosesTheScreenAndLeavingUnregistersTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        int receivers = shadowOf(app).getRegisteredReceivers().size();
        open("", "", 0);
        // Counts are relative to the starting count, so receivers left by earlier steps do not
        // matter; opening must add exactly one.
        assertEquals(receivers + 1, shadowOf(app).getRegisteredReceivers().size());
        view.findViewById(R.id.iv_back).performClick();
        assertTrue(host.get().isFinishing());
        // Destroying the host destroys and detaches the fragment through the manager, after which
        // the receiver count must drop back.
        host.destroy();
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
    }
}
