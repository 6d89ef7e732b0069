package com.ralvavel.kpmgindia;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
