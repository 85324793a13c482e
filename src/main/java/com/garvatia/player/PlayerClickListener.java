/*
 * Dispatches taps on player controls by a fixed action code: track selection, the activity's main
 * and extra actions, a resize-mode toggle, an orientation toggle, or finishing the activity.
 * Resize and orientation both show a timed message through CustomPlayerView and then call
 * resetHideCallbacks. Track selection reads the current mapped track info and decides whether
 * adaptive selections are allowed. It then builds a track dialog for renderer 0 whose OK button
 * applies the choice through the library's private setup method.
 */
package com.garvatia.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Method;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.quarinex.pro.R;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action; //0 track selection, 3 resize, 4 orientation, any other value not listed closes the player
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                trackSelector();
                break;
            // Codes 1 and 2 hand off to the activity's main and extra actions.
            case 1:
                activity.handleMainAction();
                break;
            case 2:
                activity.handleExtraAction();
                break;
            case 3: {
                // Any custom scale is reset to 1 before the mode switches.
                activity.playerView.setScale(1F);
                String message;
                // Mode 0 switches to 4 with the crop message; any other mode, 4 included, returns
                // to 0 with the fit message.
                if (activity.playerView.getResizeMode() == 0) {
                    activity.playerView.setResizeMode(4);
                    message = activity.getString(R.string.video_resize_crop);
                } else {
                    activity.playerView.setResizeMode(0);
                    message = activity.getString(R.string.video_resize_fit);
                }
                CustomPlayerView playerView = activity.playerView;
                // Cancelling the pending clear first stops an earlier message's timer from erasing
                // this one early; the new clear fires after 1.2 seconds.
                playerView.removeCallbacks(playerView.clearMessageRunnable);
                playerView.prepareMessage();
                playerView.setCustomErrorMessage(message);
                playerView.postDelayed(playerView.clearMessageRunnable, 1200L);
                activity.resetHideCallbacks();
                break;
            }
            case 4: {
                Prefs rotate = activity.prefs;
                // Ordinal 0 switches to SENSOR and any other ordinal to VIDEO; the choice is
                // applied at once and its description string is shown for 2.5 seconds.
                rotate.orientation = rotate.orientation.ordinal() != 0 ? Utils.Orientation.VIDEO : Utils.Orientation.SENSOR;
                Utils.setOrientation(activity, activity.prefs.orientation);
                CustomPlayerView playerView = activity.playerView;
                String message = activity.getString(activity.prefs.orientation.description);
                playerView.removeCallbacks(playerView.clearMessageRunnable);
                playerView.prepareMessage();
                playerView.setCustomErrorMessage(message);
                playerView.postDelayed(playerView.clearMessageRunnable, 2500L);
                activity.resetHideCallbacks();
                break;
            }
            default:
                activity.finish();
        }
    }

    private void trackSelector(){
        PlayerActivity PA = activity;
        // With no mapped track info yet, the tap does nothing.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = PA.trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }
        boolean showRendererZero;
        // In ExoPlayer's track-type constants, 2 is video and 1 is audio. A video first renderer
        // always allows adaptive selection, an audio one only when no video renderer has tracks,
        // and any other type never does.
        int firstRendererType = mappedTrackInfo.getRendererType(0);
        if (firstRendererType == 2) {
            showRendererZero = true;
        } else if (firstRendererType == 1) {
            // Highest format support level over all video renderers; 0 means there are no video tracks
            int videoSupport = 0;
            for (int renderer = 0; renderer < mappedTrackInfo.getRendererCount(); renderer++) {
                if (mappedTrackInfo.getRendererType(renderer) == 2) {
                    int support = 0;
                    TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(renderer);
                    groups:
                    for (int group = 0; group < trackGroups.length; group++) {
                        for (int track = 0; track < trackGroups.get(group).length; track++) {
                            int format = mappedTrackInfo.getTrackSupport(renderer, group, track);
                            // The low three bits hold the format support: 0–2 rate as level 1, 3
                            // as level 2, and 4 jumps straight to level 3 and ends this renderer's
                            // scan; any other value throws. Example: tracks at 1 and 3 give 2.
                            int formatSupport = format & 7;
                            int level;
                            if (formatSupport == 0 || formatSupport == 1 || formatSupport == 2) {
                                level = 1;
                            } else if (formatSupport == 3) {
                                level = 2;
                            } else if (formatSupport == 4) {
                                support = 3;
                                break groups;
                            } else {
                                throw new IllegalStateException();
                            }
                            support = Math.max(support, level);
                        }
                    }
                    videoSupport = Math.max(videoSupport, support);
                }
            }
            // Any video renderer with at least one track lifts videoSupport above 0 and so turns
            // adaptive selection off.
            showRendererZero = videoSupport == 0;
        } else {
            showRendererZero = false;
        }
        // The dialog edits renderer 0 and shows a disable option.
        TrackSelectionDialogBuilder trackSelectionDialog = new TrackSelectionDialogBuilder(PA, "Select Video Qulaity", PA.trackSelector, 0);
        trackSelectionDialog.setShowDisableOption(true);
        trackSelectionDialog.setAllowAdaptiveSelections(showRendererZero);
        Dialog dialog = null;
        try {
            // The AndroidX builder is driven by reflection with theme 0. The layout is inflated
            // from the builder's context so it takes the dialog theme, and any reflective failure
            // becomes an IllegalStateException.
            Class<androidx.appcompat.app.AlertDialog.Builder> builderClass = androidx.appcompat.app.AlertDialog.Builder.class;
            Object builder = builderClass.getConstructor(Context.class, int.class).newInstance(PA, 0);
            View dialogView = LayoutInflater.from((Context) builderClass.getMethod("getContext").invoke(builder))
                    .inflate(R.layout.exo_track_selection_dialog, null);
            DialogInterface.OnClickListener okListener = setUpDialogView(trackSelectionDialog, dialogView);
            builderClass.getMethod("setTitle", CharSequence.class).invoke(builder, "Select Video Qulaity");
            builderClass.getMethod("setView", View.class).invoke(builder, dialogView);
            builderClass.getMethod("setPositiveButton", int.class, DialogInterface.OnClickListener.class)
                    .invoke(builder, android.R.string.ok, okListener);
            // Cancel has no listener, so it closes without changing the selection.
            builderClass.getMethod("setNegativeButton", int.class, DialogInterface.OnClickListener.class)
                    .invoke(builder, android.R.string.cancel, null);
            dialog = (Dialog) builderClass.getMethod("create").invoke(builder);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Reached only when create() returned null, since reflective failures have already thrown;
        // it builds the same dialog with the framework builder.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(PA, 0);
            View dialogView = LayoutInflater.from(builder.getContext())
                    .inflate(R.layout.exo_track_selection_dialog, null);
            DialogInterface.OnClickListener okListener = setUpDialogView(trackSelectionDialog, dialogView);
            dialog = builder.setTitle("Select Video Qulaity").setView(dialogView)
                    .setPositiveButton(android.R.string.ok, okListener)
                    .setNegativeButton(android.R.string.cancel, null).create();
        }
        dialog.show();
    }

    /**
     * The builder's own OK listener for a dialog view, which applies the chosen tracks; the
     * library keeps it private.
     */
    private static DialogInterface.OnClickListener setUpDialogView(TrackSelectionDialogBuilder builder, View dialogView) {
        try {
            // getDeclaredMethod finds the private method and setAccessible lifts the access check;
            // lookup or invocation failures are wrapped in IllegalStateException.
            Method setUp = TrackSelectionDialogBuilder.class.getDeclaredMethod("setUpDialogView", View.class);
            setUp.setAccessible(true);
            return (DialogInterface.OnClickListener) setUp.invoke(builder, dialogView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
