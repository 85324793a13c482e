/*
 * Shows the user's collection by hosting MyCollectionFragment in the shared activity_frag layout
 * under a localized title, with both the on-screen back button and system back routed to
 * CollectionCloseListener.
 */
package com.quarinex.`fun`.ui.main.collection

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity
import app.collection.CollectionCloseListener
import app.collection.MyCollectionFragment
import com.quarinex.pro.R

class CollectionActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_frag

    /**
     * System back is routed through ivBack so it runs CollectionCloseListener, the same close path
     * as the on-screen button.
     */
    override fun onBackPressed() {
        findViewById<ImageView>(R.id.ivBack).performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.my_collect)

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second copy in flContainer.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.flContainer, MyCollectionFragment()).commit()
        }

        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener(CollectionCloseListener.INSTANCE)
    }
}
