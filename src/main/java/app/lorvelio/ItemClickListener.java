package app.lorvelio;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.cards.HomeCardBinder;
import core.AppContextHolder;
import app.dialogs.StreamResponseHandler;
import prefs.Preferences;

import com.quarinex.fun.model.main.lorvelio.TLList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements m4.a_2 {
    public final HomeCardBinder binder;
    public final LorveLioFragment fragment;

    public ItemClickListener(HomeCardBinder hcf, LorveLioFragment tlf) {
        binder = hcf;
        fragment = tlf;
    }

    @Override
    public final void a(l4.c_2<?, ?> baseRecyclerAdapter, View view, int i) {
        // requireActivity throws if the fragment is detached, so then no ad, progress or request
        // happens.
        com.quarinex.fun.App.getInstance().showRewardedAd(fragment.requireActivity());
        fragment.disposables.showProgress(fragment.requireContext());
        final FragmentActivity it = fragment.requireActivity();
        // A null link or title fails checkNotNull here, after the ad and progress are already
        // shown.
        final String s = ((TLList) binder.items.get(i)).getLink();
        Intrinsics.checkNotNull(s);
        final String s2 = ((TLList) binder.items.get(i)).getTitle();
        Intrinsics.checkNotNull(s2);
        // The URL is the stored appApi base, then raja/link?id= and the link; link 42 gives base +
        // "raja/link?id=42".
        String url = Preferences.of(AppContextHolder.context).getString("appApi") + "raja/link?id=" + s;
        w2.a_2.c_2 builder = new w2.a_2.c_2<>(url);
        new w2.a_2<>(builder).e(new StreamResponseHandler(it, s2, fragment.disposables));
    }
}
