/*
 * Routes a tap on a search result by its asset type and records the tap as history. SHOW items
 * open ValnoNoActivity with the item id and title. CHANNEL items open TPFragActivity on the
 * "HotList" fragment with the item's uri. Every other type shows the progress dialog and requests
 * a token, passing the reply to PlaybackFetchCallback. Whichever branch runs, the item is then
 * saved as history through the fragment's view model.
 */
package app.ui.refresh

import android.content.Intent
import android.view.View
import app.dialogs.AppHelper
import app.dialogs.PlaybackFetchCallback
import com.androidnetworking.common.ANRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem
import com.quarinex.`fun`.ui.main.TPFragActivity
import com.quarinex.`fun`.ui.main.thirdparty.hot.tvshow.ValnoNoActivity
import com.quarinex.pro.R
import core.AppContextHolder
import episodes.EpisodeAdapter
import image.ImageLoader

class HotItemClickListener(
    val adapter:  EpisodeAdapter,
    val src: HotSearchResultFragment
): OnItemClickListener {
    override fun onItemClick(holder: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as HotstarItem
        App.getInstance().showRewardedAd(src.requireActivity())
        if(item.assetType!! =="SHOW"){
            val intent = Intent(src.requireActivity(), ValnoNoActivity::class.java)
            intent.putExtra("param_season", item.id!!)
            intent.putExtra("param_season_title", item.title!!)
            src.requireActivity().startActivity(intent)
        }else if(item.assetType!! =="CHANNEL"){
            val intent = Intent(src.requireActivity(), TPFragActivity::class.java)
            intent.putExtra("param_frag", "HotList")
            intent.putExtra("param_title", item.title)
            // The page size in the uri is widened from 20 to 10000; a uri without the exact text
            // "size=20" is passed on unchanged.
            intent.putExtra("param_data", item.uri!!.replace("size=20","size=10000"))
            src.requireActivity().startActivity(intent)
        }else{
            src.progressDialog.show(src.requireContext(), src.getString(R.string.generatinglink))
            val activity = src.requireActivity()
            val contentId = item.contentId.toString()
            val title = item.title!!
            val url = ImageLoader.getConfig(AppContextHolder.context).getString("appApi") +"/token"
            // The progress dialog shown above is passed to PlaybackFetchCallback together with the
            // content id, title and activity.
            ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url))
                .getAsString(PlaybackFetchCallback(contentId, activity, title, src.progressDialog))
        }
        // History is saved for every type, so a CHANNEL tap is stored too, under the "movie"
        // content type.
        val contentType = if (item.assetType!! =="SHOW") "series" else "movie"
        val history = AppHelper.toHistoryData(adapter.data[position], item.title.toString(), contentType, "hot")
        src.viewModel.saveHistory(history)

    }
}
