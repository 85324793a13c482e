package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** The notice the remote settings configure for when a given class is present (BaseActivity's class check). */
fun showClassDialog(activity: Activity, title: String, desc: String) {
    AlertDialog.Builder(activity).setTitle(title).setMessage(desc).show()
}
