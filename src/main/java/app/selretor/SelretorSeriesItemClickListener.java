/*
 * Handles a tap on a row of the latest-movies screen through the shared adapter's VidList at that
 * position. "Serie" rows show a rewarded ad and a loading dialog, then fetch the row's link as
 * text for SeasonListCallback; "Movie" rows show the ad and start playback of the link
 * immediately. After that, for any row, the fragment's view model records the tap with saveHistory
 * using the source "selretor".
 */
package app.selretor;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.androidnetworking.common.ANRequest;
import com.quarinex.fun.App;
import com.quarinex.fun.model.bean.priletia.VidList;
import com.quarinex.pro.R;

import java.util.HashMap;

import app.dialogs.AppHelper;
import app.dialogs.PlayerLauncher;
import app.dialogs.ProgressHelper;
import app.dialogs.SeasonListCallback;
import kotlin.jvm.internal.Intrinsics;
import app.ui.history2.MapBuilder;

public final class SelretorSeriesItemClickListener implements OnItemClickListener {

    /**
     * The position passed to onItemClick is looked up in this adapter's getData(), so this has to
     * be the adapter the RecyclerView shows.
     */
    public final SelretorAdapter adapter;

    public final LatestMoviesFragment host;

    public SelretorSeriesItemClickListener(SelretorAdapter selretorAdapter, LatestMoviesFragment fragment) {
        this.adapter = selretorAdapter;
        this.host = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int adapterPosition) {
        String displayName = "";

        String type = ((VidList) this.adapter.getData().get(adapterPosition)).getType();
        // string switch on the item type ("Movie" / "Serie")
        if (type != null) {
            // Hash equality is only a quick filter; the equals call is what selects the series
            // branch.
            int hashCode = type.hashCode();
            if (hashCode != 74534672) {
                if (hashCode == 79774044 && type.equals("Serie")) {
                    App.getInstance().showRewardedAd(this.host.requireActivity());
                    LatestMoviesFragment fragment = this.host;
                    // Progress is shown first, and that same ProgressHelper is passed on to the
                    // callback.
                    fragment.getProgressDialog().showProgressWithMessage(fragment.requireContext(), this.host.getString(R.string.loading));
                    String url = ((VidList) this.adapter.getData().get(adapterPosition)).getLink();
                    Intrinsics.checkNotNull(url);
                    Context context = this.host.requireContext();
                    FragmentActivity activity = this.host.requireActivity();
                    HashMap headers = MapBuilder.pairsToMap("origin", "https://nokiamasti.com/", "referer", "https://nokiamasti.com");
                    ProgressHelper progressDialog = this.host.getProgressDialog();
                    ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(url);
                    // Asynchronous string request; SeasonListCallback gets the body, the context,
                    // the activity and the header map, which is not added to this GET itself.
                    new ANRequest<>(requestBuilder).getAsString(new SeasonListCallback(context, progressDialog, activity, headers));
                }
            } else if (type.equals("Movie")) {
                App.getInstance().showRewardedAd(this.host.requireActivity());
                PlayerLauncher.launchUrl(this.host.requireActivity(), ((VidList) this.adapter.getData().get(adapterPosition)).getLink(),
                    MapBuilder.pairsToMap("origin", "https://nokiamasti.com/", "referer", "https://nokiamasti.com"), ((VidList) this.adapter.getData().get(adapterPosition)).getTitle(), null, null, 48);
            }
        }
        // The type is checked a second time only to set the history label, empty unless it is
        // "Serie" or "Movie".
        String type2 = ((VidList) this.adapter.getData().get(adapterPosition)).getType();

        if (type2 != null) {
            int hashCode = type2.hashCode();
            if (hashCode != 74534672) {
                if (hashCode == 79774044 && type2.equals("Serie")) {
                    displayName = "series";
                }
            } else if (type2.equals("Movie")) {
                displayName = "movie";
            }
        }


        LatestMoviesFragment fragment = this.host;
        // History is written after every tap, even for unknown types, with a null title stored as
        // "null".
        LatestMoviesFragment.getViewModel(fragment).saveHistory(AppHelper.INSTANCE.toHistoryData(((VidList) this.adapter.getData().get(adapterPosition)), String.valueOf(((VidList) this.adapter.getData().get(adapterPosition)).getTitle()), displayName, "selretor"));
    }
}
