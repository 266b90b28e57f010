package com.dalvorix.manager.message

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each posted message (what, obj) to every registered listener, on the poster's thread.
 */
object MessageManager {
    private val listeners = CopyOnWriteArrayList<(Int, Any?) -> Unit>()

    fun register(listener: (what: Int, obj: Any?) -> Unit) {
        listeners.add(listener)
    }

    fun post(what: Int, obj: Any?) {
        listeners.forEach { it(what, obj) }
    }
}
