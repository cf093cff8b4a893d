/*
 * Stand-in for the Android support library's fragment pager adapter: a(position) gives a page's
 * fragment and b() the number of pages; a ViewPager asks it to put each page in its container.
 */
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class o {
    private final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment a(int position);

    public abstract int b();

    public void instantiateItem(ViewGroup container, int position) {
        manager.show(a(position), container);
    }
}
