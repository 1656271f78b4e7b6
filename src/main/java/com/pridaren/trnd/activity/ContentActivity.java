/*
 * Shows the content layout and passes login clicks to a listener bound to this activity; StartTest
 * expects that click to open LoginActivity.
 */
package com.pridaren.trnd.activity;

import android.app.Activity;
import android.os.Bundle;

import com.pridaren.trnd.R;

public final class ContentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        findViewById(R.id.login).setOnClickListener(new LoginClickListener(this));
    }
}
