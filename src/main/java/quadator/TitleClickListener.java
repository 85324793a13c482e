package quadator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.fun.ui.main.thirdparty.dorrirel.details.QuadaTorActivity;
import com.quarinex.pro.R;

/** A tap on the title scrolls the episode list back to its top. */
public final class TitleClickListener implements View.OnClickListener {
    public final QuadaTorActivity activity;

    public TitleClickListener(QuadaTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).smoothScrollToPosition(0);
    }
}
