/*
 * Recycler adapter that fills one row per item, with the row shape fixed when the adapter is
 * built. Type 0 rows show a MainCommon's title, overview, release date, a count line, a vote line
 * and a poster. Any other type shows a VidList's title, a date-and-type line and an image. For
 * type 0, the item's type string picks the count: seasons for "Serie", video qualities for
 * "Movie", and a blank count and vote for anything else. Images are handed to ImageLoader only
 * when a path is present.
 */
package app.foryou;

import android.widget.ImageView;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.bean.priletia.VidList;
import com.quarinex.fun.model.main.MainCommon;
import com.quarinex.fun.model.main.MainSeasons;
import com.quarinex.fun.model.main.MainVideoQuality;
import com.quarinex.pro.R;
import image.ImageLoader;

import java.util.List;

/**
 * Binds {@link MainCommon} items when the type is 0 and {@link VidList} items otherwise.
 */
public final class HomeContentAdapter extends BaseRecyclerAdapter {
    /**
     * Fixed for the adapter's lifetime, so every item passed to convert must match it: a
     * MainCommon when 0 and a VidList otherwise, or the cast fails.
     */
    public final int viewType;

    public HomeContentAdapter(int layoutResId, int type) {
        super(layoutResId, null, 2);
        this.viewType = type;
    }

    @Override
    public void convert(BaseViewHolder holder, Object object) {
        switch (this.viewType) {
            case 0:
                MainCommon item = (MainCommon) object;

                String it = item.getType();
                if (it != null) {
                    // The hash comparison narrows the choice and equals confirms it; a type whose
                    // hash matches but whose text differs falls through to the generic row below.
                    int hashCode = it.hashCode();
                    Integer num = null;
                    if (hashCode != 74534672) {
                        if (hashCode == 79774044 && it.equals("Serie")) {
                            ((TextView) holder.itemView.findViewById(R.id.tv_destination)).setText(item.getTitle());
                            ((TextView) holder.itemView.findViewById(R.id.tv_description)).setText(item.getOverview());
                            ((TextView) holder.itemView.findViewById(R.id.tv_top)).setText(item.getRelease_date());
                            TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_author);
                            // The count line is the localized label followed by the list size, so
                            // three seasons give the label followed by 3; with no list, num stays
                            // null and StringBuilder appends the text null.
                            StringBuilder append = new StringBuilder().append(getContext().getString(R.string.seasons));
                            List<MainSeasons> seasons = item.getSeasons();
                            if (seasons != null) {
                                num = Integer.valueOf(seasons.size());
                            }
                            textView.setText(append.append(num).toString());
                            ((TextView) holder.itemView.findViewById(R.id.tv_tag)).setText(getContext().getString(R.string.vote) + item.getVote());
                            String poster_path = item.getPoster_path();
                            if (poster_path != null) {
                                ImageLoader.load(getContext(), poster_path, (ImageView) holder.itemView.findViewById(R.id.iv_image));
                                return;
                            }
                            // This return, like the one inside the poster check, keeps control
                            // from reaching the generic binding after the type checks, which would
                            // blank the count and vote just set.
                            return;
                        }
                    } else if (it.equals("Movie")) {
                        ((TextView) holder.itemView.findViewById(R.id.tv_destination)).setText(item.getTitle());
                        ((TextView) holder.itemView.findViewById(R.id.tv_description)).setText(item.getOverview());
                        ((TextView) holder.itemView.findViewById(R.id.tv_top)).setText(item.getRelease_date());
                        TextView textView2 = (TextView) holder.itemView.findViewById(R.id.tv_author);
                        // Movies count their video qualities instead of seasons and otherwise bind
                        // the same fields as series.
                        StringBuilder append2 = new StringBuilder().append(getContext().getString(R.string.video_qualities));
                        List<MainVideoQuality> videos = item.getVideos();
                        if (videos != null) {
                            num = Integer.valueOf(videos.size());
                        }
                        textView2.setText(append2.append(num).toString());
                        ((TextView) holder.itemView.findViewById(R.id.tv_tag)).setText(getContext().getString(R.string.vote) + item.getVote());
                        String poster_path2 = item.getPoster_path();
                        if (poster_path2 != null) {
                            ImageLoader.load(getContext(), poster_path2, (ImageView) holder.itemView.findViewById(R.id.iv_image));
                            return;
                        }
                        return;
                    }
                }
                ((TextView) holder.itemView.findViewById(R.id.tv_destination)).setText(item.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_description)).setText(item.getOverview());
                ((TextView) holder.itemView.findViewById(R.id.tv_top)).setText(item.getRelease_date());
                TextView textView3 = (TextView) holder.itemView.findViewById(R.id.tv_author);
                // Count and vote are cleared rather than skipped because row views are reused, so
                // text from a previously bound series or movie would otherwise remain.
                textView3.setText("");
                TextView textView4 = (TextView) holder.itemView.findViewById(R.id.tv_tag);
                textView4.setText("");
                String poster_path3 = item.getPoster_path();
                if (poster_path3 != null) {
                    ImageLoader.load(getContext(), poster_path3, (ImageView) holder.itemView.findViewById(R.id.iv_image));
                    return;
                }
                return;
            default:
                // Every non-zero adapter type binds VidList rows, which use different view ids
                // from the type 0 layout.
                VidList item2 = (VidList) object;
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item2.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_date)).setText(item2.getDate() + " • " + item2.getType());
                // The title view is looked up again so it can be marked selected; a TextView set
                // up for marquee ellipsizing scrolls only while selected.
                TextView textView5 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                textView5.setSelected(true);
                String img = item2.getImg();
                if (img != null) {
                    ImageLoader.load(getContext(), img, (ImageView) holder.itemView.findViewById(R.id.imageView));
                    return;
                }
                return;
        }
    }
}
