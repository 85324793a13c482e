package com.quarinex.fun.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.quarinex.fun.model.bean.Article;
import com.quarinex.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Explore tiles and the profile's terms link open an Article in the in-app page. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Test
    public void showsTheArticlesTitleAndLoadsItsLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("param_article", new Article("Terms and policies", "https://pages.example/terms"));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();

        assertEquals("Terms and policies", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://pages.example/terms", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
