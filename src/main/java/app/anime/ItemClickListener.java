package app.anime;

import android.view.View;

import com.quarinex.fun.App;

import app.cards.HomeItemAdapter;
import app.dialogs.PlaybackLauncherKt;

public final class ItemClickListener implements m4.a_2 {
    public final HomeItemAdapter adapter;
    public final TPSearchResultFragment fragment;

    public ItemClickListener(HomeItemAdapter homeItemAdapter, TPSearchResultFragment searchResultFragment) {
        adapter = homeItemAdapter;
        fragment = searchResultFragment;
    }

    /**
     * Only the position is used; it picks the item from adapter.a. The ad request comes before
     * playback on every tap.
     */
    @Override
    public final void a(l4.c_2<?, ?> baseRecyclerAdapter, View view, int i) {
        aa.e_2.e(baseRecyclerAdapter, "<anonymous parameter 0>");
        aa.e_2.e(view, "<anonymous parameter 1>");
        App.getInstance().showRewardedAd(fragment.e0());
        PlaybackLauncherKt.playMxItem(fragment.e0(), adapter.a.get(i));
    }
}
