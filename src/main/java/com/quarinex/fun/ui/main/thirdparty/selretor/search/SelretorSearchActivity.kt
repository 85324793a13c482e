/*
 * Builds the SelretorBox search screen with classes from app.search. A SearchFragment starts
 * hidden and a TpFindFragment starts visible in the same container, and the toolbar back and done
 * icons get listeners holding the activity and both fragments. The input field gets a clear-icon
 * watcher and an IME action listener. An optional keyword from the intent is handed to a runnable
 * posted on the decor view, so it runs after onCreate returns.
 */
package com.quarinex.`fun`.ui.main.thirdparty.selretor.search

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import app.fragment.TpFindFragment
import app.search.ClearIconTextWatcher
import app.search.ClearInputClickListener
import app.search.ImeSearchActionListener
import app.search.NavigationClickListener
import app.search.SearchClickListener
import app.search.SearchFragment
import app.search.SearchKeywordRunnable
import com.quarinex.pro.R

class SelretorSearchActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_search_tp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = Bundle()
        // The find fragment reads this text under the "title" key.
        arguments.putString("title", "You can find SelretorBox \nSeries Movies and all")
        val searchFragment = SearchFragment()
        val tpFindFragment = TpFindFragment()
        tpFindFragment.arguments = arguments

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // Adding both fragments to flContainer and fixing visibility in the same transaction means
        // only the find fragment is visible when the screen first draws.
        ft.add(R.id.flContainer, searchFragment)
        ft.add(R.id.flContainer, tpFindFragment)
        ft.hide(searchFragment)
        ft.show(tpFindFragment)
        ft.commit()

        findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener(NavigationClickListener(this, searchFragment, tpFindFragment))
        findViewById<ImageView>(R.id.ivDone)
            .setOnClickListener(SearchClickListener(this, searchFragment, tpFindFragment))

        findViewById<AppCompatEditText>(R.id.acetInput).apply {
            addTextChangedListener(ClearIconTextWatcher(this@SelretorSearchActivity))
            setOnEditorActionListener(ImeSearchActionListener(this@SelretorSearchActivity))
        }
        findViewById<ImageView>(R.id.ivClearSearch)
            .setOnClickListener(ClearInputClickListener(this@SelretorSearchActivity))

        // Posting delays the keyword until the views and fragment transaction above are in place,
        // and with no extra nothing is posted.
        intent.getStringExtra("search_words")?.let { searchWords ->
            window.decorView.post(SearchKeywordRunnable(searchWords, this))
        }


        (findViewById<View>(R.id.option_selection) as ConstraintLayout).setVisibility(View.GONE)

    }

    /**
     * Back is routed through the toolbar back listener, and with super not called the activity
     * closes only if that listener closes it.
     */
    override fun onBackPressed() {
        findViewById<ImageView>(R.id.ivBack).performClick()
    }

    /** The app.search listeners look this screen's views up through it. */
    fun getCachedView(id: Int): View = findViewById(id)

}
