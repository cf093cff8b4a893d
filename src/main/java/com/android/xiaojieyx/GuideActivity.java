package com.android.xiaojieyx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.android.xiaojieyx.app.SecondFragment.GuideFragment;
import com.d390015ns.dainisuan.R;

/**
 * Two-page guide shown on first launch.
 */
public class GuideActivity extends AppCompatActivity {

    int[] guideImages = {R.drawable.guide1,R.drawable.guide2};

    public void initPager() {
        final ViewPager pager = ((ViewPager)findViewById(R.id.guide_pager));
        pager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initPager();
    }

    public class GuidePagerAdapter extends FragmentPagerAdapter {

        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return GuideFragment.newInstance(position,guideImages);
        }

        @Override
        public int getCount() {
            // Must match the length of guideImages; a larger value would ask GuideFragment for a
            // page with no image.
            return 2;
        }
    }
}
