/*
 * Hosts ExploreTabFragment in flContainer under an explore title, and routes both the back arrow
 * and the system back key through ExploreCloseClickListener.
 */
package com.quarinex.`fun`.ui.main.thirdparty.explore

import android.os.Bundle
import androidx.fragment.app.commit
import app.base.BaseActivity
import com.quarinex.pro.R
import explore.ExploreCloseClickListener
import explore.ExploreTabFragment
import kotlinx.android.synthetic.main.activity_frag.*

class ExploreActivity : BaseActivity() {
    override fun getLayoutId(): Int =R.layout.activity_frag
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tv_title.text = getString(R.string.explore)
        supportFragmentManager.commit {
            add(R.id.flContainer,ExploreTabFragment())
        }
        ivBack.setOnClickListener(ExploreCloseClickListener)
    }
    // super is not called, so the close listener alone decides what back does.
    override fun onBackPressed() {
        ivBack.performClick()
    }
}
