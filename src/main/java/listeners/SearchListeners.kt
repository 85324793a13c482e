package listeners

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.favorite.SearchResultFragment
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.model.store.SearchHistoryStore
import com.quarinex.`fun`.ui.search.SearchActivity
import com.quarinex.pro.R
import search.SearchHistoryFragment
import util.KeyboardUtils

// The app's search page (SearchActivity): its back, done, type, clear and input listeners, the
// twins of app/search's and app/ui/search2's for the other search pages.

/** ivBack: while the results show, back to the start page (hot words, history); else leaves the search. */
class BackClickListener(
    private val activity: SearchActivity,
    private val results: SearchResultFragment,
    private val start: SearchHistoryFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (results.isVisible) {
            activity.supportFragmentManager.beginTransaction().hide(results).show(start).commit()
        } else {
            ActivityHelper.finish(SearchActivity::class.java)
        }
    }
}

/**
 * ivDone: searches the typed words in the type HeadTtType shows ("All": every type), keeps them in
 * the search history and shows the results. Blank input does nothing.
 */
class DoneClickListener(
    private val activity: SearchActivity,
    private val start: SearchHistoryFragment,
    private val results: SearchResultFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val keywords = activity.findViewById<AppCompatEditText>(R.id.acetInput).text.toString().trim()
        if (keywords.isEmpty()) return
        KeyboardUtils.hideKeyboard(v)
        SearchHistoryStore.saveSearchHistory(keywords)
        start.viewModel.suggestions.value = SearchHistoryStore.getSearchHistory()
        val type = activity.findViewById<TextView>(R.id.HeadTtType).text.toString()
        results.mKeyword = keywords
        results.mCategory = if (type == "All") "" else type
        results.viewModel.search(results.mKeyword, results.mCategory)
        activity.supportFragmentManager.beginTransaction().show(results).hide(start).commit()
    }
}

/** HeadBtType: picks the type of title searched, shown in HeadTtType. */
class HeadTypeClickListener(private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val types = arrayOf("All", "Movie", "Serie", "Live")
        AlertDialog.Builder(activity).setItems(types) { _, which ->
            activity.findViewById<TextView>(R.id.HeadTtType).text = types[which]
        }.show()
    }
}

/** Shows the clear icon only while the input holds text. */
class SearchTextWatcher(private val activity: SearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        activity.findViewById<ImageView>(R.id.ivClearSearch).visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** The keyboard's search key runs the done button's search. */
class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        activity.findViewById<ImageView>(R.id.ivDone).performClick()
        return true
    }
}

/** ivClearSearch: empties the input. */
class ClearSearchClickListener(private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<AppCompatEditText>(R.id.acetInput).setText("")
    }
}

/** Searches the words the screen was opened with (extra "search_words"). */
class SearchWordsRunnable(private val keywords: String, private val activity: SearchActivity) : Runnable {
    override fun run() = activity.submitSearch(keywords)
}
