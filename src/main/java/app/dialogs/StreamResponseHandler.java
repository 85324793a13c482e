/*
 * Handles the JSON reply of a stream lookup and opens PlayerActivity with the result. The reply
 * must contain "url" and "id". One marker value of "url" starts a second GET that resolves the
 * real address, which is then Base64-wrapped into a proxy URL. Any other value is played directly.
 * Both paths put the title, fixed origin and referer headers and type "live" into the Intent. The
 * shared progress dialog is dismissed on request errors and JSON failures, and after the first
 * reply is handled. In the two-step case that dismissal happens right after the second request is
 * sent, before its reply arrives.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.garvatia.player.PlayerActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import kotlin.jvm.internal.Intrinsics;

public final class StreamResponseHandler implements StringRequestListener {
   public StreamResponseHandler(Activity activity, String title, ProgressHelper progress) {
      this.activity = activity;
      this.title = title;
      this.progress = progress;
   }

   @Override
   public void onError(ANError anError) {
      // A failed lookup only closes the progress dialog and shows no message.
      this.progress.getDialog().dismiss();
   }

   @Override
   public void onResponse(String response) {
      try {
       JSONObject jsonObject = new JSONObject(response);
       // getString throws JSONException when a key is absent, which sends control to the outer
       // catch.
       String fileUrl = jsonObject.getString("url");
       String id = jsonObject.getString("id");
       
       if (fileUrl.equals("pobring")) {
           // resolve the stream URL first, then play it through the proxy
           String targetUrl = Intrinsics.stringPlus("https://cdn1.pobring.xyz/?cv=", id);
           // This copy is captured by the anonymous listener below.
           final String finalId = id;
           
           ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(targetUrl);
           new ANRequest<>(builder).getAsString(new StringRequestListener() {
                       @Override
                       public void onError(ANError anError) {
                           StreamResponseHandler.this.progress.getDialog().dismiss();
                       }

                       @Override
                       public void onResponse(String response) {
                           try {
                               JSONObject jsonObject2 = new JSONObject(response);
                               // This reply's key is uppercase "URL", unlike the first reply's
                               // "url", and a missing key throws JSONException.
                               String url = jsonObject2.getString("URL");
                               // For example, id "7" and a resolved url "a b" give the suffix
                               // "?vi=7&cv=a+b", because URLEncoder turns spaces into plus signs.
                               String link = new StringBuilder("https://cdn1.pobring.xyz/prx.php?vi=").append(finalId).append("&cv=").append(URLEncoder.encode(url, "UTF-8")).toString();
                               
                               String encodedLink;
                               byte[] bytes;
                               try {
                                   Charset forName = Charset.forName("UTF-8");
                                   bytes = link.getBytes(forName);
                               } catch (Throwable e) {
                                   if (e instanceof UnsupportedEncodingException) {
                                       e.printStackTrace();
                                   }
                                   // If the charset lookup throws, an empty byte array is encoded
                                   // instead.
                                   bytes = new byte[0];
                               }
                               // Base64 output can contain '+', '/' and '=', so it is URL-encoded
                               // again. For example, "ab" becomes "YWI=" and then "YWI%3D".
                               encodedLink = URLEncoder.encode(Base64.encodeToString(bytes, Base64.NO_WRAP), "UTF-8");

                               Intent intent = new Intent(StreamResponseHandler.this.activity, PlayerActivity.class);
                               
                               intent.putExtra("mediaUri", "https://stream-proxy.example/live.m3u8?file=" + encodedLink);
                               intent.putExtra("title", StreamResponseHandler.this.title);
                               
                               // HashMap is Serializable, so it travels in the Intent as one
                               // extra.
                               HashMap headers = new HashMap();
                               headers.put("origin", "https://rajabets2.tv");
                               headers.put("referer", "https://rajabets2.tv/");
                               intent.putExtra("headers", headers);
                               intent.putExtra("type", "live");
                               
                               StreamResponseHandler.this.activity.startActivity(intent);
                           } catch (JSONException | UnsupportedEncodingException e) {
                               e.printStackTrace();
                               StreamResponseHandler.this.progress.getDialog().dismiss();
                           }
                       }
                   });
       } else {
           // Any non-marker value is treated as a playable address and passed on unchanged.
           Intent intent = new Intent(activity, PlayerActivity.class);
           intent.putExtra("mediaUri", fileUrl);
           intent.putExtra("title", this.title);
           
           HashMap headers = new HashMap();
           headers.put("origin", "https://rajabets2.tv");
           headers.put("referer", "https://rajabets2.tv/");
           intent.putExtra("headers", headers);
           intent.putExtra("type", "live");
           activity.startActivity(intent);
       }
      this.progress.getDialog().dismiss();
      } catch (JSONException e) {
         e.printStackTrace();
         this.progress.getDialog().dismiss();
      }
   }

   public final Activity activity;
   public final String title;
   public final ProgressHelper progress;
}
