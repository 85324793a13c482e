/*
 * Loads a genre's movie list into the view model, raising loading and clearing error first.
 */
package app.cyriro

class ProjectCategoryCoroutine constructor(
    private val viewModel: GenreViewModel,
    private val type: String,
) {

    suspend operator fun invoke() {
        viewModel.loading.value = true
        viewModel.error.value = false
        viewModel.movies.value = viewModel.lazyHelper.value.getGenList(type)
        // Skipped if the fetch throws, so loading stays true until something resets it.
        viewModel.loading.value = false
    }

}
