/*
 * Runs a search screen where a history fragment and a result fragment share one container. The
 * history fragment is shown first and the result fragment is hidden. The back and done listeners
 * receive both fragments. The text watcher, editor action, type header and clear listeners receive
 * only the activity. A keyword from the intent is posted to run after onCreate. submitSearch fills
 * the input and clicks done, so a search started in code takes the same path as a tap.
 */
package com.quarinex.`fun`.ui.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.ButtonBarLayout
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import app.favorite.SearchResultFragment
import com.quarinex.pro.R
import listeners.BackClickListener
import listeners.ClearSearchClickListener
import listeners.DoneClickListener
import listeners.HeadTypeClickListener
import listeners.SearchEditorActionListener
import listeners.SearchTextWatcher
import listeners.SearchWordsRunnable
import search.SearchHistoryFragment

@SuppressLint("CheckResult", "NonConstantResourceId")
class SearchActivity :BaseActivity() {

    /**
     * The system back key clicks the back button, so both go through BackClickListener and its
     * fragment handling.
     */
    override fun onBackPressed() {
        findViewById<ImageView>(R.id.ivBack).performClick()
    }

    override fun getLayoutId(): Int = R.layout.activity_search
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = SearchHistoryFragment()
        val fragment0 = SearchResultFragment()
        // The type header starts at "All" until a category is picked.
        findViewById<TextView>(R.id.HeadTtType).text = "All"

        val fm: FragmentManager = supportFragmentManager
        val f = fm.beginTransaction()

        // Both fragments are added and then toggled with show and hide instead of being replaced.
        // This keeps both instances in the container. The result fragment starts hidden under the
        // visible history.
        f.add(R.id.flContainer,fragment0)
        f.add(R.id.flContainer,fragment)
        f.show(fragment)
        f.hide(fragment0)

        f.commit()

        findViewById<ImageView>(R.id.ivBack).setOnClickListener (BackClickListener(this,
            fragment0,
            fragment
        ))
        findViewById<ImageView>(R.id.ivDone).setOnClickListener (DoneClickListener(this,
            fragment,
            fragment0))

        findViewById<AppCompatEditText>(R.id.acetInput).addTextChangedListener(SearchTextWatcher(this))
        findViewById<AppCompatEditText>(R.id.acetInput).setOnEditorActionListener(SearchEditorActionListener(this))//监听软键盘点击搜索按钮



        findViewById<ButtonBarLayout>(R.id.HeadBtType).setOnClickListener(HeadTypeClickListener(this))//Type Επιλογή κατηγορίας
        findViewById<ImageView>(R.id.ivClearSearch).setOnClickListener(ClearSearchClickListener(this)) //清除输入框（ivClearSearch）
        //接收 intent 传过来的关键词并搜索
        val keywords = intent.getStringExtra("search_words")
        if (keywords!=null)
            // Posting to the decor view delays submitSearch until this onCreate has returned.
            window.decorView.post(SearchWordsRunnable(keywords,this))
    }
    fun submitSearch(keywords: String) {

        findViewById<AppCompatEditText>(R.id.acetInput).setText(keywords)
        // This puts the cursor after the last character, for example at index 5 for "hello".
        findViewById<AppCompatEditText>(R.id.acetInput).setSelection(keywords.length)
        // Clicking done reuses DoneClickListener, which holds both fragments, instead of repeating
        // its logic here.
        findViewById<ImageView>(R.id.ivDone).performClick()
    }

}
