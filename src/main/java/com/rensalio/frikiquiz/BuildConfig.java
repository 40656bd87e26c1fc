package com.rensalio.frikiquiz;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
