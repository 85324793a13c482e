/*
 * Feeds a banner carousel. onCreateHolder inflates banner_iteams into a BannerViewHolder, and
 * onBindView fills it from a MainCommon item. Binding always starts the backdrop image load, then
 * branches on the item's type string. Movie and Serie show title, release date with a count,
 * rating and overview. Live shows title, a LIVE genre line and overview, with the rating hidden.
 * Holders are reused between slides, so each branch sets the vote view's visibility itself.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarinex.fun.model.main.MainCommon;
import com.quarinex.fun.model.main.MainGenre;
import com.quarinex.pro.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.RequestOptions;
import app.cards.TextViewUtils;

public final class HomeBannerAdapter extends BannerAdapter {
    /**
     * The list is handed to BannerAdapter, and its elements reach onBindView as the data argument.
     */
    public HomeBannerAdapter(List list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // BannerUtils builds the slide view from R.layout.banner_iteams inside the parent. That
        // layout must contain all five ids that BannerViewHolder looks up.
        View view = BannerUtils.getView(viewGroup, R.layout.banner_iteams);
        Intrinsics.checkNotNullExpressionValue(view, "BannerUtils.getView(pare…, R.layout.banner_iteams)");
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(Object obj, Object obj2, int i, int i2) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) obj;
        MainCommon mainCommon = (MainCommon) obj2;
        Intrinsics.checkNotNullParameter(mainCommon, "data");
        // Glide options: the bitmap skips the memory cache, source and transformed images are
        // cached on disk, and the image appears without a transition.
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        if (bannerViewHolder != null) {
            TextView textView;
            StringBuilder stringBuilder;
            // The backdrop is requested before the type is examined, so the image is set even when
            // the type is null or unknown. The placeholder shows while loading and the error
            // drawable shows on failure.
            Glide.with(bannerViewHolder.itemView).asBitmap().apply(requestOptions).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_errorload).load(mainCommon.getBackdrop_path()).into(bannerViewHolder.image);
            String type = mainCommon.getType();
            // A null type leaves every text view holding whatever it showed before.
            if (type != null) {
                Integer count = null;
                List videos;
                // Each hashCode comparison only narrows which literal can match; the equals call
                // makes the choice. A type equal to none of Movie, Serie or Live changes only the
                // image.
                if (type.hashCode() == 74534672 && type.equals("Movie")) {
                    textView = bannerViewHolder.title;
                    Intrinsics.checkNotNullExpressionValue(textView, "holder.title");
                    textView.setText(mainCommon.getTitle());
                    textView = bannerViewHolder.genre;
                    Intrinsics.checkNotNullExpressionValue(textView, "holder.genre");
                    stringBuilder = new StringBuilder();
                    // Genre line for a movie: release date, then the label, then the count of
                    // video qualities. Example: three videos leave count at 3. A null list leaves
                    // count null. The helper receives the builder, the count and the genre view.
                    stringBuilder.append(mainCommon.getRelease_date());
                    stringBuilder.append(" • Video Qualities: ");
                    videos = mainCommon.getVideos();
                    if (videos != null) {
                        count = videos.size();
                    }
                    TextViewUtils.appendAndSetText(stringBuilder, count, textView);
                    textView = bannerViewHolder.vote;
                    Intrinsics.checkNotNullExpressionValue(textView, "holder.vote");
                    // Set visible explicitly, because a reused holder may last have shown a Live
                    // item, which hides this view.
                    textView.setVisibility(View.VISIBLE);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Rating : ");
                    // Example: a vote of 7.5 yields "Rating : 7.5".
                    stringBuilder.append(mainCommon.getVote());
                    textView.setText(stringBuilder.toString());
                    textView = bannerViewHolder.overview;
                    Intrinsics.checkNotNullExpressionValue(textView, "holder.overview");
                    textView.setText(mainCommon.getOverview());
                } else if (type.hashCode() != 79774044) {
                    if (type.hashCode() == 2368780 && type.equals("Live")) {
                        TextView textView2 = bannerViewHolder.title;
                        Intrinsics.checkNotNullExpressionValue(textView2, "holder.title");
                        textView2.setText(mainCommon.getTitle());
                        List genres = mainCommon.getGenres();
                        // Only an empty or missing genres list gives plain "LIVE". Otherwise "LIVE • " is
                        // followed by the first genre's label.
                        if (genres != null && !Integer.valueOf(genres.size()).equals(Integer.valueOf(0))) {
                            textView2 = bannerViewHolder.genre;
                            Intrinsics.checkNotNullExpressionValue(textView2, "holder.genre");
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append("LIVE • ");
                            List genres2 = mainCommon.getGenres();
                            // Only element 0 is read. Example: a first genre labelled Sports gives
                            // "LIVE • Sports".
                            stringBuilder2.append(genres2 != null ? ((MainGenre) genres2.get(0)).getLabel() : null);
                            textView2.setText(stringBuilder2.toString());
                        } else {
                            textView2 = bannerViewHolder.genre;
                            Intrinsics.checkNotNullExpressionValue(textView2, "holder.genre");
                            textView2.setText("LIVE");
                        }
                        textView2 = bannerViewHolder.vote;
                        Intrinsics.checkNotNullExpressionValue(textView2, "holder.vote");
                        // Live pages carry no rating, so the vote view is removed from layout.
                        textView2.setVisibility(View.GONE);
                        TextView textView3 = bannerViewHolder.overview;
                        Intrinsics.checkNotNullExpressionValue(textView3, "holder.overview");
                        textView3.setText(mainCommon.getOverview());
                    }
                } else if (type.equals("Serie")) {
                    textView = bannerViewHolder.title;
                    Intrinsics.checkNotNullExpressionValue(textView, "holder.title");
                    textView.setText(mainCommon.getTitle());
                    textView = bannerViewHolder.genre;
                    Intrinsics.checkNotNullExpressionValue(textView, "holder.genre");
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(mainCommon.getRelease_date());
                    stringBuilder.append(" • Seasons: ");
                    videos = mainCommon.getSeasons();
                    if (videos != null) {
                        count = videos.size();
                    }
                    TextViewUtils.appendAndSetText(stringBuilder, count, textView);
                    textView = bannerViewHolder.vote;
                    Intrinsics.checkNotNullExpressionValue(textView, "holder.vote");
                    // Restores visibility that a previous Live binding of this holder may have
                    // removed.
                    textView.setVisibility(View.VISIBLE);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Rating : ");
                    stringBuilder.append(mainCommon.getVote());
                    textView.setText(stringBuilder.toString());
                    textView = bannerViewHolder.overview;
                    Intrinsics.checkNotNullExpressionValue(textView, "holder.overview");
                    textView.setText(mainCommon.getOverview());
                }
            }
        }
    }
}
