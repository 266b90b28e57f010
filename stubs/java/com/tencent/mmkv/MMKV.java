// Stand-in for MMKV: the served library needs its Android-only native library, which does not load
// here. Keeps the values in this process's memory.
package com.tencent.mmkv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final MMKV defaultMMKV = new MMKV();
    private final Map<String, Long> longs = new ConcurrentHashMap<>();

    public static MMKV defaultMMKV() {
        return defaultMMKV;
    }

    /**
     * The stored value, or 0 for a key never encoded.
     */
    public long decodeLong(String key) {
        Long value = longs.get(key);
        return value == null ? 0L : value;
    }

    public boolean encode(String key, long value) {
        longs.put(key, value);
        return true;
    }
}
