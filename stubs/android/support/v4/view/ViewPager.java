/*
 * Stand-in for the Android support library's ViewPager: the adapter's pages side by side, one
 * page wide each, scrolled by a swipe that settles on the nearest page.
 */
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class ViewPager extends HorizontalScrollView {
    private final LinearLayout pages;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        pages = new LinearLayout(context);
        addView(pages);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        pages.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            pages.addView(page, new LinearLayout.LayoutParams(getWidth(), LayoutParams.MATCH_PARENT));
            adapter.instantiateItem(page, i);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).getLayoutParams().width = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // Snaps to the nearest page by position alone (width 100, scroll 160 gives 200),
            // whereas the support library's ViewPager also weighs swipe speed.
            smoothScrollTo((getScrollX() + getWidth() / 2) / getWidth() * getWidth(), 0);
        }
        return handled;
    }
}
