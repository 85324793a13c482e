/*
 * Loads episodes for an id through a lazily created repository and publishes the list, a loading
 * flag and an empty flag as LiveData.
 */
package app.norravik

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.bean.priletia.VidEpi

class NorravikEpiViewModel : BaseViewModel() {

    /**
     * The repository is created on the first loadEpisodes call and then reused.
     */
    private val repositoryLazy = lazy { NorravikEpiRepository() }

    /* ---------- State ---------- */
    val episodes     = MutableLiveData<List<VidEpi>>()

    val loading      = MutableLiveData<Boolean>()
    val emptyState   = MutableLiveData<Boolean>()

    /* ---------- API ---------- */
      fun loadEpisodes(
        id: String
    ) {
        // Success clears loading and leaves emptyState false, even for an empty list. On failure,
        // emptyState becomes true only when no earlier episodes are held, so a list that was
        // already shown stays visible.
        launch(
            block = {
                loading.value = true
                emptyState.value = false

                val episodeData = repositoryLazy.value.fetchEpis(id)

                episodes.value = episodeData

                loading.value = false
            },
            error = {
                loading.value = false
                emptyState.value = episodes.value.isNullOrEmpty()
            },
            showErrorToast = false
        )
    }
}
