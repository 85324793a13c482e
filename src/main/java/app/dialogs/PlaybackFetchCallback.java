package app.dialogs;

import android.app.Activity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;
import com.quarinex.fun.model.bean.hotbean.linkfetch.PlayBackSets;
import com.quarinex.fun.model.bean.hotbean.linkfetch.linkgen;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Hot title's link: the answer of the app's token request ({"token": t}) is used to ask Hot's
 * playback service for the title's playback sets (linkgen); the first set plays, its licence URL as
 * the DRM. A failed step only closes the progress dialog.
 */
public final class PlaybackFetchCallback implements StringRequestListener {
    private final String contentId;
    private final Activity activity;
    private final String title;
    private final LoadingDialog progress;

    public PlaybackFetchCallback(String contentId, Activity activity, String title, LoadingDialog progress) {
        this.contentId = contentId;
        this.activity = activity;
        this.title = title;
        this.progress = progress;
    }

    @Override
    public void onResponse(String response) {
        String token;
        try {
            token = new JSONObject(response).getString("token");
        } catch (JSONException e) {
            progress.getDialog().dismiss();
            return;
        }
        String url = "https://api.hotstar.com/playback?contentId=" + contentId + "&token=" + token;
        new ANRequest<>(new ANRequest.GetRequestBuilder<>(url)).getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String links) {
                progress.getDialog().dismiss();
                PlayBackSets set = new Gson().fromJson(links, linkgen.class).getData().getPlayBackSets().get(0);
                PlayerLauncher.launchUrl(activity, set.getPlaybackUrl(), null, title, null, set.getLicenceUrl(), 0);
            }

            @Override
            public void onError(ANError anError) {
                progress.getDialog().dismiss();
            }
        });
    }

    @Override
    public void onError(ANError anError) {
        progress.getDialog().dismiss();
    }
}
