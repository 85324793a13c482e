/*
 * Sets up a search screen that stacks a result fragment and a find fragment in one container and
 * starts with only the find fragment visible. The back and done buttons get both fragment
 * instances, so their listeners can switch which one is shown. The input field's text watcher,
 * editor action and clear button listeners are each handed this activity. An optional
 * "search_words" extra is filled in after creation.
 */
package com.quarinex.`fun`.ui.main.thirdparty.tplive.tpsearch

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.anime.TPSearchResultFragment
import app.base.BaseActivity
import com.quarinex.pro.R
import app.fragment.TpFindFragment
import app.tpsearch.listener.ClearButtonTextWatcher
import app.tpsearch.listener.ClearInputClickListener
import app.tpsearch.listener.SearchClickListener
import app.tpsearch.listener.SearchEditorActionListener
import app.tpsearch.listener.SetKeywordRunnable
import app.tpsearch.listener.ShowFragmentClickListener

class TPSearchActivity : BaseActivity() {

    /**
     * The system back key reuses the on-screen back button, so both follow the same
     * fragment-switching path.
     */
    override fun onBackPressed() {
        findViewById<ImageView>(R.id.ivBack).performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The find fragment gets a two-line title; "\n" splits it.
        val bundle = Bundle()
        bundle.also {
            it.putString("title", "You can find MoBoxes(MxPlayer) \n" + "Series Movies and all")
        }
        val fragmentSearchResult = TPSearchResultFragment()
        val fragmentFind = TpFindFragment()
        fragmentFind.arguments = bundle
        // default shows find fragment
        supportFragmentManager.beginTransaction().let {
            // Both fragments share flContainer, and the find fragment is added second, so it sits
            // on top.
            it.add(R.id.flContainer, fragmentSearchResult)
            it.add(R.id.flContainer, fragmentFind)
            // Hiding rather than omitting the result fragment keeps it attached, so a listener can
            // later show it without adding it again.
            it.hide(fragmentSearchResult)
            it.show(fragmentFind)
            it.commit()
        }
        // The system back key also lands here, because onBackPressed never calls super and only
        // clicks this button.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(ShowFragmentClickListener(this, fragmentSearchResult, fragmentFind))
        findViewById<ImageView>(R.id.ivDone).setOnClickListener(SearchClickListener(this, fragmentSearchResult, fragmentFind))
        val input = findViewById<AppCompatEditText>(R.id.acetInput)
        input.addTextChangedListener(ClearButtonTextWatcher(this))
        input.setOnEditorActionListener(SearchEditorActionListener(this))
        findViewById<ImageView>(R.id.ivClearSearch).setOnClickListener(ClearInputClickListener(this))
        // With no extra, nothing is pre-filled and the find fragment stays on screen.
        val keywords = intent.getStringExtra("search_words")
        if (keywords != null) {
            // Posting delays filling in the keyword until a later main-thread turn, after onCreate
            // has returned.
            window.decorView.post(SetKeywordRunnable(keywords, this))
        }
        // hide option selection
        findViewById<ConstraintLayout>(R.id.option_selection).visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_tp
    }
}
