package app.galvivik;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.fun.ui.main.thirdparty.mx.tvshow.GalviVikActivity;
import com.quarinex.pro.R;

/** Click listener for the scroll-to-top control. */
public final class ScrollToTopClickListener implements View.OnClickListener {
    public final GalviVikActivity activity;

    public ScrollToTopClickListener(GalviVikActivity galviVikActivity) {
        this.activity = galviVikActivity;
    }

    /**
     * Animates back to the first row; the view cached under recyclerView must be a RecyclerView or
     * the cast throws.
     */
    @Override
    public final void onClick(View view) {
        ((RecyclerView) this.activity.findViewById(R.id.recyclerView)).smoothScrollToPosition(0);
    }
}
