/*
 * Hosts a search screen where a finder fragment and a result fragment share one container, with
 * only one shown at a time. The back and submit listeners are handed both fragments. The input
 * listeners get the activity. A keyword passed in the intent goes to SearchKeywordRunnable after
 * onCreate returns.
 */
package com.quarinex.`fun`.ui.main.thirdparty.zeepy.velsato

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import com.quarinex.pro.R
import app.fragment.TpFindFragment
import kotlinx.android.synthetic.main.activity_search_tp.*
import app.ui.search.ClearButtonTextWatcher
import app.ui.search.ClearInputClickListener
import app.ui.search.SearchBackClickListener
import app.ui.search.SearchEditorActionListener
import app.ui.search.SearchKeywordRunnable
import app.ui.search.SearchSubmitClickListener
import app.velsato.ZeeResultFragment

class VelsaToActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_search_tp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = Bundle()
        bundle.putString("title","You can find Zeepy(Zee5) \nSeries Movies and all")

        val opFragment = ZeeResultFragment()
        val findFragment = TpFindFragment()
        findFragment.arguments = bundle
        val fm = supportFragmentManager

        // Both fragments are added and the hide/show is applied in a single transaction, so the
        // result fragment starts hidden behind the finder.
        fm.beginTransaction().apply {
            add(R.id.flContainer, opFragment)
            add(R.id.flContainer, findFragment)

            hide(opFragment)
            show(findFragment)
        }.commit()

        ivBack.setOnClickListener(SearchBackClickListener(this,opFragment,findFragment))
        ivDone.setOnClickListener(SearchSubmitClickListener(this,opFragment,findFragment))
        acetInput.addTextChangedListener(ClearButtonTextWatcher(this))
        acetInput.setOnEditorActionListener(SearchEditorActionListener(this))
        ivClearSearch.setOnClickListener(ClearInputClickListener(this))

        intent.getStringExtra("search_words")?.let {
            // 传递过来的关键字
            window.decorView.post(SearchKeywordRunnable(it, this))
        }

        option_selection.visibility = View.GONE
    }



    override fun onBackPressed() {
        // Back presses go through ivBack's listener, and super is not called, so the activity
        // closes only if that listener closes it.
        ivBack.performClick()
    }
}
