/*
 * Stand-in for SmartRefreshLayout's spinner style (not served on Maven Central).
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Only Translate of the library's styles.
 */
public enum SpinnerStyle {
    Translate
}
