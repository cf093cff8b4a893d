/*
 * Stand-in for a dialog library's item listener (not served on Maven Central).
 */
package com.flyco.dialog.b;

import android.widget.AdapterView;
import android.view.View;

public interface b {
    void a(AdapterView<?> parent, View view, int position, long id);
}
