package app.listener

/**
 * Holds the fragment and forwards each callback to its view model's loadMore.
 */
class LoadMoreListener(private val fragment: PrileTiaFragment) : m4.c_2 {

    override fun a() {
        fragment.viewModel.loadMore()
    }
}
