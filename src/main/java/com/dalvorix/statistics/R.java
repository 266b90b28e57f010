package com.dalvorix.statistics;

public final class R {
    private R() {
    }
}
