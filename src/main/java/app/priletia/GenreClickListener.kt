package app.priletia

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A tapped genre chip loads that genre's first page. */
class GenreClickListener(val fragment: PrileTiaFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.getViewModel().refreshProjectList(position)
    }
}
