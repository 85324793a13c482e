package ui.priletia

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.priletia.VidEpi

/** The episodes of one PrileTia series (VidEpiActivity). */
class EpiViewModel : BaseViewModel() {
    val episodes = MutableLiveData<List<VidEpi>>()
    val loading = MutableLiveData<Boolean>()
    /** True after a failed load: the screen then shows its reload view. */
    val reloadVisible = MutableLiveData<Boolean>()

    fun loadEpisodes(id: String) {
        launch({
            loading.value = true
            reloadVisible.value = false
            episodes.value = RetrofitClient.getPriletiaApiService().getVidEpi(id).apiData()
            loading.value = false
        }, {
            loading.value = false
            reloadVisible.value = true
        })
    }
}
