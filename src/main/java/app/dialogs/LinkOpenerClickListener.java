/*
 * Handles a tap on one entry of a list dialog of resolved links: the tapped index picks a
 * DownloadInfo, and its url is tested against a chain of host patterns to choose how playback
 * starts. The first four patterns go straight to PlayerLauncher.launchUrl with no headers, the
 * next two build a fixed header map first, and anything unmatched goes to
 * PlayerLauncher.launchDownload with the whole DownloadInfo. ResolveCallback builds this listener
 * over the same list it labels the rows with, so index which lines up with links.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import app.ui.history2.MapBuilder;
import download.DownloadInfo;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Map;

public final class LinkOpenerClickListener implements DialogInterface.OnClickListener {
    public final ArrayList<DownloadInfo> links;
    public final Activity activity;
    public final String drm;
    public LinkOpenerClickListener(@NotNull ArrayList<DownloadInfo> model,Activity activity,String drm) {
        super();
        this.links = model;
        this.activity = activity;
        this.drm = drm;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The tests run in order and the first match wins, so a url fitting two patterns takes the
        // earlier branch; the four headerless branches all end in the same launchUrl call with the
        // raw url.
        if( PlayerLauncher.matches("https?:\\/\\/(www\\.)?(embedsito|fplayer|fembed-hd)\\.[^\\/,^\\.]{2,}\\/(v|f)\\/.+",links.get(which).url)){
          PlayerLauncher.launchUrl(activity,links.get(which).url,null,drm,null,null, 52);
        }
        else if( PlayerLauncher.matches("https?:\\/\\/(www\\.)?(vidembed).+",links.get(which).url)){
              PlayerLauncher.launchUrl(activity,links.get(which).url,null,drm,null,null, 52);
          }
        else if( PlayerLauncher.matches("https?:\\/\\/(www\\.)?(mp4upload)\\.[^\\/,^\\.]{2,}\\/.+",links.get(which).url)){
            PlayerLauncher.launchUrl(activity,links.get(which).url,null,drm,null,null, 52);
        }
        else if( PlayerLauncher.matches("https?:\\/\\/(www\\.)?(streamtape\\.(com|net))\\/(v|e)\\/.+",links.get(which).url)){
            PlayerLauncher.launchUrl(activity,links.get(which).url,null,drm,null,null, 52);
        }
        else if( PlayerLauncher.matches("https?:\\/\\/(www\\.)?(goload|gogo-cdn).+",links.get(which).url)){
            // This branch sends a browser user-agent with origin and referer both set to one site,
            // and passes the DownloadInfo to launchDownload instead of the bare url to launchUrl.
            Map data=MapBuilder.pairsToMap("user-agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.212 Safari/537.36","origin","https://goload.one");
            data.put("referer","https://goload.one");
              PlayerLauncher.launchDownload(links.get(which),activity,data,drm,null,null,48);
        }
        else if( PlayerLauncher.matches("https?:\\/\\/(www\\.)?(dood).+",links.get(which).url)){
            Map data=MapBuilder.pairsToMap("user-agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.212 Safari/537.36","origin","https://dood.la");
            data.put("referer","https://dood.la");
            PlayerLauncher.launchUrl(activity,links.get(which).url,data,drm,null,null, 48);
        }
        else{
            // Fallback for any url that none of the six patterns matched, with no headers.
            PlayerLauncher.launchDownload(links.get(which), activity, null,drm,null,null, 52);
        }
    }

}
