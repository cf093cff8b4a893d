/*
 * Stand-in for a list adapter library (not served on Maven Central): rows inflated from one layout
 * and bound by the subclass's a(holder, item, position).
 */
package com.b.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class a_2<T> extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private final List<T> items;

    public a_2(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        c holder = convertView == null
                ? new c(LayoutInflater.from(context).inflate(layoutId, parent, false))
                : (c) convertView.getTag();
        a(holder, getItem(position), position);
        return holder.row;
    }

    protected abstract void a(c holder, T item, int position);
}
