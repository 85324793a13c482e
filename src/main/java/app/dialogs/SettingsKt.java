/*
 * Turns preference entries read through ImageLoader.getPrefs into usable values. Two JSON entries
 * are parsed with Gson into popup beans, and two stored strings are run through
 * TripleDesDecryptor.instance. Each getter returns a fixed fallback instead of an exception for
 * the failures it catches.
 */
package app.dialogs;

import com.google.gson.Gson;
import com.quarinex.fun.model.bean.settings.CustomPopup;
import com.quarinex.fun.model.bean.settings.UpdatePopup;
import com.quarinex.fun.util.TripleDesDecryptor;

import core.AppContextHolder;
import image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class SettingsKt {

    public static final CustomPopup getCustomPopup() {
        CustomPopup customPopupData;
        // Any exception while reading or parsing yields a CustomPopup built from empty strings and
        // false flags; this includes a null parse result failing the not-null check.
        try {
            String json = ImageLoader.getPrefs(AppContextHolder.INSTANCE).getString("custom_popup");
            customPopupData = new Gson().fromJson(json, CustomPopup.class);
            Intrinsics.checkNotNullExpressionValue(customPopupData, "customPopupData");
        } catch (Exception e) {
            customPopupData = new CustomPopup("", false, false, "");
        }
        return customPopupData;
    }

    public static final UpdatePopup getUpdatePopup() {
        UpdatePopup customPopupData;
        // Same pattern as the custom popup: a missing or malformed "update" entry gives an
        // UpdatePopup with empty text, false, "0", "0" and "Nothing".
        try {
            String json = ImageLoader.getPrefs(AppContextHolder.INSTANCE).getString("update");
            customPopupData = new Gson().fromJson(json, UpdatePopup.class);
            Intrinsics.checkNotNullExpressionValue(customPopupData, "updatePopup");
        } catch (Exception e) {
            customPopupData = new UpdatePopup("", false, "0", "0", "Nothing");
        }
        return customPopupData;
    }

    public static final String getBabarKey() {
        // The stored value is read before the try, so a failure in the preference lookup itself is
        // not caught here.
        String babar = ImageLoader.getPrefs(AppContextHolder.INSTANCE).getString("babar_key");
        String str = null;
        try {
            TripleDesDecryptor empty = TripleDesDecryptor.EMPTY;
            TripleDesDecryptor self = TripleDesDecryptor.instance;
            // When no decryptor instance exists, str stays null and checkNotNull throws
            // NullPointerException, which the first catch turns into an empty string.
            if (self != null) {
                str = self.decrypt(babar);
            }
            Intrinsics.checkNotNull(str);
            return str;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return "";
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return "";
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
            return "";
        } catch (InvalidKeyException e3) {
            e3.printStackTrace();
            return "";
        } catch (InvalidAlgorithmParameterException e4) {
            e4.printStackTrace();
            return "";
        } catch (IllegalBlockSizeException e5) {
            e5.printStackTrace();
            return "";
        } catch (BadPaddingException e6) {
            e6.printStackTrace();
            return "";
        } catch (UnsupportedEncodingException e7) {
            e7.printStackTrace();
            return "";
        }
    }

    public static final String getBabarSecretKey() {
        String babar = ImageLoader.getPrefs(AppContextHolder.INSTANCE).getString("babar_screctKey");
        String str = null;
        try {
            TripleDesDecryptor empty = TripleDesDecryptor.EMPTY;
            TripleDesDecryptor self = TripleDesDecryptor.instance;
            // Same steps as getBabarKey except for the preference key read; both return "" on
            // every caught failure.
            if (self != null) {
                str = self.decrypt(babar);
            }
            Intrinsics.checkNotNull(str);
            return str;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return "";
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return "";
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
            return "";
        } catch (InvalidKeyException e3) {
            e3.printStackTrace();
            return "";
        } catch (InvalidAlgorithmParameterException e4) {
            e4.printStackTrace();
            return "";
        } catch (IllegalBlockSizeException e5) {
            e5.printStackTrace();
            return "";
        } catch (BadPaddingException e6) {
            e6.printStackTrace();
            return "";
        } catch (UnsupportedEncodingException e7) {
            e7.printStackTrace();
            return "";
        }
    }
}
