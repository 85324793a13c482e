/*
 * Builds the two dialogs of the stream flow. showQualityPicker lists quality rows in a
 * HistoryAdapter and hands taps to QualityItemClickListener, which in turn calls
 * showBotFetchDialog for the chosen link. showBotFetchDialog offers two actions for one url:
 * download, which passes the url and headers to MediaLauncher.launch, and stream, which starts
 * PlayerActivity with url, drm, title and headers as extras. With no headers given, both actions
 * parse the default_drive_headers preference at click time, and a JSONException from that escapes
 * the click handler unchecked.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.collection.HistoryAdapter;
import com.google.gson.Gson;
import com.quarinex.pro.R;
import com.garvatia.player.PlayerActivity;
import image.ImageLoader;
import core.AppContextHolder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import util.WindowUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StreamDialogs {
   /**
    * url, headers, drm and title are captured by the click handlers below and used when a button
    * is tapped.
    */
   public static final void showBotFetchDialog(@NotNull final String url, @NotNull final Activity activity, @Nullable final Map headers, final String drm,final String title) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      View dialogView = LayoutInflater.from(activity).inflate(R.layout.bot_fetch_dialog, (ViewGroup)null);
      Intrinsics.checkNotNullExpressionValue(dialogView, "LayoutInflater.from(acti…t.bot_fetch_dialog, null)");
      builder.setView(dialogView);
      TextView close = dialogView.findViewById(R.id.close);
      View found = dialogView.findViewById(R.id.decs);
      Intrinsics.checkNotNullExpressionValue(found, "dialogView.findViewById(R.id.decs)");
      TextView decsText = (TextView)found;
      found = dialogView.findViewById(R.id.download);
      Intrinsics.checkNotNullExpressionValue(found, "dialogView.findViewById(R.id.download)");
      TextView downloadText = (TextView)found;
      found = dialogView.findViewById(R.id.stream);
      Intrinsics.checkNotNullExpressionValue(found, "dialogView.findViewById(R.id.stream)");
      TextView streamText = (TextView)found;
      BannerKt.loadBanner(activity,dialogView);
      AlertDialog dialog = builder.create();
      Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
      Window window = dialog.getWindow();
      if (window != null) {
         WindowUtils.setBackgroundColor(Color.TRANSPARENT, window);
      }

      // The close button only cancels; it launches nothing.
      close.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            dialog.cancel();
         }
      });
      dialog.show();
      // Fetched once here and reused by the download handler.
      final PackageManager packageManager = activity.getPackageManager();
      Intrinsics.checkNotNullExpressionValue(packageManager, "activity.packageManager");
      String description = activity.getString(R.string.stream_desc);
      decsText.setText(description);
      downloadText.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            try {
               // A null map means the stored default JSON is parsed fresh on every tap; a supplied
               // map is copied into a new HashMap.
               if (headers == null) {
                  Map<String,String> headers=new Gson().fromJson(new JSONObject(ImageLoader.getPrefs(AppContextHolder.INSTANCE).getString("default_drive_headers")).toString(), HashMap.class);
                  MediaLauncher.launch(packageManager, activity,null,url,null,null,null,null,headers,true,true, 244);
               }else{
                  MediaLauncher.launch(packageManager, activity,null,url,null,null,null,null,new HashMap(headers),true,true, 244);
               }
               // Cancel runs only if launch returns; a JSONException skips it.
               dialog.cancel();
            } catch (JSONException e) {
               throw sneakyThrow(e);
            }
         }
      });
      streamText.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            try {
               // PlayerActivity receives the url as mediaUri, the drm as drmuri, the title, and
               // type fixed to movie.
               Intent navigationIntent = new Intent(activity, PlayerActivity.class);
               navigationIntent.putExtra("mediaUri", url);
               navigationIntent.putExtra("type", "movie");
               navigationIntent.putExtra("drmuri",drm);
               navigationIntent.putExtra("title",title);

               // Headers travel as a Serializable HashMap inside a Bundle merged into the intent,
               // with the stored defaults used when none were passed.
               if (headers!=null) {
                  Bundle bundle = new Bundle();
                  bundle.putSerializable("headers", new HashMap<>(headers));
                  navigationIntent.putExtras(bundle);
               }else{
                  Bundle bundlek = new Bundle();
                  Map<String,String> headers=new Gson().fromJson(new JSONObject(ImageLoader.getPrefs(AppContextHolder.INSTANCE).getString("default_drive_headers")).toString(), HashMap.class);
                  bundlek.putSerializable("headers", new HashMap<>(headers));
                  navigationIntent.putExtras(bundlek);
               }
               // Unlike download, this path leaves the dialog open behind the player.
               activity.startActivity(navigationIntent);
            } catch (JSONException e) {
               throw sneakyThrow(e);
            }
         }
      });
      dialog.show();
   }

     /**
      * Same layout and defaultsMask handling as QualityDialogs.showQualityDialog, but rows live in
      * a HistoryAdapter and taps go to QualityItemClickListener; a mask of 32, for instance,
      * passes drm as null and keeps headers and title.
      */
     public static void showQualityPicker(@NotNull Activity activity, List list, String mediaUri, Map headers, String title, String drm, int defaultsMask) {
        Map resolvedHeaders = (defaultsMask & 8) != 0 ? null : headers;
        String resolvedTitle = (defaultsMask & 16) != 0 ? null : title;
        String resolvedDrm = (defaultsMask & 32) != 0 ? null : drm;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.quality_dialog, (ViewGroup)null);

        Intrinsics.checkNotNullExpressionValue(dialogView, "LayoutInflater.from(acti…out.quality_dialog, null)");
        builder.setView(dialogView);
        TextView close = (TextView)dialogView.findViewById(R.id.close);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        Window window = dialog.getWindow();
        if (window != null) {
           WindowUtils.setBackgroundColor(Color.TRANSPARENT, window);
        }
        BannerKt.loadBanner(activity,dialogView);
        close.setOnClickListener(new CancelClickListener2(dialog));
        HistoryAdapter adapter = new HistoryAdapter(R.layout.item_quality, 2, null);
        // QualityItemClickListener casts each row to MainVideoQuality, so list must hold only that
        // type.
        QualityItemClickListener listener = new QualityItemClickListener(adapter, activity, resolvedTitle, dialog, resolvedHeaders, resolvedDrm);
        adapter.setItemClickListener(listener);
        RecyclerView rv = dialogView.findViewById(R.id.rvlist);
        Intrinsics.checkNotNullExpressionValue(rv, "dialogView.findViewById(R.id.rvlist)");
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter.setData(list);
        rv.setAdapter(adapter);
        dialog.show();
     }

   // Rethrows a checked exception unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Never returns normally; the erased cast throws the exception it was given.
      throw (T) thrown;
   }
}
