package app.tpsearch.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.anime.TPSearchResultFragment
import app.fragment.TpFindFragment
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.ui.main.thirdparty.tplive.tpsearch.TPSearchActivity
import com.quarinex.pro.R
import util.KeyboardUtils

/** ivBack: from the results back to the find page; from the find page, closes the screen. */
class ShowFragmentClickListener(
    private val activity: TPSearchActivity,
    private val resultFragment: TPSearchResultFragment,
    private val findFragment: TpFindFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (resultFragment.isVisible) {
            activity.supportFragmentManager.beginTransaction().hide(resultFragment).show(findFragment).commit()
        } else {
            ActivityHelper.finish(TPSearchActivity::class.java)
        }
    }
}

/** ivDone: searches the typed words (nothing when empty) and shows the results in place of the find page. */
class SearchClickListener(
    private val activity: TPSearchActivity,
    private val resultFragment: TPSearchResultFragment,
    private val findFragment: TpFindFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val query = activity.findViewById<AppCompatEditText>(R.id.acetInput).text.toString()
        if (query.isEmpty()) return
        KeyboardUtils.hideKeyboard(v)
        // Kept on the fragment, so that a pull-to-refresh repeats this search.
        resultFragment.searchQuery = query
        resultFragment.viewModel.search(query, resultFragment.searchSource)
        activity.supportFragmentManager.beginTransaction().show(resultFragment).hide(findFragment).commit()
    }
}

/** Shows the clear icon while there is text to clear. */
class ClearButtonTextWatcher(private val activity: TPSearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.findViewById<ImageView>(R.id.ivClearSearch).visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** The keyboard's search action does what ivDone does. */
class SearchEditorActionListener(private val activity: TPSearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        activity.findViewById<ImageView>(R.id.ivDone).performClick()
        return true
    }
}

class ClearInputClickListener(private val activity: TPSearchActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.findViewById<AppCompatEditText>(R.id.acetInput).setText("")
}

/** The "search_words" extra: typed into the input and searched. */
class SetKeywordRunnable(private val keywords: String, private val activity: TPSearchActivity) : Runnable {
    override fun run() {
        val input = activity.findViewById<AppCompatEditText>(R.id.acetInput)
        input.setText(keywords)
        input.setSelection(keywords.length)
        activity.findViewById<ImageView>(R.id.ivDone).performClick()
    }
}
