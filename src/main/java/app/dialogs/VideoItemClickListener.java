/*
 * Row-tap handler for the picker from QualityDialogs.showQualityDialog, taking the same steps as
 * QualityItemClickListener but reading rows from a MixedContentAdapter. The tapped
 * MainVideoQuality is fetched by position; external_source true sends its link to
 * PlayerLauncher.launchUrl, false sends a possibly presigned link to
 * StreamDialogs.showBotFetchDialog with headers from the row JSON, this listener's map, or the
 * stored defaults. The picker is cancelled once the next step has started.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import adapter.MixedContentAdapter;
import com.google.gson.Gson;
import com.quarinex.fun.model.main.MainVideoQuality;
import image.ImageLoader;
import core.AppContextHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoItemClickListener implements OnItemClickListener {
    @NotNull
    public final MixedContentAdapter adapter;
    @NotNull
    public final Activity activity;
    public final String title;
    @NotNull
    public final AlertDialog dialog;
    @Nullable
    public final Map headers;
    public VideoItemClickListener(@NotNull MixedContentAdapter adapter, @NotNull Activity activity, String title, @NotNull AlertDialog dialog, @Nullable Map headers, String drm) {
        this.adapter = adapter;
        this.activity = activity;
        this.title = title;
        this.dialog = dialog;
        this.headers = headers;
    }

    public void onItemClick(@Nullable BaseQuickAdapter<?, ?> parent, @Nullable View view, int position) {
        // Both callback arguments are required non-null at runtime, though neither is used
        // afterwards.
        Intrinsics.checkNotNullParameter(parent, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // A row whose external_source is null throws from checkNotNull before anything is
        // launched.
        Boolean externalSource = ((MainVideoQuality)this.adapter.getData().get(position)).getExternal_source();
        Intrinsics.checkNotNull(externalSource);
        boolean decode = externalSource.booleanValue();
        if (decode) {
            PlayerLauncher.launchUrl(this.activity, ((MainVideoQuality)this.adapter.getData().get(position)).getLink(), null,title,null,null, 52);
            this.dialog.cancel();
        }else{
            String url = ((MainVideoQuality)this.adapter.getData().get(position)).getLink();
            Intrinsics.checkNotNull(url);
            if(ImageLoader.getPrefs(AppContextHolder.INSTANCE).getBoolean("babar_IsEnable")){
                if(Pattern.compile("https?:\\/\\/(www\\.)?("+ ImageLoader.getPrefs(AppContextHolder.INSTANCE).getString("babar_regex_url_domain")+").+",2).matcher(url).find()){
                    String enUrl = AppHelper.INSTANCE.getPresignedUrl(url,activity);
                    url=enUrl;
                }
            }
            // A row without headers passes this listener's own headers on (null: the stored default).
            if(((MainVideoQuality)this.adapter.getData().get(position)).getHeaders()==null){
                StreamDialogs.showBotFetchDialog(url,this.activity,headers,((MainVideoQuality)this.adapter.getData().get(position)).getDrm(),title);
            }else{
                Map<String, String> headers;
                String headerJson = ((MainVideoQuality)this.adapter.getData().get(position)).getHeaders();
                // Non-empty JSON comes from the row; an empty string, not null, is what selects
                // the stored default_drive_headers.
                if(headerJson != null && headerJson.length() != 0){
                    headers =new Gson().fromJson(String.valueOf(((MainVideoQuality)this.adapter.getData().get(position)).getHeaders()), HashMap.class);
                }else{
                    try {
                        headers=new Gson().fromJson(new JSONObject(ImageLoader.getPrefs(AppContextHolder.INSTANCE).getString("default_drive_headers")).toString(), HashMap.class);
                    } catch (JSONException e) {
                        // Rethrown without wrapping, so the exception leaves onItemClick.
                        throw sneakyThrow(e);
                    }
                }
                // Gson's HashMap is copied again before being handed to the next dialog.
                StreamDialogs.showBotFetchDialog(url,this.activity,new HashMap(headers),((MainVideoQuality)this.adapter.getData().get(position)).getDrm(),title);
            }
            // Reached after either header branch.
            this.dialog.cancel();

        }


    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException result type exists only so callers can write throw; this line
        // always throws.
        throw (T) thrown;
    }


}
