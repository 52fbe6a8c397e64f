package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvobex.yishuproject.AppTestSupport;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the Android device: runs the app under Robolectric on this machine (README "Start").
 * main() runs session() below through JUnit, so Robolectric loads the app as it does in the tests.
 * The session starts the backend stand-in, launches the manifest's launcher activity, starts each
 * activity the app asks for (results and back included) and takes commands, one a line, from the
 * file named by -Dhost.commands or from stdin:
 * show | tap ID-or-TEXT | type ID TEXT | back | wait [ms] | png FILE | quit
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One activity on the back stack, with who started it for which request code. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity caller;
        Intent intent;
        int requestCode;
        boolean stopped;

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int toastsSeen;

    @Test
    public void session() throws Exception {
        AppTestSupport.startBackend();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        launch(launcher, -1);
        settle();
        String file = System.getProperty("host.commands");
        BufferedReader in = new BufferedReader(file != null ? new FileReader(file) : new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !stack.isEmpty(); ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (file != null) {
                System.out.println("> " + line);
            }
            String[] words = line.split("\\s+", 3);
            if (words[0].equals("quit")) {
                break;
            }
            try {
                run(words, line);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("error: " + e.getMessage());
            } catch (Throwable t) {
                System.out.println("error: " + t);
                t.printStackTrace();
            }
        }
        if (stack.isEmpty()) {
            System.out.println("the app has closed its last activity");
        }
    }

    private void run(String[] words, String line) throws Exception {
        settle();
        switch (words[0]) {
            case "show":
                show();
                break;
            case "tap":
                tap(line.substring(3).trim());
                break;
            case "type":
                View field = find(words[1]);
                field.requestFocus();
                ((TextView) field).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                Dialog dialog = topDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                long end = System.currentTimeMillis() + (words.length > 1 ? Long.parseLong(words[1]) : 2000);
                while (System.currentTimeMillis() < end && !stack.isEmpty()) {
                    // the app's clock follows real time, so its delayed tasks fall due as on a device
                    Thread.sleep(20);
                    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                    settle();
                }
                break;
            case "png":
                png(words[1]);
                break;
            case "swipe":
                swipe(find(words[1]), words.length > 2 && words[2].equals("back") ? -1 : 1);
                break;
            default:
                System.out.println("commands: show | tap ID-or-TEXT | type ID TEXT | swipe ID [back] | back | wait [ms] | png FILE | quit");
        }
        settle();
    }

    /** A swipe over a pager or list: on to the next page or item (step 1), or back to the one before. */
    private static void swipe(View view, int step) {
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            pager.setCurrentItem(pager.getCurrentItem() + step, false);
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            int first = list.getChildCount() == 0 ? 0 : list.getChildAdapterPosition(list.getChildAt(0));
            list.scrollToPosition(Math.max(0, first + step));
        } else {
            throw new IllegalArgumentException("not a pager or list: " + view);
        }
    }

    // ---- activities, as Android's activity manager would run them

    private Activity top() {
        return stack.get(stack.size() - 1).activity();
    }

    /** Runs what is due, starts the activities the app asked for and closes the finished ones. */
    private void settle() {
        for (boolean busy = true; busy && !stack.isEmpty(); ) {
            AppTestSupport.idle();
            busy = false;
            ShadowActivity.IntentForResult next;
            while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                launch(next.intent, next.requestCode);
                busy = true;
            }
            for (int i = stack.size() - 1; i >= 0 && !busy; i--) {
                if (stack.get(i).activity().isFinishing()) {
                    close(i);
                    busy = true;
                }
            }
        }
    }

    private void launch(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        ResolveInfo info = component == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (info != null) {
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("(started outside the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("(no such activity: " + component.getClassName() + ")");
            return;
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.controller.pause();
        }
        Screen screen = new Screen();
        screen.caller = below == null ? null : below.activity();
        screen.intent = intent;
        screen.requestCode = requestCode;
        screen.controller = Robolectric.buildActivity(type, intent);
        stack.add(screen);
        screen.controller.setup();
        if (below != null) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private void close(int index) {
        Screen screen = stack.remove(index);
        if (index == stack.size()) {
            screen.controller.pause();
            if (!stack.isEmpty()) {
                Screen below = stack.get(stack.size() - 1);
                below.controller.restart();
                below.stopped = false;
                if (screen.requestCode >= 0 && screen.caller == below.activity()) {
                    ShadowActivity finished = shadowOf(screen.activity());
                    shadowOf(below.activity()).receiveResult(screen.intent, finished.getResultCode(), finished.getResultIntent());
                }
                below.controller.resume();
            }
        }
        if (!screen.stopped) {
            screen.controller.stop();
        }
        screen.controller.destroy();
    }

    // ---- windows and views

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The window that takes touches: the top dialog if one shows, else the top activity. */
    private View window() {
        Dialog dialog = topDialog();
        return layout(dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView());
    }

    private View layout(View root) {
        if (root.isLayoutRequested() || root.getWidth() == 0) {
            int width = app.getResources().getDisplayMetrics().widthPixels;
            int height = app.getResources().getDisplayMetrics().heightPixels;
            ViewGroup.LayoutParams params = root.getLayoutParams();
            boolean fill = params == null || params.width == ViewGroup.LayoutParams.MATCH_PARENT;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, fill ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, fill ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        return root;
    }

    private static boolean visible(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void show() {
        System.out.println("== " + top().getClass().getName());
        dump(layout(top().getWindow().getDecorView()).findViewById(android.R.id.content), 0);
        Dialog dialog = topDialog();
        if (dialog != null) {
            System.out.println("-- dialog " + dialog.getClass().getSimpleName());
            dump(layout(dialog.getWindow().getDecorView()).findViewById(android.R.id.content), 0);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("-- toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    private void dump(View view, int depth) {
        if (!visible(view)) {
            return;
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0) {
                line.append(" \"").append(text.getText().toString().replace("\n", "\\n")).append('"');
            } else if (text.getHint() != null) {
                line.append(" [").append(text.getHint()).append(']');
            }
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            line.append(" (checked)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }

    /** The first visible view whose id name or text is key; else the first whose text holds it. */
    private View find(String key) {
        View found = find(window(), key, true);
        found = found != null ? found : find(window(), key, false);
        if (found == null) {
            throw new IllegalArgumentException("no visible view with id or text " + key);
        }
        return found;
    }

    private View find(View view, String key, boolean exact) {
        if (!visible(view)) {
            return null;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (exact ? key.equals(idName(view)) || text != null && key.equals(text.toString().trim())
                : text != null && text.toString().contains(key)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view or list item that holds it. */
    private void tap(String key) {
        for (View view = find(key); view != null; view = (View) view.getParent()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            if (view.isClickable() || !(view.getParent() instanceof View)) {
                view.performClick();
                return;
            }
        }
    }

    /** Draws the top activity's window, and a showing dialog over it, into a PNG file. */
    private void png(String file) throws Exception {
        View decor = top().getWindow().getDecorView();
        decor.requestLayout();
        layout(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null) {
            View window = layout(dialog.getWindow().getDecorView());
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            canvas.drawColor(0x99000000);
            int bottom = (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? 2 : 1;
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f * bottom);
            window.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
