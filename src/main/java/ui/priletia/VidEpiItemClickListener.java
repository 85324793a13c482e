/*
 * Handles taps on episode rows. It asks the App to show a rewarded ad, then opens the tapped
 * episode in the player with a map holding an origin entry.
 */
package ui.priletia;

import android.view.View;

import com.quarinex.fun.App;
import com.quarinex.fun.model.bean.priletia.VidEpi;
import com.quarinex.fun.ui.main.thirdparty.priletia.epi.VidEpiActivity;

import java.util.HashMap;
import java.util.Map;

import adapter.MixedContentAdapter;
import app.dialogs.PlayerLauncher;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class VidEpiItemClickListener implements OnItemClickListener {
    public final MixedContentAdapter dataHolder;
    public final VidEpiActivity activity;

    public VidEpiItemClickListener(MixedContentAdapter dataHolder, VidEpiActivity activity) {
        this.dataHolder = dataHolder;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both parameters are only null-checked. The tapped row is read from dataHolder, not from
        // the adapter passed in.
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // The ad is requested first. launchUrl then runs in the same call without waiting on any
        // result here.
        App.getInstance().showRewardedAd(activity);

        // A fresh map on every click carries a single "origin" entry to the player launch.
        Map origin = new HashMap();
        origin.put("origin", "https://priletia.net/");
        // The item at position is cast to VidEpi three times, so every entry in dataHolder's data
        // must be a VidEpi. Its link, title and image are passed in, followed by null and 32.
        PlayerLauncher.launchUrl(activity,
                ((VidEpi)this.dataHolder.getData().get(position)).getLink(),
                origin,
                ((VidEpi)this.dataHolder.getData().get(position)).getTitle(),
                ((VidEpi)this.dataHolder.getData().get(position)).getImg(), null, 32);
    }
}
