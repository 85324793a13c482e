/*
 * Fills one RecyclerView card per convert call from one of five item classes, picked by the
 * viewType fixed at construction. Each branch casts the bound object and checks it and the holder
 * for null. It then looks each view up by id on the holder's itemView, sets text, marks titles
 * selected and hands any image URL to ImageLoader with the adapter's context. Branch 2 and the
 * default wrap their list and null reads in try blocks, so a missing field leaves the card partly
 * bound instead of failing the bind. viewType is the only state this class keeps.
 */
package app.cards;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.bean.mxbean.ImageInfo;
import com.quarinex.fun.model.bean.mxbean.MxBean;
import com.quarinex.fun.model.bean.priletia.VidList;
import com.quarinex.fun.model.bean.zee.ZeeItem;
import com.quarinex.fun.model.main.MainGenre;
import com.quarinex.fun.model.main.MainLive;
import com.quarinex.fun.model.main.lorvelio.TLList;
import com.quarinex.pro.R;

import image.ImageLoader;
import kotlin.text.Regex;

import java.util.List;

public final class HomeCardBinder extends BaseRecyclerAdapter {
    /**
     * Chooses the branch of convert and so the class each bound object is cast to: 0 MainLive, 1
     * VidList, 2 MxBean, 3 TLList, any other value ZeeItem. It is fixed per instance, so one
     * adapter binds only one of these classes, and an object of another class fails the cast with
     * ClassCastException.
     */
    private final int viewType;

    /**
     * layoutResId goes to the base adapter as the row layout. That layout must contain every id
     * the chosen branch looks up, because each findViewById result is checked non-null and a
     * missing view throws.
     */
    public HomeCardBinder(int layoutResId, int viewType) {
        super(layoutResId, null, 2);
        this.viewType = viewType;
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        switch (this.viewType) {
            case 0:
                // setSelected(true) on tv_title and tv_time is what lets a TextView with marquee
                // ellipsizing scroll; whether it scrolls is set by the layout.
                MainLive item = (MainLive) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tv_title, "holder.itemView.tv_title");
                tv_title.setText(item.getTitle());
                TextView tv_title2 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tv_title2, "holder.itemView.tv_title");
                tv_title2.setSelected(true);
                TextView tv_desc = (TextView) holder.itemView.findViewById(R.id.tv_desc);
                Intrinsics.checkNotNullExpressionValue(tv_desc, "holder.itemView.tv_desc");
                tv_desc.setText(item.getOverview());
                List<MainGenre> genres = item.getGenres();
                // Only the first genre's label is shown. With a null or empty list, tv_time gets
                // no text in this bind.
                if (genres != null && !Integer.valueOf(genres.size()).equals(0)) {
                    TextView tv_time = (TextView) holder.itemView.findViewById(R.id.tv_time);
                    Intrinsics.checkNotNullExpressionValue(tv_time, "holder.itemView.tv_time");
                    List<MainGenre> genres2 = item.getGenres();
                    Intrinsics.checkNotNull(genres2);
                    tv_time.setText(genres2.get(0).getLabel());
                }
                String poster_path = item.getPoster_path();
                // A null poster path starts no image load for the icon.
                if (poster_path != null) {
                    Context context = getContext();
                    ImageView iv = (ImageView) holder.itemView.findViewById(R.id.icon);
                    Intrinsics.checkNotNullExpressionValue(iv, "holder.itemView.icon");
                    ImageLoader.load(context, poster_path, iv);
                }
                TextView tv_fresh = (TextView) holder.itemView.findViewById(R.id.tv_fresh);
                Intrinsics.checkNotNullExpressionValue(tv_fresh, "holder.itemView.tv_fresh");
                tv_fresh.setVisibility(View.GONE);
                TextView tv_top = (TextView) holder.itemView.findViewById(R.id.tv_top);
                Intrinsics.checkNotNullExpressionValue(tv_top, "holder.itemView.tv_top");
                tv_top.setVisibility(View.GONE);
                TextView tv_time2 = (TextView) holder.itemView.findViewById(R.id.tv_time);
                Intrinsics.checkNotNullExpressionValue(tv_time2, "holder.itemView.tv_time");
                tv_time2.setSelected(true);
                // tv_top was hidden just above and is shown only when featured equals 1. Hiding it
                // first keeps a recycled row from keeping the badge; a null or any other value
                // leaves it hidden.
                Integer featured = item.getFeatured();
                if (featured != null && featured.intValue() == 1) {
                    TextView tv_top2 = (TextView) holder.itemView.findViewById(R.id.tv_top);
                    Intrinsics.checkNotNullExpressionValue(tv_top2, "holder.itemView.tv_top");
                    tv_top2.setVisibility(View.VISIBLE);
                }
                TextView tv_fresh2 = (TextView) holder.itemView.findViewById(R.id.tv_fresh);
                Intrinsics.checkNotNullExpressionValue(tv_fresh2, "holder.itemView.tv_fresh");
                tv_fresh2.setVisibility(View.VISIBLE);
                return;
            case 1:
                VidList item2 = (VidList) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item2, "item");
                TextView tv_title3 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tv_title3, "holder.itemView.tv_title");
                tv_title3.setText(item2.getTitle());
                TextView tv_date = (TextView) holder.itemView.findViewById(R.id.tv_date);
                Intrinsics.checkNotNullExpressionValue(tv_date, "holder.itemView.tv_date");
                // The date and type are joined by " • ", and a null part prints as "null". For
                // example, date "Today" with a null type gives "Today • null".
                tv_date.setText(item2.getDate() + " • " + item2.getType());
                TextView tv_title4 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tv_title4, "holder.itemView.tv_title");
                tv_title4.setSelected(true);
                String img = item2.getImg();
                // Without an image URL no load is started for imageView.
                if (img != null) {
                    Context context2 = getContext();
                    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                    Intrinsics.checkNotNullExpressionValue(imageView, "holder.itemView.imageView");
                    ImageLoader.load(context2, img, imageView);
                    return;
                }
                return;
            case 2:
                MxBean item3 = (MxBean) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item3, "item");
                TextView tv_title5 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tv_title5, "holder.itemView.tv_title");
                tv_title5.setText(item3.getTitle());
                try {
                    TextView tv_date2 = (TextView) holder.itemView.findViewById(R.id.tv_date);
                    Intrinsics.checkNotNullExpressionValue(tv_date2, "holder.itemView.tv_date");
                    // A null list prints as "null", for example "null • Drama". An empty list
                    // throws IndexOutOfBoundsException, which is caught, so the date line is
                    // cleared on this bind and the rest of the card still binds.
                    StringBuilder sb = new StringBuilder();
                    List<String> languages = item3.getLanguages();
                    sb.append(String.valueOf(languages != null ? languages.get(0) : null)).append(" • ");
                    List<String> genres3 = item3.getGenres();
                    sb.append(String.valueOf(genres3 != null ? genres3.get(0) : null));
                    tv_date2.setText(sb.toString());
                } catch (IndexOutOfBoundsException e) {
                    ((TextView) holder.itemView.findViewById(R.id.tv_date)).setText("");
                }
                TextView tv_title6 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                Intrinsics.checkNotNullExpressionValue(tv_title6, "holder.itemView.tv_title");
                tv_title6.setSelected(true);
                // Each entry whose type equals "landscape" starts a load into the same imageView,
                // in list order; with no match, no image is loaded. A null image list makes
                // checkNotNull throw NullPointerException, which the catch turns into a return
                // after the text is already set.
                try {
                    List<ImageInfo> imageInfo = item3.getImageInfo();
                    Intrinsics.checkNotNull(imageInfo);
                    for (ImageInfo it : imageInfo) {
                        if (Intrinsics.areEqual(it.getType(), "landscape")) {
                            Context context3 = getContext();
                            // The entry's url is used as a path after a fixed host prefix.
                            String str = "https://qqcdnpictest.mxplay.com/" + it.getUrl();
                            ImageView imageView2 = (ImageView) holder.itemView.findViewById(R.id.imageView);
                            Intrinsics.checkNotNullExpressionValue(imageView2, "holder.itemView.imageView");
                            ImageLoader.load(context3, str, imageView2);
                        }
                    }
                    return;
                } catch (IndexOutOfBoundsException | NullPointerException e2) {
                    return;
                }
            case 3:
                TLList item4 = (TLList) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item4, "item");
                String title = item4.getTitle();
                // A null title throws NullPointerException here, and nothing in this branch
                // catches it.
                Intrinsics.checkNotNull(title);
                TextView tvName = (TextView) holder.itemView.findViewById(R.id.tvName);
                Intrinsics.checkNotNullExpressionValue(tvName, "holder.itemView.tvName");
                // Removes every character that is not an ASCII letter or a space. For example,
                // "Show: 2 (HD)" drops ':', '2', '(' and ')' and becomes "Show  HD", keeping both
                // spaces.
                tvName.setText(new Regex("[^A-Za-z ]").replace(title, ""));
                TextView tvName2 = (TextView) holder.itemView.findViewById(R.id.tvName);
                Intrinsics.checkNotNullExpressionValue(tvName2, "holder.itemView.tvName");
                tvName2.setSelected(true);
                return;
            default:
                ZeeItem item5 = (ZeeItem) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item5, "item");
                // The title is set before the date, so a null languages list
                // (NullPointerException) or an empty one (IndexOutOfBoundsException) keeps the
                // title and skips only the date text. The date reads subtype, " ➼ ", then the
                // first language, e.g. "episode ➼ English".
                try {
                    TextView tv_title7 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                    Intrinsics.checkNotNullExpressionValue(tv_title7, "holder.itemView.tv_title");
                    tv_title7.setText(item5.getTitle());
                    TextView tv_title8 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                    Intrinsics.checkNotNullExpressionValue(tv_title8, "holder.itemView.tv_title");
                    tv_title8.setSelected(true);
                    TextView tv_date3 = (TextView) holder.itemView.findViewById(R.id.tv_date);
                    Intrinsics.checkNotNullExpressionValue(tv_date3, "holder.itemView.tv_date");
                    tv_date3.setText(item5.getAsset_subtype() + " ➼ " + ((String) item5.getLanguages().get(0)));
                } catch (IndexOutOfBoundsException e3) {
                } catch (NullPointerException e4) {
                }
                // A null image_url throws from checkNotNull and is caught, so the card gets no
                // image load but keeps its text.
                try {
                    Context context4 = getContext();
                    String image_url = item5.getImage_url();
                    Intrinsics.checkNotNull(image_url);
                    ImageView imageView3 = (ImageView) holder.itemView.findViewById(R.id.imageView);
                    Intrinsics.checkNotNullExpressionValue(imageView3, "holder.itemView.imageView");
                    ImageLoader.load(context4, image_url, imageView3);
                    return;
                } catch (NullPointerException e5) {
                    return;
                }
        }
    }
}
