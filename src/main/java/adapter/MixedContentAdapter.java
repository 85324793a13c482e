/*
 * Binds three unrelated row kinds, one per adapter, chosen by the viewType given at construction.
 * A viewType of 1 shows a MainVideoQuality as one server-and-language line. A viewType of 0 builds
 * a content card from MainCommon: backdrop image, then title, genre line and rating that depend on
 * the item's type string. Any other value shows a VidEpi with title, date and a cropped image.
 * Because rows are reused, card branches set the vote view's visibility each time they bind.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.main.MainVideoQuality;
import com.quarinex.fun.model.bean.priletia.VidEpi;
import com.quarinex.fun.model.main.MainCommon;
import com.quarinex.fun.model.main.MainGenre;
import com.quarinex.pro.R;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.RequestOptions;

public final class MixedContentAdapter extends BaseRecyclerAdapter {
    /**
     * Selects the item class convert casts to. An item of a different class throws
     * ClassCastException.
     */
    public final int viewType;

    public MixedContentAdapter(int layoutResId, int viewType) {
        super(layoutResId, null);
        this.viewType = viewType;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        int viewType = this.viewType;
        // Used to hide the vote field of Live rows.
        int i = View.GONE;
        if (viewType == 0 || viewType == 1) {
            // Rating prefix for Movie and Serie cards. The Live branch later reuses this variable
            // as an Intrinsics message.
            String str = "Rating : ";
            // Separator placed between server and language on quality rows.
            String str2 = "\u27bc";
            TextView textView;
            if (viewType == 1) {
                MainVideoQuality videos = (MainVideoQuality) o;
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                Intrinsics.checkNotNullParameter(videos, "item");
                TextView textView2 = (TextView) baseViewHolder.itemView.findViewById(R.id.tvName);
                Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.tvName");
                // Example: server S1 and lang EN give "S1", a space, the separator, a space and
                // "EN". A null server or lang appears as the text null.
                textView2.setText(videos.getServer() + " " + str2 + " " + videos.getLang());

            } else if (viewType == 0) {
                MainCommon mainCommon = (MainCommon) o;
                Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
                Intrinsics.checkNotNullParameter(mainCommon, "data");
                // Glide options: skip the memory cache, cache source and transformed images on
                // disk, and show the bitmap without a transition.
                RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
                View view;
                // The backdrop is requested before the type check, so it loads for any type, even
                // null. The placeholder covers loading and the error drawable covers a failed
                // load.
                Glide.with(baseViewHolder.itemView).asBitmap().apply(requestOptions).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_errorload).load(mainCommon.getBackdrop_path()).into((ImageView) baseViewHolder.itemView.findViewById(R.id.image));
                String type = mainCommon.getType();
                // A null type leaves title, genre and vote views as they were.
                if (type != null) {
                    // The hash comparisons route to one candidate branch, and each branch confirms
                    // it with equals. A type matching none of Live, Movie or Serie sets nothing
                    // but the image.
                    int hashCode = type.hashCode();
                    if (hashCode != 2368780) {
                        if (hashCode != 74534672) {
                            if (hashCode == 79774044 && type.equals("Serie")) {
                                view = baseViewHolder.itemView;
                                Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                                textView = (TextView) view.findViewById(R.id.itemTitle);
                                Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.itemTitle");
                                textView.setText(mainCommon.getTitle());
                                view = baseViewHolder.itemView;
                                Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                                textView = (TextView) view.findViewById(R.id.itemGenre);
                                Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.itemGenre");
                                StringBuilder stringBuilder = new StringBuilder();
                                // Example: a release date R with four seasons reads "R • Seasons:
                                // 4".
                                stringBuilder.append(mainCommon.getRelease_date());
                                stringBuilder.append(" • Seasons: ");
                                List seasons = mainCommon.getSeasons();
                                // Appends the season count. A null list appends nothing.
                                if (seasons != null) {
                                    stringBuilder.append(seasons.size());
                                }
                                textView.setText(stringBuilder.toString());
                                view = baseViewHolder.itemView;
                                Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                                TextView textView3 = (TextView) view.findViewById(R.id.itemVote);
                                Intrinsics.checkNotNullExpressionValue(textView3, "holder.itemView.itemVote");
                                StringBuilder stringBuilder2 = new StringBuilder();
                                stringBuilder2.append(str);
                                stringBuilder2.append(mainCommon.getVote());
                                textView3.setText(stringBuilder2.toString());
                                // Made visible because a reused row may last have shown a Live
                                // card, which hides the vote.
                                textView3.setVisibility(View.VISIBLE);
                            }
                        } else if (type.equals("Movie")) {
                            view = baseViewHolder.itemView;
                            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                            textView = (TextView) view.findViewById(R.id.itemTitle);
                            Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.itemTitle");
                            textView.setText(mainCommon.getTitle());
                            view = baseViewHolder.itemView;
                            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                            textView = (TextView) view.findViewById(R.id.itemGenre);
                            Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.itemGenre");
                            StringBuilder stringBuilder = new StringBuilder();
                            // Movie genre line: release date, label, then the video-quality count.
                            // Example: two videos end the line with "Video Qualities: 2".
                            stringBuilder.append(mainCommon.getRelease_date());
                            stringBuilder.append(" • Video Qualities: ");
                            List videos2 = mainCommon.getVideos();
                            // A null videos list leaves the line ending in the label with no
                            // number.
                            if (videos2 != null) {
                                stringBuilder.append(videos2.size());
                            }
                            textView.setText(stringBuilder.toString());
                            view = baseViewHolder.itemView;
                            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                            textView = (TextView) view.findViewById(R.id.itemVote);
                            Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.itemVote");
                            StringBuilder stringBuilder3 = new StringBuilder();
                            stringBuilder3.append(str);
                            stringBuilder3.append(mainCommon.getVote());
                            textView.setText(stringBuilder3.toString());
                            // Undoes a GONE left by an earlier Live binding of this row.
                            textView.setVisibility(View.VISIBLE);
                        }
                    } else if (type.equals("Live")) {
                        view = baseViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                        textView = (TextView) view.findViewById(R.id.itemTitle);
                        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.itemTitle");
                        textView.setText(mainCommon.getTitle());
                        List genres = mainCommon.getGenres();
                        // Only an empty or missing genres list gives the plain "LIVE" label. A non-empty list
                        // shows "LIVE • " followed by the first genre's text.
                        if (genres != null && !Integer.valueOf(genres.size()).equals(Integer.valueOf(0))) {
                            view = baseViewHolder.itemView;
                            str = "holder.itemView";
                            Intrinsics.checkNotNullExpressionValue(view, str);
                            textView = (TextView) view.findViewById(R.id.itemGenre);
                            Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.itemGenre");
                            StringBuilder stringBuilder4 = new StringBuilder();
                            stringBuilder4.append("LIVE • ");
                            List genres2 = mainCommon.getGenres();
                            // Appends the MainGenre object itself, so the text after "LIVE • " is
                            // whatever that object's toString returns.
                            stringBuilder4.append(genres2 != null ? (MainGenre) genres2.get(0) : null);
                            textView.setText(stringBuilder4.toString());
                        } else {
                            view = baseViewHolder.itemView;
                            str = "holder.itemView";
                            Intrinsics.checkNotNullExpressionValue(view, str);
                            textView = (TextView) view.findViewById(R.id.itemGenre);
                            Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.itemGenre");
                            textView.setText("LIVE");
                        }
                        view = baseViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view, str);
                        TextView textView4 = (TextView) view.findViewById(R.id.itemVote);
                        Intrinsics.checkNotNullExpressionValue(textView4, "holder.itemView.itemVote");
                        // i holds View.GONE, so Live cards drop the vote view from the layout.
                        textView4.setVisibility(i);
                    }
                }
            }
        } else {
            // Reached for any viewType other than 0 or 1.
            VidEpi vidEpi = (VidEpi) o;
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            Intrinsics.checkNotNullParameter(vidEpi, "item");
            TextView textView5 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(textView5, "holder.itemView.tv_title");
            textView5.setText(vidEpi.getTitle());
            TextView textView6 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_time);
            Intrinsics.checkNotNullExpressionValue(textView6, "holder.itemView.tv_time");
            textView6.setText(vidEpi.getDate());
            // centerCrop scales the image to fill the icon view and crops what overflows.
            RequestOptions requestOptions = (RequestOptions) new RequestOptions().centerCrop();
            Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions()\n                .centerCrop()");
            // This load uses the adapter's context and Glide's default caching, with no
            // placeholder or error drawable.
            Glide.with(getContext()).asBitmap().apply(requestOptions).load(vidEpi.getImg()).into((ImageView) baseViewHolder.itemView.findViewById(R.id.icon));
        }
    }
}
