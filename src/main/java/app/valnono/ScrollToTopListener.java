package app.valnono;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.fun.ui.main.thirdparty.hot.tvshow.ValnoNoActivity;
import com.quarinex.pro.R;

/** A tap on the title scrolls the episode list back to its top. */
public final class ScrollToTopListener implements View.OnClickListener {
    public final ValnoNoActivity activity;

    public ScrollToTopListener(ValnoNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).smoothScrollToPosition(0);
    }
}
