/*
 * Builds and shows a modal error dialog from the error_dialog layout, whose close text cancels it.
 */
package app.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quarinex.pro.R;

import kotlin.jvm.internal.Intrinsics;

import util.WindowUtils;

public final class ErrorDialogKt {
    public static final void showErrorDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.error_dialog, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(acti\u2026ayout.error_dialog, null)");
        builder.setView(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.close);
        final AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
        // The null check guards the window lookup; when a window is present its background is made
        // transparent, so the default dialog frame does not show behind the inflated layout.
        Window window = create.getWindow();
        if (window != null) {
            WindowUtils.setBackgroundColor(Color.TRANSPARENT, window);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                create.cancel();
            }
        });
        // A new dialog is created on every call, so repeated calls stack dialogs on top of any
        // already shown.
        create.show();
    }
}
