/*
 * Binds rows of a RecyclerView list whose item class is set by a view type fixed when the adapter
 * is built: 0 expects MainSeries, 1 ExploreBean, 2 SoftEpisodes, and any other value CommonBean.
 * The single convert method casts each item to that class and writes its fields into views looked
 * up by id, loading images through ImageLoader or Glide. CommonBean rows are further split by
 * their type string, and each type chooses between the allroot and liveroot layouts and which
 * badges and labels show. Row views are reused, so most branches set visibility explicitly, and
 * any text a branch does not set keeps whatever the view held before.
 */
package adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.bean.CommonBean;
import com.quarinex.fun.model.bean.ExploreBean;
import com.quarinex.fun.model.bean.homebean.Genre;
import com.quarinex.fun.model.beans.Seasons;
import com.quarinex.fun.model.main.MainVideoQuality;
import com.quarinex.fun.model.bean.soft.SoftEpisodes;
import com.quarinex.fun.model.main.MainSeasons;
import com.quarinex.fun.model.main.MainSeries;
import com.quarinex.pro.R;
import image.ImageLoader;

import java.util.List;
import java.util.Objects;

/**
 * Holds untyped items, so callers must add only objects of the class that viewType expects, or the
 * cast in convert throws ClassCastException.
 */
public final class HomeContentAdapter extends BaseRecyclerAdapter<Object> {
    /**
     * Chosen once per adapter and never changed, so every row of one adapter goes through the same
     * branch of convert.
     */
    public final int viewType;

    /**
     * layoutResId must name a layout containing the view ids the chosen branch looks up, because
     * findViewById returns null for a missing id and the cast or call that follows then fails.
     */
    public HomeContentAdapter(int layoutResId, int viewType) {
        super(layoutResId, null);
        this.viewType = viewType;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Branches on the adapter-wide viewType rather than on a per-item value, so one adapter
        // cannot mix item kinds.
        switch (viewType) {
            case 0: // Series
                MainSeries series = (MainSeries) item;

                // The null check comes first because the Integer from getFeatured is unboxed for
                // the comparison; null or any value other than 1 gives the standard card.
                if (series.getFeatured() != null && series.getFeatured() == 1) {
                    // Big Featured Show
                    holder.itemView.findViewById(R.id.cardView).setVisibility(View.GONE);
                    // Both containers are set on every bind so a reused row that last showed the
                    // other style switches over fully.
                    holder.itemView.findViewById(R.id.bigView).setVisibility(View.VISIBLE);
                    ((TextView) holder.itemView.findViewById(R.id.itemTitle)).setText(series.getTitle());

                    List<MainSeasons> seasons = series.getSeasons();
                    // With no seasons list the count is left out. For example, a release date of
                    // "2021" with 3 seasons gives "2021 • Seasons: 3".
                    String seasonCount = (seasons != null) ? String.valueOf(seasons.size()) : "";
                    ((TextView) holder.itemView.findViewById(R.id.itemGenre)).setText(series.getRelease_date() + " • Seasons: " + seasonCount);
                    ((TextView) holder.itemView.findViewById(R.id.itemVote)).setText("Rating : " + series.getVote());
                    // requireNonNull makes a missing backdrop path throw NullPointerException
                    // instead of reaching the loader.
                    ImageLoader.load(getContext(), Objects.requireNonNull(series.getBackdrop_path()), (ImageView) holder.itemView.findViewById(R.id.imageBig));
                } else {
                    // Standard Show
                    holder.itemView.findViewById(R.id.cardView).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.bigView).setVisibility(View.GONE);
                    ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(series.getTitle());
                    ((TextView) holder.itemView.findViewById(R.id.tv_date)).setText(series.getRelease_date());
                    // A TextView must be selected for marquee scrolling to run, when its layout
                    // uses that ellipsize mode.
                    holder.itemView.findViewById(R.id.tv_title).setSelected(true);
                    // Load poster image
                    ImageLoader.load(getContext(), Objects.requireNonNull(series.getPoster_path()), (ImageView) holder.itemView.findViewById(R.id.imageView));
                }
                break;

            case 1: // Explore
                ExploreBean bean = (ExploreBean) item;
                // Unlike the generic branch, a null image path throws here rather than being
                // skipped. The next line's Color.parseColor accepts forms such as "#FF5722" or
                // "#80FF5722" and throws for an unparseable string. The name is written to both
                // title_tv and title.
                ImageLoader.load(getContext(), Objects.requireNonNull(bean.getImage()), (ImageView) holder.itemView.findViewById(R.id.icon));
                ((CardView) holder.itemView.findViewById(R.id.root)).setCardBackgroundColor(Color.parseColor(bean.getColor()));
                ((TextView) holder.itemView.findViewById(R.id.title_tv)).setText(bean.getName());
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(bean.getName());
                ((TextView) holder.itemView.findViewById(R.id.tvdesc)).setText(bean.getDesc());
                ((TextView) holder.itemView.findViewById(R.id.shortinfo)).setText(bean.getShortinfo());
                break;

            case 2: // Episodes
                // The episode line is the episode string resource directly followed by the number,
                // with no separator added in code, so number 3 appends "3" to that text.
                SoftEpisodes episodes = (SoftEpisodes) item;
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(episodes.getEpisodeTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(episodes.getDescription());
                ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(getContext().getString(R.string.episode) + episodes.getEpisodeNumber());
                ((TextView) holder.itemView.findViewById(R.id.tv_top)).setText(episodes.getYear());
                // centerCrop scales the thumbnail to fill the icon and trims the overflow, so
                // thumbnails of different sizes give rows of the same shape.
                RequestOptions requestOptions = new RequestOptions().centerCrop();
                Glide.with(getContext()).asBitmap().apply(requestOptions).load(episodes.getThumbnail()).into((ImageView) holder.itemView.findViewById(R.id.icon));
                // Episode rows always show tv_top and hide tv_fresh, the opposite of the generic
                // rows' default.
                holder.itemView.findViewById(R.id.tv_top).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.tv_fresh).setVisibility(View.GONE);
                break;

            default: // Generic items
                // Fields common to all CommonBean rows are bound first, and the type switch below
                // then adjusts layout and labels.
                CommonBean item2 = (CommonBean) item;

                String posterPath = item2.getPoster_path(); // Extract String
                // With no poster path the load is skipped, so a reused row keeps the image it
                // showed before.
                if (posterPath != null) { // Check for null
                    ImageLoader.load(getContext(), posterPath, (ImageView) holder.itemView.findViewById(R.id.icon));
                }
                // tv_top is hidden before the featured check below so a reused row does not keep a
                // badge from an earlier featured item.
                holder.itemView.findViewById(R.id.tv_top).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.tv_fresh).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(item2.getOverview());


                if (item2.getFeatured() != null && item2.getFeatured() == 1) {
                    holder.itemView.findViewById(R.id.tv_top).setVisibility(View.VISIBLE);
                }

                String type = item2.getType();
                // A null type, or a string matching none of the cases, leaves only the common
                // fields above applied; the match is exact and case-sensitive.
                if (type != null) {
                    switch (type) {
                        case "Movie":
                            // Movie and Serie rows show allroot and hide liveroot, and Live and
                            // LiveDom do the reverse.
                            holder.itemView.findViewById(R.id.allroot).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.liveroot).setVisibility(View.GONE);
                            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item2.getTitle());
                            ((TextView) holder.itemView.findViewById(R.id.tv_fresh)).setText(getContext().getString(R.string.movie));
                            TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_author);
                            StringBuilder sb = new StringBuilder();
                            sb.append(getContext().getString(R.string.video_qualities));
                            List<MainVideoQuality> videos = item2.getVideos();
                            // The text is the qualities label followed by the video count, for
                            // example the label plus "4". A null list appends nothing.
                            if (videos != null) {
                                sb.append(videos.size());
                            }
                            // After this, tv_tag gets the vote string resource directly followed
                            // by the vote, so a vote of 7.5 appends "7.5" to that label.
                            textView.setText(sb.toString());
                            ((TextView) holder.itemView.findViewById(R.id.tv_tag)).setText(getContext().getString(R.string.vote) + item2.getVote());
                            List<Genre> genres2 = item2.getGenres();
                            // A null or empty genre list shows the date alone. Otherwise the date,
                            // " • " and the first genre's label are shown, for example "2020 • Drama".
                            if (genres2 == null || Integer.valueOf(genres2.size()).equals(0)) {
                                ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(item2.getRelease_date());
                            } else {
                                // Release date followed by the first genre
                                TextView textView2 = (TextView) holder.itemView.findViewById(R.id.tv_time);
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append(item2.getRelease_date());
                                sb2.append(" • ");
                                List<Genre> genres3 = item2.getGenres();
                                // The list is fetched again through the getter; the earlier check
                                // already ensured it is non-null and non-empty, so index 0 exists.
                                sb2.append((genres3 != null ? genres3.get(0) : null).getLabel());
                                textView2.setText(sb2.toString());
                            }
                            // These three are made visible because Megabox and Animebox rows hide
                            // tv_tag and tv_author, and this view may have been used for one of
                            // them.
                            holder.itemView.findViewById(R.id.tv_desc).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.tv_tag).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.tv_author).setVisibility(View.VISIBLE);
                            break;
                        // Serie uses the same layout as Movie, with the series label in tv_fresh
                        // and the season count in tv_author in place of the quality count.
                        case "Serie":
                            holder.itemView.findViewById(R.id.allroot).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.liveroot).setVisibility(View.GONE);
                            ((TextView) holder.itemView.findViewById(R.id.tv_fresh)).setText(getContext().getString(R.string.tvSeries));
                            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item2.getTitle());
                            TextView textView3 = (TextView) holder.itemView.findViewById(R.id.tv_author);
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(getContext().getString(R.string.seasons));
                            List<Seasons> seasons = item2.getSeasons();
                            // The text is the seasons label followed by the season count. A null
                            // list appends nothing.
                            if (seasons != null) {
                                sb3.append(seasons.size());
                            }
                            textView3.setText(sb3.toString());
                            ((TextView) holder.itemView.findViewById(R.id.tv_tag)).setText(getContext().getString(R.string.vote) + item2.getVote());
                            List<Genre> genres4 = item2.getGenres();
                            // Same date and first-genre rule as Movie: a date of "2019" and genres
                            // labelled Comedy then Drama give "2019 • Comedy".
                            if (genres4 == null || Integer.valueOf(genres4.size()).equals(0)) {
                                ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(item2.getRelease_date());
                            } else {
                                // Release date followed by the first genre
                                TextView textView4 = (TextView) holder.itemView.findViewById(R.id.tv_time);
                                StringBuilder sb4 = new StringBuilder();
                                sb4.append(item2.getRelease_date());
                                sb4.append(" • ");
                                List<Genre> genres5 = item2.getGenres();
                                sb4.append((genres5 != null ? genres5.get(0) : null).getLabel());
                                textView4.setText(sb4.toString());
                            }
                            holder.itemView.findViewById(R.id.tv_desc).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.tv_tag).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.tv_author).setVisibility(View.VISIBLE);
                            break;

                        case "Live":
                            // Live rows fill icon2, tv_title2, tv_desc2 and tv_time2 inside
                            // liveroot instead of the allroot views.
                            holder.itemView.findViewById(R.id.allroot).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.liveroot).setVisibility(View.VISIBLE);

                            String posterPath2 = item2.getPoster_path(); // Extract String
                            if (posterPath2 != null) { // Check for null
                                ImageLoader.load(getContext(), posterPath2, (ImageView) holder.itemView.findViewById(R.id.icon2));
                            }
                            ((TextView) holder.itemView.findViewById(R.id.tv_desc2)).setText(item2.getOverview());
                            ((TextView) holder.itemView.findViewById(R.id.tv_title2)).setText(item2.getTitle());
                            List<Genre> genres6 = item2.getGenres();
                            // Live rows show only the first genre's label in tv_time2. A null or
                            // empty list leaves tv_time2 with its previous text.
                            if (genres6 != null && !Integer.valueOf(genres6.size()).equals(0)) {
                                TextView textView5 = (TextView) holder.itemView.findViewById(R.id.tv_time2);
                                List<Genre> genres7 = item2.getGenres();
                                // These calls throw NullPointerException if the list or its first
                                // element is null; the list itself was already checked above.
                                Objects.requireNonNull(genres7);
                                Genre genre = genres7.get(0);
                                Objects.requireNonNull(genre);
                                textView5.setText(genre.getLabel());
                            }
                            // Both badges are hidden first, then tv_top2 shows for featured items
                            // and tv_fresh2 only when the live field equals the string "1"; with
                            // Objects.equals a null live value just leaves it hidden.
                            holder.itemView.findViewById(R.id.tv_top2).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.tv_fresh2).setVisibility(View.GONE);
                            if (item2.getFeatured() != null && item2.getFeatured() == 1) {
                                holder.itemView.findViewById(R.id.tv_top2).setVisibility(View.VISIBLE);
                            }
                            if (Objects.equals(item2.getLive(), "1")) {
                                holder.itemView.findViewById(R.id.tv_fresh2).setVisibility(View.VISIBLE);
                            }
                            break;
                        case "LiveDom":
                            holder.itemView.findViewById(R.id.allroot).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.liveroot).setVisibility(View.VISIBLE);

                            // Skips the memory cache but keeps everything on disk, so each bind
                            // reloads from the disk cache or the network; dontAnimate removes the
                            // fade when the bitmap arrives.
                            RequestOptions options = new RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .dontAnimate();

                            // The placeholder shows while loading and the error drawable if the
                            // load fails; the image comes from getImage, not the poster path the
                            // other types use.
                            Glide.with(getContext())
                                    .asBitmap()
                                    .apply(options)
                                    .placeholder(R.drawable.ic_placeholder)
                                    .error(R.drawable.ic_errorload)
                                    .load(item2.getImage())
                                    .into((ImageView) holder.itemView.findViewById(R.id.icon2));

                            ((CardView) holder.itemView.findViewById(R.id.imageView4)).setCardBackgroundColor(getContext().getResources().getColor(R.color.blue));
                            ((TextView) holder.itemView.findViewById(R.id.tv_title2)).setText(item2.getTitle());
                            // LiveDom reads genre, a list of plain strings, not the Genre objects
                            // of getGenres; String.valueOf turns a null first entry into the text
                            // "null".
                            List<String> genres22 = item2.getGenre();
                            if (genres22 != null && !Integer.valueOf(genres22.size()).equals(0)) {
                                List<String> genres23 = item2.getGenre();
                                ((TextView) holder.itemView.findViewById(R.id.tv_time2)).setText(String.valueOf(genres23 != null ? genres23.get(0) : null));
                            }
                            // tv_fresh2 shows on every LiveDom row whatever the live field holds,
                            // and tv_time2 is forced visible even when the genre list was empty
                            // and its text was left as before.
                            holder.itemView.findViewById(R.id.tv_fresh2).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.tv_top2).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.tv_time2).setVisibility(View.VISIBLE);
                            break;
                        // Megabox puts the media type in tv_fresh and a fixed description string
                        // in tv_desc, and hides tv_tag and tv_author, which Movie and Serie make
                        // visible again on reuse.
                        case "Megabox":
                            holder.itemView.findViewById(R.id.allroot).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.liveroot).setVisibility(View.GONE);
                            ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(item2.getRelease_date());
                            ((TextView) holder.itemView.findViewById(R.id.tv_fresh)).setText(item2.getMediatype());
                            ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(getContext().getString(R.string.only_english_content));
                            String posterPath4 = item2.getPoster_path(); // Extract String
                            if (posterPath4 != null) { // Check for null
                                ImageLoader.load(getContext(), posterPath4, (ImageView) holder.itemView.findViewById(R.id.icon));
                            }
                            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item2.getTitle());
                            holder.itemView.findViewById(R.id.tv_tag).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.tv_author).setVisibility(View.GONE);
                            break;
                        // Animebox takes the same steps as Megabox above, kept as a separate copy,
                        // so a change to one branch does not reach the other.
                        case "Animebox":
                            holder.itemView.findViewById(R.id.allroot).setVisibility(View.VISIBLE);
                            holder.itemView.findViewById(R.id.liveroot).setVisibility(View.GONE);
                            ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(item2.getRelease_date());
                            ((TextView) holder.itemView.findViewById(R.id.tv_fresh)).setText(item2.getMediatype());
                            ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(getContext().getString(R.string.only_english_content));
                            String posterPath5 = item2.getPoster_path(); // Extract String
                            if (posterPath5 != null) { // Check for null
                                ImageLoader.load(getContext(), posterPath5, (ImageView) holder.itemView.findViewById(R.id.icon));
                            }
                            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item2.getTitle());
                            holder.itemView.findViewById(R.id.tv_tag).setVisibility(View.GONE);
                            holder.itemView.findViewById(R.id.tv_author).setVisibility(View.GONE);
                            break;
                    }
                }

        }
        
    }
}
