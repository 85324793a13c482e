package app.cyriro

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.bean.hotbean.HotMoviesList

/** The Hot genre list's state; the coroutine classes beside it load [movies] through [lazyHelper]. */
class GenreViewModel : BaseViewModel() {
    val lazyHelper: Lazy<CyriRoRepository> = lazy { CyriRoRepository() }
    val movies = MutableLiveData<List<HotMoviesList>>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()
}
