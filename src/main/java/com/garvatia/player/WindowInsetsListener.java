/*
 * Spreads system window insets over the player's controls: the root view takes the top and bottom
 * insets as padding, the top and bottom control bars take each side inset as padding when it
 * equals the display cutout's safe inset and as a margin otherwise, and the progress bar takes the
 * full side insets as padding. The insets are then returned consumed; null insets are returned
 * unchanged.
 */
package com.garvatia.player;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.quarinex.pro.R;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
	public final PlayerActivity activity;
	public WindowInsetsListener(final PlayerActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
		if (windowInsets != null) {
			view.setPadding(0, windowInsets.getSystemWindowInsetTop(), 0, windowInsets.getSystemWindowInsetBottom());
			int paddingLeft = windowInsets.getSystemWindowInsetLeft();
			int paddingRight = windowInsets.getSystemWindowInsetRight();
			int marginLeft;
			int marginRight;
			// Отступ, совпадающий с вырезом экрана, задается паддингом,
			// остальные отступы - внешними полями
			if (Build.VERSION.SDK_INT >= 28 && windowInsets.getDisplayCutout() != null) {
				// For example, a left inset of 80 with a safe cutout inset of 80 stays as padding
				// 80 with margin 0, while a left inset of 48 with a safe inset of 0 becomes margin
				// 48 with padding 0.
				if (windowInsets.getDisplayCutout().getSafeInsetLeft() == paddingLeft) {
					marginLeft = 0;
				} else {
					marginLeft = paddingLeft;
					paddingLeft = 0;
				}
				if (windowInsets.getDisplayCutout().getSafeInsetRight() == paddingRight) {
					marginRight = 0;
				} else {
					marginRight = paddingRight;
					paddingRight = 0;
				}
			} else {
				// Below API 28, or when there is no cutout, both side insets become margins.
				marginLeft = paddingLeft;
				paddingLeft = 0;
				marginRight = paddingRight;
				paddingRight = 0;
			}
			View topBar = activity.findViewById(R.id.exo_top);
			topBar.setPadding(paddingLeft, 0, paddingRight, 0);
			FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) topBar.getLayoutParams();
			topParams.setMargins(marginLeft, 0, marginRight, 0);
			topBar.setLayoutParams(topParams);
			View bottomBar = activity.findViewById(R.id.exo_bottom_bar);
			bottomBar.setPadding(paddingLeft, 0, paddingRight, 0);
			FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) bottomBar.getLayoutParams();
			bottomParams.setMargins(marginLeft, 0, marginRight, 0);
			bottomBar.setLayoutParams(bottomParams);
			activity.findViewById(R.id.exo_progress)
					.setPadding(windowInsets.getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(), 0);
			// The consumed copy is returned so the system window insets are not applied again
			// further down the view tree.
			return windowInsets.consumeSystemWindowInsets();
		}
		return windowInsets;
	}
}
