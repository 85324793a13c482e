/*
 * Binds three kinds of card rows for a RecyclerView, with one branch of convert per item class,
 * chosen by the viewType fixed at construction. Each branch casts the object, fills text views
 * found by id on the holder's itemView and passes image URLs to ImageLoader with the adapter's
 * context. The first branch also resets view visibility on every bind, so recycled rows start from
 * the same state before the featured check. refresh empties the adapter data and asks for a full
 * rebind; viewType is the only state the class holds.
 */
package app.cards;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.bean.discovery.DisListData;
import com.quarinex.fun.model.bean.discovery.DisListImage;
import com.quarinex.fun.model.bean.mxbean.ImageInfo;
import com.quarinex.fun.model.bean.mxbean.list.MxListItem;
import com.quarinex.fun.model.main.MainGenre;
import com.quarinex.fun.model.main.MainMovie;
import com.quarinex.fun.model.main.MainVideoQuality;
import com.quarinex.pro.R;

import image.ImageLoader;

import java.util.List;

import collections.ListUtils;

public final class MovieCardBinder extends BaseRecyclerAdapter {
    /**
     * Chooses the branch of convert and the class each bound object is cast to: 0 MainMovie, 1
     * DisListData, any other value MxListItem. A mismatched object fails the cast with
     * ClassCastException.
     */
    private final int viewType;

    /**
     * The row layout must contain every id the chosen branch looks up, because each findViewById
     * result is checked non-null and a missing view throws.
     */
    public MovieCardBinder(int layoutResId, int viewType) {
        super(layoutResId, null, 2);
        this.viewType = viewType;
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        switch (this.viewType) {
            case 0:
                MainMovie item = (MainMovie) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tv_title, "holder.itemView.tv_title");
                tv_title.setText(item.getTitle());
                // setSelected(true) on tv_title and tv_time lets a marquee-ellipsized TextView
                // scroll, if the layout sets that mode.
                TextView tv_title2 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tv_title2, "holder.itemView.tv_title");
                tv_title2.setSelected(true);
                TextView tv_desc = (TextView) holder.itemView.findViewById(R.id.tv_desc);
                Intrinsics.checkNotNullExpressionValue(tv_desc, "holder.itemView.tv_desc");
                tv_desc.setText(item.getOverview());
                List<MainGenre> genres = item.getGenres();
                if (genres != null && !Integer.valueOf(genres.size()).equals(0)) {
                    TextView tv_time = (TextView) holder.itemView.findViewById(R.id.tv_time);
                    Intrinsics.checkNotNullExpressionValue(tv_time, "holder.itemView.tv_time");
                    // Joins the release date and the first genre's label, e.g. "TBA" and "Drama"
                    // give "TBA • Drama".
                    tv_time.setText(item.getRelease_date() + " • " + item.getGenres().get(0).getLabel());
                } else {
                    // A null or empty genres list shows only the release date.
                    TextView tv_time2 = (TextView) holder.itemView.findViewById(R.id.tv_time);
                    Intrinsics.checkNotNullExpressionValue(tv_time2, "holder.itemView.tv_time");
                    tv_time2.setText(item.getRelease_date());
                }
                TextView tv_author = (TextView) holder.itemView.findViewById(R.id.tv_author);
                Intrinsics.checkNotNullExpressionValue(tv_author, "holder.itemView.tv_author");
                // Appends the number of videos to the localized prefix, e.g. three entries give
                // the prefix followed by "3". An empty list gives 0, and a null list appends
                // "null" through StringBuilder.append(Object).
                StringBuilder sb = new StringBuilder();
                sb.append(getContext().getString(R.string.video_qualities));
                List<MainVideoQuality> videos = item.getVideos();
                sb.append(videos != null ? Integer.valueOf(videos.size()) : null);
                tv_author.setText(sb.toString());
                TextView tv_tag = (TextView) holder.itemView.findViewById(R.id.tv_tag);
                Intrinsics.checkNotNullExpressionValue(tv_tag, "holder.itemView.tv_tag");
                // The vote is appended straight after the localized prefix, with no separator.
                tv_tag.setText(getContext().getString(R.string.vote) + item.getVote());
                TextView tv_time3 = (TextView) holder.itemView.findViewById(R.id.tv_time);
                Intrinsics.checkNotNullExpressionValue(tv_time3, "holder.itemView.tv_time");
                tv_time3.setSelected(true);
                String poster_path = item.getPoster_path();
                if (poster_path != null) {
                    Context context = getContext();
                    ImageView iv = (ImageView) holder.itemView.findViewById(R.id.icon);
                    Intrinsics.checkNotNullExpressionValue(iv, "holder.itemView.icon");
                    ImageLoader.load(context, poster_path, iv);
                }
                // tv_fresh, tv_desc, tv_tag and tv_top are reset on every bind before the featured
                // check because rows are recycled. Without the reset, a row that once held a
                // featured item would keep tv_top and tv_fresh visible.
                TextView tv_fresh = (TextView) holder.itemView.findViewById(R.id.tv_fresh);
                Intrinsics.checkNotNullExpressionValue(tv_fresh, "holder.itemView.tv_fresh");
                tv_fresh.setVisibility(View.GONE);
                TextView tv_desc2 = (TextView) holder.itemView.findViewById(R.id.tv_desc);
                Intrinsics.checkNotNullExpressionValue(tv_desc2, "holder.itemView.tv_desc");
                tv_desc2.setVisibility(View.VISIBLE);
                TextView tv_tag2 = (TextView) holder.itemView.findViewById(R.id.tv_tag);
                Intrinsics.checkNotNullExpressionValue(tv_tag2, "holder.itemView.tv_tag");
                tv_tag2.setVisibility(View.VISIBLE);
                TextView tv_top = (TextView) holder.itemView.findViewById(R.id.tv_top);
                Intrinsics.checkNotNullExpressionValue(tv_top, "holder.itemView.tv_top");
                tv_top.setVisibility(View.GONE);
                Integer featured = item.getFeatured();
                // A null featured value counts as not featured. Only the value 1 makes both tv_top
                // and tv_fresh visible.
                Boolean isFeatured = featured != null ? Boolean.valueOf(featured.equals(1)) : Boolean.FALSE;
                Intrinsics.checkNotNull(isFeatured);
                if (isFeatured) {
                    TextView tv_top2 = (TextView) holder.itemView.findViewById(R.id.tv_top);
                    Intrinsics.checkNotNullExpressionValue(tv_top2, "holder.itemView.tv_top");
                    tv_top2.setVisibility(View.VISIBLE);
                    TextView tv_fresh2 = (TextView) holder.itemView.findViewById(R.id.tv_fresh);
                    Intrinsics.checkNotNullExpressionValue(tv_fresh2, "holder.itemView.tv_fresh");
                    tv_fresh2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                DisListData item2 = (DisListData) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item2, "item");
                TextView tv_title3 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tv_title3, "holder.itemView.tv_title");
                tv_title3.setText(item2.getTitle());
                TextView tv_title4 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tv_title4, "holder.itemView.tv_title");
                tv_title4.setSelected(true);
                TextView tv_date = (TextView) holder.itemView.findViewById(R.id.tv_date);
                Intrinsics.checkNotNullExpressionValue(tv_date, "holder.itemView.tv_date");
                // The episode count is appended straight after the localized prefix, with no
                // separator.
                tv_date.setText(getContext().getString(R.string.totalEpisodes) + item2.getEpisodeCount());
                // Only the first image's src is used. An empty or null image list, or a null src,
                // is caught, so the card keeps its text but loads no image.
                try {
                    Context context2 = getContext();
                    List<DisListImage> image = item2.getImage();
                    Intrinsics.checkNotNull(image);
                    String src = image.get(0).getSrc();
                    Intrinsics.checkNotNull(src);
                    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                    Intrinsics.checkNotNullExpressionValue(imageView, "holder.itemView.imageView");
                    ImageLoader.load(context2, src, imageView);
                    return;
                } catch (IndexOutOfBoundsException | NullPointerException e) {
                    ((ImageView) holder.itemView.findViewById(R.id.imageView)).setImageDrawable(null);
                    return;
                }
            default:
                MxListItem it = (MxListItem) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(it, "item");
                TextView tv_title5 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tv_title5, "holder.itemView.tv_title");
                tv_title5.setText(it.getTitle());
                TextView tv_date2 = (TextView) holder.itemView.findViewById(R.id.tv_date);
                Intrinsics.checkNotNullExpressionValue(tv_date2, "holder.itemView.tv_date");
                StringBuilder sb2 = new StringBuilder();
                List<String> languages = it.getLanguages();
                // Each list must be null or non-empty. A null list prints "null", e.g. "null •
                // Drama", while an empty one makes get(0) throw IndexOutOfBoundsException out of
                // convert, because this branch catches nothing.
                sb2.append(String.valueOf(languages != null ? languages.get(0) : null)).append(" • ");
                List<String> genres2 = it.getGenres();
                sb2.append(String.valueOf(genres2 != null ? genres2.get(0) : null));
                tv_date2.setText(sb2.toString());
                TextView tv_title6 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tv_title6, "holder.itemView.tv_title");
                tv_title6.setSelected(true);
                // imageInfo must be non-null or checkNotNull throws NullPointerException. Each
                // "landscape" entry starts a load into the same imageView, with its url used as a
                // path after a fixed host prefix, in list order.
                List<ImageInfo> imageInfo = it.getImageInfo();
                Intrinsics.checkNotNull(imageInfo);
                for (ImageInfo it2 : imageInfo) {
                    if (Intrinsics.areEqual(it2.getType(), "landscape")) {
                        Context context3 = getContext();
                        String str = "https://qqcdnpictest.mxplay.com/" + it2.getUrl();
                        ImageView imageView2 = (ImageView) holder.itemView.findViewById(R.id.imageView);
                        Intrinsics.checkNotNullExpressionValue(imageView2, "holder.itemView.imageView");
                        ImageLoader.load(context3, str, imageView2);
                    }
                }
                return;
        }
    }

    /**
     * Passes the adapter's data to ListUtils.clear, then calls notifyDataSetChanged so the
     * RecyclerView rebinds every visible row.
     */
    public void refresh() {
        // Every viewType runs the same two steps, so the result of refresh does not depend on
        // viewType.
        switch (this.viewType) {
            case 0:
                ListUtils.clear(getData());
                notifyDataSetChanged();
                return;
            case 1:
            default:
                ListUtils.clear(getData());
                notifyDataSetChanged();
                return;
        }
    }
}
