package com.calronix.achilles.view.activity

/**
 * The backend's own ad, opened by the finished guide: closing it goes on to the main screen.
 */
class AdActivity2 : AdActivity() {
    override fun goNext() {
        MainActivity.startMainActivity(this)
    }
}
