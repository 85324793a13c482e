/*
 * Turns VidEpi items into episode tiles: each tile is inflated from item_anime_epi, labelled "E: "
 * plus the episode number taken from the title, and given a center-cropped thumbnail that Glide
 * loads from the item's image.
 */
package app.norravik;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinex.fun.model.bean.priletia.VidEpi;
import com.quarinex.fun.ui.main.home.norravik.epi.NorravikEpiActivity;
import com.quarinex.pro.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class EpiAdapter extends yg.c_2 {
    public final List epis;

    public EpiAdapter(List list, NorravikEpiActivity norravikEpiActivity, List epis) {
        super(list);
        this.epis = epis;
    }

    @Override
    public View a(yg.a_2 parent, int i, Object obj) {
        VidEpi vidEpi = (VidEpi) obj;
        // attachToRoot is false, so the view is returned to the caller to add rather than attached
        // here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anime_epi, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "this");
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(textView, "this.tv_title");
        StringBuilder sb = new StringBuilder();
        sb.append("E: ");
        // A null item or null title appends null, which StringBuilder writes as the text "null",
        // giving "E: null".
        String title = vidEpi == null ? null : vidEpi.getTitle();
        // Keep only the trailing episode number
        sb.append(title == null ? null : new Regex(".*[^0-9]").replace(title, ""));
        textView.setText(sb.toString());
        BaseRequestOptions apply = new RequestOptions().centerCrop();
        Intrinsics.checkNotNullExpressionValue(apply, "RequestOptions()\n       …            .centerCrop()");
        Glide.with(view.getContext()).asBitmap().apply((RequestOptions) apply).load(vidEpi == null ? null : vidEpi.getImg()).into((ImageView) view.findViewById(R.id.imageView));
        return view;
    }
}
