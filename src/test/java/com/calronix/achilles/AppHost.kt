package com.calronix.achilles

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.dortetec.common.utils.NoDoubleClickUtils
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs the app in Robolectric as Android does: the manifest's content providers first, then each
 * activity the app starts. Unless told to use the backend already set, its backend is a server on
 * this machine that answers each path with the body set for it (404 for none) and keeps every request.
 */
class AppHost(ownBackend: Boolean = true) {
    val app = RuntimeEnvironment.getApplication()!!
    val server = MockWebServer()
    val bodies = mutableMapOf<String, String>()
    val requests = CopyOnWriteArrayList<RecordedRequest>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val body = bodies[request.requestUrl!!.encodedPath()] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setBody(body)
            }
        }
        if (ownBackend) {
            server.start()
            System.setProperty("backend.host", server.url("").toString().removeSuffix("/"))
        }
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        allowClick()
    }

    /** Lets the next click pass NoDoubleClickUtils, as if the last one were long ago. */
    fun allowClick() = ReflectionHelpers.setStaticField(NoDoubleClickUtils::class.java, "lastClickTime", 0L)

    /** Lets answers in flight arrive, for checks that nothing followed them. */
    fun settle() {
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text of the latest toast, which utilcode shows in a view of its own. */
    fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Runs the main thread, its clock going on, until condition holds; background work goes on meanwhile. */
    fun await(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** The query parameters of each behaviour action the backend received. */
    fun actions() = requests.filter { it.path!!.startsWith("/sp/behavior/action") }.map { it.requestUrl!! }

    fun hasAction(main: String, sub: String) = await { actions().any { it.queryParameter("main") == main && it.queryParameter("sub") == sub } }

    /** The next activity of this app that was started, created and resumed; null when none was. */
    fun next(): Activity? {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return null
            val component = intent.component ?: continue
            if (component.packageName != app.packageName) continue
            @Suppress("UNCHECKED_CAST")
            return Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, intent).setup().get()
        }
    }
}
