/*
 * Runnable that applies a stored selected flag to the title TextView of a DetailActivity when it
 * runs.
 */
package detail;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import com.quarinex.fun.ui.detail.DetailActivity;
import com.quarinex.pro.R;

public final class SelectTitleRunnable implements Runnable {

    public final DetailActivity activity;
    public final boolean selected;

    public SelectTitleRunnable(DetailActivity detailActivity, boolean z) {
        activity = detailActivity;
        selected = z;
    }

    @Override
    public final void run() {
        // Throws NullPointerException on the next line if the activity has no tvTitle view.
        TextView tvTitle = (TextView) activity._$_findCachedViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        tvTitle.setSelected(selected);
    }
}
