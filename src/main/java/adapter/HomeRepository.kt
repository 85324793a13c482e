package adapter

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.homebean.Explore
import com.quarinex.`fun`.model.main.MainHome
import com.quarinex.`fun`.model.main.MainLiveMode
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

/**
 * Loads the home screen data from the API and the local history.
 */
class HomeRepository {

    /**
     * Explore list from the static API.
     */
    suspend fun loadExplore(): List<Explore>? {
        // Returns null when apiData() yields no data, so callers must handle null.
        return RetrofitClient.apistatic.getExplore().apiData()
    }

    /**
     * Latest history entries from the local database.
     */
    suspend fun loadHistory(): List<HistoryData> {
        return RoomHistoryHelper.queryAll10History()
    }

    /**
     * Home content from the app API.
     */
    suspend fun loadHome(): MainHome? {
        // Nullable like the other loaders, so the home screen must cope with a missing result.
        return RetrofitClient.appApiServe.getHome().apiData()
    }

    /**
     * Live mode content from the app API.
     */
    suspend fun loadLiveMode(): MainLiveMode? {
        return RetrofitClient.appApiServe.getLiveMode().apiData()
    }
}
