/*
 * Stand-in for a list adapter library's row holder: finds a row's views and sets their text and
 * images.
 */
package com.b.a.a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class c {
    final View row;

    c(View row) {
        this.row = row;
        row.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V a(int viewId) {
        return (V) row.findViewById(viewId);
    }

    public c a(int viewId, String text) {
        ((TextView) a(viewId)).setText(text);
        return this;
    }

    public c a(int viewId, int drawableId) {
        ((ImageView) a(viewId)).setImageResource(drawableId);
        return this;
    }
}
