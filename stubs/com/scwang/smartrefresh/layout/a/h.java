/*
 * Stand-in for SmartRefreshLayout's refresh layout interface (not served on Maven Central).
 */
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

public interface h {
    /** Refresh listener. */
    h b(com.scwang.smartrefresh.layout.c.c listener);

    /** Load-more listener. */
    h b(com.scwang.smartrefresh.layout.c.a listener);

    h b(MaterialHeader header);

    h b(BallPulseFooter footer);

    /** Ends the refresh after the delay in ms. */
    h g(int delay);

    /** Ends the load-more after the delay in ms. */
    h f(int delay);
}
