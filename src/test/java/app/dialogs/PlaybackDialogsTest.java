package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatia.player.PlayerActivity;
import com.quarinex.fun.model.main.MainEpisodes;
import com.quarinex.fun.model.main.MainSeasons;
import com.quarinex.fun.model.main.MainVideoQuality;
import com.quarinex.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Movie and series taps: quality picker, download-or-stream dialog, season sheet, live streams. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackDialogsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static MainVideoQuality quality(String link, boolean external, String headers) {
        return new MainVideoQuality("1", "S1", link, "Hindi", null, external, headers);
    }

    /** Runs what the main thread has queued, layout passes (frames) included. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps row [position] of the list in the newest dialog. */
    private static void tapRow(int position) {
        settle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvlist);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private Intent startedPlayer() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void qualityRowStreamsTheLinkWithTheRowsHeaders() {
        StreamDialogs.showQualityPicker(activity, Collections.singletonList(
                quality("https://cdn.example/film.mp4", false, "{\"referer\":\"https://site.example/\"}")), null, null, "Film", "/p.jpg", 0);
        tapRow(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.stream).performClick();

        Intent started = startedPlayer();
        assertEquals("https://cdn.example/film.mp4", started.getStringExtra("mediaUri"));
        assertEquals("Film", started.getStringExtra("title"));
        assertEquals("movie", started.getStringExtra("type"));
        assertEquals("https://site.example/", ((Map<?, ?>) started.getSerializableExtra("headers")).get("referer"));
    }

    @Test
    public void downloadHandsTheLinkAndStoredHeadersToAnotherApp() {
        StreamDialogs.showQualityPicker(activity, Collections.singletonList(quality("https://cdn.example/film.mp4", false, null)),
                null, null, "Film", null, 0);
        tapRow(0);
        Dialog fetch = ShadowDialog.getLatestDialog();
        fetch.findViewById(R.id.download).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://cdn.example/film.mp4", view.getDataString());
        assertEquals(0, view.getStringArrayExtra("headers").length);
        assertTrue(!fetch.isShowing());
    }

    @Test
    public void externalSourceRowGoesStraightToThePlayer() {
        StreamDialogs.showQualityPicker(activity, Collections.singletonList(quality("https://host.example/e/42", true, null)),
                null, null, "Film", null, 0);
        Dialog picker = ShadowDialog.getLatestDialog();
        tapRow(0);

        assertEquals("https://host.example/e/42", startedPlayer().getStringExtra("mediaUri"));
        assertTrue(!picker.isShowing());
        assertEquals(picker, ShadowDialog.getLatestDialog());
    }

    @Test
    public void seriesSheetListsTheChosenSeasonAndAnEpisodeOpensItsPicker() {
        List<MainVideoQuality> videos = Collections.singletonList(quality("https://cdn.example/s2e5.mp4", false, null));
        List<MainSeasons> seasons = Arrays.asList(
                new MainSeasons(1, "Season 1", null, 1, Collections.singletonList(new MainEpisodes(1, "Pilot", null, null, 1, 1, null))),
                new MainSeasons(2, "Season 2", null, 2, Arrays.asList(new MainEpisodes(2, "Four", null, null, 2, 4, null),
                        new MainEpisodes(3, "Five", "The end", null, 2, 5, videos))));
        DownloadSheet.show(activity, seasons, Arrays.asList("1", "2"), "Show", null, null, 32);
        Dialog sheet = ShadowDialog.getLatestDialog();
        settle();
        RecyclerView episodes = sheet.findViewById(R.id.rvlist);
        assertEquals(1, episodes.getAdapter().getItemCount());

        ((Spinner) sheet.findViewById(R.id.seasonspinner)).setSelection(1, false);
        settle();
        assertEquals(2, episodes.getAdapter().getItemCount());
        tapRow(1);

        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotSame(sheet, picker);
        tapRow(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.stream).performClick();
        Intent started = startedPlayer();
        assertEquals("https://cdn.example/s2e5.mp4", started.getStringExtra("mediaUri"));
        assertEquals("Show • S2E5", started.getStringExtra("title"));
    }

    @Test
    public void seriesWithoutSeasonsOpensAnEmptySheet() {
        DownloadSheet.show(activity, Collections.emptyList(), Collections.emptyList(), "Show", null, null, 32);
        settle();
        assertEquals(0, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvlist)).getAdapter().getItemCount());
    }

    @Test
    public void liveStreamStartsThePlayerWithHeadersAndLicenceAndClosesTheProgress() {
        ProgressHelper progress = new ProgressHelper();
        progress.showProgress(activity);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("origin", "https://tv.example");
        PlaybackLauncherKt.playStreamUrl(activity, "https://tv.example/live.m3u8", "News", "https://licence.example/wv", headers, progress);

        Intent started = startedPlayer();
        assertEquals("https://tv.example/live.m3u8", started.getStringExtra("mediaUri"));
        assertEquals("live", started.getStringExtra("type"));
        assertEquals("https://licence.example/wv", started.getStringExtra("drmuri"));
        assertEquals(headers, started.getSerializableExtra("headers"));
        assertTrue(!progress.getDialog().isShowing());
        PlaybackLauncherKt.playStreamUrl(activity, "https://tv.example/2.m3u8", "Two", null, null, null);
        assertNull(startedPlayer().getSerializableExtra("headers"));
    }

    @Test
    public void liveLinkAnswerPlaysTheLinkWithTheSitesHeaders() {
        ProgressHelper progress = new ProgressHelper();
        progress.showProgress(activity);
        new StreamResponseHandler(activity, "Match", progress).onResponse("{\"url\":\"https://tv.example/match.m3u8\",\"id\":\"7\"}");

        Intent started = startedPlayer();
        assertEquals("https://tv.example/match.m3u8", started.getStringExtra("mediaUri"));
        assertEquals("live", started.getStringExtra("type"));
        assertEquals("https://rajabets2.tv", ((Map<?, ?>) started.getSerializableExtra("headers")).get("origin"));
        assertTrue(!progress.getDialog().isShowing());
    }
}
