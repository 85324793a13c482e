package com.quarinex.fun;

/** Build constants (Logger writes to logcat only in a debug build; this build runs under Robolectric for development). */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
