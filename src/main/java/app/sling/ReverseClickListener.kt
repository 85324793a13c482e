package app.sling

import android.view.View
import collections.ListUtils

/** The host's reverse button: empties the list, as the other catalogue screens' does. */
class ReverseClickListener(private val fragment: SlingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ListUtils.clear(fragment.mAdapter.data)
        fragment.mAdapter.notifyDataSetChanged()
    }
}
