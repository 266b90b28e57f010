package com.dalvorix.android;

public final class R {
    private R() {
    }
}
