package app.home.series

internal class SeriesLoadMoreListener(private val fragment: SeriesFragment): m4.c_2 {
    /**
     * Load-more failures are not shown as an error toast.
     */
    override fun a() {
        fragment.viewModel.launch(
            LoadMoreProjectListCoroutine(fragment.viewModel),
            LoadMoreProjectListDone(fragment.viewModel),
            showErrorToast = false
        )
    }
}
