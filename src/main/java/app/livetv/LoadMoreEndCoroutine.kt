/*
 * Marks load-more as finished by setting loadState to END.
 */
package app.livetv

import app.ui.adapter.LoadState

suspend fun LiveTvViewModel.loadMoreEndCoroutine() {
    loadState.value = LoadState.END
}
