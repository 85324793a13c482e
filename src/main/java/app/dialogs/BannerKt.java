/*
 * Reads a banner image URL, a click-through link and an enable flag from the preference store
 * behind ImageLoader.getPrefs. It loads the image into the banner view with Glide and opens the
 * link in an external viewer when the banner is tapped.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarinex.pro.R;

import core.AppContextHolder;
import image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class BannerKt {
    /**
     * Shows the banner image from preferences. Visibility follows "banner_isenable": VISIBLE
     * when true, GONE otherwise.
     */
    public static final void loadBanner(final Activity activity, View view) {
        PreferenceManager.getDefaultSharedPreferences(activity);
        AppContextHolder holder = AppContextHolder.INSTANCE;
        String bannerUrl = ImageLoader.getPrefs(holder).getString("banner");
        final String bannerLink = ImageLoader.getPrefs(holder).getString("bannerlink");
        boolean enabled = ImageLoader.getPrefs(holder).getBoolean("banner_isenable");
        // The image is loaded whether or not the banner is enabled, since the flag only changes
        // visibility, so a disabled banner still fetches its image.
        Glide.with(activity).asBitmap().load(bannerUrl).into((ImageView) view.findViewById(R.id.banner));
        ImageView imageView = (ImageView) view.findViewById(R.id.banner);
        Intrinsics.checkNotNullExpressionValue(imageView, "view.banner");
        imageView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // With an empty link no click listener is attached, so tapping the banner does nothing.
        if (!Intrinsics.areEqual(bannerLink, "")) {
            ((ImageView) view.findViewById(R.id.banner)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerLink));
                    activity.startActivity(intent);
                }
            });
        }
    }
}
