/*
 * Fetches the TpLive list for a design id through the Retrofit client's static API.
 */
package thirdparty.tplive

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.TpLive

class TPRepository {
    suspend fun getTplLive(designId: String): MutableList<TpLive> {
        return RetrofitClient.apistatic.getTpLive(designId).apiData()
    }
}
