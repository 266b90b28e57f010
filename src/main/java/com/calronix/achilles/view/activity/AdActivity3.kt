package com.calronix.achilles.view.activity

/**
 * The backend's own ad over the guide, which stays open: closing it returns there.
 */
class AdActivity3 : AdActivity() {
    override fun goNext() {}
}
