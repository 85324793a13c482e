import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Start the app" for a person (not part of the test run): build/launch-app.sh, or
 * mvn test -Dtest=LaunchApp [-Dlaunch.server=true] [-Dlaunch.activity=<class> -Dlaunch.extras=k=v;k=v]
 *     [-Dlaunch.click=<step>,<step>...] [-Dlaunch.wait=<ms>]
 * Robolectric creates the real Application; the launcher activity (or the named one) starts and every activity it
 * starts is followed. Each screen's visible texts are printed, and with native graphics a PNG of it is written under
 * target/screenshots/. A step is a view id name: `id` clicks the view (or selects that bottom-navigation item),
 * `id#N` picks item N of a RecyclerView, tab N of a TabLayout, page N of a ViewPager or row N of a list/spinner,
 * `long:id#N` long-presses, `back` presses back, `wait` lets the looper and the network run once more.
 * With launch.server=true the stand-in content server (stubs/server) is started and the app's requests go to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    private final List<Activity> started = new ArrayList<>();
    private Process server;
    private int shot;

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
        start(intent);
        for (String step : System.getProperty("launch.click", "").split(",")) {
            if (!step.trim().isEmpty()) perform(step.trim());
        }
    }

    private Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).isFinishing()) return started.get(i);
        }
        return started.get(started.size() - 1);
    }

    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println(">>> start " + type.getName() + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        started.add(Robolectric.buildActivity(type, intent).setup().get());
        settle();
    }

    /** Runs the main looper while time and the network move on; follows the activities that get started. */
    private void settle() throws Exception {
        long end = System.currentTimeMillis() + Long.getLong("launch.wait", 3000);
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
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

    private void perform(String step) throws Exception {
        System.out.println(">>> " + step);
        Activity activity = current();
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (!step.equals("wait")) {
            boolean longPress = step.startsWith("long:");
            String target = longPress ? step.substring(5) : step;
            int hash = target.indexOf('#');
            int index = hash < 0 ? -1 : Integer.parseInt(target.substring(hash + 1));
            int id = activity.getResources().getIdentifier(hash < 0 ? target : target.substring(0, hash), "id",
                    activity.getPackageName());
            View view = find(activity, id);
            if (view == null) {
                BottomNavigationView nav = findNav(activity.getWindow().getDecorView());
                if (nav == null) throw new IllegalArgumentException("no view " + target + " on " + activity);
                nav.setSelectedItemId(id);
            } else if (index < 0) {
                if (longPress) view.performLongClick(); else view.performClick();
            } else if (view instanceof RecyclerView) {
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
            } else if (view instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view;
                if (list.getOnItemClickListener() != null) {
                    list.performItemClick(list.getChildAt(index), index, list.getItemIdAtPosition(index));
                } else {
                    list.setSelection(index);
                }
            }
        }
        settle();
    }

    /** The view with that id in the dialog on top, else in the activity. */
    private static View find(Activity activity, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View view = dialog.getWindow().getDecorView().findViewById(id);
            if (view != null) return view;
        }
        return id == 0 ? null : activity.findViewById(id);
    }

    private static BottomNavigationView findNav(View v) {
        if (v instanceof BottomNavigationView) return (BottomNavigationView) v;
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("  --- dialog ---");
            printTexts(dialog.getWindow().getDecorView(), "  ");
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
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) System.out.println(indent + t);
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
