package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.quarinex.pro.R;

import kotlin.UninitializedPropertyAccessException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The progress dialog the screens show while links load, and dismiss through getDialog. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showLoadingShowsTheMessageAndKeepsTheNewestDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressHelper helper = new ProgressHelper();
        helper.showProgress(activity);
        Dialog shown = helper.showLoading(activity, "Generating link");

        assertTrue(shown.isShowing());
        assertEquals(shown, helper.getDialog());
        assertEquals("Generating link", ((TextView) shown.findViewById(R.id.cp_title)).getText().toString());
    }

    @Test
    public void getDialogBeforeAnyShowThrows() {
        try {
            new LoadingDialog().getDialog();
            fail("no dialog was shown yet");
        } catch (UninitializedPropertyAccessException e) {
            assertTrue(e.getMessage().contains("dialog"));
        }
    }
}
