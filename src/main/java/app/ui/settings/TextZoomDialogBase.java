/*
 * An empty view model type that adds nothing to BaseViewModel.
 */
package app.ui.settings;

import app.base.BaseViewModel;

public final class TextZoomDialogBase extends BaseViewModel {}
