/*
 * Click listener that hands SettingsActivity's class to ActivityHelper.finish, for the back arrow.
 */
package com.quarinex.`fun`.ui.settings

import android.view.View
import com.quarinex.`fun`.common.core.ActivityHelper

val BackClickListener = View.OnClickListener{
    ActivityHelper.finish(SettingsActivity::class.java)
}
