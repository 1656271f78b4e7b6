package com.pridaren.trnd.ref;

/** Holds the progress HUD shared by a request and its listeners. */
public final class ProgressHolder {
    public Object value;
}
