package com.kaopiz.kprogresshud;

// Drawable resource ids
public final class k {
    /**
     * Callers compile this value in, so it must match the packaged drawable's id.
     */
    public static final int kprogresshud_spinner = 2131165322;
}
