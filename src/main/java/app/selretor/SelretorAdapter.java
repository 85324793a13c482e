/*
 * Binds one row of a media list whose item class depends on kind. convert casts the item to
 * VidList, SworldList or ZeeEpisode and fills the row's title, an optional subtitle and a poster
 * loaded through ImageLoader with the adapter's context. The click listeners in this package read
 * rows back from this adapter's getData by position, so the list they index is the one on screen.
 * refreshItems empties that list and redraws.
 */
package app.selretor;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.bean.priletia.VidList;
import com.quarinex.fun.model.bean.zee.ZeeGenre;
import com.quarinex.fun.model.bean.zee.series.ZeeEpisode;
import com.quarinex.fun.model.main.sworld.SworldList;
import com.quarinex.pro.R;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class SelretorAdapter extends BaseRecyclerAdapter {

    // 0: VidList items, 1: SworldList items, anything else: ZeeEpisode items
    public final int kind;

    /**
     * kind must match the class of the items added later, because convert casts without checking;
     * a mismatch throws ClassCastException when a row is bound.
     */
    public SelretorAdapter(int layoutResId, int kind) {
        super(layoutResId, null, 2);
        this.kind = kind;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        switch (kind) {
            case 0: {
                VidList formatItem = (VidList) item;

                View view = baseViewHolder.itemView;
                ((TextView) view.findViewById(R.id.tv_title)).setText(formatItem.getTitle());

                View view2 = baseViewHolder.itemView;
                TextView textView = (TextView) view2.findViewById(R.id.tv_date);
                // Date and type are joined with " • "; a null part appears as the text "null".
                textView.setText(formatItem.getDate() + " • " + formatItem.getType());

                View view3 = baseViewHolder.itemView;
                TextView textView2 = (TextView) view3.findViewById(R.id.tv_title);
                // Selecting the title lets a TextView set to marquee ellipsizing scroll its text;
                // whether it scrolls depends on the layout.
                textView2.setSelected(true);

                String imageLink = formatItem.getImg();

                // With no image link the ImageView is not touched, so a recycled row keeps
                // whatever picture it showed before.
                if (imageLink != null) {

                    Context mContext = getContext();

                    View view16 = baseViewHolder.itemView;

                    ImageView imageView = (ImageView) view16.findViewById(R.id.imageView);

                    ImageLoader.loadImage(mContext, imageLink, imageView);
                }
                return;
            }
            case 1: {
                SworldList project = (SworldList) item;

                View view = baseViewHolder.itemView;
                ((TextView) view.findViewById(R.id.tv_title)).setText(project.getTitle());

                View view16 = baseViewHolder.itemView;
                TextView textView2 = (TextView) view16.findViewById(R.id.tv_title);
                textView2.setSelected(true);

                String poster = project.getImg();
                if (poster != null) {
                    Context context = getContext();
                    View view162 = baseViewHolder.itemView;
                    ImageView imageView = (ImageView) view162.findViewById(R.id.imageView);
                    ImageLoader.loadImage(context, poster, imageView);
                }
                return;
            }
            // Any kind other than 0 or 1 is treated as a ZeeEpisode row.
            default: {
                ZeeEpisode project2 = (ZeeEpisode) item;

                View view2 = baseViewHolder.itemView;
                ((TextView) view2.findViewById(R.id.tv_title)).setText(project2.getTitle());

                // Only an empty genre list is caught here, leaving the subtitle blank; a null list
                // throws at checkNotNull and is not caught.
                try {
                    View view16 = baseViewHolder.itemView;
                    TextView textView = (TextView) view16.findViewById(R.id.tv_date);
                    List genres = project2.getGenres();

                    Intrinsics.checkNotNull(genres);
                    // Only the first genre is shown, and episode numbers below 10 get a leading
                    // zero: genre "Drama" with episode 7 gives "Drama • E07", episode 12 gives
                    // "Drama • E12", and a null number gives "Drama • Enull".
                    textView.setText(((ZeeGenre) genres.get(0)).getValue() + " • E" + (project2.getEpisode_number() != null && project2.getEpisode_number() < 10 ? "0" : "") + project2.getEpisode_number());
                } catch (IndexOutOfBoundsException unused) {
                    ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_date)).setText("");
                }

                View view162 = baseViewHolder.itemView;
                TextView textView2 = (TextView) view162.findViewById(R.id.tv_title);
                textView2.setSelected(true);

                Context context2 = getContext();
                String logo = project2.getImage_url();
                // Unlike the other two branches, a null image URL here throws instead of skipping
                // the image.
                Intrinsics.checkNotNull(logo);
                View view17 = baseViewHolder.itemView;
                ImageView imageView2 = (ImageView) view17.findViewById(R.id.imageView);
                ImageLoader.loadImage(context2, logo, imageView2);
                return;
            }
        }
    }

    /**
     * Both branches clear the backing list and then call notifyDataSetChanged so every row is
     * redrawn; like any adapter change it must run on the main thread.
     */
    public void refreshItems() {
        switch (kind) {
            case 1:
                collections.ListUtils.clear(getData());
                notifyDataSetChanged();
                return;
            default:
                collections.ListUtils.clear(getData());
                notifyDataSetChanged();
                return;
        }
    }
}
