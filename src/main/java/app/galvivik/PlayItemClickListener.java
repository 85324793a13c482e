package app.galvivik;

import android.content.Intent;
import android.view.View;

import com.quarinex.fun.App;
import com.quarinex.fun.model.bean.mxbean.Dash;
import com.quarinex.fun.model.bean.mxbean.MxBean;
import com.quarinex.fun.model.bean.mxbean.Stream;
import com.quarinex.fun.model.bean.mxbean.ThirdParty;
import com.quarinex.fun.ui.main.thirdparty.mx.tvshow.GalviVikActivity;
import com.garvatia.player.PlayerActivity;

import app.cards.HomeCardBinder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;

/** Starts the player for the clicked item with the stream URL of its provider. */
public final class PlayItemClickListener implements OnItemClickListener {
    public final HomeCardBinder adapter;
    public final GalviVikActivity activity;

    public PlayItemClickListener(HomeCardBinder homeCardBinder, GalviVikActivity galviVikActivity) {
        this.adapter = homeCardBinder;
        this.activity = galviVikActivity;
    }

    /**
     * Builds the player intent for the clicked item: a media URL chosen by adTagProvider, an
     * optional Widevine license URI and the title.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
        String str;
        Intrinsics.checkNotNullParameter(clickedAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // This method starts the player after this call either way.
        App.getInstance().showRewardedAd(this.activity);
        Intent intent = new Intent(this.activity, PlayerActivity.class);
        // The item is fetched again by position for every field, so all reads assume items stays
        // unchanged during this call.
        Stream stream = ((MxBean) this.adapter.items.get(position)).getStream();
        String adTagProvider = stream != null ? stream.getAdTagProvider() : null;
        if (adTagProvider != null) {
            // Each provider reads its own fields; an unknown provider or a missing stream leaves
            // mediaUri empty.
            switch (adTagProvider) {
                case "mxplay":
                    StringBuilder sb = new StringBuilder("https://llvod.mxplay.com/");
                    Stream stream2 = ((MxBean) this.adapter.items.get(position)).getStream();
                    Dash hls = stream2 != null ? stream2.getHls() : null;
                    String high = hls != null ? hls.getHigh() : null;
                    if (high == null) {
                        Stream stream4 = ((MxBean) this.adapter.items.get(position)).getStream();
                        Dash hls2 = stream4 != null ? stream4.getHls() : null;
                        if (hls2 != null) {
                            high = hls2.getBase();
                        } else {
                            high = null;
                        }
                    }
                    if (high == null) {
                        Stream stream5 = ((MxBean) this.adapter.items.get(position)).getStream();
                        Dash hls3 = stream5 != null ? stream5.getHls() : null;
                        if (hls3 != null) {
                            high = hls3.getMain();
                        } else {
                            high = null;
                        }
                    }
                    sb.append(high);
                    str = sb.toString();
                    break;
                // sun_tv uses the DASH set in the same high, base, main order. String.valueOf
                // turns a total miss into the text "null", not an empty string.
                case "sun_tv":
                    Stream stream6 = ((MxBean) this.adapter.items.get(position)).getStream();
                    Dash dash = stream6 != null ? stream6.getDash() : null;
                    String high2 = dash != null ? dash.getHigh() : null;
                    if (high2 == null) {
                        Stream stream8 = ((MxBean) this.adapter.items.get(position)).getStream();
                        Dash dash2 = stream8 != null ? stream8.getDash() : null;
                        if (dash2 != null) {
                            high2 = dash2.getBase();
                        } else {
                            high2 = null;
                        }
                    }
                    if (high2 == null) {
                        Stream stream9 = ((MxBean) this.adapter.items.get(position)).getStream();
                        Dash dash3 = stream9 != null ? stream9.getDash() : null;
                        if (dash3 != null) {
                            high2 = dash3.getMain();
                        } else {
                            high2 = null;
                        }
                    }
                    str = String.valueOf(high2);
                    break;
                // altBalaji prefers its DASH URL and falls back to HLS; a total miss also becomes
                // "null".
                case "altBalaji":
                    Stream stream10 = ((MxBean) this.adapter.items.get(position)).getStream();
                    ThirdParty altBalaji = stream10 != null ? stream10.getAltBalaji() : null;
                    String dashUrl = altBalaji != null ? altBalaji.getDashUrl() : null;
                    if (dashUrl == null) {
                        Stream stream12 = ((MxBean) this.adapter.items.get(position)).getStream();
                        ThirdParty altBalaji2 = stream12 != null ? stream12.getAltBalaji() : null;
                        if (altBalaji2 != null) {
                            dashUrl = altBalaji2.getHlsUrl();
                        } else {
                            dashUrl = null;
                        }
                    }
                    str = String.valueOf(dashUrl);
                    break;
                // voot, shemaroo and hungama all read the shared thirdParty object, DASH first,
                // then HLS.
                case "voot":
                    Stream stream13 = ((MxBean) this.adapter.items.get(position)).getStream();
                    ThirdParty thirdParty = stream13 != null ? stream13.getThirdParty() : null;
                    String dashUrl2 = thirdParty != null ? thirdParty.getDashUrl() : null;
                    if (dashUrl2 == null) {
                        Stream stream15 = ((MxBean) this.adapter.items.get(position)).getStream();
                        ThirdParty thirdParty2 = stream15 != null ? stream15.getThirdParty() : null;
                        if (thirdParty2 != null) {
                            dashUrl2 = thirdParty2.getHlsUrl();
                        } else {
                            dashUrl2 = null;
                        }
                    }
                    str = String.valueOf(dashUrl2);
                    break;
                case "shemaroo":
                    Stream stream16 = ((MxBean) this.adapter.items.get(position)).getStream();
                    ThirdParty thirdParty3 = stream16 != null ? stream16.getThirdParty() : null;
                    String dashUrl3 = thirdParty3 != null ? thirdParty3.getDashUrl() : null;
                    if (dashUrl3 == null) {
                        Stream stream18 = ((MxBean) this.adapter.items.get(position)).getStream();
                        ThirdParty thirdParty4 = stream18 != null ? stream18.getThirdParty() : null;
                        if (thirdParty4 != null) {
                            dashUrl3 = thirdParty4.getHlsUrl();
                        } else {
                            dashUrl3 = null;
                        }
                    }
                    str = String.valueOf(dashUrl3);
                    break;
                case "hungama":
                    Stream stream19 = ((MxBean) this.adapter.items.get(position)).getStream();
                    ThirdParty thirdParty5 = stream19 != null ? stream19.getThirdParty() : null;
                    String dashUrl4 = thirdParty5 != null ? thirdParty5.getDashUrl() : null;
                    if (dashUrl4 == null) {
                        Stream stream21 = ((MxBean) this.adapter.items.get(position)).getStream();
                        ThirdParty thirdParty6 = stream21 != null ? stream21.getThirdParty() : null;
                        if (thirdParty6 != null) {
                            dashUrl4 = thirdParty6.getHlsUrl();
                        } else {
                            dashUrl4 = null;
                        }
                    }
                    str = String.valueOf(dashUrl4);
                    break;
                default:
                    str = "";
                    break;
            }
        } else {
            str = "";
        }
        intent.putExtra("mediaUri", str);
        intent.putExtra("type", "movie");
        Stream stream22 = ((MxBean) this.adapter.items.get(position)).getStream();
        Boolean drmProtect = stream22 != null ? stream22.getDrmProtect() : null;
        // A null drmProtect, including a missing stream, throws by the unboxing below at the
        // latest, so no player starts.
        Intrinsics.checkNotNull(drmProtect);
        if (drmProtect.booleanValue()) {
            // The license URI is keyed by the video hash; a null hash is appended as the text
            // "null".
            StringBuilder sb2 = new StringBuilder("https://playlicense.mxplay.com/widevine/proxy?content_id=");
            Stream stream23 = ((MxBean) this.adapter.items.get(position)).getStream();
            sb2.append(stream23 != null ? stream23.getVideoHash() : null);
            intent.putExtra("drmuri", sb2.toString());
        }
        intent.putExtra("title", ((MxBean) this.adapter.items.get(position)).getTitle());
        this.activity.startActivity(intent);
    }
}
