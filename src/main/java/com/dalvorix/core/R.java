package com.dalvorix.core;

public final class R {
    private R() {
    }
}
