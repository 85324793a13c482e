package app.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.fragment.TpFindFragment
import app.velsato.ZeeResultFragment
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.ui.main.thirdparty.zeepy.velsato.VelsaToActivity
import com.quarinex.pro.R
import util.KeyboardUtils

/** Back: from the results to the search hint; from the hint it closes the search. */
class SearchBackClickListener(
    private val activity: VelsaToActivity,
    private val resultFragment: ZeeResultFragment,
    private val findFragment: TpFindFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (resultFragment.isVisible) {
            activity.supportFragmentManager.beginTransaction().hide(resultFragment).show(findFragment).commit()
        } else {
            ActivityHelper.finish(VelsaToActivity::class.java)
        }
    }
}

/** Searches the typed words (nothing when empty) and shows the results in place of the hint. */
class SearchSubmitClickListener(
    private val activity: VelsaToActivity,
    private val resultFragment: ZeeResultFragment,
    private val findFragment: TpFindFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val query = activity.findViewById<AppCompatEditText>(R.id.acetInput).text.toString()
        if (query.isEmpty()) return
        KeyboardUtils.hideKeyboard(v)
        resultFragment.query = query
        resultFragment.resultViewModel().load(query)
        activity.supportFragmentManager.beginTransaction().show(resultFragment).hide(findFragment).commit()
    }
}

/** Shows the clear button only while there is text to clear. */
class ClearButtonTextWatcher(private val activity: VelsaToActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.findViewById<ImageView>(R.id.ivClearSearch).visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** The keyboard's search key runs the same search as the done button. */
class SearchEditorActionListener(private val activity: VelsaToActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        activity.findViewById<ImageView>(R.id.ivDone).performClick()
        return true
    }
}

/** Empties the search input. */
class ClearInputClickListener(private val activity: VelsaToActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<AppCompatEditText>(R.id.acetInput).setText("")
    }
}

/** Searches the words another screen handed over ("search_words"), as if typed. */
class SearchKeywordRunnable(private val keyword: String, private val activity: VelsaToActivity) : Runnable {
    override fun run() {
        activity.findViewById<AppCompatEditText>(R.id.acetInput).setText(keyword)
        activity.findViewById<AppCompatEditText>(R.id.acetInput).setSelection(keyword.length)
        activity.findViewById<ImageView>(R.id.ivDone).performClick()
    }
}
