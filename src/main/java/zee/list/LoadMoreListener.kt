package zee.list

import m4.c_2

internal class LoadMoreListener(
    private val type: String?,
    private val fragment: ZeeListFragment
) : c_2 {

    override fun a() {

        // Throws NullPointerException if the fragment has no "type" argument.
        fragment.viewModel.launch(
            LoadMoreProjectListJob(fragment.viewModel, type!!), LoadMoreProjectListEnd(fragment.viewModel), null, false
        )
    }
}
