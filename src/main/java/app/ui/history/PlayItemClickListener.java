/*
 * Tap handler for history items that decodes the clicked entry's stored data into a MainCommon,
 * shows a rewarded ad, and then opens the season screen for "Serie" or the player for "Movie". The
 * movie title comes from the history entry rather than from the parsed JSON. Other types, or a
 * null type, end after the ad.
 */
package app.ui.history;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import app.collection.HistoryAdapter;
import app.collection.JsonParser;
import app.dialogs.PlayerLauncher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarinex.fun.App;
import com.quarinex.fun.model.room.fav.Favdata;
import com.quarinex.fun.model.main.MainCommon;
import com.quarinex.fun.ui.main.home.norravik.epi.NorravikEpiActivity;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

public final class PlayItemClickListener implements OnItemClickListener {

    public final HistoryAdapter adapter;
    public final CollectionFragment fragment;

    public PlayItemClickListener(HistoryAdapter historyAdapter, CollectionFragment collectionFragment) {
        this.adapter = historyAdapter;
        this.fragment = collectionFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View view, int i10) {
        Intrinsics.checkNotNullParameter(baseRecyclerAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        HistoryAdapter historyAdapter = this.adapter;
        // The stored data is Base64 text of UTF-8 JSON, and the entry is looked up by the clicked
        // position.
        byte[] decode = Base64.decode(((Favdata) historyAdapter.getData().get(i10)).getData(), Base64.DEFAULT);
        // Base64.decode runs before the try, so malformed Base64 throws IllegalArgumentException
        // out of the click; only the UTF-8 conversion is guarded.
        String str = "";
        try {
            Intrinsics.checkNotNullExpressionValue(decode, "dataDec");
            Charset charset = Charset.forName("UTF8");
            str = new String(decode, charset);
        } catch (Throwable th) {
            // decoding failed: the item is parsed from an empty string
        }
        MainCommon mainCommon = (MainCommon) JsonParser.parseJson(str, MainCommon.class, "Gson().fromJson(response, MainCommon::class.java)");
        // The ad is requested before the type is checked, so it is shown even when the type
        // matches neither branch.
        App.getInstance().showRewardedAd(this.fragment.requireActivity());
        String type = mainCommon.getType();
        if (type != null) {
            // Each hash comparison is confirmed with equals, so a string with a colliding hash
            // cannot enter the wrong branch.
            int hashCode = type.hashCode();
            if (hashCode != 74534672) {
                if (hashCode == 79774044 && type.equals("Serie")) {
                    // The season screen receives the item's id and title as param_season and
                    // param_season_title, and a null getActivity() skips the launch.
                    Intent intent = new Intent(this.fragment.getActivity(), NorravikEpiActivity.class);
                    intent.putExtra("param_season", mainCommon.getId());
                    intent.putExtra("param_season_title", mainCommon.getTitle());
                    Activity activity = this.fragment.getActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                }
            } else if (type.equals("Movie")) {
                // 36: bit mask of the parameters left at their defaults
                PlayerLauncher.launchUrl(this.fragment.requireActivity(), mainCommon.getLink(), null, ((Favdata) historyAdapter.getData().get(i10)).getTitle(), mainCommon.getImg(), null, 36);
            }
        }
    }
}
