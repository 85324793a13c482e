package app.lorvelio;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.cards.HomeCardBinder;
import core.AppContextHolder;
import app.dialogs.StreamResponseHandler;
import image.ImageLoader;

import com.androidnetworking.common.ANRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.quarinex.fun.model.main.lorvelio.TLList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements OnItemClickListener {
    public final HomeCardBinder binder;
    public final LorveLioFragment fragment;

    public ItemClickListener(HomeCardBinder hcf, LorveLioFragment tlf) {
        binder = hcf;
        fragment = tlf;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View view, int i) {
        // requireActivity throws if the fragment is detached, so then no ad, progress or request
        // happens.
        com.quarinex.fun.App.getInstance().showRewardedAd(fragment.requireActivity());
        fragment.getProgressDialog().showProgress(fragment.requireContext());
        final FragmentActivity it = fragment.requireActivity();
        // A null link or title fails checkNotNull here, after the ad and progress are already
        // shown.
        final String s = ((TLList) binder.items.get(i)).getLink();
        Intrinsics.checkNotNull(s);
        final String s2 = ((TLList) binder.items.get(i)).getTitle();
        Intrinsics.checkNotNull(s2);
        // The URL is the stored appApi base, then raja/link?id= and the link; link 42 gives base +
        // "raja/link?id=42".
        String url = ImageLoader.getPrefs(AppContextHolder.context).getString("appApi") + "raja/link?id=" + s;
        ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(url);
        new ANRequest<>(builder).getAsString(new StreamResponseHandler(it, s2, fragment.getProgressDialog()));
    }
}
