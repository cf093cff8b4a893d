/*
 * Holds a news row's drawable id plus an optional title and summary; the image-only constructor
 * leaves both strings null.
 */
package com.android.xiaojieyx.model;

public class NewsItem {
    int imageRes;
    String title,summary;

    public NewsItem(String title, int imageRes, String summary) {
        this.title = title;
        this.imageRes = imageRes;
        this.summary = summary;
    }

    public NewsItem(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {

        return summary;
    }

}
