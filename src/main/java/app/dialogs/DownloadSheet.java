/*
 * Builds and shows a full-height bottom sheet that lists a title's episodes, with a spinner for
 * choosing a season. The first season's episodes fill the list straight away. Spinner picks go to
 * SeasonSelectedListener, which gets the list, a shared adapter holder, the selected-season holder
 * and the season data. Two ObjectRef holders carry the shared state. The episode-click listener
 * reads the season from one holder. The adapter holder is repointed to a click-enabled adapter
 * after the list is attached, so any later read of it sees that second adapter.
 */
package app.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quarinex.fun.model.main.MainEpisodes;
import com.quarinex.fun.model.main.MainSeasons;
import com.quarinex.pro.R;

import java.util.List;
import java.util.Map;

import adapter.MainEpisodesAdapter;
import adapter.BaseRecyclerAdapter;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DownloadSheet {
   public static void show(Activity activity, List seasons, List seasonList, String title, Map embeds, String origin, int overloadMarker) {
      // bit 0x20 of the mask means the origin argument was left at its default
      String realOrigin = (overloadMarker & 32) != 0 ? null : origin;
      
      BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
      
      View layout = LayoutInflater.from(activity).inflate(R.layout.download_sheet_layout, null);
      ImageView close = (ImageView) layout.findViewById(R.id.close);
      TextView titleView = (TextView) layout.findViewById(R.id.down_title);
      
      // A mutable holder, so the spinner listener and the episode-click listener share one
      // selected-season value.
      ObjectRef selectedSeason = new ObjectRef();
      selectedSeason.element = "";
      
      titleView.setText("Play " + title);
      
      titleView.isSelected();
      BannerKt.loadBanner(activity, layout);
      
      // Uses the same item layout for the closed spinner and its drop-down rows, with one row per
      // entry of seasonList.
      ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.sppiner_item, seasonList);
      adapter.setDropDownViewResource(R.layout.sppiner_item);
      
      Spinner seasonSpinner = (Spinner) layout.findViewById(R.id.seasonspinner);
      seasonSpinner.setAdapter(adapter);
      
      LinearLayout selectSection = (LinearLayout) layout.findViewById(R.id.select);
      selectSection.setVisibility(View.VISIBLE);
      
      // Holds the current episode adapter so that it can be swapped after the spinner listener has
      // captured the holder.
      ObjectRef episodeAdapterRef = new ObjectRef();
      MainEpisodesAdapter episodesAdapter = new MainEpisodesAdapter(0, 1);
      episodeAdapterRef.element = episodesAdapter;
      
      View rvlistView = layout.findViewById(R.id.rvlist);
      RecyclerView rvlist = (RecyclerView) rvlistView;
      
      seasonSpinner.setOnItemSelectedListener(new SeasonSelectedListener(rvlist, episodeAdapterRef, selectedSeason, seasons));
      
      // The initial data is the first season's episodes. It stays null when seasons is null or
      // empty, or when its first element is null, and setData then receives null.
      BaseRecyclerAdapter initialAdapter = (MainEpisodesAdapter) episodeAdapterRef.element;
      List<MainEpisodes> episodesList = null;
      if (seasons != null && !seasons.isEmpty()) {
         MainSeasons firstSeason = (MainSeasons) seasons.get(0);
         if (firstSeason != null) {
            episodesList = firstSeason.getEpisodes();
         }
      }
      initialAdapter.setData(episodesList);
      
      // The list shows this first adapter, which has no item click listener.
      rvlist.setAdapter((MainEpisodesAdapter) episodeAdapterRef.element);
      
      // Builds a second adapter with the episode item layout and a click listener. It replaces the
      // holder's value only after the list is attached, so the list keeps showing the first
      // adapter until something else reads the holder.
      MainEpisodesAdapter clickAdapter = new MainEpisodesAdapter(R.layout.item_episodes);
      clickAdapter.setItemClickListener(new EpisodeClickListener(clickAdapter, activity, embeds, realOrigin, title, selectedSeason));
      episodeAdapterRef.element = clickAdapter;
      
      close.setOnClickListener(new CancelClickListener(bottomSheetDialog));
      bottomSheetDialog.setContentView(layout);
      
      // open at full screen height, expanded
      BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
      // The peek height equals the full device screen height in pixels, for example 2400 on a
      // 2400-pixel-tall screen, so the collapsed sheet already covers the screen.
      Resources resources = Resources.getSystem();
      behavior.setPeekHeight(resources.getDisplayMetrics().heightPixels);
      
      BottomSheetBehavior<FrameLayout> behavior2 = bottomSheetDialog.getBehavior();
      // State 3 is BottomSheetBehavior.STATE_EXPANDED.
      behavior2.setState(3);
      
      Window window = bottomSheetDialog.getWindow();
      // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
      // shows.
      window.findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(0));
      
      bottomSheetDialog.show();
   }
}
