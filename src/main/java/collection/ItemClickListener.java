package collection;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quarinex.fun.App;
import com.quarinex.fun.model.main.MainCommon;
import com.quarinex.fun.ui.settings.EmbbedActivity;
import com.quarinex.pro.R;

import app.collection.HistoryAdapter;

import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.androidnetworking.common.ANRequest;

import app.dialogs.AppHelper;
import app.dialogs.PlaybackLauncherKt;
import app.dialogs.ProgressHelper;
import app.dialogs.ZeeStreamCallback;

import kotlin.jvm.internal.Intrinsics;
import com.quarinex.fun.model.room.fav.Favdata;

public final class ItemClickListener implements OnItemClickListener {
    public final HistoryAdapter adapter;
    public final CollectionFragment fragment;

    public ItemClickListener(HistoryAdapter adapter, CollectionFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(baseRecyclerAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        AppHelper appHelper = AppHelper.INSTANCE;
        final MainCommon bean = appHelper.parseMainCommon(((Favdata) adapter.items.get(position)).getData());
        App.getInstance().showRewardedAd(fragment.requireActivity());
        String typeList = ((Favdata) adapter.items.get(position)).getTypeList();
        int hashCode = typeList.hashCode();
        if (hashCode != -867229336) {
            if (hashCode != 109526761 || !typeList.equals("sling")) {
                Map<String, String> default_headers;
                if (bean.getHeaders() == null || bean.getHeaders().length() == 0) {
                    default_headers = appHelper.getDefaultHeaders();
                } else {
                    default_headers = appHelper.parseHeaders(bean.getHeaders());
                }
                FragmentActivity activity = fragment.requireActivity();
                String link = bean.getLink();
                Intrinsics.checkNotNull(link);
                String title = bean.getTitle();
                Intrinsics.checkNotNull(title);
                PlaybackLauncherKt.playStreamUrl(activity, link, title, bean.getDrm(), default_headers, fragment.getProgressDialog());
            } else {
                Activity activity = fragment.requireActivity();
                String id = bean.getId();
                Intrinsics.checkNotNull(id);
                Intent intent = new Intent(activity, EmbbedActivity.class);
                intent.putExtra("param_id", id);
                activity.startActivity(intent);
            }
        } else if (typeList.equals("tplive")) {
            String type = bean.getType();
            if (type != null) {
                int hashCode2 = type.hashCode();
                if (hashCode2 != -121207376) {
                    if (hashCode2 != 105232) {
                        if (hashCode2 == 120474 && type.equals("zee")) {
                            FragmentActivity activity = fragment.requireActivity();
                            String id = bean.getId();
                            Intrinsics.checkNotNull(id);
                            String title = bean.getTitle();
                            Intrinsics.checkNotNull(title);
                            ProgressHelper progressDialog = fragment.getProgressDialog();
                            progressDialog.showProgress(activity);
                            ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>("https://useraction.zee5.com/token/platform_tokens.php?platform_name=web_app");
                            new ANRequest<>(builder).getAsString(new ZeeStreamCallback(id, activity, title, progressDialog));
                            return;
                        }
                    } else if (type.equals("jio")) {
                        FragmentActivity activity = fragment.requireActivity();
                        String id = bean.getId();
                        Intrinsics.checkNotNull(id);
                        String title = bean.getTitle();
                        Intrinsics.checkNotNull(title);
                        PlaybackLauncherKt.playStreamUrl(activity, id, title, null, appHelper.getDefaultHeaders(), fragment.getProgressDialog());
                        return;
                    }
                } else if (type.equals("discovery")) {
                    FragmentActivity activity = fragment.requireActivity();
                    String id = bean.getId();
                    Intrinsics.checkNotNull(id);
                    String title = bean.getTitle();
                    Intrinsics.checkNotNull(title);
                    PlaybackLauncherKt.playDiscoveryChannel(activity, id, title, fragment.getProgressDialog());
                    fragment.getProgressDialog().show(fragment.requireContext(), fragment.getString(R.string.generatinglink));
                    return;
                }
            }
            FragmentActivity activity = fragment.requireActivity();
            String id = bean.getId();
            Intrinsics.checkNotNull(id);
            String title = bean.getTitle();
            Intrinsics.checkNotNull(title);
            PlaybackLauncherKt.playStreamUrl(activity, id, title, bean.getDrm(), null, fragment.getProgressDialog());
        } else {
            Map<String, String> default_headers;
            if (bean.getHeaders() == null || bean.getHeaders().length() == 0) {
                default_headers = appHelper.getDefaultHeaders();
            } else {
                default_headers = appHelper.parseHeaders(bean.getHeaders());
            }
            FragmentActivity activity = fragment.requireActivity();
            String link = bean.getLink();
            Intrinsics.checkNotNull(link);
            String title = bean.getTitle();
            Intrinsics.checkNotNull(title);
            PlaybackLauncherKt.playStreamUrl(activity, link, title, bean.getDrm(), default_headers, fragment.getProgressDialog());
        }
    }
}
