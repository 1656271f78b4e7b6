/*
 * Click handler whose onClick does nothing; the one static instance can be given to any view whose
 * clicks should have no effect.
 */
package com.pridaren.trnd.activity;

import android.view.View;

final class NoOpClickListenerThree implements View.OnClickListener {
    public static final NoOpClickListenerThree instance = new NoOpClickListenerThree();

    NoOpClickListenerThree() {
    }

    @Override
    public final void onClick(View view) {
    }
}
