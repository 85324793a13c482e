/*
 * Binds recycler list rows for four kinds of item, chosen per adapter by itemType: saved favourite
 * records, watch-history records, video quality entries and genre entries. For favourite and
 * history records, the stored data string is Base64-decoded into JSON text. Gson parses that text
 * into a model picked by the record's list name, and the parsed object supplies the image address
 * and sometimes the title. List names with no dedicated branch fall back to a common model, whose
 * image field is chosen by the record's type and list name. convert dispatches on itemType at each
 * bind and hands history rows to bindHistoryItem, which ends by showing the play overlay views.
 * Favourite rows also show the read time as a date, and a NullPointerException inside that branch
 * ends the bind early; history rows catch exceptions only around image loading in some list
 * branches.
 */
package app.collection;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.quarinex.fun.model.bean.discovery.DisListData;
import com.quarinex.fun.model.bean.discovery.DisListImage;
import com.quarinex.fun.model.bean.hotbean.HotstarItem;
import com.quarinex.fun.model.bean.hotbean.Images;
import com.quarinex.fun.model.bean.mxbean.ImageInfo;
import com.quarinex.fun.model.bean.mxbean.MxBean;
import com.quarinex.fun.model.bean.soft.SoftList;
import com.quarinex.fun.model.bean.zee.ZeeItem;
import com.quarinex.fun.model.main.MainCommon;
import com.quarinex.fun.model.main.MainVideoQuality;
import com.quarinex.fun.model.main.sworld.SworldGenre;
import com.quarinex.fun.model.room.fav.Favdata;
import com.quarinex.fun.model.room.history.HistoryData;
import com.quarinex.pro.R;

import image.ImageLoader;
import adapter.BaseRecyclerAdapter;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Keeps no per-row state besides itemType. Each bind decodes and parses its record again, building
 * a new Gson and, for favourites, a new SimpleDateFormat, so nothing parsed is cached between
 * binds.
 */
public final class HistoryAdapter
extends BaseRecyclerAdapter{
    /**
     * Read by convert on every bind to choose the cast and binding branch: Favdata, HistoryData,
     * MainVideoQuality or SworldGenre. The items in the list must be of the class that matches the
     * current value, or the cast throws ClassCastException. The field is public and mutable, and a
     * new value only affects rows bound after the change.
     */
    public int itemType;

    /**
     * @param layoutResId 子项布局Id
     * @param mask when bit 0 is set, the default grid layout is used instead of layoutResId
     */
    public HistoryAdapter(int layoutResId, int mask) {
        // itemType is always passed as 0, so this constructor only builds favourites adapters; the
        // other modes need the three-argument constructor. Example: a mask of 1 or 3 selects
        // item_grid_live, while a mask of 0 or 2 keeps layoutResId.
        this((mask & 1) != 0 ? R.layout.item_grid_live : layoutResId, 0, (DefaultConstructorMarker) null);
    }

    /**
     * @param itemType 0 - favourites, 1 - history, 2 - video quality, any other value - genre
     * */
    public HistoryAdapter(int layoutResId, int itemType,DefaultConstructorMarker num) {
        // The marker parameter is never read, so callers pass null, as the two-argument
        // constructor does. The base adapter receives null as its second argument.
        super(layoutResId, null);
        // Stored once here; convert relies on it to know which model class each item is.
        this.itemType=itemType;
    }

    /**
     * Casts item according to itemType and writes the image, title and sometimes the date into
     * views found by id on holder.itemView. The item must be the class matching itemType; a
     * mismatch throws ClassCastException out of this method. Favourite rows run inside a
     * NullPointerException handler, so a missing field stops the bind partway. Views written by
     * earlier steps keep their new values, and views not yet reached keep whatever they held
     * before.
     */
    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Only 0, 1 and 2 are named; every other value, negative ones included, takes the genre
        // branch.
        switch (this.itemType){
            case 0: {
                // The cast sits outside the try, so a wrong item class is not absorbed by the
                // NullPointerException handler below.
                Favdata fav = (Favdata) item;
                try {
                    String s = fav.getTypeList();
                    // A switch on a null String throws NullPointerException, which the handler at
                    // the end of this case catches, so a record with no list name binds nothing.
                    // Any name other than these five leaves the switch and falls through to the
                    // common-model path after it.
                    switch (s) {
                        case "softliv":
                        {
                            // Each list branch repeats the same decode and parse steps and differs
                            // only in the model class and how the image address is built.
                            String data = fav.getData();
                            String decoded = "";
                            // The stored data is Base64 text wrapping UTF-8 JSON.
                            byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                            try {
                                // "UTF8" is an accepted alias of the UTF-8 charset in Java, so the
                                // catch is only a formality, and decoded keeps its initial value
                                // only if the runtime rejects the name.
                                decoded = new String(dataDec, "UTF8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            // Gson leaves fields absent from the JSON as null, which is why every
                            // image source below is checked or guarded before use.
                            Object obj = new Gson().fromJson(decoded, SoftList.class);
                            SoftList softList = (SoftList) obj;
                            // getReadTime() is used as epoch milliseconds. The time is formatted
                            // in the default locale and time zone. HH is the 24-hour clock, and M
                            // is not zero-padded. For example, 14:05:09 in month 1 prints as
                            // "…/1/… 14:05:09".
                            String formatDt = new SimpleDateFormat("dd/M/yyyy HH:mm:ss").format(new Date(fav.getReadTime()));
                            String thumbnail = softList.getThumbnail();
                            // A null thumbnail skips the image request only; the date and title
                            // are still set.
                            if (thumbnail != null) {
                                Context context = getContext();
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, thumbnail, imageView);
                            }
                            TextView dateView = (TextView) holder.itemView.findViewById(R.id.tv_date);
                            dateView.setText(formatDt);
                            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            titleView.setText(softList.getTitle());
                            // Returning leaves convert at once, so the common-model fallback below
                            // the switch never runs for this list.
                            return;
                        }
                        case "mx":
                        {
                            String data = fav.getData();
                            String decoded = "";
                            byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                            try {
                                decoded = new String(dataDec, "UTF8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            // Same decode steps as above, parsed into MxBean.
                            Object obj = new Gson().fromJson(decoded, MxBean.class);
                            MxBean mxBean = (MxBean) obj;
                            // A new formatter is built on every bind; the pattern and the
                            // epoch-millisecond reading match the softliv branch.
                            String formatDt = new SimpleDateFormat("dd/M/yyyy HH:mm:ss").format(new Date(fav.getReadTime()));

                            // The date is written before the image block, so it is already shown
                            // if anything in that block fails.
                            TextView tv_date = (TextView) holder.itemView.findViewById(R.id.tv_date);
                            tv_date.setText(formatDt);

                            try {
                                // A null image list makes requireNonNull throw
                                // NullPointerException, which the catch below does not take
                                // because it only handles IndexOutOfBoundsException. The exception
                                // reaches the outer handler, so the date stays set but the title
                                // below is skipped.
                                List<ImageInfo> eList = mxBean.getImageInfo();
                                Objects.requireNonNull(eList);
                                // The loop has no break, so every entry typed landscape issues a
                                // load into the same ImageView, one after another. Objects.equals
                                // treats a null type as no match instead of throwing.
                                for (ImageInfo imageInfo:eList){
                                    if(Objects.equals(imageInfo.getType(), "landscape")){
                                        Context context = getContext();
                                        // The relative address from the entry is appended to a
                                        // fixed host prefix; for example, a getUrl() of "p/1.jpg"
                                        // yields the prefix followed directly by "p/1.jpg", with
                                        // no separator added.
                                        String url = "https://qqcdnpictest.mxplay.com/" + imageInfo.getUrl();
                                        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                        ImageLoader.load(context, url, imageView);
                                    }
                                }

                            } catch (IndexOutOfBoundsException ignored){

                            }

                            TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            tv_title.setText(mxBean.getTitle());
                            return;
                        }
                        case "dis":
                        {
                            String data = fav.getData();
                            String decoded = "";
                            byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                            try {
                                decoded = new String(dataDec, "UTF8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            // Same decode steps, parsed into DisListData.
                            Object obj = new Gson().fromJson(decoded, DisListData.class);
                            DisListData disListData = (DisListData) obj;
                            String formatDt = new SimpleDateFormat("dd/M/yyyy HH:mm:ss").format(new Date(fav.getReadTime()));

                            // Written before the image block, as in the mx branch, so a failing
                            // image step still leaves the date shown.
                            TextView tv_date = (TextView) holder.itemView.findViewById(R.id.tv_date);
                            tv_date.setText(formatDt);

                            try {
                                Context context = getContext();
                                // Only the first image of the list is used. An empty list throws
                                // IndexOutOfBoundsException, which is caught here, so only the
                                // image is skipped. A null list or a null src throws
                                // NullPointerException, which passes to the outer handler and
                                // skips the title as well.
                                List<DisListImage> img = disListData.getImage();
                                Objects.requireNonNull(img);
                                String poster_path = img.get(0).getSrc();
                                Objects.requireNonNull(poster_path);
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, poster_path, imageView);
                            } catch (IndexOutOfBoundsException ignored){

                            }

                            TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            tv_title.setText(disListData.getTitle());
                            return;
                        }
                        case "hot":
                        {
                            String data = fav.getData();
                            String decoded = "";
                            byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                            try {
                                decoded = new String(dataDec, "UTF8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            // Same decode steps, parsed into HotstarItem.
                            Object obj = new Gson().fromJson(decoded, HotstarItem.class);
                            HotstarItem hotstarItem = (HotstarItem) obj;
                            String formatDt = new SimpleDateFormat("dd/M/yyyy HH:mm:ss").format(new Date(fav.getReadTime()));

                            TextView tv_date = (TextView) holder.itemView.findViewById(R.id.tv_date);
                            tv_date.setText(formatDt);

                            try {
                                Context context = getContext();
                                // A null images object is caught just below, so the image is
                                // skipped and the title is still set. A null getH() does not
                                // throw; string concatenation turns it into the text "null" at the
                                // end of the address.
                                Images hImages = hotstarItem.getImages();
                                Objects.requireNonNull(hImages);
                                String poster_path = "https://img1.hotstarext.com/image/upload/f_auto,t_web_hs_3x/"+hImages.getH();
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, poster_path, imageView);
                            } catch (NullPointerException ignored){

                            }

                            TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            tv_title.setText(hotstarItem.getTitle());
                            return;
                        }
                        case "zee":
                        {
                            String data = fav.getData();
                            String decoded = "";
                            byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                            try {
                                decoded = new String(dataDec, "UTF8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            // Same decode steps, parsed into ZeeItem.
                            Object obj = new Gson().fromJson(decoded, ZeeItem.class);
                            ZeeItem zeeItem = (ZeeItem) obj;
                            // The date is formatted here but only written after the image block;
                            // the order is harmless because this block catches its own
                            // NullPointerException.
                            String formatDt = new SimpleDateFormat("dd/M/yyyy HH:mm:ss").format(new Date(fav.getReadTime()));

                            try {
                                Context context = getContext();
                                String id = zeeItem.getId();
                                // Both id and list_image must be present, or the image is skipped.
                                // The address is the fixed prefix, the id, "/list/" and the image
                                // name; for example, id "7" and list_image "a.jpg" give the prefix
                                // followed by "7/list/a.jpg".
                                Objects.requireNonNull(id);
                                String list_image = zeeItem.getList_image();
                                Objects.requireNonNull(list_image);

                                String poster_path = "https://akamaividz2.zee5.com/image/upload/w_451,h_254,c_scale,f_webp,q_auto:eco/resources/"+id+"/list/"+list_image;
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, poster_path, imageView);
                            } catch (NullPointerException ignored){

                            }

                            TextView tv_date = (TextView) holder.itemView.findViewById(R.id.tv_date);
                            tv_date.setText(formatDt);

                            TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            tv_title.setText(zeeItem.getTitle());
                            return;
                        }
                    }
                    // Reached only when the list name matched none of the five branches above. The
                    // record is parsed as MainCommon, and from here on the title comes from the
                    // favourite record itself, not from the parsed JSON.
                    String data = fav.getData();
                    String decoded = "";
                    byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                    try {
                        decoded = new String(dataDec, "UTF8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    Object obj = new Gson().fromJson(decoded, MainCommon.class);
                    MainCommon mainCommon = (MainCommon) obj;
                    String formatDt = new SimpleDateFormat("dd/M/yyyy HH:mm:ss").format(new Date(fav.getReadTime()));

                    TextView tv_date = (TextView) holder.itemView.findViewById(R.id.tv_date);
                    tv_date.setText(formatDt);

                    // A null type throws NullPointerException into the outer handler, with the
                    // date already written. A type other than the four cases below matches
                    // nothing, so only the date is bound and the image and title views are not
                    // written.
                    switch (fav.getType()) {
                        // Series and movie rows take their image from getImg() for sworld, selretor
                        // and megaBox. For every other list they use getBackdrop_path().
                        case "series": {
                            // Checks the list name a second time, because the image field depends
                            // on both the type and the list.
                            switch (fav.getTypeList()) {
                                case "sworld": {
                                    String img = mainCommon.getImg();
                                    if (img != null) {
                                        Context context = getContext();
                                        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                        ImageLoader.load(context, img, imageView);
                                    }
                                    TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                                    // The title is taken from fav.getTitle(), not from mainCommon,
                                    // in every branch of this path.
                                    titleView.setText(fav.getTitle());
                                    return;
                                }
                                case "selretor": {
                                    String img = mainCommon.getImg();
                                    if (img != null) {
                                        Context context = getContext();
                                        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                        ImageLoader.load(context, img, imageView);
                                    }
                                    TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                                    titleView.setText(fav.getTitle());
                                    return;
                                }
                                case "megaBox": {
                                    String img = mainCommon.getImg();
                                    if (img != null) {
                                        Context context = getContext();
                                        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                        ImageLoader.load(context, img, imageView);
                                    }
                                    TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                                    titleView.setText(fav.getTitle());
                                    return;
                                }
                            }
                            // Lists not named above use the backdrop path, and a null path leaves
                            // the image view untouched.
                            String backdropPath = mainCommon.getBackdrop_path();
                            if (backdropPath != null) {
                                Context context = getContext();
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, backdropPath, imageView);
                            }
                            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            titleView.setText(fav.getTitle());
                            return;
                        }
                        case "movie": {
                            // Same three list names and the same getImg() rule as for series, with
                            // getBackdrop_path() for all other lists.
                            switch (fav.getTypeList()) {
                                case "sworld": {
                                    String img = mainCommon.getImg();
                                    if (img != null) {
                                        Context context = getContext();
                                        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                        ImageLoader.load(context, img, imageView);
                                    }

                                    TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                                    titleView.setText(fav.getTitle());
                                    return;
                                }
                                case "selretor": {
                                    String img = mainCommon.getImg();
                                    if (img != null) {
                                        Context context = getContext();
                                        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                        ImageLoader.load(context, img, imageView);
                                    }
                                    TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                                    titleView.setText(fav.getTitle());
                                    return;
                                }
                                case "megaBox": {
                                    String img = mainCommon.getImg();
                                    if (img != null) {
                                        Context context = getContext();
                                        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                        ImageLoader.load(context, img, imageView);
                                    }
                                    TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                                    titleView.setText(fav.getTitle());
                                    return;
                                }
                            }
                            // Same backdrop fallback as in the series case.
                            String backdropPath = mainCommon.getBackdrop_path();
                            if (backdropPath != null) {
                                Context context = getContext();
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, backdropPath, imageView);
                            }
                            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            titleView.setText(fav.getTitle());
                            return;
                        }
                        // Anime rows always use getImg(), whatever the list name.
                        case "anime": {
                            String img = mainCommon.getImg();
                            if (img != null) {
                                Context context = getContext();
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, img, imageView);
                            }
                            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            titleView.setText(fav.getTitle());
                            return;
                        }
                        case "live": {
                            // Live rows first paint a background colour on the image view, then
                            // request the image into the same view.
                            switch (fav.getTypeList()) {
                                case "tplive": {
                                    ImageView background = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                    // tplive uses colorPrimary, sling uses blue, and any other
                                    // live list uses colorPrimary.
                                    background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                                    Context context = getContext();
                                    String image = mainCommon.getImage();
                                    // Unlike the other image fields here, a null image is not
                                    // skipped. It throws into the outer handler after the
                                    // background colour is set, so the title is left unwritten.
                                    Objects.requireNonNull(image);

                                    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                    ImageLoader.load(context, image, imageView);

                                    TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                                    titleView.setText(fav.getTitle());
                                    return;
                                }
                                case "sling": {
                                    ImageView background = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                    background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue));
                                    Context context = getContext();
                                    String image = mainCommon.getImage();
                                    Objects.requireNonNull(image);

                                    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                    ImageLoader.load(context, image, imageView);

                                    TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                                    titleView.setText(fav.getTitle());
                                    return;
                                }
                            }
                            // Fallback for live lists other than tplive and sling: the background
                            // is set first, then the image comes from the poster path, which is
                            // skipped if null.
                            ImageView background = (ImageView) holder.itemView.findViewById(R.id.imageView);
                            background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                            String poster_path = mainCommon.getPoster_path();
                            if (poster_path != null) {
                                Context context = getContext();
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, poster_path, imageView);
                            }
                            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            titleView.setText(fav.getTitle());
                            return;
                        }
                    }
                } catch (NullPointerException ignored) {
                }
            }
            // The break ends the outer switch after the favourites case; every branch that
            // finishes normally has already returned from inside it.
            break;
            case 1: {
                // History rows are bound in a separate method, which has no NullPointerException
                // handler and ends by showing the play overlay.
                bindHistoryItem(holder, item);
            }
            break;
            case 2: {
                // Writes a single line made of the server and the language joined by " ➼ "; for
                // example, a server "S1" with language "EN" shows "S1 ➼ EN". A null part prints as
                // the text "null".
                MainVideoQuality quality = (MainVideoQuality) item;
                TextView textView = (TextView) holder.itemView.findViewById(R.id.tvName);
                textView.setText(quality.getServer() + " ➼ " + quality.getLang());
            }
            break;
            default: {
                // Any itemType other than 0, 1 and 2 treats the item as a genre and binds its
                // title and optional image.
                SworldGenre genre = (SworldGenre) item;
                TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                textView.setText(genre.getTitle());
                TextView textView2 = (TextView) holder.itemView.findViewById(R.id.tv_title);
                // The title view is looked up again and marked selected; selection is the state a
                // TextView needs before marquee scrolling can run.
                textView2.setSelected(true);
                String img = genre.getImg();
                // A null genre image leaves the image view as it was.
                if (img != null) {
                    Context context = getContext();
                    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                    ImageLoader.load(context, img, imageView);
                }
            }
        }
    }

    /**
     * Binds a HistoryData row much like the favourites branch, but writes no date and takes the
     * title from the parsed JSON only in the five named lists. No handler surrounds the method, so
     * an exception outside the guarded image blocks leaves convert. Each path that completes ends
     * at the overlay code at the bottom.
     */
    private void bindHistoryItem(BaseViewHolder holder, Object item) {
        HistoryData history = (HistoryData) item;
        String s = history.getTypeList();
        // A null list name throws NullPointerException from this switch, and nothing here catches
        // it. Names other than the five cases go to the default branch and its common model.
        switch (s) {
            case "softliv": {
                String data = history.getData();
                String decoded = "";
                byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                try {
                    decoded = new String(dataDec, "UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Object obj = new Gson().fromJson(decoded, SoftList.class);
                SoftList softList = (SoftList) obj;
                // A null thumbnail skips only the image, and the title is still written.
                String thumbnail = softList.getThumbnail();
                if (thumbnail != null) {
                    Context context = getContext();
                    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                    ImageLoader.load(context, thumbnail, imageView);
                }
                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                tv_title.setText(softList.getTitle());
            }
            break;
            case "mx": {
                String data = history.getData();
                String decoded = "";
                byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                try {
                    decoded = new String(dataDec, "UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Same decode steps as the favourites mx branch, with no date written afterwards.
                Object obj = new Gson().fromJson(decoded, MxBean.class);
                MxBean mxBean = (MxBean) obj;
                try {
                    // Here both IndexOutOfBoundsException and NullPointerException are caught, so
                    // a null image list only skips the image and the title below is still written.
                    List<ImageInfo> eList = mxBean.getImageInfo();
                    Objects.requireNonNull(eList);
                    for (ImageInfo imageInfo:eList){
                        if(Objects.equals(imageInfo.getType(), "landscape")){
                            Context context = getContext();
                            // Same address rule as for favourites: the fixed prefix followed by
                            // the entry's relative url, loaded once for each landscape entry.
                            String url = "https://qqcdnpictest.mxplay.com/" + imageInfo.getUrl();
                            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                            ImageLoader.load(context, url, imageView);
                        }
                    }

                } catch (IndexOutOfBoundsException | NullPointerException ignored){

                }

                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                tv_title.setText(mxBean.getTitle());
            }
            break;
            case "dis": {
                String data = history.getData();
                String decoded = "";
                byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                try {
                    decoded = new String(dataDec, "UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Same decode steps, parsed into DisListData; only the first image of the list is
                // used below.
                Object obj = new Gson().fromJson(decoded, DisListData.class);
                DisListData disListData = (DisListData) obj;

                try {
                    Context context = getContext();
                    List<DisListImage> img = disListData.getImage();
                    Objects.requireNonNull(img);
                    // An empty or null image list, or a null src, is caught below and only skips
                    // the image.
                    String poster_path = img.get(0).getSrc();
                    Objects.requireNonNull(poster_path);
                    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                    ImageLoader.load(context, poster_path, imageView);
                } catch (IndexOutOfBoundsException | NullPointerException ignored){

                }

                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                tv_title.setText(disListData.getTitle());
            }
            break;
            case "hot": {
                String data = history.getData();
                String decoded = "";
                byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                try {
                    decoded = new String(dataDec, "UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Same decode steps, parsed into HotstarItem.
                Object obj = new Gson().fromJson(decoded, HotstarItem.class);
                HotstarItem hotstarItem = (HotstarItem) obj;

                try {
                    Context context = getContext();
                    // A null images object is caught below and skips the image; a null getH() is
                    // appended as the text "null".
                    Images hImages = hotstarItem.getImages();
                    Objects.requireNonNull(hImages);
                    String poster_path = "https://img1.hotstarext.com/image/upload/f_auto,t_web_hs_3x/"+hImages.getH();
                    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                    ImageLoader.load(context, poster_path, imageView);
                } catch (NullPointerException ignored){

                }

                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                tv_title.setText(hotstarItem.getTitle());
            }
            break;
            case "zee": {
                String data = history.getData();
                String decoded = "";
                byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                try {
                    decoded = new String(dataDec, "UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Same decode steps, parsed into ZeeItem.
                Object obj = new Gson().fromJson(decoded, ZeeItem.class);
                ZeeItem zeeItem = (ZeeItem) obj;

                try {
                    Context context = getContext();
                    String id = zeeItem.getId();
                    // Both fields must be non-null before the address is built; either one missing
                    // skips the image, and the title is still written.
                    Objects.requireNonNull(id);
                    String list_image = zeeItem.getList_image();
                    Objects.requireNonNull(list_image);

                    // Built the same way as the favourites address: prefix, id, "/list/" and the
                    // image name.
                    String poster_path = "https://akamaividz2.zee5.com/image/upload/w_451,h_254,c_scale,f_webp,q_auto:eco/resources/"+id+"/list/"+list_image;
                    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                    ImageLoader.load(context, poster_path, imageView);
                } catch (NullPointerException ignored){

                }

                TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                tv_title.setText(zeeItem.getTitle());
            }
            break;
            default: {
                String data = history.getData();
                String decoded = "";
                byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                try {
                    decoded = new String(dataDec, "UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Default branch: list names with no dedicated branch are parsed as MainCommon,
                // and the title comes from the history record.
                Object obj = new Gson().fromJson(decoded, MainCommon.class);
                MainCommon mainCommon = (MainCommon) obj;

                // There is no default case here, so a type other than these four writes neither
                // image nor title, although the play overlay is still shown afterwards.
                switch (history.getType()) {
                    case "series": {
                        String typeList = history.getTypeList();
                        // The if-chain follows the favourites nested switch: sworld, selretor and
                        // megaBox use getImg(), and every other list uses the backdrop path.
                        if (typeList.equals("sworld")) {
                            String img = mainCommon.getImg();
                            if (img != null) {
                                Context context = getContext();
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, img, imageView);
                            }
                            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            titleView.setText(history.getTitle());
                            // This break leaves only the switch on the type, not the method, so
                            // the overlay code at the end still runs.
                            break;
                        } else if (typeList.equals("selretor")) {
                            String img = mainCommon.getImg();
                            if (img != null) {
                                Context context = getContext();
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, img, imageView);
                            }

                            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            titleView.setText(history.getTitle());
                            break;
                        } else if (typeList.equals("megaBox")) {
                            String img = mainCommon.getImg();
                            if (img != null) {
                                Context context = getContext();
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, img, imageView);
                            }
                            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            titleView.setText(history.getTitle());
                            break;
                        }
                        // Backdrop fallback for series in other lists; a null path leaves the
                        // image view untouched.
                        String backdropPath = mainCommon.getBackdrop_path();
                        if (backdropPath != null) {
                            Context context = getContext();
                            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                            ImageLoader.load(context, backdropPath, imageView);
                        }
                        TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                        titleView.setText(history.getTitle());
                    }
                    break;
                    case "movie": {
                        String typeList = history.getTypeList();
                        // Same list-name rule as for series.
                        if (typeList.equals("sworld")) {
                            String img = mainCommon.getImg();
                            if (img != null) {
                                Context context = getContext();
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, img, imageView);
                            }
                            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            titleView.setText(history.getTitle());
                            break;
                        } else if (typeList.equals("selretor")) {
                            String img = mainCommon.getImg();
                            if (img != null) {
                                Context context = getContext();
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, img, imageView);
                            }
                            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            titleView.setText(history.getTitle());
                            break;
                        } else if (typeList.equals("megaBox")) {
                            String img = mainCommon.getImg();
                            if (img != null) {
                                Context context = getContext();
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, img, imageView);
                            }

                            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            titleView.setText(history.getTitle());
                            break;
                        }
                        // Backdrop fallback for movies in other lists.
                        String backdropPath = mainCommon.getBackdrop_path();
                        if (backdropPath != null) {
                            Context context = getContext();
                            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                            ImageLoader.load(context, backdropPath, imageView);
                        }

                        TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                        titleView.setText(history.getTitle());
                    }
                    break;
                    case "anime": {
                        // Anime rows always use getImg(), whatever the list name.
                        String img = mainCommon.getImg();
                        if (img != null) {
                            Context context = getContext();
                            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                            ImageLoader.load(context, img, imageView);
                        }

                        TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                        titleView.setText(history.getTitle());
                    }
                    break;
                    case "live": {
                        String typeList = history.getTypeList();
                        // The background colour is painted before the image request: colorPrimary
                        // for tplive, blue for sling and colorPrimary for other live lists.
                        if (typeList.equals("tplive")) {
                            ImageView background = (ImageView) holder.itemView.findViewById(R.id.imageView);
                            background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                            Context context = getContext();
                            String image = mainCommon.getImage();
                            // A null image skips the image only; the title and overlay are still
                            // set.
                            if (image != null) {
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, image, imageView);
                            }

                            TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            tv_title.setText(history.getTitle());
                            break;
                        } else if (typeList.equals("sling")) {
                            ImageView background = (ImageView) holder.itemView.findViewById(R.id.imageView);
                            // blue for sling; as in the tplive branch, a null image is skipped
                            // here instead of throwing.
                            background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue));
                            Context context = getContext();
                            String image = mainCommon.getImage();
                            if (image != null) {
                                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                                ImageLoader.load(context, image, imageView);
                            }

                            TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
                            tv_title.setText(history.getTitle());
                            break;
                        }
                        // Fallback for other live lists: colorPrimary background, then the poster
                        // path if it is not null.
                        ImageView background = (ImageView) holder.itemView.findViewById(R.id.imageView);
                        background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                        String poster_path = mainCommon.getPoster_path();
                        if (poster_path != null) {
                            Context context = getContext();
                            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imageView);
                            ImageLoader.load(context, poster_path, imageView);
                        }

                        TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
                        titleView.setText(history.getTitle());
                    }
                    break;
                }
            }
        }

        // history items always show the play overlay
        ImageView shadowPlay = (ImageView) holder.itemView.findViewById(R.id.shadow_play);
        // Visibility is set on each bind rather than once, so a recycled history row always shows
        // both overlay views; the favourites branch never reaches this code.
        shadowPlay.setVisibility(View.VISIBLE);
        // Shown together with shadow_play, after the image and title are bound.
        ImageView playIcon = (ImageView) holder.itemView.findViewById(R.id.iv_play);
        playIcon.setVisibility(View.VISIBLE);
    }
}
