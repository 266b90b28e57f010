package com.dalvorix.manager.data

import java.util.concurrent.ConcurrentHashMap

/**
 * Values shared across modules, each under a numeric id.
 */
object DataManager {
    private val values = ConcurrentHashMap<Int, Any>()

    fun put(id: Int, value: Any) {
        values[id] = value
    }

    fun get(id: Int): Any? = values[id]
}
