/*
 * Click listener that asks the HotListFragment's view model to refresh the project list for a
 * keyword fixed when the listener was built.
 */
package episodes;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener {

    public final HotListFragment host;

    public final String keyword;

    public DeleteClickListener(HotListFragment hotListFragment, String str) {
        this.host = hotListFragment;
        this.keyword = str;
    }

    @Override
    public final void onClick(View view) {
        HotGalaxyViewModel requireViewModel = HotListFragment.requireViewModel(host);
        String str = keyword;
        // A null keyword passes construction but throws NullPointerException here, at click time.
        Intrinsics.checkNotNull(str);
        requireViewModel.refreshProjectList(str);
    }
}
