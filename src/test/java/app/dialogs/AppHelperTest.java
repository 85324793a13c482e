package app.dialogs;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import app.collection.JsonParser;
import com.google.gson.Gson;
import com.quarinex.fun.model.bean.soft.SoftList;
import com.quarinex.fun.model.main.MainCommon;
import com.quarinex.fun.model.room.fav.Favdata;
import com.quarinex.fun.model.room.history.HistoryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Date;

/** Saved favourites and history rows carry the item itself, read back the way the lists open them. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    private static SoftList readBack(String data) {
        String json = new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        return (SoftList) JsonParser.parseJson(json, SoftList.class, "Gson().fromJson(response, SoftList::class.java)");
    }

    @Test
    public void favouriteAndHistoryRowsKeepTheItemAndItsList() {
        SoftList item = new SoftList("Two sisters", null, 42, "hi", null, null, "https://img.example/42.jpg", "movie", null, "Dīdī – दीदी");

        Favdata fav = AppHelper.INSTANCE.toFavdata(item, "Dīdī – दीदी", "movie", "softliv");
        assertEquals("softliv", fav.getTypeList());
        assertEquals("movie", fav.getType());
        assertEquals("Dīdī – दीदी", readBack(fav.getData()).getTitle());
        assertEquals(Integer.valueOf(42), readBack(fav.getData()).getId());

        HistoryData history = AppHelper.toHistoryData(item, "Dīdī – दीदी", "series", "softliv");
        assertEquals("series", history.getType());
        assertEquals("Dīdī – दीदी", history.getTitle());
        assertEquals("https://img.example/42.jpg", readBack(history.getData()).getThumbnail());
    }

    /** Opening a saved live favourite reads its item back, and the item's own headers. */
    @Test
    public void savedLiveItemOpensWithItsHeaders() {
        MainCommon live = new Gson().fromJson("{\"title\":\"News 24\",\"link\":\"https://live.example/a.m3u8\","
                + "\"headers\":\"{\\\"Referer\\\":\\\"https://site.example/\\\"}\"}", MainCommon.class);
        MainCommon opened = AppHelper.INSTANCE.parseMainCommon(AppHelper.toFavdata(live, "News 24", "live", "jio").getData());
        assertEquals("https://live.example/a.m3u8", opened.getLink());
        assertEquals("https://site.example/", AppHelper.INSTANCE.parseHeaders(opened.getHeaders()).get("Referer"));
    }

    /** The signed link must match AWS's own presigned-URL example (Signature V4, one day). */
    @Test
    public void presignedLinkMatchesTheSignatureV4Example() {
        String signed = AppHelper.presign("https://examplebucket.s3.amazonaws.com/test.txt", "AKIAIOSFODNN7EXAMPLE",
                "wJalrXUtnFEMI/K7MDENG/bPxRfiCYEXAMPLEKEY", new Date(1369353600000L));
        assertEquals("https://examplebucket.s3.amazonaws.com/test.txt?X-Amz-Algorithm=AWS4-HMAC-SHA256"
                + "&X-Amz-Credential=AKIAIOSFODNN7EXAMPLE%2F20130524%2Fus-east-1%2Fs3%2Faws4_request&X-Amz-Date=20130524T000000Z"
                + "&X-Amz-Expires=86400&X-Amz-SignedHeaders=host"
                + "&X-Amz-Signature=aeeed9bbccd4d02ee5c0109b86d86835f995330da4c265957d157751f604d404", signed);
    }
}
