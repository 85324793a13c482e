/*
 * Binds the rows of a RecyclerView list for one of three item kinds, and `viewType` fixes which
 * kind when the adapter is built. `convert` is the entry point the base adapter calls for each
 * row; it binds explore and sling items inline and passes history records to `convertHistory`.
 * That method decodes the record's stored payload from Base64 and parses it with Gson into a bean
 * picked by `getTypeList()`. It then fills the shared `icon`, `tv_desc` and `tv_title` views, and
 * `MainCommon` payloads are further split by `getType()` and `getTypeList()`. Images go through
 * `ImageLoader`, or through Glide directly for sling rows.
 */
package app.history;

import android.content.Context;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.quarinex.fun.model.bean.discovery.DisListData;
import com.quarinex.fun.model.bean.discovery.DisListImage;
import com.quarinex.fun.model.bean.homebean.Explore;
import com.quarinex.fun.model.bean.hotbean.HotstarItem;
import com.quarinex.fun.model.bean.hotbean.Images;
import com.quarinex.fun.model.bean.mxbean.ImageInfo;
import com.quarinex.fun.model.bean.mxbean.MxBean;
import com.quarinex.fun.model.bean.sling.SlingBean;
import com.quarinex.fun.model.bean.soft.SoftList;
import com.quarinex.fun.model.bean.zee.ZeeGenre;
import com.quarinex.fun.model.bean.zee.ZeeItem;
import com.quarinex.fun.model.main.MainCommon;
import com.quarinex.fun.model.main.MainGenre;
import com.quarinex.fun.model.room.history.HistoryData;
import com.quarinex.pro.R;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import adapter.BaseRecyclerAdapter;
import image.ImageLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.content.ContextCompat;

/**
 * One instance serves only one item kind, because `convert` casts every item to the class that
 * `viewType` selects.
 */
public final class HomeAdapter extends BaseRecyclerAdapter {
    /**
     * The base class is given no initial data, so items are supplied to it later; `viewType` is
     * final and cannot change for this adapter.
     */
    public HomeAdapter(int layoutResId, int viewType) {
        super(layoutResId, null);
        this.viewType = viewType;

    }


    // Selects the binding: 0 history entries, 1 explore entries, anything else sling entries.
    public final int viewType;

    /**
     * Called once per bound row, including recycled rows, so each branch must set every view it
     * relies on rather than assume a fresh layout.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
          // The cast in each case throws `ClassCastException` if the list holds items of another
          // class than the one `viewType` implies; nothing here catches it.
          switch (viewType) {
            case 0:
                // History binding has its own method because it covers many payload formats and
                // swallows `NullPointerException` internally.
                convertHistory(baseViewHolder, (HistoryData) o);
                break;
            case 1:
                // Explore rows use their own layout ids (`root`, `title`, `tvdesc`), not the
                // `tv_*` ids of the history and sling layouts.
                Explore explore = (Explore) o;
                Context context = getContext();
                String name = explore.getImage();
                View view = baseViewHolder.itemView;
                ImageView imageView = view.findViewById(R.id.icon);
                // The icon loads from the explore image string as given, with no prefix or null
                // check here.
                ImageLoader.loadImage(context, name, imageView);
                View view2 = baseViewHolder.itemView;
                ConstraintLayout constraintLayout = view2.findViewById(R.id.root);
                // `Color.parseColor` accepts forms such as "#RRGGBB" or "#AARRGGBB", for example
                // "#FF5722". Any other text throws `IllegalArgumentException`, and because
                // `convert` has no catch, that exception leaves the adapter.
                constraintLayout.setBackgroundColor(Color.parseColor(explore.getColor()));
                View view5 = baseViewHolder.itemView;
                TextView textView = view5.findViewById(R.id.title);
                String name2 = explore.getName();
                // A null name throws here and stops the row before `tvdesc` is set; the
                // description below is checked the same way.
                Objects.requireNonNull(name2);
                textView.setText(name2);
                View view6 = baseViewHolder.itemView;
                TextView textView2 = view6.findViewById(R.id.tvdesc);
                String desc = explore.getDesc();
                Objects.requireNonNull(desc);
                textView2.setText(desc);
                break;
            default:
                // Sling rows are bound inline with Glide rather than through `ImageLoader`. The
                // visibility calls below run in sequence, so the final state is what matters:
                // `tv_top` ends GONE and `tv_fresh` ends VISIBLE.
                SlingBean slingBean = (SlingBean) o;
                View htv_top = baseViewHolder.itemView;
                htv_top = htv_top.findViewById(R.id.tv_top);
                // This VISIBLE is overwritten further down, where `tv_top` is set to GONE for the
                // row.
                htv_top.setVisibility(View.VISIBLE);

                View htv_fresh = baseViewHolder.itemView;
                htv_fresh = htv_fresh.findViewById(R.id.tv_fresh);
                htv_fresh.setVisibility(View.VISIBLE);

                View htv_title = baseViewHolder.itemView;
                // The title is read through a second cast of `o`; it refers to the same object as
                // `slingBean`.
                htv_title = htv_title.findViewById(R.id.tv_title);
                ((TextView) htv_title).setText(((SlingBean) o).getTitle());

                List<String> genre = slingBean.getGenre();
                // An empty or missing genre list leaves tv_time as it was. Otherwise the first genre is
                // shown.
                if (genre != null && !Integer.valueOf(genre.size()).equals(0)) {
                    // The bound text is the first genre passed through `String.valueOf`, so the
                    // genre list ["News","Sports"] shows "News".
                    View htv_time = baseViewHolder.itemView;
                    htv_time = htv_time.findViewById(R.id.tv_time);
                    List<String> genre1 = slingBean.getGenre();
                    ((TextView) htv_time).setText(String.valueOf(genre1 != null ? genre1.get(0) : null));
                }

                // `skipMemoryCache(true)` keeps the bitmap out of Glide's memory cache, so each
                // bind reads it from disk or the network. `DiskCacheStrategy.ALL` stores both the
                // source data and the transformed result on disk, and `dontAnimate` turns off the
                // transition when the image appears.
                RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();

                // `Glide.with(getContext())` ties the request to that context's lifecycle. The
                // placeholder shows while loading and the error drawable shows if the load fails.
                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(getContext())
                        .asBitmap()
                        .apply(requestOptions)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_errorload)
                        .load(((SlingBean) o).getImage());
                View omView_icon = baseViewHolder.itemView;
                 // Starting a Glide request into an ImageView replaces any earlier Glide request
                 // on that view, so a recycled row does not keep loading the previous item's
                 // image.
                 request.into((ImageView) omView_icon.findViewById(R.id.icon));

                View otvFresh = baseViewHolder.itemView;
                otvFresh = otvFresh.findViewById(R.id.tv_fresh);
                // `tv_fresh` is hidden here and made visible again at the end of this branch, so
                // for sling rows it ends up shown.
                otvFresh.setVisibility(View.GONE);

                View otvTop = baseViewHolder.itemView;
                otvTop = otvTop.findViewById(R.id.tv_top);
                // `tv_top` stays GONE for sling rows, since nothing later in this branch shows it
                // again.
                otvTop.setVisibility(View.GONE);

                View otvtime = baseViewHolder.itemView;
                otvtime = otvtime.findViewById(R.id.tv_time);
                // Selected state is what lets a TextView set to marquee ellipsizing scroll its
                // text; without it such text stays static.
                otvtime.setSelected(true);

                otvFresh = baseViewHolder.itemView;
                otvFresh = otvFresh.findViewById(R.id.tv_fresh);
                // This last visibility call decides the bound state of `tv_fresh` for every sling
                // row.
                otvFresh.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Binds one history record by hiding the badge and time views, then filling `icon`, `tv_desc`
     * and `tv_title` from the decoded payload, and finally showing the play overlays. Only
     * `NullPointerException` is caught, for the whole body: a null payload field, a null parsed
     * bean, or a null `getTypeList()` or `getType()` in a `switch` ends binding at that point.
     * Rows ended this way keep whatever the recycled view showed in the views not yet bound. Other
     * runtime exceptions, such as bad Base64 or malformed JSON, leave the method.
     */
    public void convertHistory(BaseViewHolder baseViewHolder, HistoryData historyData) {
        try {
            View oView = baseViewHolder.itemView;
            View otvFresh =  oView.findViewById(R.id.tv_fresh);
            // These three views belong only to the sling layout state, so they are hidden first to
            // clear anything a recycled view still shows.
            otvFresh.setVisibility(View.GONE);

            View oView_tv_time = baseViewHolder.itemView;
            oView_tv_time = oView_tv_time.findViewById(R.id.tv_time);
            oView_tv_time.setVisibility(View.GONE);

            View oView_tvTop = baseViewHolder.itemView;
            oView_tvTop = oView_tvTop.findViewById(R.id.tv_top);
            oView_tvTop.setVisibility(View.GONE);

            // The stored data is Base64-encoded JSON; these sources keep their own bean, all others a MainCommon.
            switch (historyData.getTypeList()) {
                // Each source case below repeats the same steps: Base64 decode, UTF-8 string, Gson
                // parse, and then binding with its own null and bounds handling.
                case "dis":
                    String data = historyData.getData();
                    // Input that is not valid Base64 throws IllegalArgumentException, which
                    // nothing in this method catches.
                    byte[] dataDec = Base64.decode(data, Base64.DEFAULT);
                    // The string stays empty only if decoding throws. In that case Gson returns
                    // null for empty input, and the next dereference ends binding through the
                    // outer catch.
                    String str23 = "";

                    try {
                            // "UTF8" is a standard Java alias of the UTF-8 charset.
                            Charset charset = Charset.forName("UTF8");

                            str23 = new String(dataDec, charset);

                    } catch (Throwable exception){ }


                    // Malformed JSON makes Gson throw `JsonSyntaxException`, which is not a
                    // `NullPointerException` and so escapes this method.
                    DisListData disListData = (DisListData) new Gson().fromJson(str23, DisListData.class);
                    // This try catches only bounds errors. An empty image list skips the icon and
                    // binding continues, while a null list or null `src` throws
                    // `NullPointerException` into the outer catch and ends binding before the
                    // description and title.
                    try {
                        Context context16 = getContext();
                        List<DisListImage> dimage = disListData.getImage();
                        Objects.requireNonNull(dimage);
                        // Only the first image is used; any others are ignored.
                        String src = dimage.get(0).getSrc();
                        Objects.requireNonNull(src);
                        View itemView42 = baseViewHolder.itemView;
                        ImageView oImgView = (ImageView) itemView42.findViewById(R.id.icon);

                        ImageLoader.loadImage(context16, src, oImgView);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    View itemView43 = baseViewHolder.itemView;
                    TextView textView42 = (TextView) itemView43.findViewById(R.id.tv_desc);

                    Context context17 = getContext();
                    // The episode count is appended straight after the resource string. A count of
                    // 12 shows that label followed by "12", and a null count shows "null".
                    textView42.setText(context17.getString(R.string.totalEpisodes) + disListData.getEpisodeCount());

                    View cView = baseViewHolder.itemView;
                    TextView textView43 = (TextView) cView.findViewById(R.id.tv_title);
                    String title2 = disListData.getTitle();
                    // The title is set even when null, which a TextView shows as empty.
                    textView43.setText(title2);
                    break;
                case "mx":
                    String data2 = historyData.getData();
                    byte[] dataDec2 = Base64.decode(data2, Base64.DEFAULT);
                    String str29 = "";
                    try {

                        Charset charset3 = Charset.forName("UTF8");

                        str29 = new String(dataDec2, charset3);

                    } catch (Throwable exception){ }


                    // A null bean here throws at `getImageInfo()` and ends binding through the
                    // outer catch.
                    MxBean mxBean = (MxBean) new Gson().fromJson(str29, MxBean.class);
                    try {
                        List<ImageInfo> list = mxBean.getImageInfo();
                        Objects.requireNonNull(list);

                        // Each entry whose type equals "landscape" starts a load into the same
                        // icon, so several matches mean several loads. With no match the icon is
                        // left as it was.
                        for (ImageInfo imageInfo : list) {
                            if (Objects.equals(imageInfo.getType(), "landscape")) {
                                Context context20 = getContext();
                                // The stored url is relative and is appended to a fixed CDN host
                                // prefix; a null url appends the text "null".
                                String str33 = "https://qqcdnpictest.mxplay.com/" + imageInfo.getUrl();
                                View itemView50 = baseViewHolder.itemView;
                                ImageView imageView23 = (ImageView) itemView50.findViewById(R.id.icon);
                                ImageLoader.loadImage(context20, str33, imageView23);
                            }
                        }
                    } catch (IndexOutOfBoundsException e5) {
                    }

                    // This try has its own bounds catch, so a failure in the description does not
                    // stop the title below from being set.
                    try {
                        View itemView51 = baseViewHolder.itemView;
                        TextView textView51 = (TextView) itemView51.findViewById(R.id.tv_desc);

                        List<String> languages = mxBean.getLanguages();
                        // Only the first entries are used: languages ["Hindi","Tamil"] with genres
                        // ["Drama"] give "Hindi • Drama". A null list prints "null" in its place.
                        // An empty list throws, and the catch below clears tv_desc.
                        String language = String.valueOf(languages != null ? languages.get(0) : null);

                        List<String> genres = mxBean.getGenres();
                        String genre = String.valueOf(genres != null ? genres.get(0) : null);

                        textView51.setText(language + " \u2022 " + genre);
                    } catch (IndexOutOfBoundsException e6) {
                        ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_desc)).setText("");
                    }
                    // The title is bound after the description, so it is set even when the
                    // description was cleared.
                    View itemView52 = baseViewHolder.itemView;
                    TextView textView52 = (TextView) itemView52.findViewById(R.id.tv_title);
                    String str34 = mxBean.getTitle();
                    textView52.setText(str34);
                    break;
                case "zee":
                    String data3 = historyData.getData();
                    byte[] dataDec3 = Base64.decode(data3, Base64.DEFAULT);

                    String str36 = "";

                    try {

                        Charset charset5 = Charset.forName("UTF8");

                        str36 = new String(dataDec3, charset5);

                    } catch (Throwable exception){ }

                    // The zee payload keeps image parts apart, and the full image address is
                    // assembled from them below.
                    ZeeItem zeeItem = (ZeeItem) new Gson().fromJson(str36, ZeeItem.class);
                    // This try catches `NullPointerException` locally, so a null id or list image
                    // skips only the icon and binding goes on.
                    try {
                        Context context22 = getContext();
                        String id = zeeItem.getId();
                        Objects.requireNonNull(id);
                        String list_image = zeeItem.getList_image();
                        Objects.requireNonNull(list_image);
                        // The address is the fixed prefix, then the id, then "/list/", then the
                        // image file name. For example, id "abc" and image "x.jpg" give the prefix
                        // followed by "abc/list/x.jpg".
                        String str41 = "https://akamaividz2.zee5.com/image/upload/w_451,h_254,c_scale,f_webp,q_auto:eco/resources/" + id + "/list/" + list_image;
                        View itemView56 = baseViewHolder.itemView;
                        ImageView imageView27 = (ImageView) itemView56.findViewById(R.id.icon);
                        ImageLoader.loadImage(context22, str41, imageView27);
                    } catch (NullPointerException e8) {
                    }
                    // Only bounds errors are caught here, so an empty genre or language list
                    // clears `tv_desc`. A null list instead throws through `requireNonNull` into
                    // the outer catch and ends binding, which leaves the title unset.
                    try {
                        View itemView57 = baseViewHolder.itemView;
                        TextView textView57 = (TextView) itemView57.findViewById(R.id.tv_desc);
                        List<ZeeGenre> genres2 = zeeItem.getGenres();
                        Objects.requireNonNull(genres2);
                        String value = genres2.get(0).getValue();
                        List<String> languagesList = zeeItem.getLanguages();
                        Objects.requireNonNull(languagesList);
                        // The genre value comes first, then an arrow-sign separator, then the
                        // first language, so "Drama" and "hi" read "Drama", the arrow, then "hi".
                        textView57.setText(value + " \u27bc " + languagesList.get(0));
                    } catch (IndexOutOfBoundsException e9) {
                        ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_desc)).setText("");
                    }

                    View cView2 = baseViewHolder.itemView;
                    TextView textView58 = (TextView) cView2.findViewById(R.id.tv_title);
                    String title3 = zeeItem.getTitle();
                    textView58.setText(title3);
                    break;
                case "hot":
                    String data4 = historyData.getData();
                    byte[] dataDec4 = Base64.decode(data4, Base64.DEFAULT);
                    String str43 = "";

                    try {

                        Charset charset7 = Charset.forName("UTF8");

                        str43 = new String(dataDec4, charset7);

                    } catch (Throwable exception){ }

                    // A null bean throws at `getImages()`, inside the local `NullPointerException`
                    // catch, which skips only the icon. The next dereference, `getEpisodeNo()`,
                    // then ends binding through the outer catch.
                    HotstarItem hotstarItem = (HotstarItem) new Gson().fromJson(str43, HotstarItem.class);
                    try {
                        Context context24 = getContext();
                        Images images = hotstarItem.getImages();
                        // A null images object skips the icon. A null `h` does not throw; it
                        // appends "null" to the prefix.
                        Objects.requireNonNull(images);
                        String h = images.getH();
                        // The image key `h` is appended to a fixed CDN prefix that already carries
                        // its format and transform options.
                        String str48 = "https://img1.hotstarext.com/image/upload/f_auto,t_web_hs_3x/" + h;
                        View itemView62 = baseViewHolder.itemView;
                        ImageView imageView33 = (ImageView) itemView62.findViewById(R.id.icon);
                        ImageLoader.loadImage(context24, str48, imageView33);
                    } catch (NullPointerException e11) {
                    }

                    // With an episode number the line reads language, genre, then "E" and the
                    // number, zero-padded below 10. Episode 5 gives "Hindi • Drama •  E05", with
                    // two spaces because the separator already ends in one. An empty language or genre list prints "null"
                    // as a missing one does.
                    if (hotstarItem.getEpisodeNo() != null) {
                        View itemView63 = baseViewHolder.itemView;
                        TextView textView63 = (TextView) itemView63.findViewById(R.id.tv_desc);

                        List<String> languages3 = hotstarItem.getLang();
                        String language3 = String.valueOf(languages3 != null && !languages3.isEmpty() ? languages3.get(0) : null);

                        List<String> genres3 = hotstarItem.getGenre();
                        String valueOf2 = String.valueOf(genres3 != null && !genres3.isEmpty() ? genres3.get(0) : null);

                        textView63.setText(language3 + " \u2022 " + valueOf2 + " \u2022 " + " E" + (hotstarItem.getEpisodeNo().intValue() < 10 ? "0" : "") + hotstarItem.getEpisodeNo().intValue());
                    } else {
                        View itemView64 = baseViewHolder.itemView;
                        TextView textView64 = (TextView) itemView64.findViewById(R.id.tv_desc);

                        List<String> languagesList2 = hotstarItem.getLang();
                        String lang1 = String.valueOf(languagesList2 != null && !languagesList2.isEmpty() ? languagesList2.get(0) : null);

                        List<String> genres5 = hotstarItem.getGenre();
                        String strGenr = String.valueOf(genres5 != null && !genres5.isEmpty() ? genres5.get(0) : null);

                        textView64.setText(lang1 + " \u2022 " + strGenr);
                    }
                    // The title is bound the same way in both description branches.
                    View itemView65 = baseViewHolder.itemView;
                    TextView textView65 = (TextView) itemView65.findViewById(R.id.tv_title);
                    String str49 = hotstarItem.getTitle();
                    textView65.setText(str49);
                    break;
                case "softliv":
                    String data5 = historyData.getData();
                    byte[] dataDec5 = Base64.decode(data5, Base64.DEFAULT);

                    String str55 = "";

                    try {

                        Charset charset9 = Charset.forName("UTF8");

                        str55 = new String(dataDec5, charset9);

                    } catch (Throwable exception){ }


                    // A null bean throws at `getThumbnail()` and ends binding through the outer
                    // catch.
                    SoftList softList = (SoftList) new Gson().fromJson(str55, SoftList.class);
                    String thumbnail = softList.getThumbnail();
                    // A null thumbnail leaves the icon as it was, which on a recycled row can be
                    // the previous item's image.
                    if (thumbnail != null) {
                        Context context28 = getContext();
                        View itemView70 = baseViewHolder.itemView;
                        ImageView imageView38 = (ImageView) itemView70.findViewById(R.id.icon);
                        ImageLoader.loadImage(context28, thumbnail, imageView38);
                    }
                    View itemView71 = baseViewHolder.itemView;
                    // Soft rows show only a genre in `tv_desc`, with no language or date.
                    TextView textView70 = (TextView) itemView71.findViewById(R.id.tv_desc);
                    List<String> genres6 = softList.getGenres();
                    // Only the first genre is shown, and a null or empty list prints "null".
                    String acgenre1 = String.valueOf(genres6 != null && !genres6.isEmpty() ? genres6.get(0) : null);
                    textView70.setText(acgenre1);
                    View itemView72 = baseViewHolder.itemView;
                    TextView textView71 = (TextView) itemView72.findViewById(R.id.tv_title);
                    String title5 = softList.getTitle();
                    textView71.setText(title5);
                    break;
                default:
                    // Every `getTypeList()` not matched above is read as a `MainCommon` payload,
                    // and the layout is then chosen by `getType()`.
                    String data6 = historyData.getData();
                    byte[] dataDec6 = Base64.decode(data6, Base64.DEFAULT);
                    String commonJson = "";

                    try {

                        Charset charset10 = Charset.forName("UTF8");

                        commonJson = new String(dataDec6, charset10);

                    } catch (Throwable exception){ }

                    // From here on, a null `common` makes the first getter call throw into the
                    // outer catch.
                    MainCommon common = (MainCommon) new Gson().fromJson(commonJson, MainCommon.class);
                    // A null `getType()` makes this `switch` throw `NullPointerException`, and the
                    // outer catch then ends binding.
                    switch (historyData.getType()) {
                        // Anime rows do not look at `getTypeList()` at all.
                        case "anime":
                            String img = common.getImg();
                            if (img != null) {
                                Context context = getContext();
                                View itemView = baseViewHolder.itemView;
                                ImageView imageView = (ImageView) itemView.findViewById(R.id.icon);
                                ImageLoader.loadImage(context, img, imageView);
                            }

                            View itemView = baseViewHolder.itemView;
                            TextView textView = itemView.findViewById(R.id.tv_desc);
                            String date = common.getDate();
                            // The description joins the stored date and the record's own type,
                            // giving the date value, a bullet, then "anime". A null date shows
                            // "null".
                            textView.setText(date + " \u2022 " + historyData.getType());
                            View itemView2 = baseViewHolder.itemView;
                            TextView textView2 = itemView2.findViewById(R.id.tv_title);
                            // Titles in the `MainCommon` cases come from the history record
                            // itself, not from the decoded payload.
                            textView2.setText(historyData.getTitle());
                            break;

                        // Live rows branch a second time on `getTypeList()`, and that value is
                        // known here to be non-null because the outer switch already ran on it.
                        case "live":
                            switch (historyData.getTypeList()) {
                                case "sling":
                                    View itemView66 = baseViewHolder.itemView;
                                    ImageView imageView36 = (ImageView) itemView66.findViewById(R.id.icon);
                                    // The background colour sits behind the icon, so it shows
                                    // while the image loads, when no image is set, or through
                                    // transparent parts of the image.
                                    imageView36.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue));

                                    Context context26 = getContext();
                                    String image = common.getImage();
                                    // A null image skips the load; the read time and title below
                                    // are still bound for this row.
                                    if (image != null) {
                                        View itemView67 = baseViewHolder.itemView;
                                        ImageView imageView37 = (ImageView) itemView67.findViewById(R.id.icon);

                                        ImageLoader.loadImage(context26, image, imageView37);
                                    }

                                    // getReadTime() is taken as epoch milliseconds and formatted
                                    // in the default time zone. "HH" is the 24-hour clock, so
                                    // 13:15 appears as 13:15:00. The month is not zero-padded.
                                    String str52 = new SimpleDateFormat("dd/M/yyyy HH:mm:ss").format(new Date(historyData.getReadTime()));
                                    View itemView68 = baseViewHolder.itemView;
                                    TextView textView68 = (TextView) itemView68.findViewById(R.id.tv_desc);
                                    textView68.setText(str52);
                                    View itemView69 = baseViewHolder.itemView;
                                    TextView textView69 = (TextView) itemView69.findViewById(R.id.tv_title);
                                    // The title comes from the stored record, so it shows even
                                    // when the payload carries none.
                                    textView69.setText(historyData.getTitle());
                                    break;
                                case "tplive":
                                    View oView_icon = baseViewHolder.itemView;
                                    ImageView oViewIcon = (ImageView) oView_icon.findViewById(R.id.icon);
                                    // `tplive` rows use the primary colour behind the icon, while
                                    // sling rows use blue.
                                    oViewIcon.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                                    Context context4 = getContext();
                                    String str4 = common.getImage();
                                    if (str4 != null) {
                                        View oview = baseViewHolder.itemView;
                                        ImageView oview_icon1 = (ImageView) oview.findViewById(R.id.icon);
                                        ImageLoader.loadImage(context4, str4, oview_icon1);
                                    }
                                    // The read time is again taken as epoch milliseconds in the
                                    // default time zone.
                                    Date time = new Date(historyData.getReadTime());
                                    // This uses the same pattern as the sling branch, with the
                                    // same 24-hour display.
                                    String timeformat = new SimpleDateFormat("dd/M/yyyy HH:mm:ss").format(time);

                                    View oview_view = baseViewHolder.itemView;
                                    TextView textV = (TextView) oview_view.findViewById(R.id.tv_desc);
                                    // The formatted read time replaces any description, so
                                    // `tplive` rows show when the item was read rather than genre
                                    // or date.
                                    textV.setText(timeformat);

                                    View itemView10 = baseViewHolder.itemView;
                                    TextView textView10 = (TextView) itemView10.findViewById(R.id.tv_title);
                                    textView10.setText(historyData.getTitle());
                                    break;
                                default:
                                    View itemView76 = baseViewHolder.itemView;
                                    ImageView imageView41 = (ImageView) itemView76.findViewById(R.id.icon);
                                    // Other live sources take their image from `getPoster_path()`
                                    // instead of `getImage()`.
                                    imageView41.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                                    String poster_path = common.getPoster_path();
                                    if (poster_path != null) {
                                        Context context30 = getContext();
                                        View itemView77 = baseViewHolder.itemView;
                                        ImageView imageView42 = (ImageView) itemView77.findViewById(R.id.icon);
                                        ImageLoader.loadImage(context30, poster_path, imageView42);
                                    }
                                    List<MainGenre> liveGenres = common.getGenres();
                                    // A null or empty genre list leaves tv_desc as it was.
                                    // Otherwise the first label is shown.
                                    if (liveGenres != null && !Integer.valueOf(liveGenres.size()).equals(0)) {
                                        View itemView78 = baseViewHolder.itemView;
                                        TextView textView78 = (TextView) itemView78.findViewById(R.id.tv_desc);
                                        List<MainGenre> liveGenres1 = common.getGenres();
                                        Objects.requireNonNull(liveGenres1);
                                        // Only the label of the first genre is shown.
                                        textView78.setText(liveGenres1.get(0).getLabel());
                                    }
                                    View itemView79 = baseViewHolder.itemView;
                                    TextView textView79 = (TextView) itemView79.findViewById(R.id.tv_title);
                                    textView79.setText(historyData.getTitle());
                                    break;
                            }
                            break;

                        // Movie rows branch on `getTypeList()`; each branch reads its own image
                        // field.
                        case "movie":
                            switch (historyData.getTypeList()) {
                                case "selretor":
                                    View itemView12 = baseViewHolder.itemView;
                                    ImageView oimageView1 = itemView12.findViewById(R.id.icon);

                                    Context context5 = getContext();
                                    String str6 = common.getImg();

                                    if (str6 != null) {
                                        // The loader is only called for a non-null image string; a
                                        // null one leaves the icon as it was.
                                        ImageLoader.loadImage(context5, str6, oimageView1);
                                    }
                                    View itemView13 = baseViewHolder.itemView;
                                    TextView textView13 = itemView13.findViewById(R.id.tv_desc);
                                    String str7 = common.getDate();
                                    // The description is the stored date, a bullet, then the
                                    // record type, so it ends in "• movie".
                                    textView13.setText(str7 + " \u2022 " + historyData.getType());

                                    View itemView14 = baseViewHolder.itemView;
                                    TextView textView14 = itemView14.findViewById(R.id.tv_title);
                                    textView14.setText(historyData.getTitle());
                                    break;
                                // `megaBox` binds the same fields as `selretor`, in the same
                                // order.
                                case "megaBox":
                                    Context context7 = getContext();
                                    String str9 = common.getImg();
                                    View itemView21 = baseViewHolder.itemView;
                                    ImageView imageView9 = (ImageView) itemView21.findViewById(R.id.icon);
                                    if (str9 != null) {
                                        ImageLoader.loadImage(context7, str9, imageView9);
                                    }

                                    View itemView22 = baseViewHolder.itemView;
                                    TextView textView22 = itemView22.findViewById(R.id.tv_desc);
                                    String str15 = common.getDate();
                                    textView22.setText(str15 + " \u2022 " + historyData.getType());

                                    View itemView23 = baseViewHolder.itemView;
                                    TextView textView23 = itemView23.findViewById(R.id.tv_title);
                                    textView23.setText(historyData.getTitle());
                                    break;
                                // `sworld` rows set no description, so `tv_desc` keeps whatever a
                                // recycled view last showed.
                                case "sworld":
                                    Context context6 = getContext();
                                    String str8 = common.getImg();

                                    View itemView15 = baseViewHolder.itemView;
                                    ImageView oImg = (ImageView) itemView15.findViewById(R.id.icon);
                                    if (str8 != null) {
                                        ImageLoader.loadImage(context6, str8, oImg);
                                    }
                                    View itemView16 = baseViewHolder.itemView;
                                    TextView textView16 = itemView16.findViewById(R.id.tv_title);
                                    textView16.setText(historyData.getTitle());
                                    break;
                                default:
                                    Context context8 = getContext();
                                    // The default movie branch reads `getBackdrop_path()` and
                                    // `getRelease_date()` rather than `getImg()` and `getDate()`.
                                    String str10 = common.getBackdrop_path();
                                    View itemView18 = baseViewHolder.itemView;
                                    ImageView imageView8 = (ImageView) itemView18.findViewById(R.id.icon);
                                    if (str10 != null) {
                                        ImageLoader.loadImage(context8, str10, imageView8);
                                    }
                                    View itemView19 = baseViewHolder.itemView;
                                    TextView textView19 = itemView19.findViewById(R.id.tv_desc);
                                    String str11 = common.getRelease_date();
                                    // A null genre list ends the binding through the outer catch.
                                    // An empty one leaves the label empty.
                                    String string = common.getGenres().isEmpty() ? "" : ((MainGenre) common.getGenres().get(0)).getLabel();
                                    // A null release date prints "null". With no genres the line
                                    // ends in the bullet followed by an empty label.
                                    textView19.setText(str11 + " \u2022 " + string);
                                    View itemView20 = baseViewHolder.itemView;
                                    TextView textView21 = itemView20.findViewById(R.id.tv_title);
                                    textView21.setText(historyData.getTitle());
                                    break;
                            }
                            break;

                        // Series rows mirror the movie branches but check `sworld` first, and
                        // their descriptions end in "• series".
                        case "series":
                            switch (historyData.getTypeList()) {
                                case "sworld":
                                    Context context10 = getContext();
                                    String str14 = common.getImg();

                                    View itemView25 = baseViewHolder.itemView;
                                    ImageView imageView14 = (ImageView) itemView25.findViewById(R.id.icon);
                                    if (str14 != null) {
                                        ImageLoader.loadImage(context10, str14, imageView14);
                                    }
                                    View itemView27 = baseViewHolder.itemView;
                                    TextView textView29 = itemView27.findViewById(R.id.tv_title);
                                    // As with movie rows, `sworld` series set only the icon and
                                    // title and leave `tv_desc` untouched.
                                    textView29.setText(historyData.getTitle());
                                    break;
                                case "selretor":
                                    Context context9 = getContext();
                                    String str12 = common.getImg();
                                    View itemView26 = baseViewHolder.itemView;
                                    ImageView imageView11 = (ImageView) itemView26.findViewById(R.id.icon);

                                    if (str12 != null) {
                                        ImageLoader.loadImage(context9, str12, imageView11);
                                    }

                                    View view27 = baseViewHolder.itemView;
                                    TextView textView27 = view27.findViewById(R.id.tv_desc);
                                    String str13 = common.getDate();
                                    String str1 = historyData.getType();
                                    // With a date value and type "series", this reads as the date
                                    // value, a bullet, then "series".
                                    textView27.setText(str13 + " \u2022 " + str1);

                                    View itemView28 = baseViewHolder.itemView;
                                    TextView textView28 = itemView28.findViewById(R.id.tv_title);
                                    textView28.setText(historyData.getTitle());
                                    break;
                                case "megaBox":
                                    Context context11 = getContext();
                                    String str16 = common.getImg();
                                    View itemView29 = baseViewHolder.itemView;
                                    ImageView imageView15 = (ImageView) itemView29.findViewById(R.id.icon);
                                    if (str16 != null) {
                                        ImageLoader.loadImage(context11, str16, imageView15);
                                    }

                                    View itemView30 = baseViewHolder.itemView;
                                    TextView textView30 = itemView30.findViewById(R.id.tv_desc);
                                    String str17 = common.getDate();
                                    String str3 = historyData.getType();
                                    // Same layout as `selretor` above: the date, a bullet, then
                                    // the record type.
                                    textView30.setText(str17 + " \u2022 " + str3);

                                    View itemView31 = baseViewHolder.itemView;
                                    TextView textView31 = itemView31.findViewById(R.id.tv_title);
                                    textView31.setText(historyData.getTitle());
                                    break;
                                default:
                                    Context context12 = getContext();
                                    // The default series branch uses the backdrop and release
                                    // date, as the default movie branch does.
                                    String str18 = common.getBackdrop_path();
                                    View itemView32 = baseViewHolder.itemView;
                                    ImageView imageView18 = (ImageView) itemView32.findViewById(R.id.icon);
                                    if (str18 != null) {
                                        ImageLoader.loadImage(context12, str18, imageView18);
                                    }
                                    View itemView33 = baseViewHolder.itemView;
                                    TextView textView33 = (TextView) itemView33.findViewById(R.id.tv_desc);
                                    String str19 = common.getRelease_date();
                                    // As in the movie default: a null genre list ends the binding
                                    // through the outer catch, and an empty one leaves the label
                                    // empty.
                                    String acharset =  common.getGenres().isEmpty() ? "" : ((MainGenre) common.getGenres().get(0)).getLabel();
                                    textView33.setText(str19 + " \u2022 " + acharset);
                                    View textView34 = baseViewHolder.itemView;
                                    TextView textViewTitle = (TextView) textView34.findViewById(R.id.tv_title);
                                    textViewTitle.setText(historyData.getTitle());
                                    break;
                            }
                            break;

                        // Any other `getType()` binds nothing from the payload, and the play
                        // overlays below are still shown.
                        default:
                            break;
                    }
                    break;
            }
            // The play overlays are shown only when binding reaches this point. Rows ended early
            // by a caught `NullPointerException` keep the overlay visibility left by the previous
            // binding.
            View itemView73 = baseViewHolder.itemView;
            ImageView imageView39 = (ImageView) itemView73.findViewById(R.id.shadow_play);
            imageView39.setVisibility(View.VISIBLE);

            View itemView74 = baseViewHolder.itemView;
            ImageView imageView40 = (ImageView) itemView74.findViewById(R.id.iv_play);
            // Both overlays are set together, so they are either both shown or both left as they
            // were.
            imageView40.setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
        }
    }

}
