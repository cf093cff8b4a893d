/*
 * Robolectric tests of the app shell: the startup instance and device id, splash routing, guide
 * pages, the main screen's tabs in audit mode, the back-key exit dialog, and restarting main when
 * the configured mode changes. The static helpers idle, nextActivity and config are also used by
 * other tests. config points the currency.config system property at a temp file, and clearConfig
 * removes the property after each test so the next test starts without it.
 */
package com.android.xiaojieyx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.xiaojieyx.app.utils.DeviceUtils;
import com.d390015ns.dainisuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    /**
     * Advances the paused main looper's clock by millis and runs everything that falls due. Posts
     * delayed up to that long, such as the splash routing awaited with 1000 below, run without
     * real waiting.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String nextActivity(Activity activity) {
        // Removes the next recorded start from the queue, so each call consumes one intent; null
        // means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Points the config stand-in at a file holding these lines. */
    public static void config(String lines) throws Exception {
        // A fresh temp file on each call; deleteOnExit removes it when the JVM ends.
        File file = File.createTempFile("currency", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), lines.getBytes("UTF-8"));
        // Until clearConfig runs, every read of the configuration in this JVM sees these lines.
        System.setProperty("currency.config", file.getPath());
    }

    @After
    public void clearConfig() {
        System.clearProperty("currency.config");
    }

    @Test
    public void appStartKeepsItsInstanceSoTheDeviceIdIsStable() {
        // getInstance must return the very application Robolectric created, and two calls to
        // getDeviceId must agree.
        assertSame(RuntimeEnvironment.getApplication(), myApplication.getInstance());
        assertEquals(DeviceUtils.getDeviceId(), DeviceUtils.getDeviceId());
    }

    @Test
    public void splashOpensGuideOnFirstRunAndMainAfter() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time is enough for the splash to start its next screen and finish.
        idle(1000);
        assertEquals(GuideActivity.class.getName(), nextActivity(splash));
        assertTrue(splash.isFinishing());

        // A second launch in the same test shares the first one's stored state, so it must go
        // straight to MainActivity, which shows first-run is remembered.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        assertEquals(MainActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void guideShowsTwoPicturesAndTheSecondPageOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The pager's first child is expected to hold the page views, so its child count is the
        // page count.
        ViewGroup pages = (ViewGroup) ((ViewGroup) guide.findViewById(R.id.guide_pager)).getChildAt(0);
        assertEquals(2, pages.getChildCount());
        ImageView second = (ImageView) pages.getChildAt(1).findViewById(R.id.img_fragment_guide);
        assertEquals(R.drawable.guide2, shadowOf(second.getDrawable()).getCreatedFromResId());
        // The start button is hidden on the first page and clicked on the second.
        assertEquals(View.GONE, pages.getChildAt(0).findViewById(R.id.btn_fragment_start).getVisibility());

        pages.getChildAt(1).findViewById(R.id.btn_fragment_start).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mainInAuditModeHasThreeTabsTitledByTheSelectedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // In audit mode the kefu icon is gone and no 贷款推荐 tab exists; tabHost and titleText are
        // read as fields of main.
        assertEquals(View.GONE, main.findViewById(R.id.iv_fragment_kefu).getVisibility());
        assertNull(shadowOf(main.tabHost).getSpecByTag("贷款推荐"));
        String[] titles = {"首页", "服务", "我的"};
        int[] views = {R.id.gv_fragment_item, R.id.btn_credit_submit, R.id.layout_fragment_user};
        // Going from the last tab to the first makes each setCurrentTab a real change from the tab
        // before it, so every title and content check follows a fresh selection.
        for (int i = 2; i >= 0; i--) {
            main.tabHost.setCurrentTab(i);
            assertEquals(titles[i], main.titleText.getText().toString());
            assertNotNull(main.findViewById(R.id.realtabcontent).findViewById(views[i]));
        }
    }

    @Test
    public void backShowsTheExitDialogWhoseConfirmFinishesMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Calls onKeyDown directly instead of dispatching a key, then takes the newest dialog
        // Robolectric recorded.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Two seconds of idling let any delayed dismissal or finish run before the checks.
        idle(2000);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2000);
        assertTrue(main.isFinishing());
    }

    @Test
    public void resumeRestartsMainOnlyWhenTheModeChanged() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With the configuration unchanged, a pause and resume must neither start nor finish
        // anything.
        controller.pause().resume();
        idle(0);
        assertNull(nextActivity(controller.get()));
        assertFalse(controller.get().isFinishing());

        // isInAudit=NO changes the mode, so the next resume must finish this main and start a
        // fresh MainActivity.
        config("isInAudit=NO");
        controller.pause().resume();
        idle(0);
        assertTrue(controller.get().isFinishing());
        assertEquals(MainActivity.class.getName(), nextActivity(controller.get()));
    }
}
