/*
 * Builds and shows a quality list: a transparent AlertDialog holding a banner, a close button and
 * a vertical RecyclerView filled from list through a MixedContentAdapter. Row taps go to
 * VideoItemClickListener, which receives the adapter, the dialog and the title, headers and drm
 * left after masking; the close button goes through DismissClickListener.
 */
package app.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import adapter.MixedContentAdapter;
import com.quarinex.pro.R;
import org.jetbrains.annotations.NotNull;
import util.WindowUtils;

import java.util.List;
import java.util.Map;

public final class QualityDialogs {
      public static void showQualityDialog(@NotNull Activity activity, List list, String mediaUri, Map headers, String title, String drm, int defaultsMask) {
        // Bits of defaultsMask null out arguments: 8 drops headers, 16 the title, 32 drm; a mask
        // of 24 (8+16) therefore keeps only drm.
        Map resolvedHeaders = (defaultsMask & 8) != 0 ? null : headers;
        String resolvedTitle = (defaultsMask & 16) != 0 ? null : title;
        String resolvedDrm = (defaultsMask & 32) != 0 ? null : drm;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.quality_dialog, (ViewGroup)null);

        Intrinsics.checkNotNullExpressionValue(dialogView, "LayoutInflater.from(acti…out.quality_dialog, null)");
        builder.setView(dialogView);
        TextView close = (TextView)dialogView.findViewById(R.id.close);
        // The dialog exists before any listener is attached because both the close and row
        // handlers hold it.
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        Window window = dialog.getWindow();
        if (window != null) {
            WindowUtils.setBackgroundColor(Color.TRANSPARENT, window);
        }
        BannerKt.loadBanner(activity,dialogView);
        close.setOnClickListener(new DismissClickListener(dialog));
        MixedContentAdapter adapter = new MixedContentAdapter(R.layout.item_quality, 1);
        // The listener reads rows back from this same adapter by position, so it must be the
        // adapter later bound to rv.
        VideoItemClickListener listener = new VideoItemClickListener(adapter, activity, resolvedTitle, dialog, resolvedHeaders, resolvedDrm);
        adapter.setItemClickListener(listener);
        RecyclerView rv = dialogView.findViewById(R.id.rvlist);
        Intrinsics.checkNotNullExpressionValue(rv, "dialogView.findViewById(R.id.rvlist)");
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter.setData(list);
        rv.setAdapter(adapter);
        dialog.show();
    }
}
