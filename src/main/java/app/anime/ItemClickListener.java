/*
 * Handles taps on search-result items: each tap shows a rewarded ad for the fragment's activity,
 * then starts playback of the tapped MxBean from the adapter's data list.
 */
package app.anime;

import android.view.View;

import com.quarinex.fun.App;

import app.cards.HomeItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quarinex.fun.model.bean.mxbean.MxBean;
import kotlin.jvm.internal.Intrinsics;
import app.dialogs.PlaybackLauncherKt;

public final class ItemClickListener implements OnItemClickListener {
    public final HomeItemAdapter adapter;
    public final TPSearchResultFragment fragment;

    public ItemClickListener(HomeItemAdapter homeItemAdapter, TPSearchResultFragment searchResultFragment) {
        adapter = homeItemAdapter;
        fragment = searchResultFragment;
    }

    /**
     * Only the position is used; it picks the item from adapter.getData(). The ad request comes before
     * playback on every tap.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View view, int i) {
        // These Kotlin null checks throw on a null adapter or view even though neither value is
        // used afterwards.
        Intrinsics.checkNotNullParameter(baseRecyclerAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // requireActivity throws IllegalStateException if the fragment is detached, so a late tap
        // fails before the ad is requested.
        App.getInstance().showRewardedAd(fragment.requireActivity());
        // The cast assumes every data entry is an MxBean; a position outside the list throws
        // IndexOutOfBoundsException.
        PlaybackLauncherKt.playMxItem(fragment.requireActivity(), (MxBean) adapter.getData().get(i));
    }
}
