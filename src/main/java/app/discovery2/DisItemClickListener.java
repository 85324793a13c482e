package app.discovery2;

import android.view.View;

import com.quarinex.fun.App;
import com.quarinex.fun.model.bean.discovery.Attributes;
import com.quarinex.fun.model.bean.discovery.DataDis;
import com.quarinex.fun.ui.main.thirdparty.dis.seasons.DisEpiActivity;
import com.quarinex.pro.R;

import java.util.concurrent.TimeUnit;

import adapter.HomeCardAdapter;

import app.dialogs.ProgressHelper;
import app.dialogs.StreamInfoCallback;

import core.AppContextHolder;

import okhttp3.CacheControl;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;

public final class DisItemClickListener implements m4.a_2 {
  public final HomeCardAdapter adapter;
  public final DisEpiActivity activity;

  public DisItemClickListener(HomeCardAdapter adapter, DisEpiActivity activity) {
      this.adapter = adapter;
      this.activity = activity;
  }

  @Override
  public final void a(l4.c_2<?, ?> baseAdapter, View view, int position) {
      aa.e_2.e(baseAdapter, "<anonymous parameter 0>");
      aa.e_2.e(view, "<anonymous parameter 1>");
      App.getInstance().showRewardedAd(activity);

      String videoId = ((DataDis) adapter.a.get(position)).getId();
      aa.e_2.c(videoId);
      Attributes attributes = ((DataDis) adapter.a.get(position)).getAttributes();
      aa.e_2.c(attributes);
      String episodeTitle = attributes.getName();
      aa.e_2.c(episodeTitle);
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
          ProgressHelper progressDialog) throws JSONException {

      JSONObject deviceInfo = new JSONObject();
      try {
          deviceInfo.put("adBlocker", false);
      } catch (JSONException e) {
          e.printStackTrace();
      }

      JSONObject data = new JSONObject();
      data.put("deviceInfo", deviceInfo);
      data.put("videoId", videoId);
      w2.a_2.d_2 request = new w2.a_2.d_2<>("https://ap2-prod-direct.discoveryplus.in/playback/v3/videoPlaybackInfo");
      request.a("cookie", PrefsHelper.get(AppContextHolder.appContext).getString("dis_token"));
      request.j = "application/json;charset=utf-8";
      request.i = new CacheControl.Builder().maxAge(0, TimeUnit.SECONDS).build();
      request.i = new CacheControl.Builder().maxStale(0, TimeUnit.SECONDS).build();
      request.b(data);

      w2.a_2 httpRequest = new w2.a_2<>(request);
      httpRequest.e(new StreamInfoCallback(activity, epiTitle, progressDialog));
  }

  // Rethrows a checked exception unwrapped, since the listener method declares none
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
