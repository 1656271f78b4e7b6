/*
 * Click handler that ignores every click; the single static instance is shared by any view that
 * needs a listener without effect.
 */
package com.pridaren.trnd.activity;

import android.view.View;

final class NoOpClickListenerTwo implements View.OnClickListener {
    public static final NoOpClickListenerTwo instance = new NoOpClickListenerTwo();

    NoOpClickListenerTwo() {
    }

    @Override
    public final void onClick(View view) {
    }
}
