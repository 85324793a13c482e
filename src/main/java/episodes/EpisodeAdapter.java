/*
 * RecyclerView adapter with two row kinds, fixed when the adapter is built: viewType 0 binds
 * HotstarItem rows, and any other value binds SworldEpi rows. For each row, convert fills the
 * title (marked selected), a tv_date line built from the item's metadata, and an image loaded
 * through ImageLoader. reload empties the data list and redraws the whole list.
 */
package episodes;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.BaseRecyclerAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.bean.hotbean.HotstarItem;
import com.quarinex.fun.model.bean.hotbean.Images;
import com.quarinex.fun.model.main.sworld.SworldEpi;
import com.quarinex.pro.R;

import image.ImageLoader;

import java.util.List;

import collections.ListUtils;

public final class EpisodeAdapter extends BaseRecyclerAdapter {
    /**
     * Every item in the data list must match this kind, because convert casts it and a mismatch
     * throws ClassCastException.
     */
    public final int viewType;

    /**
     * i goes to BaseRecyclerAdapter; i2 picks the row kind for the adapter's whole life.
     */
    public EpisodeAdapter(int i, int i2) {
        super(i, null, 2);
        this.viewType = i2;
    }
/**
 * Both branches clear the data list and then call notifyDataSetChanged, so the list shows as empty
 * right away.
 */
public final void reload() {
    switch (viewType){

        case 0:
        ListUtils.clear(getData());
        notifyDataSetChanged();
        break;

        default:
        ListUtils.clear(getData());
        notifyDataSetChanged();
        break;}
}


    @Override
    public final void convert(BaseViewHolder holder, Object obj) {

        int i = this.viewType;
        switch (i) {
            case 0:
                // Any viewType of 0 reaches this branch; a HotstarItem also has to be non-null, or
                // the check below throws.
                HotstarItem item = (HotstarItem) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item, "item");
                View view = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
                View view2 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
                ((TextView) view2.findViewById(R.id.tv_title)).setSelected(true);



                // With an episode number, e.g. lang [Hindi], genre [Drama], episode 5, the text is
                // "Hindi • Drama •  E05"; numbers below 10 get a leading zero, so 12 gives E12. A
                // null or empty list prints as null.
                if(item.getEpisodeNo() != null){
                    View view6 = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view6, "holder.itemView");
                    TextView textView = (TextView) view6.findViewById(R.id.tv_date);
                    Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_date");
                    List<String> lang = item.getLang();
                    List<String> genre = item.getGenre();
                    textView.setText(new StringBuilder().append(String.valueOf(lang != null && !lang.isEmpty() ? lang.get(0) : null)).append(" • ").append(String.valueOf(genre != null && !genre.isEmpty() ? genre.get(0) : null)).append(" • ").append(" E").append(item.getEpisodeNo().intValue() < 10 ? "0" : "").append(String.valueOf(item.getEpisodeNo().intValue())).toString());


                }
                else {
                    // With no episode number only language and genre are shown, e.g. lang [Tamil]
                    // and an empty genre list give "Tamil • null".
                    View view7 = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view7, "holder.itemView");
                    TextView textView = (TextView) view7.findViewById(R.id.tv_date);
                    Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_date");
                    List<String> lang = item.getLang();
                    List<String> genre = item.getGenre();
                    textView.setText(new StringBuilder().append(String.valueOf(lang != null && !lang.isEmpty() ? lang.get(0) : null)).append(" • ").append(String.valueOf(genre != null && !genre.isEmpty() ? genre.get(0) : null)).toString());

                }

                // getH() is appended by string concatenation, so a null value gives a URL ending
                // in "null" instead of an exception. A null Images object throws
                // NullPointerException, which is caught here, so the row keeps its text and no
                // image load starts.
                try {
                    Context parameters = getContext();
                    Images parameters1 = item.getImages();
                    String url = "https://img1.hotstarext.com/image/upload/f_auto,t_web_hs_3x/"+parameters1.getH();
                    View  view3 = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
                    ImageView view4 = (ImageView) view3.findViewById(R.id.imageView);
                    Intrinsics.checkNotNullExpressionValue(view4, "holder.itemView.imageView");


                    ImageLoader.load(parameters, url, view4);
                }catch (NullPointerException ignored){}



                // Return so the HotstarItem branch does not fall into the SworldEpi branch.
                return;
            default:
                // Every viewType other than 0 comes here.
                SworldEpi item2 = (SworldEpi) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(item2, "item");
                View view8 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view8, "holder.itemView");
                ((TextView) view8.findViewById(R.id.tv_title)).setText(item2.getTitle());
                View view9 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view9, "holder.itemView");
                ((TextView) view9.findViewById(R.id.tv_title)).setSelected(true);
                String img = item2.getImg();

                // With a null image URL no load is started and the ImageView is left as it is.
                if(img != null){
                    Context context = getContext();
                    View view11 = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view11, "holder.itemView");
                    ImageView view12 = (ImageView) view11.findViewById(R.id.imageView);
                    Intrinsics.checkNotNullExpressionValue(view12, "holder.itemView.imageView");
                    ImageLoader.load(context,img, view12);
                }
                View view13 = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view13, "holder.itemView");
                ((TextView) view13.findViewById(R.id.tv_date)).setText(item2.getEpisode() + " • Duration "+item2.getDuration());
                return;
        }
    }
}
