package app.priletia

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class PrileTiaRefreshListener(val fragment: PrileTiaFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
       // The next-page load; its failure ends the load-more state.
       fragment.getViewModel().loadMoreProjectList()
    }
}
