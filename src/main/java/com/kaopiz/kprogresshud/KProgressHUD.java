/*
 * Builds a title-less dialog from the HUD layout and adds a spinner image to its container frame.
 * Callers show it before a request, and dismiss() closes it.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pridaren.trnd.R;

/** Progress HUD shown while a request runs; dismiss() closes it. */
public final class KProgressHUD extends Dialog {
    public KProgressHUD(Context context) {
        super(context);
        // Must come before setContentView, since the platform rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.kprogresshud_hud);
        // Back presses cannot close it, so only dismiss() removes it.
        setCancelable(false);
        ImageView spinner = new ImageView(context);
        spinner.setImageResource(k.kprogresshud_spinner);
        ((FrameLayout) findViewById(l.container)).addView(spinner);
    }
}
