/*
 * Click handler that smoothly scrolls the activity's episode RecyclerView back to its first item.
 */
package ui.priletia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.fun.ui.main.thirdparty.priletia.epi.VidEpiActivity;
import com.quarinex.pro.R;

public final class ScrollToTopClickListener implements View.OnClickListener {
    public final VidEpiActivity activity;

    public ScrollToTopClickListener(VidEpiActivity activity) {
        this.activity = activity;
    }

    /**
     * The view is looked up by R.id.recyclerView on every click. The layout must contain it as a
     * RecyclerView, or the lookup or cast fails.
     */
    @Override
    public final void onClick(View v) {
        ((RecyclerView)this.activity.findViewById(R.id.recyclerView)).smoothScrollToPosition(0);
    }
}
