/*
 * Binds live entries into RecyclerView rows in one of two shapes, chosen by viewType at
 * construction. A viewType of 0 expects MainLive items and any other value expects TpLive items.
 * Both shapes load an image into R.id.imageView and set R.id.tv_title. MainLive rows also select
 * the title and show or hide a featured badge; TpLive rows hide the date view. An item of the
 * other class throws ClassCastException at the cast.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.bean.TpLive;
import com.quarinex.fun.model.main.MainLive;
import com.quarinex.pro.R;

import kotlin.jvm.internal.Intrinsics;
import image.ImageLoader;

public final class LiveAdapter extends BaseRecyclerAdapter {
    /**
     * Fixed for the adapter's lifetime, so every row of one adapter takes the same branch in
     * convert.
     */
    public final int viewType;

    public LiveAdapter(int layoutResId, int viewType) {
        super(layoutResId, null);
        this.viewType = viewType;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        int viewType = this.viewType;
        boolean z = true;
        // 8 is View.GONE and 0 is View.VISIBLE. z and i only matter in the MainLive branch, where
        // they become the badge visibility.
        int i = 8;
        if (viewType != 0) {
            TpLive tpLive = (TpLive) o;
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            Intrinsics.checkNotNullParameter(tpLive, "item");
            String image = tpLive.getImage();
            Context c = getContext();
            // Intrinsics.checkNotNull throws NullPointerException for a null image URL, so every
            // TpLive item must carry one.
            Intrinsics.checkNotNull(image);
            ImageLoader.load(c, image, (ImageView) baseViewHolder.itemView.findViewById(R.id.imageView));
            TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_title");
            textView.setText(tpLive.getTitle());
            View dateView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_date);
            Intrinsics.checkNotNullExpressionValue(dateView, "holder.itemView.tv_date");
            // Hidden on every TpLive row, so a reused row never shows a date.
            dateView.setVisibility(View.GONE);
        } else {
            MainLive mainLive = (MainLive) o;
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            Intrinsics.checkNotNullParameter(mainLive, "item");
            TextView textView2 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.tv_title");
            textView2.setText(mainLive.getTitle());
            TextView textView3 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(textView3, "holder.itemView.tv_title");
            // A TextView only scrolls a marquee-ellipsized title while it is selected.
            textView3.setSelected(true);
            String icon = mainLive.getPoster_path();
            Context c = getContext();
            // Throws NullPointerException when the poster path is null.
            Intrinsics.checkNotNull(icon);
            ImageLoader.load(c, icon, (ImageView) baseViewHolder.itemView.findViewById(R.id.imageView));
            View featuredView = (ImageView) baseViewHolder.itemView.findViewById(R.id.isFeatured);
            Intrinsics.checkNotNullExpressionValue(featuredView, "holder.itemView.isFeatured");
            Integer featured = mainLive.getFeatured();
            // Example: featured 1 keeps z true and i becomes 0, so the badge is visible. Featured
            // null or 2 leaves i at 8, so the badge is gone.
            if (featured == null || featured != 1) {
                z = false;
            }
            // Only featured items show the badge.
            if (z) {
                i = 0;
            }
            featuredView.setVisibility(i);
        }
    }
}
