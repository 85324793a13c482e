/*
 * Click handler that smoothly scrolls the activity's recyclerView back to its first item.
 */
package app.norravik;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.fun.ui.main.home.norravik.epi.NorravikEpiActivity;
import com.quarinex.pro.R;

public final class ScrollToTopListener implements View.OnClickListener {
    public final NorravikEpiActivity activity;

    public ScrollToTopListener(NorravikEpiActivity norravikEpiActivity) {
        activity = norravikEpiActivity;
    }

    /**
     * The view is looked up on every click; a missing view gives NullPointerException and a view
     * of another class fails the cast.
     */
    @Override
    public final void onClick(View view) {
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).smoothScrollToPosition(0);
    }
}
