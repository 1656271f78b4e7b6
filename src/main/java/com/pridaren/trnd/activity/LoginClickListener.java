/*
 * Click handler that opens LoginActivity from the given ContentActivity, with no flags or extras.
 * It does not finish ContentActivity, so that stays on the back stack.
 */
package com.pridaren.trnd.activity;

import android.content.Intent;
import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final ContentActivity activity;

    LoginClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
    }
}
