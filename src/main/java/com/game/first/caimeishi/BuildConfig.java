package com.game.first.caimeishi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
