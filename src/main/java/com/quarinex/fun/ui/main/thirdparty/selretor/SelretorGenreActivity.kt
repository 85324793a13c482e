/*
 * Opens a genre screen that needs two intent extras, "param_title" and "param_data". Only when
 * both are present does it show the title, pass the data string under the key "url" to an
 * ArgumentListFragment, add that fragment on a fresh start and give the back icon its listener. If
 * either extra is missing, none of this runs and title and dataUrl stay unassigned.
 */
package com.quarinex.`fun`.ui.main.thirdparty.selretor

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.selretor.ArgumentListFragment
import app.selretor.FinishGenreActivityClickListener
import com.quarinex.pro.R

// Activity that shows the contents of a Selretor genre
class SelretorGenreActivity : BaseActivity() {
    override fun getLayoutId(): Int = com.quarinex.pro.R.layout.activity_frag

    lateinit var title: String
    lateinit var dataUrl: String
    private lateinit var contentFragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("param_title")?.let {
            title = it
            intent.getStringExtra("param_data")?.let {
                dataUrl = it
                findViewById<TextView>(com.quarinex.pro.R.id.tv_title).setText(title)

                // the url reaches the fragment through its arguments
                val arguments = Bundle()
                contentFragment = ArgumentListFragment()

                arguments.putString("url", dataUrl)
                contentFragment.arguments = arguments
                // After recreation the FragmentManager restores the fragment it already holds, so
                // adding here only on a fresh start avoids a second copy, and the newly built
                // contentFragment is then never attached.
                if (savedInstanceState == null) {
                    val fm = supportFragmentManager
                    val ft = fm.beginTransaction()
                    ft.add(R.id.flContainer, contentFragment)
                    ft.commit()
                }

                findViewById<ImageView>(com.quarinex.pro.R.id.ivBack)
                    .setOnClickListener(FinishGenreActivityClickListener.instance)
            }

        }

    }

    /**
     * When the extras were missing, ivBack has no listener from onCreate, so a back press does
     * nothing here.
     */
    override fun onBackPressed() {
        findViewById<ImageView>(R.id.ivBack).performClick()
    }
}
