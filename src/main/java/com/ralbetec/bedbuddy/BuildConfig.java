package com.ralbetec.bedbuddy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
