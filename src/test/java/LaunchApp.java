import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * "Start the app" for a person (not part of the test run): build/launch-app.sh, or
 * mvn test -Dtest=LaunchApp [-Dlaunch.server=true] [-Dlaunch.activity=<class> -Dlaunch.extras=k=v;k=v]
 *     [-Dlaunch.action=<action>] [-Dlaunch.click=<step>,<step>...] [-Dlaunch.wait=<ms>]
 * Robolectric creates the real Application; the launcher activity (or the named one) starts and every activity it
 * starts is followed, with the lifecycle of a device (the one beneath is stopped, a finished one destroyed and the
 * one beneath resumed). Each screen's visible texts are printed, with the toasts, the intents handed to other apps,
 * the services started and the pages WebViews load; with native graphics a PNG of it is written under
 * target/screenshots/. A step names a view id of the app (else of Android: button1, select_dialog_listview) that is
 * on screen, showing dialogs first: `id` clicks the view (or selects that bottom-navigation item), `id#N` picks item
 * N of a RecyclerView, tab N of a TabLayout, page N of a ViewPager, row N of a list/spinner, else item N of the list
 * inside the view or its child N; `id~K` takes the (K+1)-th such view on screen; `long:id#N` long-presses,
 * `type:id=text` types and presses the keyboard's action key, `refresh:id` pulls to refresh, `seek:id=N` drags a
 * seek bar, `androidid:<id>` makes the device another one, `back` presses back, `wait` lets the looper and the
 * network run once more. With launch.server=true the stand-in content server (stubs/server) is started and the
 * app's requests go to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private Process server;
    private int shot;
    private int toasts;

    @After
    public void stopServer() {
        if (server != null) server.destroy();
    }

    @Test
    public void launch() throws Exception {
        if (Boolean.getBoolean("launch.server")) startServer();
        Application app = RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID (the importer's device code); Robolectric's has none until one is set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c9e07b3d24f68");
        // The person taps "Allow" on each runtime permission the app asks for (the Splash asks at once).
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent(app, Class.forName(name));
            for (String pair : System.getProperty("launch.extras", "").split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String action = System.getProperty("launch.action", "");
        if (!action.isEmpty()) intent.setAction(action);
        start(intent);
        for (String step : System.getProperty("launch.click", "").split(",")) {
            if (!step.trim().isEmpty()) perform(step.trim());
        }
    }

    private static Stage stage(Activity activity) {
        return ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity);
    }

    /** The top activity that is still alive (a recreated one is its controller's new instance). */
    private ActivityController<? extends Activity> top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && stage(activity) != Stage.DESTROYED) return started.get(i);
        }
        return null;
    }

    private Activity current() {
        ActivityController<? extends Activity> top = top();
        return (top != null ? top : started.get(started.size() - 1)).get();
    }

    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println(">>> start " + type.getName() + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        ActivityController<? extends Activity> below = top();
        if (below != null) below.pause();
        started.add(Robolectric.buildActivity(type, intent).setup());
        if (below != null) below.stop();
        settle();
    }

    /** As a device does: a finished activity is paused, stopped and destroyed, and the one beneath comes back. */
    private void lifecycle() {
        for (ActivityController<? extends Activity> controller : started) {
            Activity activity = controller.get();
            if (!activity.isFinishing() || stage(activity) == Stage.DESTROYED) continue;
            if (stage(activity) == Stage.RESUMED) controller.pause();
            if (stage(activity) != Stage.STOPPED) controller.stop();
            controller.destroy();
        }
        ActivityController<? extends Activity> top = top();
        if (top == null) return;
        if (stage(top.get()) == Stage.STOPPED) top.restart();
        if (stage(top.get()) != Stage.RESUMED) top.resume();
    }

    /**
     * Runs the main looper while time and the network move on; prints the toasts, the intents handed to other apps
     * and the services started; follows the activities that get started.
     */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + Long.getLong("launch.wait", 3000);
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            List<Toast> shown = shadowOf(app).getShownToasts();
            for (; toasts < shown.size(); toasts++) {
                System.out.println("  [toast] " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
            }
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                System.out.println("  [service] " + service.getComponent().getClassName());
            }
            lifecycle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                    System.out.println("  [intent] " + describe(next));
                    continue;
                }
                show();
                try {
                    Class.forName(next.getComponent().getClassName());
                } catch (ClassNotFoundException e) {
                    System.out.println(">>> " + next.getComponent().getClassName() + " is started but not in the build yet");
                    return;
                }
                start(next);
                return;
            }
        }
        show();
    }

    /** An intent as `action data extras`, an intent among the extras (a chooser's) in brackets. */
    private static String describe(Intent intent) {
        StringBuilder out = new StringBuilder(intent.getAction() + " " + intent.getData() + " {");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String separator = "";
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                out.append(separator).append(key).append('=')
                        .append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
                separator = ", ";
            }
        }
        return out.append('}').toString();
    }

    private void perform(String step) throws Exception {
        System.out.println(">>> " + step);
        Activity activity = current();
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.startsWith("androidid:")) {
            Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, step.substring(10));
        } else if (!step.equals("wait")) {
            String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : "";
            String target = verb.isEmpty() ? step : step.substring(verb.length() + 1);
            String value = null;
            if (target.contains("=")) {
                value = target.substring(target.indexOf('=') + 1);
                target = target.substring(0, target.indexOf('='));
            }
            int hash = target.indexOf('#');
            int index = hash < 0 ? -1 : Integer.parseInt(target.substring(hash + 1));
            if (hash >= 0) target = target.substring(0, hash);
            int tilde = target.indexOf('~');
            int nth = tilde < 0 ? 0 : Integer.parseInt(target.substring(tilde + 1));
            if (tilde >= 0) target = target.substring(0, tilde);
            int id = activity.getResources().getIdentifier(target, "id", activity.getPackageName());
            View view = find(activity, id, nth);
            if (view == null) view = find(activity, activity.getResources().getIdentifier(target, "id", "android"), nth);
            if (view == null) {
                BottomNavigationView nav = findNav(activity.getWindow().getDecorView());
                if (nav == null || nav.getMenu().findItem(id) == null) {
                    throw new IllegalArgumentException("no view " + target + " on screen of " + activity);
                }
                nav.setSelectedItemId(id);
            } else if (verb.equals("type")) {
                TextView field = (TextView) view;
                field.setText(value);
                int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
            } else if (verb.equals("refresh")) {
                SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
                layout.setRefreshing(true);
                SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
                if (listener != null) listener.onRefresh();
            } else if (verb.equals("seek")) {
                // a drag: start of tracking, the progress changed by the user, end of tracking
                SeekBar bar = (SeekBar) view;
                ReflectionHelpers.callInstanceMethod(SeekBar.class, bar, "onStartTrackingTouch");
                ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal",
                        ReflectionHelpers.ClassParameter.from(int.class, Integer.parseInt(value)),
                        ReflectionHelpers.ClassParameter.from(boolean.class, true),
                        ReflectionHelpers.ClassParameter.from(boolean.class, false));
                ReflectionHelpers.callInstanceMethod(SeekBar.class, bar, "onStopTrackingTouch");
            } else if (index < 0) {
                if (verb.equals("long")) view.performLongClick(); else view.performClick();
            } else {
                pick(view, index, verb.equals("long"));
            }
        }
        settle();
    }

    /** Picks item [index] of a list, tab, page, row of a list or spinner, else of the list inside, else child. */
    private static void pick(View view, int index, boolean longPress) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(index);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View item = list.findViewHolderForAdapterPosition(index).itemView;
            if (longPress) item.performLongClick(); else item.performClick();
        } else if (view instanceof TabLayout) {
            ((TabLayout) view).getTabAt(index).select();
        } else if (view instanceof ViewPager) {
            ((ViewPager) view).setCurrentItem(index);
        } else if (view instanceof Spinner) {
            // the row picked from the drop-down: the spinner lays it out and reports it with its row view
            ((Spinner) view).setSelection(index);
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            list.setSelection(index);
            View row = list.getChildAt(index - list.getFirstVisiblePosition());
            list.performItemClick(row, index, list.getItemIdAtPosition(index));
        } else {
            RecyclerView inner = findList(view);
            if (inner != null) {
                pick(inner, index, longPress);
            } else {
                View child = ((ViewGroup) view).getChildAt(index);
                if (longPress) child.performLongClick(); else child.performClick();
            }
        }
    }

    /** The dialogs that show over [activity] (its own, or of no activity), the top one first. */
    private static List<Dialog> dialogs(Activity activity) {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Activity owner = activityOf(dialog.getContext());
            if (dialog.isShowing() && dialog.getWindow() != null && (owner == null || owner == activity)) {
                showing.add(0, dialog);
            }
        }
        return showing;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The ([nth]+1)-th view with that id on screen: in the showing dialogs, the top one first, then the activity. */
    private static View find(Activity activity, int id, int nth) {
        if (id == 0) return null;
        List<View> found = new ArrayList<>();
        for (Dialog dialog : dialogs(activity)) collect(dialog.getWindow().getDecorView(), id, found);
        collect(activity.getWindow().getDecorView(), id, found);
        return nth < found.size() ? found.get(nth) : null;
    }

    private static void collect(View v, int id, List<View> found) {
        if (!onScreen(v)) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** Shown, and inside a pager only on its current page. */
    private static boolean onScreen(View v) {
        if (!v.isShown()) return false;
        for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
            ViewParent parent = child.getParent();
            if (parent instanceof ViewPager) {
                int position = ReflectionHelpers.getField(child.getLayoutParams(), "position");
                if (position != ((ViewPager) parent).getCurrentItem()) return false;
            } else if (parent instanceof RecyclerView && parent.getParent() instanceof ViewPager2) {
                int position = ((RecyclerView) parent).getChildAdapterPosition(child);
                if (position != ((ViewPager2) parent.getParent()).getCurrentItem()) return false;
            }
        }
        return true;
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static BottomNavigationView findNav(View v) {
        if (v instanceof BottomNavigationView && v.isShown()) return (BottomNavigationView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BottomNavigationView found = findNav(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show() throws Exception {
        Activity activity = current();
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : "") + " ===");
        printTexts(root, "  ");
        List<Dialog> dialogs = dialogs(activity);
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            System.out.println("  --- dialog ---");
            printTexts(dialogs.get(i).getWindow().getDecorView(), "  ");
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE || root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  screenshot: " + out.getPath());
    }

    private static void printTexts(View v, String indent) {
        if (!onScreen(v)) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) System.out.println(indent + t);
        }
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) {
            System.out.println(indent + "[web] " + shadowOf((WebView) v).getLastLoadedUrl());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), indent);
        }
    }

    private void startServer() throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/ContentServer.java", "0")
                .redirectErrorStream(true).start();
        String first = new java.io.BufferedReader(new java.io.InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("quarinex.server", first.substring(first.indexOf(" on ") + 4));
        System.out.println(">>> " + first);
    }
}
