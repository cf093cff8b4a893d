/*
 * Stand-in for the Android support library's FragmentPagerAdapter: getItem(position) gives a
 * page's fragment and getCount() the number of pages; a ViewPager asks it to put each page in its
 * container.
 */
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public void instantiateItem(ViewGroup container, int position) {
        // Always calls getItem; the library reuses tagged fragments.
        manager.show(getItem(position), container);
    }
}
