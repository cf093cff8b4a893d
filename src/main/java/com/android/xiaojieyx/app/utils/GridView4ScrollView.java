/*
 * A GridView that measures itself tall enough for all of its rows, so that it can sit inside a
 * ScrollView.
 */
package com.android.xiaojieyx.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridView4ScrollView extends GridView {

    public GridView4ScrollView(Context context) {
        super(context);
    }

    public GridView4ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView4ScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 重写该方法，使得GridView可全部显示,嵌套在scrollView中,不然只显示一行

        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size it can hold. AT_MOST lets the grid take its full content height.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }


}
