package app.listener

/** A tapped genre chip (its position) loads that genre's first page. */
class PageSelectListener(private val fragment: AnimeBoxFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.viewModel.refreshProjectList(position)
    }
}
