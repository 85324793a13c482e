/*
 * Wraps the two remote calls the episode screen needs: a platform token from a fixed URL, and one
 * page of a season's episodes, sent with fixed language, country and other query values plus that
 * token.
 */
package app.zee.episode

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.zee.series.ZeeEpisode
import com.quarinex.`fun`.model.bean.zee.series.ZeeTvData

class ZeeEpiRepository {

    suspend fun fetchToken(): String {
        val url = "https://useraction.zee5.com/token/platform_tokens.php?platform_name=web_app"
        return RetrofitClient.zeeApiServiceSeason.getToken(url).apiToken()
    }

    suspend fun fetchEpisodes(
        id: String,
        token: String,
        page: Int
    ): ZeeTvData<ZeeEpisode> {
        return RetrofitClient.zeeApiServiceSeason.getEpi(
            id, "episode",
            "en", "IN",
            "false", "tvshow", "100", page, token
        )
    }
}
