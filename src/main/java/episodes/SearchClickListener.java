/*
 * Click listener that asks the HotListFragment's view model for the project category of a fixed
 * keyword.
 */
package episodes;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {

    public final HotListFragment host;

    public final String keyword;

    public SearchClickListener(HotListFragment hotListFragment, String str) {
        this.host = hotListFragment;
        this.keyword = str;
    }

    @Override
    public final void onClick(View view) {
        HotGalaxyViewModel requireViewModel = HotListFragment.requireViewModel(host);
        String str = keyword;
        // Throws NullPointerException at click time if the keyword given to the constructor was
        // null.
        Intrinsics.checkNotNull(str);
        requireViewModel.getProjectCategory(str);
    }
}
