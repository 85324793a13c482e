/*
 * Shows a full-screen loading spinner: showProgressWithMessage inflates the progress layout,
 * optionally sets its title, styles the card and spinner, then wraps the view in a ProgressDialog,
 * shows it and stores it in the dialog field. getDialog returns that stored instance so callers
 * such as ResolveCallback can dismiss it later, which means a show call must come first. Each show
 * replaces the stored reference, so only the latest dialog is reachable through getDialog.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;
import com.github.ybq.android.spinkit.SpinKitView;
import com.quarinex.pro.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.widget.loading.SpinnerDrawable;

public class LoadingDialog {
    public ProgressDialog dialog;
    /**
     * Throws the Kotlin uninitialized-property exception instead of returning null when no dialog
     * has been shown yet.
     */
    public final ProgressDialog getDialog(){
        ProgressDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");

        }
        return dialog;
    }

    @Nullable

    public final Dialog showProgress(@NotNull Context context) {
        return this.showProgressWithMessage(context, null);
    }

    @Nullable
    public final Dialog showProgressWithMessage(@NotNull Context context, @Nullable CharSequence message) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "(context as Activity).layoutInflater");
        View view = inflater.inflate(R.layout.progress_dialog, (ViewGroup)null);
        if (message != null) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            TextView textView = (TextView)view.findViewById(R.id.cp_title);
            Intrinsics.checkNotNullExpressionValue(textView, "view.cp_title");
            textView.setText(message);
        }

        Intrinsics.checkNotNullExpressionValue(view, "view");
        CardView customCardView = (CardView)view.findViewById(R.id.cp_cardview);
        // The value is ARGB: black at alpha 0x70, i.e. 112 of 255, so the card is translucent
        // behind the spinner.
        customCardView.setCardBackgroundColor(Color.parseColor("#70000000"));
        SpinnerDrawable drawable = new SpinnerDrawable();
        SpinKitView spinnerDrawable = (SpinKitView)view.findViewById(R.id.cp_pbar);
        spinnerDrawable.setIndeterminateDrawable(drawable);
        ((TextView)view.findViewById(R.id.cp_title)).setTextColor(Color.WHITE);
        // Overwrites the stored reference; an earlier dialog is not dismissed here.
        this.dialog = new ProgressDialog(context);
        this.dialog.setContentView(view);
        this.dialog.show();
        return this.dialog;
    }

    /**
     * Dialog on CustomDialogTheme whose window root is painted with dialogBackground and whose
     * decor view swallows system window insets.
     */
    public static final class ProgressDialog extends Dialog {
        public ProgressDialog(@Nullable Context context) {
            super(context, R.style.CustomDialogTheme);
            // Each step of the window lookup is null-checked, so a missing window simply skips the
            // styling.
            Window window = this.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    View rootView = decorView.getRootView();
                    if (rootView != null) {
                        rootView.setBackgroundResource(R.color.dialogBackground);
                    }
                }
            }

            window = this.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Consuming the insets keeps system bar padding from being passed down to the
                    // content view.
                    decorView.setOnApplyWindowInsetsListener(InsetsConsumer.INSTANCE);
                }
            }
        }

        public static final class InsetsConsumer implements View.OnApplyWindowInsetsListener {
            /**
             * Holds no state, so one shared instance serves every dialog.
             */
            public static final InsetsConsumer INSTANCE = new InsetsConsumer();

            public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                return insets.consumeSystemWindowInsets();
            }
        }
    }
}
