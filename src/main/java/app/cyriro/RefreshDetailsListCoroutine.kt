/*
 * Reloads a genre's movie list on refresh, setting loading and clearing empty before the fetch; a
 * throwing fetch leaves loading true.
 */
package app.cyriro

class RefreshDetailsListCoroutine constructor(
    private val viewModel: GenreViewModel,
    private val type: String,
) {

    suspend operator fun invoke() {
        viewModel.loading.value = true
        viewModel.empty.value = false
        viewModel.movies.value = viewModel.lazyHelper.value.getGenList(type)
        viewModel.loading.value = false
    }

}
