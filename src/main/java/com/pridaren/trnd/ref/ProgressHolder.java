package com.pridaren.trnd.ref;

import com.kaopiz.kprogresshud.KProgressHUD;

/** Holds the progress HUD shared by a request and its listeners. */
public final class ProgressHolder {
    public KProgressHUD value;
}
