package app.dialogs;

import android.app.Activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of Discovery's videoPlaybackInfo request ({"data":{"attributes":{"streaming":[{type, url}]}}}):
 * closes the progress dialog and plays the first stream; a failed or empty answer only closes the dialog.
 */
public final class StreamInfoCallback implements StringRequestListener {
    private final Activity activity;
    private final String title;
    private final LoadingDialog progress;

    public StreamInfoCallback(Activity activity, String title, LoadingDialog progress) {
        this.activity = activity;
        this.title = title;
        this.progress = progress;
    }

    @Override
    public void onResponse(String response) {
        progress.getDialog().dismiss();
        try {
            String url = new JSONObject(response).getJSONObject("data").getJSONObject("attributes")
                    .getJSONArray("streaming").getJSONObject(0).getString("url");
            PlayerLauncher.launchUrl(activity, url, null, title, null, null, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ANError anError) {
        progress.getDialog().dismiss();
    }
}
