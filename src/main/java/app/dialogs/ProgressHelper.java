package app.dialogs;

import android.app.Dialog;
import android.content.Context;

/** The progress dialog holder under the name most screens use; showLoading and show are showProgressWithMessage. */
public class ProgressHelper extends LoadingDialog {
    public final Dialog showLoading(Context context, CharSequence message) { return showProgressWithMessage(context, message); }
    public final Dialog show(Context context, CharSequence message) { return showProgressWithMessage(context, message); }
}
