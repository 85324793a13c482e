/*
 * Downloads a playlist on a background thread and splits it at each stream-info tag. Each piece
 * that carries a PROGRESSIVE-URI attribute adds one stream to the parser's shared list, labelled
 * from its NAME attribute. Afterwards, on the UI thread, the parser reports the gathered streams.
 */
package app.stream2;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class PlaylistFetchTask extends AsyncTask<Void, Void, Void> {
    public final PlaylistParser parser;
    public final String url;

    public PlaylistFetchTask(PlaylistParser parser, String url) {
        this.parser = parser;
        this.url = url;
    }

    @Override
    public Void doInBackground(Void... voids) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new URL(this.url).openStream()));
            String curline = "";
            String s;
            while ((s = br.readLine()) != null) {
                // Lines are joined with no separator, so the whole playlist becomes one string
                // that the split and the attribute searches run over.
                curline = curline + s;
            }
            for (String format : curline.split("#EXT-X-STREAM-INF")) {
                String progressiveUri = PlaylistParser.extractAttribute(this.parser, "PROGRESSIVE-URI", format);
                // A NAME of "720" gives the label "720p", and a missing NAME gives "nullp".
                String name = PlaylistParser.extractAttribute(this.parser, "NAME", format) + "p";
                if (progressiveUri != null) {
                    PlaylistParser.addStream(progressiveUri, name, this.parser.streams);
                }
            }
            return null;
        } catch (IOException e) {
            // On a read failure the task still finishes normally, so onPostExecute reports
            // whatever streams were added before it.
            e.printStackTrace();
            return null;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.parser.notifyResult();
    }
}
