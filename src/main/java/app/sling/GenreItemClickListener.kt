package app.sling

/** A genre chip's position: loads that genre's items. */
class GenreItemClickListener(private val fragment: SlingFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.viewModel.refreshProjectList(position)
    }
}
