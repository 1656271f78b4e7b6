/*
 * On click, an empty id shows an error toast and the screen stays open. Any other id is saved to
 * the session preferences, TaskActivity opens and this screen finishes, so Back does not return
 * here.
 */
package com.pridaren.trnd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pridaren.trnd.R;
import com.pridaren.trnd.helper.UserPrefs;
import com.pridaren.trnd.toast.ToastUtils;

/** Stores the user id that is entered and opens the tasks. */
public final class LoginActivity extends Activity implements View.OnClickListener {
    private EditText userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userId = findViewById(R.id.user_id);
        findViewById(R.id.login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String id = userId.getText().toString();
        // Only emptiness is checked, so an id of spaces is stored as typed.
        if(id.isEmpty()) {
            ToastUtils.error(this, "Please enter your user id", Toast.LENGTH_SHORT, true).show();
            return;
        }
        // Saved before TaskActivity starts, because that screen reads the stored id when it builds
        // its request. apply() updates the in-memory values at once.
        new UserPrefs(this).setUserId(id);
        startActivity(new Intent(this, TaskActivity.class));
        finish();
    }
}
