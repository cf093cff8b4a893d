/*
 * Walks the app screen by screen from the launcher intent. Robolectric builds and sets up each
 * screen, which is printed. The main looper is then advanced one second and the next started
 * intent is followed. When nothing was started, the first shown Button is tapped once. The walk
 * stops after ten screens or when no intent follows. print, texts and find all walk the decor view
 * depth first.
 */
package com.android.xiaojieyx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as a tap on its launcher icon would, follows the screens it
 * opens (tapping a screen's button when it opens nothing by itself) and prints each one with its
 * visible texts, each tab of a tabbed screen in turn. README: how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cap of ten screens ends the walk even if screens keep opening one another.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            // Turns the intent's component name into an Activity class; a target that is not an
            // Activity throws ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            print(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            intent = shadowOf(app).getNextStartedActivity();
            // A button is tapped only when the screen started nothing during its second of idling.
            Button button = intent == null ? find(screen.getWindow().getDecorView(), Button.class) : null;
            if (button != null) {
                System.out.println("  tap: " + button.getText());
                button.performClick();
                // If the tap also starts nothing, intent stays null and the loop ends.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        TabHost tabs = find(screen.getWindow().getDecorView(), TabHost.class);
        // Robolectric's TabHost keeps each tab's indicator as a child after the content.
        for (int i = 0; tabs != null && i < tabs.getChildCount() - 1; i++) {
            // Idling after setCurrentTab lets the tab's content attach before its texts are
            // collected.
            tabs.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("  tab " + tabs.getCurrentTabTag() + ": " + texts(screen.getWindow().getDecorView(), new ArrayList<>()));
        }
        if (tabs == null) {
            System.out.println("  " + texts(screen.getWindow().getDecorView(), new ArrayList<>()));
        }
    }

    private static List<String> texts(View view, List<String> found) {
        // Only shown, non-empty TextViews count. Buttons and EditTexts extend TextView, so their
        // texts appear too, but an EditText's hint does not.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        // The loop condition doubles as the ViewGroup check, so a leaf runs no iterations. The
        // order is pre-order: a parent before its children, left to right.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Returns the first shown match in depth-first order, checking a view before its children,
        // and null when none is found.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
