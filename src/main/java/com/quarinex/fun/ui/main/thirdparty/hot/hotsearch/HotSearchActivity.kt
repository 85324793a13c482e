/*
 * Builds a search screen that puts two fragments into one container: a HotSearchResultFragment
 * that starts hidden and a TpFindFragment that starts visible with a title argument. Both toolbar
 * icons get listeners holding the activity and both fragments, and the input field gets a
 * clear-icon watcher and an IME action listener. A keyword passed in the intent goes to a runnable
 * posted on the decor view, so it runs on the main thread after onCreate returns.
 */
package com.quarinex.`fun`.ui.main.thirdparty.hot.hotsearch

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import app.ui.refresh.HotSearchResultFragment
import app.fragment.TpFindFragment
import app.ui.search2.ClearIconWatcher
import app.ui.search2.ClearInputListener
import app.ui.search2.SearchEditorActionListener
import app.ui.search2.SearchKeywordRunnable
import app.ui.search2.SearchNavigationListener
import app.ui.search2.SearchSubmitListener
import com.quarinex.pro.R

/** 搜索页面; the search page for hot-search */
class HotSearchActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_search_tp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The find fragment reads its heading from the "title" key of this bundle.
        val arguments = Bundle()
        arguments.putString("title", "You can find HotGalaxy(HotStar) \nSeries Movies and all")
        val hotSearchResultFragment = HotSearchResultFragment()
        val tpFindFragment = TpFindFragment()
        tpFindFragment.arguments = arguments

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // Both fragments share flContainer, and the hide and show calls in this same transaction
        // decide which one is visible, so at commit only the find fragment shows.
        ft.add(R.id.flContainer, hotSearchResultFragment)
        ft.add(R.id.flContainer, tpFindFragment)
        ft.hide(hotSearchResultFragment)
        ft.show(tpFindFragment)
        ft.commit()

        findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener(SearchNavigationListener(this, hotSearchResultFragment, tpFindFragment))
        findViewById<ImageView>(R.id.ivDone)
            .setOnClickListener(SearchSubmitListener(this, hotSearchResultFragment, tpFindFragment))

        findViewById<AppCompatEditText>(R.id.acetInput).apply {
            addTextChangedListener(ClearIconWatcher(this@HotSearchActivity))
            setOnEditorActionListener(SearchEditorActionListener(this@HotSearchActivity))
        }
        findViewById<ImageView>(R.id.ivClearSearch)
            .setOnClickListener(ClearInputListener(this@HotSearchActivity))

        // With no "search_words" extra nothing is posted and the screen opens on the find fragment
        // with an empty query.
        intent.getStringExtra("search_words")?.let { searchWords ->
            window.decorView.post(SearchKeywordRunnable(searchWords, this))
        }


        (findViewById<View>(R.id.option_selection) as ConstraintLayout).setVisibility(View.GONE)

    }

    /** The search listeners' view lookup. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * System back goes through the same listener as the toolbar back icon, and super is not
     * called, so the activity closes only if that listener closes it.
     */
    override fun onBackPressed() {
        findViewById<ImageView>(R.id.ivBack).performClick()
    }

}
