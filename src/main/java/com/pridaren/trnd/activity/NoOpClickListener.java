package com.pridaren.trnd.activity;

import android.view.View;

/**
 * Shared stateless listener whose click does nothing.
 */
final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance;

    static {
        NoOpClickListener listener = new NoOpClickListener();
        instance = listener;
    }

    NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
