/*
 * Each of the four kinds pairs a fixed background colour with its icon, and all share make().
 * make() builds a padded white-text TextView as the toast's whole view and sets the duration.
 * Nothing is shown until the caller calls show() on the returned Toast.
 */
package com.pridaren.trnd.toast;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.pridaren.trnd.R;

/** Toasts whose kind shows in their colour, with the kind's icon when asked. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        // Resource 0 means no icon; setCompoundDrawablesWithIntrinsicBounds then draws nothing on
        // the left.
        return make(context, message, duration, withIcon ? R.drawable.toast_info : 0, 0xFF1565C0);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon ? R.drawable.toast_success : 0, 0xFF2E7D32);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon ? R.drawable.toast_error : 0, 0xFFC62828);
    }

    public static Toast normal(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon ? R.drawable.toast_normal : 0, 0xFF424242);
    }

    /**
     * Colours are ARGB ints with full alpha, e.g. 0xFFC62828 for errors; padding is in pixels, not
     * dp.
     */
    private static Toast make(Context context, CharSequence message, int duration, int icon, int colour) {
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(colour);
        view.setPadding(24, 16, 24, 16);
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        // The view is a bare TextView, which lets tests read the message by casting getView() to
        // TextView.
        toast.setView(view);
        return toast;
    }
}
