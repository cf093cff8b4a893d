/*
 * A ListView that measures itself at full content height so that every row shows inside a
 * ScrollView.
 */
package com.android.xiaojieyx.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListView4ScrollView extends ListView {

    // 解决ListView嵌套在ScrollView中的冲突问题

    public ListView4ScrollView(Context context) {
        super(context);
    }

    public ListView4ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListView4ScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 重写该方法，使得ListView可全部显示,嵌套在scrollView中,不然只显示一行

        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        // The height spec is AT_MOST with the largest size a MeasureSpec can encode, because its
        // top two bits hold the mode. The width spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }


}
