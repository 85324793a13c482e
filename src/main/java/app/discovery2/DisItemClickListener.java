package app.discovery2;

import android.view.View;

import com.quarinex.fun.App;
import com.quarinex.fun.model.bean.discovery.Attributes;
import com.quarinex.fun.model.bean.discovery.DataDis;
import com.quarinex.fun.ui.main.thirdparty.dis.seasons.DisEpiActivity;
import com.quarinex.pro.R;

import java.util.concurrent.TimeUnit;

import adapter.HomeCardAdapter;

import app.dialogs.LoadingDialog;
import app.dialogs.StreamInfoCallback;

import com.androidnetworking.common.ANRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import core.AppContextHolder;

import image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DisItemClickListener implements OnItemClickListener {
  public final HomeCardAdapter adapter;
  public final DisEpiActivity activity;

  public DisItemClickListener(HomeCardAdapter adapter, DisEpiActivity activity) {
      this.adapter = adapter;
      this.activity = activity;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
      Intrinsics.checkNotNullParameter(baseAdapter, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
      App.getInstance().showRewardedAd(activity);

      String videoId = ((DataDis) adapter.getData().get(position)).getId();
      Intrinsics.checkNotNull(videoId);
      Attributes attributes = ((DataDis) adapter.getData().get(position)).getAttributes();
      Intrinsics.checkNotNull(attributes);
      String episodeTitle = attributes.getName();
      Intrinsics.checkNotNull(episodeTitle);
      try {
          deviceInfo(activity, videoId, episodeTitle, activity.loadState);
      } catch (JSONException e) {
          throw rethrow(e);
      }

      activity.loadState.showProgressWithMessage(activity, activity.getString(R.string.generatinglink));

  }

  private static void deviceInfo(
          DisEpiActivity activity,
          String videoId, String epiTitle,
          LoadingDialog progressDialog) throws JSONException {

      JSONObject deviceInfo = new JSONObject();
      try {
          deviceInfo.put("adBlocker", false);
      } catch (JSONException e) {
          e.printStackTrace();
      }

      JSONObject data = new JSONObject();
      data.put("deviceInfo", deviceInfo);
      data.put("videoId", videoId);
      ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>("https://ap2-prod-direct.discoveryplus.in/playback/v3/videoPlaybackInfo");
      request.addHeaders("cookie", ImageLoader.getPrefs(AppContextHolder.context).getString("dis_token"));
      request.setContentType("application/json;charset=utf-8");
      request.setMaxAgeCacheControl(0, TimeUnit.SECONDS);
      request.setMaxStaleCacheControl(0, TimeUnit.SECONDS);
      request.addJSONObjectBody(data);

      ANRequest httpRequest = new ANRequest<>(request);
      httpRequest.getAsString(new StreamInfoCallback(activity, epiTitle, progressDialog));
  }

  // Rethrows a checked exception unwrapped, since the listener method declares none
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
