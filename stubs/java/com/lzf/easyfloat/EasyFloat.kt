// Stand-in for EasyFloat (not served here): shows the given layout floating over the activity's
// content at the given location and reports the view through createResult. It does not drag or
// snap the view to a side.
package com.lzf.easyfloat

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.SidePattern

class EasyFloat private constructor(private val activity: Activity) {
    private var layoutId = 0
    private var x = 0
    private var y = 0
    private val callbacks = Callbacks()

    companion object {
        fun with(activity: Activity) = EasyFloat(activity)
    }

    class Callbacks {
        internal var createResult: ((Boolean, String?, View?) -> Unit)? = null

        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createResult = action
        }
    }

    fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }

    fun setLocation(x: Int, y: Int) = apply { this.x = x; this.y = y }

    fun setSidePattern(sidePattern: SidePattern) = this

    fun registerCallback(builder: Callbacks.() -> Unit) = apply { callbacks.builder() }

    fun show() {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val view = LayoutInflater.from(activity).inflate(layoutId, content, false)
        content.addView(view, FrameLayout.LayoutParams(view.layoutParams).apply {
            leftMargin = x
            topMargin = y
        })
        callbacks.createResult?.invoke(true, null, view)
    }
}
