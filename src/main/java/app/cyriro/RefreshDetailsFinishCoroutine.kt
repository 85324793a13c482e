package app.cyriro

class RefreshDetailsFinishCoroutine constructor(
    private val viewModel: GenreViewModel,
) {

    suspend operator fun invoke() {
        viewModel.loading.value = false
        // True when no list has been loaded yet.
        viewModel.empty.value = viewModel.movies.value?.isEmpty() ?: true
    }

}
