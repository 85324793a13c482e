/*
 * Suspending calls fetch the genres and the list for one genre id from RetrofitClient's API
 * service, passing each response through apiData.
 */
package app.lorvelio

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.main.lorvelio.TLGenre
import com.quarinex.`fun`.model.main.lorvelio.TLList

class TLRepository {

    suspend fun getTLGenre(): List<TLGenre> = RetrofitClient.appApiServe.getTLGenre().apiData()

    suspend fun getTLList(id:String): List<TLList> = RetrofitClient.appApiServe.getTLList(id).apiData()
}
