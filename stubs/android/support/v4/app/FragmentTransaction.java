/*
 * Stand-in for the Android support library's FragmentTransaction: the fragments added to it go to
 * its FragmentManager when it is committed.
 */
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> operations = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return queue(fragment, tag, 0);
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        return queue(fragment, null, containerId);
    }

    private FragmentTransaction queue(final Fragment fragment, final String tag, final int containerId) {
        operations.add(new Runnable() {
            @Override
            public void run() {
                manager.add(fragment, tag, containerId);
            }
        });
        return this;
    }

    /**
     * Adds at once and returns 0; the support library schedules the commit for later and returns a
     * negative number without a back stack entry.
     */
    public int commit() {
        for (Runnable operation : operations) {
            operation.run();
        }
        operations.clear();
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}
