/*
 * Stand-in for base-adapter's ViewHolder: finds a row's views and sets their text and
 * images.
 */
package com.zhy.adapter.abslistview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    final View row;

    ViewHolder(View row) {
        this.row = row;
        row.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // This calls findViewById on every lookup, whereas base-adapter's ViewHolder caches found
        // views by id.
        return (V) row.findViewById(viewId);
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ((ImageView) getView(viewId)).setImageResource(drawableId);
        return this;
    }
}
