/*
 * Handles taps on history rows by showing a rewarded ad, reading the tapped Favdata's type tag and
 * Base64 data, and turning that data into a type-specific bean through JsonParser. The zee, mx and
 * softliv tags go straight to PlaybackLauncherKt. The hot tag first requests a token
 * asynchronously and plays through PlaybackFetchCallback. Every other tag is parsed as MainCommon
 * and dispatched a second time: megaBox and selretor go to the player or a season request, sworld
 * opens SwEpiActivity, and anything left falls back to a quality picker.
 */
package app.ui.history2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseVmFragment;
import com.androidnetworking.common.ANRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarinex.fun.model.room.fav.Favdata;
import app.collection.HistoryAdapter;
import app.collection.JsonParser;
import core.AppContextHolder;
import app.dialogs.PlaybackFetchCallback;
import app.dialogs.PlaybackLauncherKt;
import app.dialogs.PlayerLauncher;
import app.dialogs.ProgressHelper;
import app.dialogs.SeasonListCallback;
import app.dialogs.StreamDialogs;
import image.ImageLoader;

import com.quarinex.fun.App;
import com.quarinex.fun.model.bean.hotbean.HotstarItem;
import com.quarinex.fun.model.bean.mxbean.MxBean;
import com.quarinex.fun.model.bean.soft.SoftList;
import com.quarinex.fun.model.bean.zee.ZeeItem;
import com.quarinex.fun.model.main.MainCommon;
import com.quarinex.fun.model.main.MainVideoQuality;
import com.quarinex.fun.ui.main.thirdparty.sworld.epi.SwEpiActivity;
import com.quarinex.pro.R;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;

public final class ItemClickListener implements OnItemClickListener {
    /**
     * The items list is indexed by the clicked position, so the position must still be valid in
     * adapter.items when the tap arrives.
     */
    public final HistoryAdapter adapter;
    /**
     * Supplies the activity, context, strings and shared ProgressHelper; requireActivity and
     * requireContext throw if the fragment is detached.
     */
    public final BaseVmFragment fragment;

    public ItemClickListener(HistoryAdapter historyAdapter, BaseVmFragment historyFragment) {
        this.adapter = historyAdapter;
        this.fragment = historyFragment;
    }

    // Decodes the Base64 item data as UTF-8; stays empty if the charset fails.
    private static String decodeData(String data) {
        // Starts empty so a charset failure returns "" rather than null; invalid Base64 throws
        // from decode outside the try and reaches the caller.
        String decoded = "";
        byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
        try {
            Charset charset = Charset.forName("UTF8");
            decoded = new String(dataDec, charset);
        } catch (Throwable e) {
        }
        return decoded;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View view, int i) {
        // Runs on every tap, before the type is even read, so the ad request fires even for rows
        // that end up doing nothing.
        App.getInstance().showRewardedAd(this.fragment.requireActivity());
        String typeList = ((Favdata) this.adapter.items.get(i)).getTypeList();
        // The hash only narrows the choice; equals still decides, so a tag with a matching hash
        // but different text falls through to the generic MainCommon path.
        int hashCode = typeList.hashCode();
        if (hashCode != -2035661265) {
            if (hashCode != 3499) {
                if (hashCode != 103501) {
                    if (hashCode == 120474 && typeList.equals("zee")) {
                        ZeeItem item = (ZeeItem) JsonParser.parseJson(decodeData(((Favdata) this.adapter.items.get(i)).getData()), ZeeItem.class, "Gson().fromJson(response, ZeeItem::class.java)");
                        PlaybackLauncherKt.playZeeItem(this.fragment.requireActivity(), item);
                        return;
                    }
                } else if (typeList.equals("hot")) {
                    HotstarItem item2 = (HotstarItem) JsonParser.parseJson(decodeData(((Favdata) this.adapter.items.get(i)).getData()), HotstarItem.class, "Gson().fromJson(response, HotstarItem::class.java)");
                    // The dialog is shown before the request, and the same ProgressHelper is
                    // handed to the callback along with the id and title.
                    this.fragment.getProgressDialog().show(this.fragment.requireContext(), this.fragment.getString(R.string.generatinglink));
                    FragmentActivity activity2 = this.fragment.requireActivity();
                    String valueOf = String.valueOf(item2.getContentId());
                    String title = item2.getTitle();
                    ProgressHelper progressDialog = this.fragment.getProgressDialog();
                    // The token endpoint is the stored "appApi" string plus "/token", so a stored
                    // value of base gives base/token.
                    String url = ImageLoader.getInstance(AppContextHolder.context).getString("appApi") + "/token";
                    ANRequest.GetRequestBuilder httpRequestBuilder = new ANRequest.GetRequestBuilder<>(url);
                    // The GET is asynchronous, so onItemClick returns at once and playback
                    // continues only inside PlaybackFetchCallback.
                    new ANRequest<>(httpRequestBuilder).getAsString(new PlaybackFetchCallback(valueOf, activity2, title, progressDialog));
                    return;
                }
            } else if (typeList.equals("mx")) {
                MxBean item3 = (MxBean) JsonParser.parseJson(decodeData(((Favdata) this.adapter.items.get(i)).getData()), MxBean.class, "Gson().fromJson(response, MxBean::class.java)");
                PlaybackLauncherKt.playMxItem(this.fragment.requireActivity(), item3);
                return;
            }
        } else if (typeList.equals("softliv")) {
            SoftList item4 = (SoftList) JsonParser.parseJson(decodeData(((Favdata) this.adapter.items.get(i)).getData()), SoftList.class, "Gson().fromJson(response, SoftList::class.java)");
            PlaybackLauncherKt.playSoftItem(this.fragment.requireActivity(), item4);
            return;
        }
        // Reached by every tag except zee, hot, mx and softliv, because those four branches each
        // return.
        MainCommon item5 = (MainCommon) JsonParser.parseJson(decodeData(((Favdata) this.adapter.items.get(i)).getData()), MainCommon.class, "Gson().fromJson(response, MainCommon::class.java)");
        String typeList2 = ((Favdata) this.adapter.items.get(i)).getTypeList();
        int hashCode2 = typeList2.hashCode();
        if (hashCode2 != -889296129) {
            if (hashCode2 != 1203637802) {
                if (hashCode2 == 943277049 && typeList2.equals("megaBox")) {
                    // No headers are passed here, unlike the selretor Movie branch.
                    PlayerLauncher.launchUrl(this.fragment.requireActivity(), item5.getLink(), null, item5.getTitle(), null, null, 52);
                    return;
                }
            } else if (typeList2.equals("selretor")) {
                String type = item5.getType();
                // A selretor row with no type does nothing further after the ad.
                if (type == null) {
                    return;
                }
                int hashCode3 = type.hashCode();
                // Only "Serie" and "Movie" act; any other type returns silently.
                if (hashCode3 != 74534672) {
                    if (hashCode3 != 79774044 || !type.equals("Serie")) {
                        return;
                    }
                    this.fragment.getProgressDialog().show(this.fragment.requireContext(), this.fragment.getString(R.string.loading));
                    String link = item5.getLink();
                    Context context = this.fragment.requireContext();
                    FragmentActivity activity3 = this.fragment.requireActivity();
                    // These headers are given to SeasonListCallback, not attached to this GET
                    // request, which is built from the bare link.
                    HashMap map = MapBuilder.pairsToMap("origin", "https://nokiamasti.com/", "referer", "https://nokiamasti.com");
                    ProgressHelper progressDialog2 = this.fragment.getProgressDialog();
                    ANRequest.GetRequestBuilder httpRequestBuilder2 = new ANRequest.GetRequestBuilder<>(link);
                    // The season list arrives asynchronously; the callback receives the context,
                    // activity, progress dialog and header map to continue from there.
                    new ANRequest<>(httpRequestBuilder2).getAsString(new SeasonListCallback(context, progressDialog2, activity3, map));
                    return;
                }
                if (type.equals("Movie")) {
                    // Movies skip the network step and play the link directly with the origin and
                    // referer headers.
                    PlayerLauncher.launchUrl(this.fragment.requireActivity(), item5.getLink(), MapBuilder.pairsToMap("origin", "https://nokiamasti.com/", "referer", "https://nokiamasti.com"), item5.getTitle(), null, null, 48);
                    return;
                }
                return;
            }
        } else if (typeList2.equals("sworld")) {
            // The link field is passed as the episode screen's id and the title as its season
            // title.
            Intent intent = new Intent(this.fragment.getActivity(), SwEpiActivity.class);
            intent.putExtra("param_id", item5.getLink());
            intent.putExtra("param_season_title", item5.getTitle());
            // Uses getActivity rather than requireActivity, so a detached fragment just starts
            // nothing instead of throwing.
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.startActivity(intent);
                return;
            }
            return;
        }
        // Fallback for any remaining tag, including unrecognized ones; a null video list means no
        // picker is shown and the tap has no visible effect.
        List<MainVideoQuality> videos = item5.getVideos();
        if (videos != null) {
            StreamDialogs.showQualityPicker(this.fragment.requireActivity(), videos, null, null, item5.getTitle(), item5.getPoster_path(), 12);
        }
    }
}
