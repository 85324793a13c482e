package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Activity lifecycle callbacks that hand creation and destruction to the given functions. */
class ActivityLifecycleCallbacksAdapter(
    private val onCreate: (Activity, Bundle?) -> Unit,
    private val onDestroy: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onCreate(activity, savedInstanceState)
    override fun onActivityDestroyed(activity: Activity) = onDestroy(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
