/*
 * Acts on the subtitle menu choice: item 0 searches by the current video title, item 1 opens a
 * manual search dialog, and item 2 opens a file picker for subtitle files. Any other item does
 * nothing. The picker is assembled field by field on a builder object; on API 23 and above it is
 * shown only when storage read permission is granted. A picked path becomes a file Uri that the
 * activity loads.
 */
package com.garvatia.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quarinex.pro.R;

import java.io.File;
import java.util.ArrayList;

public class SubtitleMenuClickListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;

    public SubtitleMenuClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch(i) {
            case 0:
                // Item 0 needs no dialog; it searches the activity's videoTitle directly.
                activity.searchSubtitles(activity.videoTitle);
                break;
            case 1:
                try {
                    activity.subtitlesAdapter = new ArrayAdapter<>(activity, R.layout.subtitles_row, activity.subtitleList);
                } catch (NullPointerException e) {
                    System.out.print("NullPointerException Caught");
                }
                activity.searchDialogBuilder = new AlertDialog.Builder(activity);
                // The inflated layout must contain search_title_manually, which is looked up below
                // as the EditText that receives the search key.
                View searchView = activity.searchView = activity.getLayoutInflater().inflate(R.layout.subtitles_manual_search, null);
                activity.searchDialogBuilder.setView(searchView);
                AlertDialog searchDialog = activity.searchDialogBuilder.create();
                // The editor listener fills pendingSearchQuery and dismisses, and this listener
                // then reads, clears and searches it. A dismissal without the search key, such as
                // back, finds null and searches nothing.
                searchDialog.setOnDismissListener(new SubtitleDismissListener(activity));
                EditText searchInput = (EditText) activity.searchView.findViewById(R.id.search_title_manually);
                searchInput.setOnEditorActionListener(new SearchEditorActionListener(activity, searchInput, searchDialog));
                searchDialog.show();
                break;
            case 2:
                pf.a_2 descriptionDialogBuilder = new pf.a_2();
                descriptionDialogBuilder.f = activity;
                // Splitting on commas yields six extensions, which are handed to the picker
                // configuration.
                String fileExtensions = "srt,ssa,xml,dfxp,ttml,vtt";
                String[] fileExtensionsSplit = fileExtensions.split(",");
                descriptionDialogBuilder.j = false;
                descriptionDialogBuilder.k = new qf.a_2(false, false, fileExtensionsSplit);
                descriptionDialogBuilder.l = R.string.select_caption;
                descriptionDialogBuilder.m = R.string.title_choose;
                descriptionDialogBuilder.n = R.string.dialog_cancel;
                descriptionDialogBuilder.A = new pf.c_2(descriptionDialogBuilder, R.drawable.ic_insert_drive_file, R.drawable.ic_folder_white, false);
                descriptionDialogBuilder.i = new pf.a_2.l_2() {
                    @Override
                    public void a(String path, File file) {
                        Uri SubtitleFile = Uri.parse("file://" + path);
                        Context baseContext = activity.getBaseContext();
                        if (SubtitleFile != null) {
                            activity.subtitleUri = SubtitleFile;
                            activity.loadSubtitle();
                        } else {
                            Toast.makeText(baseContext, "there is no subtitle", Toast.LENGTH_SHORT).show();
                        }
                        Toast.makeText(activity, "Syncing Caption", Toast.LENGTH_SHORT).show();
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(descriptionDialogBuilder.f);
                // A value of -1 for the row layout or either icon means unset: the default row
                // layout is used, and the adapter's icon is left as it was.
                int rowLayout = descriptionDialogBuilder.q;
                rf.a_2 fileListAdapter = new rf.a_2(descriptionDialogBuilder.f, new ArrayList<>(),
                        rowLayout == -1 ? R.layout.li_row_textview : rowLayout, null);
                descriptionDialogBuilder.d = fileListAdapter;
                // The icon setter built above is read back through its fields: its drawables are
                // loaded with the builder's context, and its flag is copied to the adapter.
                pf.a_2.h_2 adapterSetter = descriptionDialogBuilder.A;
                if (adapterSetter != null) {
                    pf.c_2 iconSetter = (pf.c_2) adapterSetter;
                    int fileIcon = iconSetter.a;
                    if (fileIcon != -1) {
                        fileListAdapter.c = ContextCompat.getDrawable(iconSetter.d.f, fileIcon);
                    }
                    int folderIcon = iconSetter.b;
                    if (folderIcon != -1) {
                        fileListAdapter.b = ContextCompat.getDrawable(iconSetter.d.f, folderIcon);
                    }
                    fileListAdapter.d = iconSetter.c;
                }
                descriptionDialogBuilder.e();
                // The builder object itself is the click handler for the adapter rows.
                builder.setAdapter(descriptionDialogBuilder.d, descriptionDialogBuilder);
                builder.setTitle(descriptionDialogBuilder.l);
                int icon = descriptionDialogBuilder.o;
                if (icon != -1) {
                    builder.setIcon(icon);
                }
                int layout = descriptionDialogBuilder.p;
                if (layout != -1) {
                    builder.setView(layout);
                }
                // The flag was set false above, so only the cancel button is added.
                if (descriptionDialogBuilder.j) {
                    builder.setPositiveButton(descriptionDialogBuilder.m, new pf.d_2(descriptionDialogBuilder));
                }
                builder.setNegativeButton(descriptionDialogBuilder.n, null);
                builder.setOnKeyListener(new pf.e_2(descriptionDialogBuilder));
                descriptionDialogBuilder.g = builder.create();
                descriptionDialogBuilder.g.setOnShowListener(new pf.f_2(descriptionDialogBuilder));
                // Setting the list view's item listener replaces the one the dialog installed, so
                // row taps reach the builder directly.
                descriptionDialogBuilder.h = descriptionDialogBuilder.g.getListView();
                descriptionDialogBuilder.h.setOnItemClickListener(descriptionDialogBuilder);
                AlertDialog dialog = descriptionDialogBuilder.g;
                if (dialog == null || descriptionDialogBuilder.h == null) {
                    throw new RuntimeException("call build() before show().");
                }
                // From API 23 the picker opens only when READ_EXTERNAL_STORAGE checks as 0
                // (granted). Otherwise a request with code 0 is made and the check is repeated;
                // PlayerActivity opens the picker when the request is granted. Below 23 it opens
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(descriptionDialogBuilder.f, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        descriptionDialogBuilder.g.show();
                    } else {
                        ActivityCompat.requestPermissions((Activity) descriptionDialogBuilder.f, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
                        if (ContextCompat.checkSelfPermission(descriptionDialogBuilder.f, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                            descriptionDialogBuilder.g.show();
                        }
                    }
                } else {
                    dialog.show();
                }
                break;
        }
    }
}
