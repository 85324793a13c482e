package app.discovery

import m4.c_2

// 5.加载更多监听器
class LoadMoreListener(private val fragment: DisFragment): c_2 {
    override fun a() {
        // A failed load-more calls loadMoreProjectListEndCoroutine instead of showing a toast.
        fragment.mViewModel.launch(
            { loadMoreProjectListCoroutine(fragment.mViewModel) },
            { loadMoreProjectListEndCoroutine(fragment.mViewModel) },
            showErrorToast = false
        )


    }



}
