package com.renterio.latinfc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
