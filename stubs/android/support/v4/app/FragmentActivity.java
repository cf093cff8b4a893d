/*
 * Stand-in for the Android support library's FragmentActivity: an Activity that runs the
 * lifecycle of the fragments in its FragmentManager along with its own.
 */
package android.support.v4.app;

import android.app.Activity;

/**
 * Fragments get no onResume or onPause here.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.setStarted(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragmentManager.setStarted(false);
    }

    @Override
    protected void onDestroy() {
        fragmentManager.destroy();
        super.onDestroy();
    }
}
