/*
 * Ends a details load: clears the loading flag and shows content.
 */
package app.valnono

fun ValnoNoViewModel.finishDetailsCategory(){
    isLoading.value = false
    showContent.value = true
}
