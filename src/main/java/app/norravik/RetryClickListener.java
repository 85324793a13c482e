/*
 * Retry handler that reloads the current season's episodes through the activity's view model.
 */
package app.norravik;

import android.view.View;

import com.quarinex.fun.ui.main.home.norravik.epi.NorravikEpiActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final NorravikEpiActivity activity;

    public RetryClickListener(NorravikEpiActivity norravikEpiActivity) {
        activity = norravikEpiActivity;
    }

    @Override
    public final void onClick(View view) {
        NorravikEpiViewModel viewModel = activity.getViewModel();
        String str = activity.seasonId;
        // Unlike the refresh listener there is no fallback: a null seasonId throws
        // UninitializedPropertyAccessException naming "id".
        if (str != null) {
            viewModel.loadEpisodes(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("id");
            // Never reached, since the call above always throws; it only ends the branch.
            throw null;
        }
    }
}
