/*
 * Stand-in for SmartRefreshLayout's refresh layout interface (not served on Maven Central).
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /**
     * Takes only MaterialHeader, where the library takes any RefreshHeader.
     */
    RefreshLayout setRefreshHeader(MaterialHeader header);

    RefreshLayout setRefreshFooter(BallPulseFooter footer);

    /** Ends the refresh after the delay in ms. */
    RefreshLayout finishRefresh(int delay);

    /** Ends the load-more after the delay in ms. */
    RefreshLayout finishLoadmore(int delay);
}
