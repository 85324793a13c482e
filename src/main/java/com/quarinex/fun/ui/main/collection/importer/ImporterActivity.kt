/*
 * Shows the import and export screen by placing ImporterFragment in the shared container under a
 * fixed title, with the reverse icon hidden. System back is forwarded to the back icon, whose
 * listener is CloseImporterListener.
 */
package com.quarinex.`fun`.ui.main.collection.importer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity
import app.importer.CloseImporterListener
import app.importer.ImporterFragment
import com.quarinex.pro.R

class ImporterActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_frag

    override fun onBackPressed() {
        findViewById<ImageView>(R.id.ivBack).performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.tv_title).text = getString(R.string.importexport)
        findViewById<ImageView>(R.id.ivReverse).visibility = View.GONE
        // Added only on first creation, because the fragment manager restores it after recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.flContainer, ImporterFragment()).commit()
        }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(CloseImporterListener)
    }
}
