/*
 * A plain holder of two strings and an int, with package-private fields.
 */
package com.android.xiaojieyx.app.utils;

public class ItemHolder {
    String text;
    String subText;
    int value;
}
