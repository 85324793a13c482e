package app.discovery

import com.chad.library.adapter.base.listener.OnLoadMoreListener

// 5.加载更多监听器
class LoadMoreListener(private val fragment: DisFragment): OnLoadMoreListener {
    override fun onLoadMore() {
        // A failed load-more marks the list END (loadMoreProjectList's own error path).
        fragment.mViewModel.launch(
            { fragment.mViewModel.loadMoreProjectList() },
            showErrorToast = false
        )


    }



}
