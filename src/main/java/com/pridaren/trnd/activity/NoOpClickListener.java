/*
 * Click handler that ignores every click; its single static instance serves any view that needs a
 * listener with no effect.
 */
package com.pridaren.trnd.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
