package app.zee.episode

/** 关闭 loading，并将 detailsReady 置为 true。 */
suspend fun ZeeEpiViewModel.detailsCategoryDone() {
    // Counterpart to detailsCategoryFetch, which leaves detailsReady false.
    this.loading.value = false
    this.detailsReady.value = true
}
