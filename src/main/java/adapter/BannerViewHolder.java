/*
 * Holds the five views of one banner slide, looked up by id once when the holder is built, so
 * binding code reads fields instead of searching the view tree. HomeBannerAdapter creates it in
 * onCreateHolder and writes into these fields in onBindView.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.pro.R;

import kotlin.jvm.internal.Intrinsics;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView overview;
    public TextView vote;
    public TextView genre;
    public TextView title;

    /**
     * Every lookup is passed to an Intrinsics not-null check. A layout missing any of the five ids
     * therefore throws while the holder is being built, not later during binding.
     */
    public BannerViewHolder(View view) {
        super(view);
        View found = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.image)");
        this.image = (ImageView) found;
        found = view.findViewById(R.id.itemTitle);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.itemTitle)");
        this.title = (TextView) found;
        found = view.findViewById(R.id.itemVote);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.itemVote)");
        this.vote = (TextView) found;
        found = view.findViewById(R.id.itemGenre);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.itemGenre)");
        this.genre = (TextView) found;
        found = view.findViewById(R.id.itemDesc);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.itemDesc)");
        this.overview = (TextView) found;
    }
}
