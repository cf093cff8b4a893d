/*
 * Stand-in for SmartRefreshLayout's load-more listener (not served on Maven Central).
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

public interface a {
    void a(h refreshLayout);
}
