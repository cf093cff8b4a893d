/*
 * Stand-in for the Android support library's AppCompatActivity: a FragmentActivity on the
 * platform theme.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Lacks getSupportActionBar and the AppCompat delegate.
 */
public class AppCompatActivity extends FragmentActivity {
}
