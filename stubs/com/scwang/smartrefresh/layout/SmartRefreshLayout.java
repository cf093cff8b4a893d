/*
 * Stand-in for SmartRefreshLayout (not served on Maven Central): a pull down at the top shows the
 * header and calls the refresh listener, a pull up at the end shows the footer and calls the
 * load-more listener; each hides when its finish delay ends.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final int touchSlop;
    private View content, header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadMoreListener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(MaterialHeader header) {
        this.header = header;
        header.setVisibility(GONE);
        addView(header, 0);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(BallPulseFooter footer) {
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delay) {
        // This only hides the header after the delay, with none of the closing animation that
        // SmartRefreshLayout plays.
        hideLater(header, delay);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delay) {
        hideLater(footer, delay);
        return this;
    }

    private void hideLater(final View view, int delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(GONE);
            }
        }, delay);
    }

    private float pull(MotionEvent event) {
        float dy = event.getY() - downY;
        if (dy > touchSlop && !content.canScrollVertically(-1) && header != null) {
            return dy;
        }
        return dy < -touchSlop && !content.canScrollVertically(1) && footer != null ? dy : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && pull(event) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pull = pull(event);
        // The header appears only once the finger lifts and never follows the drag, unlike
        // SmartRefreshLayout, where header and content move with the finger while pulling.
        if (event.getAction() == MotionEvent.ACTION_UP && pull > 0) {
            header.setVisibility(VISIBLE);
            refreshListener.onRefresh(this);
        } else if (event.getAction() == MotionEvent.ACTION_UP && pull < 0) {
            footer.setVisibility(VISIBLE);
            loadMoreListener.onLoadmore(this);
        }
        return true;
    }
}
