/*
 * Handles a tap on an episode tag: shows a rewarded ad on the activity, then launches the player
 * with the tapped episode's link, title and image.
 */
package app.norravik;

import android.view.View;

import com.quarinex.fun.App;
import com.quarinex.fun.model.bean.priletia.VidEpi;
import com.quarinex.fun.ui.main.home.norravik.epi.NorravikEpiActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import app.dialogs.PlayerLauncher;
import yg.a_2;

public final class EpiTagClickListener implements TagFlowLayout.b_2 {
    public final NorravikEpiActivity activity;
    public final List epis;

    public EpiTagClickListener(NorravikEpiActivity norravikEpiActivity, List list) {
        activity = norravikEpiActivity;
        epis = list;
    }

    @Override
    public final boolean a(View view, int index, a_2 parent) {
        App.getInstance().showRewardedAd(activity);
        // index picks from epis, so tags must be built in the same order as this list; the two
        // nulls and 36 are fixed for every launch.
        PlayerLauncher.launchUrl(activity, ((VidEpi) epis.get(index)).getLink(), null, ((VidEpi) epis.get(index)).getTitle(), ((VidEpi) epis.get(index)).getImg(), null, 36);
        return false;
    }
}
