/*
 * Inflates the recommend layout once and caches it, gives its ViewPager a two-page
 * FragmentPagerAdapter, and keeps the CustomIndicator in step with the pager's horizontal scroll
 * offset.
 */
package com.android.xiaojieyx.app.PassFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.xiaojieyx.app.SecondFragment.HomePagerTwoFragment;
import com.android.xiaojieyx.app.SecondFragment.HomeTitleFragment;
import com.android.xiaojieyx.app.utils.CustomIndicator;
import com.d390015ns.dainisuan.R;

/**
 * 贷款推荐：a pager of the news page and the tiles page, with an indicator under it.
 */
public class RecommendFragment extends Fragment {
    /**
     * Cached root; the adapter and scroll listener are wired only on the first call.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recommend, null);
            ViewPager pager = (ViewPager) rootView.findViewById(R.id.recommend_pager);
            pager.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Position 0 builds HomeTitleFragment; any other position, which with a count
                    // of 2 can only be 1, builds HomePagerTwoFragment.
                    return position == 0 ? new HomeTitleFragment() : new HomePagerTwoFragment();
                }

                @Override
                public int getCount() {
                    return 2;
                }
            });
            final CustomIndicator indicator = (CustomIndicator) rootView.findViewById(R.id.recommend_indicator);
            pager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Rounds the scroll offset to the nearest page. With a width of 1080, scrollX
                    // 600 gives (600 + 540) / 1080 = 1 and scrollX 500 gives 1040 / 1080 = 0, so
                    // the indicator switches at the halfway point.
                    indicator.setCurrentIndex((scrollX + v.getWidth() / 2) / v.getWidth());
                }
            });
        }
        return rootView;
    }
}
