/*
 * Click handler that reloads the episode list of its VidEpiActivity by passing the activity's
 * season id to the activity's EpiViewModel.
 */
package ui.priletia;

import android.view.View;

import com.quarinex.fun.ui.main.thirdparty.priletia.epi.VidEpiActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements View.OnClickListener {
    public final VidEpiActivity activity;

    public ReloadClickListener(VidEpiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EpiViewModel viewModel = this.activity.getViewModel();
        String seasonId = this.activity.id;
        // id is a late-initialized property. While it is still null, this throws the
        // uninitialized-property exception naming "id" instead of loading with null.
        if (seasonId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            throw null;
        }
        viewModel.loadEpisodes(seasonId);
    }
}
