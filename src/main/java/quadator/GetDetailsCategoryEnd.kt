/*
 * Clears the loading flag and marks the details as loaded.
 */
package quadator

suspend fun QuadaTorViewModel.getDetailsCategoryEnd() {
    loading.value = false
    loaded.value = true
}
