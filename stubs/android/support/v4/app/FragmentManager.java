/*
 * Stand-in for the Android support library's FragmentManager: keeps an activity's fragments,
 * attaches them, puts their views in their containers and starts, stops and destroys them.
 */
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentManager {
    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();
    private final Map<String, Fragment> tags = new HashMap<>();
    private boolean started;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public Fragment findFragmentByTag(String tag) {
        return tags.get(tag);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(Fragment fragment, String tag, int containerId) {
        if (tag != null) {
            tags.put(tag, fragment);
        }
        show(fragment, containerId == 0 ? null : (ViewGroup) activity.findViewById(containerId));
    }

    /** Attaches the fragment once, puts its view in the container, and starts it with the activity. */
    void show(Fragment fragment, ViewGroup container) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            fragment.onAttach(activity);
        }
        // Only onAttach, onCreateView and onStart run here. The support library also calls
        // onCreate, onActivityCreated and onResume.
        if (container != null) {
            View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
            if (view != null) {
                container.addView(view);
            }
        }
        if (started) {
            fragment.onStart();
        }
    }

    void setStarted(boolean started) {
        this.started = started;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (started) {
                fragment.onStart();
            } else {
                fragment.onStop();
            }
        }
    }

    void destroy() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onDestroy();
            fragment.onDetach();
        }
        fragments.clear();
        tags.clear();
    }
}
