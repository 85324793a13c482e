/*
 * Binds Episodes items to RecyclerView rows, using item_episodes unless another layout is given.
 * Each row gets the episode name, its overview text and a poster image. The poster image view is
 * cleared when there is no path.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.beans.Episodes;
import com.quarinex.pro.R;

import kotlin.jvm.internal.Intrinsics;
import image.ImageLoader;

public final class EpisodesAdapter extends BaseRecyclerAdapter {
    public EpisodesAdapter() {
        // No-argument form that always uses R.layout.item_episodes.
        super(R.layout.item_episodes, null);
    }

    /**
     * Uses the caller's row layout as given.
     */
    public EpisodesAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    // Bit 0 of defaults selects the default layout.
    public EpisodesAdapter(int layoutResId, int defaults) {
        // Example: defaults 1 or 3 has bit 0 set, so item_episodes is used. Defaults 0 or 2 keeps
        // layoutResId.
        super((defaults & 1) != 0 ? R.layout.item_episodes : layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast comes before the null checks, so a null item fails the Intrinsics check and an
        // item of another class throws ClassCastException.
        Episodes episodes = (Episodes) o;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(episodes, "item");
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tvName");
        textView.setText(episodes.getName());
        textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tvDecs);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tvDecs");
        textView.setText(episodes.getOverview());
        // Rows are reused, so the icon must also be reset when there is no poster. Otherwise the
        // previous episode's image would stay visible.
        String path = episodes.getPoster_path();
        // A null poster path skips loading and clears the icon view.
        if (path != null) {
            ImageLoader.load(getContext(), path, (ImageView) baseViewHolder.itemView.findViewById(R.id.icon));
        } else {
            ((ImageView) baseViewHolder.itemView.findViewById(R.id.icon)).setImageDrawable(null);
        }
    }
}
