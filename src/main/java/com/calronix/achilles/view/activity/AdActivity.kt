package com.calronix.achilles.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.calronix.achilles.R

/**
 * The backend's own ad, opened by the finished splash: shows the bundle's img and opens its url on
 * a tap; closing it goes on to the guide.
 */
open class AdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad)
        val img = findViewById<ImageView>(R.id.img)
        Glide.with(this).load(intent.getStringExtra("img")).into(img)
        img.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url"))))
        }
        findViewById<View>(R.id.close).setOnClickListener { close() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        close()
    }

    private fun close() {
        goNext()
        finish()
    }

    /**
     * Where the opener would have gone without the ad.
     */
    protected open fun goNext() {
        GuideActivity.start(this)
    }
}
