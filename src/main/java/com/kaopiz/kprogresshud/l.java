/*
 * Holds four compile-time int constants, which Java inlines as literal values into any code
 * referencing them.
 */
package com.kaopiz.kprogresshud;

// View resource ids
public final class l {
    public static final int background = 2131230768;
    public static final int container = 2131230794;
    public static final int details_label = 2131230808;
    public static final int label = 2131230856;
}
