/*
 * Binds one item per call into a recycled card, picking the layout's data type from a view type
 * fixed when the adapter is built. View type 0 fills a series card from MainSeries, 1 fills a
 * landscape card from MxBean, and any other value fills a colored search tile from SearchFind.
 * Each branch casts the item, writes text and visibility into the holder's views, and hands image
 * URLs to ImageLoader together with the adapter's context. The items in the list must match the
 * chosen view type, or the cast in convert fails.
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.bean.SearchFind;
import com.quarinex.fun.model.bean.mxbean.ImageInfo;
import com.quarinex.fun.model.bean.mxbean.MxBean;
import com.quarinex.fun.model.main.MainGenre;
import com.quarinex.fun.model.main.MainSeasons;
import com.quarinex.fun.model.main.MainSeries;
import com.quarinex.pro.R;

import adapter.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;

import image.ImageLoader;

import java.util.List;

/**
 * One adapter instance serves a single item type for its whole life, because viewType cannot
 * change after construction.
 */
public final class HomeItemAdapter extends BaseRecyclerAdapter {
    /**
     * Selects the branch in convert: 0 for MainSeries, 1 for MxBean, and any other value for
     * SearchFind.
     */
    public final int viewType;

    public HomeItemAdapter(int layoutResId, int viewType) {
        super(layoutResId, null, 2);
        this.viewType = viewType;
    }

    /**
     * Each branch ends with return, so nothing after a case's work runs, and every branch rewrites
     * the views it uses so that recycled holders carry no earlier item's state.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast at the top of each case throws ClassCastException if an item of another type is
        // in the list.
        switch (this.viewType) {
            case 0:
                MainSeries mainSeries = (MainSeries) obj;
                // These checks fail fast on a null holder or item before any view is touched.
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                Intrinsics.checkNotNullParameter(mainSeries, "item");
                ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_title)).setText(mainSeries.getTitle());
                ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_title)).setSelected(true);
                ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_desc)).setText(mainSeries.getOverview());
                List<MainGenre> genres = mainSeries.getGenres();
                // A null or empty genre list shows the bare release date. Otherwise the first
                // genre's label is appended, e.g. "2020 • Drama".
                if (genres == null ? true : Integer.valueOf(genres.size()).equals(0)) {
                    ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_time)).setText(mainSeries.getRelease_date());
                } else {
                    TextView timeView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_time);
                    String release_date = mainSeries.getRelease_date();
                    List<MainGenre> seriesGenres = mainSeries.getGenres();
                    Intrinsics.checkNotNull(seriesGenres);
                    timeView.setText(release_date + " • " + seriesGenres.get(0).getLabel());
                }
                TextView authorView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_author);
                // The text is the localized seasons label followed by the count, e.g. label plus
                // "3" for three seasons. A null seasons list leaves the label alone with no
                // number.
                StringBuilder seasonsText = new StringBuilder();
                seasonsText.append(getContext().getString(R.string.seasons));
                List<MainSeasons> seasons = mainSeries.getSeasons();
                if (seasons != null) {
                    seasonsText.append(seasons.size());
                }
                authorView.setText(seasonsText.toString());
                ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_tag)).setText(getContext().getString(R.string.vote) + mainSeries.getVote());
                ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_time)).setSelected(true);
                // No load is started when the poster path is null, so the icon view is left as it
                // was.
                String poster_path = mainSeries.getPoster_path();
                if (poster_path != null) {
                    Context posterContext = getContext();
                    ImageView posterView = (ImageView) baseViewHolder.itemView.findViewById(R.id.icon);
                    Intrinsics.checkNotNullExpressionValue(posterView, "holder.itemView.icon");
                    ImageLoader.load(posterContext, poster_path, posterView);
                }
                TextView freshView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_fresh);
                Intrinsics.checkNotNullExpressionValue(freshView, "holder.itemView.tv_fresh");
                // Visibility is reset on every bind because holders are recycled. Without this, a
                // featured card would leave tv_top and tv_fresh shown on the next item.
                freshView.setVisibility(View.GONE);
                TextView descView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_desc);
                Intrinsics.checkNotNullExpressionValue(descView, "holder.itemView.tv_desc");
                descView.setVisibility(View.VISIBLE);
                TextView tagView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_tag);
                Intrinsics.checkNotNullExpressionValue(tagView, "holder.itemView.tv_tag");
                tagView.setVisibility(View.VISIBLE);
                TextView topView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_top);
                Intrinsics.checkNotNullExpressionValue(topView, "holder.itemView.tv_top");
                topView.setVisibility(View.GONE);
                // Only a featured value equal to 1 counts as featured; null or any other number
                // gives false, and the badges stay hidden.
                Integer featured = mainSeries.getFeatured();
                Boolean isFeatured = featured != null ? Boolean.valueOf(featured.equals(1)) : Boolean.FALSE;
                Intrinsics.checkNotNull(isFeatured);
                // A featured card shows both tv_top and tv_fresh on top of the defaults set above.
                if (isFeatured) {
                    TextView featuredTopView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_top);
                    Intrinsics.checkNotNullExpressionValue(featuredTopView, "holder.itemView.tv_top");
                    featuredTopView.setVisibility(View.VISIBLE);
                    TextView featuredFreshView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_fresh);
                    Intrinsics.checkNotNullExpressionValue(featuredFreshView, "holder.itemView.tv_fresh");
                    featuredFreshView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 1:
                MxBean mxBean = (MxBean) obj;
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                Intrinsics.checkNotNullParameter(mxBean, "item");
                // An empty languages or genres list makes get(0) throw IndexOutOfBoundsException.
                // The catch clears the date text so a recycled card shows no stale value.
                try {
                    TextView titleView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_title);
                    String title = mxBean.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    titleView.setText(title);
                    TextView dateView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_date);
                    List<String> languages = mxBean.getLanguages();
                    // String.valueOf turns a null list's missing value into the text "null", so a
                    // null list does not throw here.
                    String language = String.valueOf(languages != null ? languages.get(0) : null);
                    List<String> mxGenres = mxBean.getGenres();
                    dateView.setText(language + " • " + String.valueOf(mxGenres != null ? mxGenres.get(0) : null));
                    ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_title)).setSelected(true);
                } catch (IndexOutOfBoundsException ignored) {
                    ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_date)).setText("");
                }
                // A null image list makes checkNotNull throw NullPointerException, which the catch
                // below absorbs, so the card simply gets no image.
                try {
                    List<ImageInfo> imageInfo = mxBean.getImageInfo();
                    Intrinsics.checkNotNull(imageInfo);
                    // Every entry whose type is "landscape" starts a load into the same imageView,
                    // with the entry's URL appended to a fixed host prefix. Entries of other types
                    // are skipped.
                    for (ImageInfo info : imageInfo) {
                        if (Intrinsics.areEqual(info.getType(), "landscape")) {
                            Context imageContext = getContext();
                            String imageUrl = "https://qqcdnpictest.mxplay.com/" + info.getUrl();
                            ImageView landscapeView = (ImageView) baseViewHolder.itemView.findViewById(R.id.imageView);
                            Intrinsics.checkNotNullExpressionValue(landscapeView, "holder.itemView.imageView");
                            ImageLoader.load(imageContext, imageUrl, landscapeView);
                        }
                    }
                    return;
                } catch (IndexOutOfBoundsException | NullPointerException ignored) {
                    return;
                }
            default:
                // Any view type other than 0 or 1 lands here, so the list must hold SearchFind
                // items.
                SearchFind searchFind = (SearchFind) obj;
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                Intrinsics.checkNotNullParameter(searchFind, "item");
                ((TextView) baseViewHolder.itemView.findViewById(R.id.tvtitle)).setText(searchFind.getTitle());
                ((CardView) baseViewHolder.itemView.findViewById(R.id.root)).setCardBackgroundColor(Color.parseColor(searchFind.getColor()));
                // Color.parseColor above expects a color string such as "#RRGGBB" and is outside
                // this try.
                try {
                    Context findContext = getContext();
                    String imagePath = searchFind.getImagePath();
                    // A null image path throws here, and the catch clears the drawable so that a
                    // recycled tile does not keep a previous image.
                    Intrinsics.checkNotNull(imagePath);
                    ImageView findImageView = (ImageView) baseViewHolder.itemView.findViewById(R.id.tvimage);
                    Intrinsics.checkNotNullExpressionValue(findImageView, "holder.itemView.tvimage");
                    ImageLoader.load(findContext, imagePath, findImageView);
                    return;
                } catch (NullPointerException ignored) {
                    ((ImageView) baseViewHolder.itemView.findViewById(R.id.tvimage)).setImageDrawable(null);
                    return;
                }
        }
    }
}
