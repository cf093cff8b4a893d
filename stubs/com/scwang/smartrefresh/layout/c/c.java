/*
 * Stand-in for SmartRefreshLayout's refresh listener (not served on Maven Central).
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.h;

public interface c {
    void a_(h refreshLayout);
}
