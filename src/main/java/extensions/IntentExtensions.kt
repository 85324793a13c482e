package extensions

import android.content.Intent
import androidx.core.os.bundleOf

/** Puts each pair as an extra of the value's type. */
fun Intent.putExtraPairs(vararg pairs: Pair<String, Any?>): Intent = putExtras(bundleOf(*pairs))
