/*
 * Displays the title passed in the fragment's arguments, finding views through a lazily created
 * per-fragment cache that is emptied on request and when the view is destroyed.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseFragment
import com.quarinex.pro.R
import java.util.HashMap

class TpFindFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_tpfind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if no arguments bundle was set; a missing key gives a null title.
        val title = requireArguments().getString("title")
        findViewById<TextView>(R.id.title)!!.text = title
    }

    private var viewCache: HashMap<Int, View?>? = null

    // Looks the view up in the fragment's root once and caches it; nothing is cached while there is no root view
    private fun <T : View> findViewById(viewId: Int): T? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![viewId]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view as T?
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so keeping them would hand stale views
        // to the next one.
        viewCache?.clear()
    }

}
