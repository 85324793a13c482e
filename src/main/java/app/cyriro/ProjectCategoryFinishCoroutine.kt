/*
 * Ends a failed category load by stopping loading and flagging an error.
 */
package app.cyriro

class ProjectCategoryFinishCoroutine constructor(
    private val viewModel: GenreViewModel,
) {

    suspend operator fun invoke() {
        viewModel.loading.value = false
        viewModel.error.value = true
    }

}
