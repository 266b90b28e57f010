package com.calronix.achilles

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * README's start command: the app as Android starts it (its Application, then the launcher
 * activity) against the backend that -Dbackend.host names, run until the next screen opens;
 * prints each screen it reaches with the texts it shows. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val host = AppHost(ownBackend = false)
        val launch = host.app.packageManager.getLaunchIntentForPackage(host.app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val first = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        show(first)
        var next: Activity? = null
        host.await { next = host.next(); next != null }
        show(next ?: return println("no next screen opened"))
    }

    private fun show(activity: Activity) {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        println("screen ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
    }
}
