package app.priletia

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class PrileTiaRefreshListener(val fragment: PrileTiaFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
       // Both coroutines are handed to one launch call: the next-page load and the one that ends
       // the load-more state.
       fragment.getViewModel().launch(LoadMoreProjectListCoroutine(fragment.getViewModel()), LoadMoreEndCoroutine(fragment.getViewModel()))
    }
}
