/*
 * Dialog button listener that does nothing; AlertDialog still dismisses itself on the press.
 */
package com.quarinex.`fun`.ui.settings

import android.content.DialogInterface

val CancelClickListener = DialogInterface.OnClickListener { _, _ -> }
