// Stand-in for Fast Android Networking's ANRequest (the library is not served here): the GET and POST
// builders the app calls, run by OkHttp through the app's LocalServerInterceptor, the answer handed
// to the listener on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.quarinex.fun.model.api.LocalServerInterceptor;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

public class ANRequest<T extends ANRequest> {
    private static final OkHttpClient CLIENT =
            new OkHttpClient.Builder().addInterceptor(new LocalServerInterceptor()).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;

    public ANRequest(GetRequestBuilder builder) {
        request = builder.request.build();
    }

    public ANRequest(PostRequestBuilder builder) {
        MediaType type = MediaType.parse(builder.contentType);
        Request.Builder post = builder.request.post(RequestBody.create(builder.body, type));
        request = (builder.cacheControl == null ? post : post.cacheControl(builder.cacheControl)).build();
    }

    public void getAsString(final StringRequestListener listener) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(new ANError(e.toString(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                int code = response.code();
                response.close();
                MAIN.post(() -> {
                    if (code >= 200 && code < 300) listener.onResponse(body);
                    else listener.onError(new ANError("HTTP " + code + ": " + body, null));
                });
            }
        });
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder> {
        final Request.Builder request;

        public GetRequestBuilder(String url) {
            request = new Request.Builder().url(url);
        }
    }

    public static class PostRequestBuilder<T extends PostRequestBuilder> {
        final Request.Builder request;
        String body = "";
        String contentType = "application/json; charset=utf-8";
        CacheControl cacheControl;

        public PostRequestBuilder(String url) {
            request = new Request.Builder().url(url);
        }

        public T addHeaders(String key, String value) {
            if (value != null) request.addHeader(key, value);
            return (T) this;
        }

        public T addJSONObjectBody(JSONObject json) {
            body = json.toString();
            return (T) this;
        }

        public T setContentType(String contentType) {
            this.contentType = contentType;
            return (T) this;
        }

        public T setMaxAgeCacheControl(int maxAge, TimeUnit unit) {
            cacheControl = new CacheControl.Builder().maxAge(maxAge, unit).build();
            return (T) this;
        }

        public T setMaxStaleCacheControl(int maxStale, TimeUnit unit) {
            cacheControl = new CacheControl.Builder().maxStale(maxStale, unit).build();
            return (T) this;
        }
    }
}
