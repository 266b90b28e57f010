/*
 * The main screen, which hosts one ComicFragment in frame_layout; startMainActivity launches it
 * from any activity.
 */
package com.calronix.achilles.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calronix.achilles.R
import com.calronix.achilles.view.fragment.ComicFragment

/**
 * The main screen: the comic list.
 */
open class MainActivity : AppCompatActivity() {
    companion object {
        fun startMainActivity(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The fragment is added only on first creation, because after a restore the fragment
        // manager brings it back itself; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.frame_layout, ComicFragment.newInstance(null)).commit()
        }
    }
}
