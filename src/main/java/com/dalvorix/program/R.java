package com.dalvorix.program;

public final class R {
    private R() {
    }
}
