/*
 * Stand-in for the Android support library's alert dialog builder, handing each call to the
 * platform's AlertDialog.Builder.
 */
package android.support.v7.app.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class a_2 {
    private final AlertDialog.Builder builder;

    public a_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Icon. */
    public a_2 b(int iconId) {
        builder.setIcon(iconId);
        return this;
    }

    /** Title. */
    public a_2 a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Message. */
    public a_2 b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** Positive button. */
    public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Negative button. */
    public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Builds the dialog. */
    public Dialog b() {
        return builder.create();
    }
}
