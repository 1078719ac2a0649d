package com.torrerel.drukzakar;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
