/*
 * Holds one home-grid tile: a title string and a drawable id that the adapter binds to the icon.
 */
package com.android.xiaojieyx.model;

public class FunctionItem {
    String title;
    int iconRes;

    public FunctionItem(String title, int iconRes) { this.title = title;this.iconRes = iconRes; }

    public String getTitle() { return title; }

    public int getIconRes() { return iconRes; }

}
