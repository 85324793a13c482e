package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads a Selretor series page (its episodes are the listing boxes, as on the listing pages) and
 * offers them in a list; the picked episode plays with the headers given (origin/referer).
 */
public final class SeasonListCallback implements StringRequestListener {
    private final Context context;
    private final LoadingDialog progress;
    private final Activity activity;
    private final Map headers;

    public SeasonListCallback(Context context, LoadingDialog progress, Activity activity, Map headers) {
        this.context = context;
        this.progress = progress;
        this.activity = activity;
        this.headers = headers;
    }

    @Override
    public void onResponse(String response) {
        List<String> titles = new ArrayList<>();
        List<String> links = new ArrayList<>();
        for (Element a : Jsoup.parse(response).select(".listing_box").select(".big.box > a[href]")) {
            titles.add(a.text());
            links.add(a.attr("href"));
        }
        progress.getDialog().dismiss();
        new AlertDialog.Builder(context)
                .setTitle(com.quarinex.pro.R.string.episode)
                .setPositiveButton("CLOSE", null)
                .setItems(titles.toArray(new String[0]), (dialog, which) ->
                        PlayerLauncher.launchUrl(activity, links.get(which), headers, titles.get(which), null, null, 0))
                .show();
    }

    @Override
    public void onError(ANError anError) {
        progress.getDialog().dismiss();
    }
}
