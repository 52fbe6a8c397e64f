package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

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
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the Android device: runs the app under Robolectric on this machine (README "Start").
 * main() runs session() below through JUnit, so Robolectric loads the app as it does in the tests.
 * The session starts the backend stand-in, launches the manifest's launcher activity, starts each
 * activity the app asks for (results, back and singleTop/singleTask, as launch modes or intent
 * flags with FLAG_ACTIVITY_CLEAR_TOP, included) and takes commands,
 * one a line, from the file named by -Dhost.commands or from stdin; after each it lays out and draws
 * the window once, as a screen would (wait draws it as the time passes), so smooth scrolls and view animations move on:
 * show | tap ID-or-TEXT [N] | hold ID-or-TEXT [N] | type ID-or-HINT TEXT | ime ID | scroll ID-or-TEXT [back]
 * | swipe ID [back] | back | wait [ms] | png FILE | quit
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
        // views animate as they are drawn, as on a screen: a pulled SwipeRefreshLayout's listener is called then
        ShadowView.setUseRealViewAnimations(true);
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
            case "hold":
                tap(find(line.substring(words[0].length()).trim(), true), words[0].equals("hold"));
                break;
            case "type":
                View field = find(words[1], true);
                field.requestFocus();
                ((TextView) field).setText(words.length > 2 ? words[2] : "");
                break;
            case "ime":
                EditorInfo editor = new EditorInfo();
                find(words[1], true).onCreateInputConnection(editor).performEditorAction(editor.imeOptions & EditorInfo.IME_MASK_ACTION);
                break;
            case "scroll":
                String key = line.substring(6).trim();
                boolean up = key.endsWith(" back");
                scroll(find(up ? key.substring(0, key.length() - 5).trim() : key, false), up ? -1 : 1);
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
                long ahead = SystemClock.uptimeMillis() - System.currentTimeMillis();
                while (System.currentTimeMillis() < end && !stack.isEmpty()) {
                    // the window is drawn as the time passes, as on a screen, so view animations (a pulled
                    // refresh's spinner settling, then its onRefresh) run; the app's clock follows real time
                    // (a drawing moves it on by a frame too), so its delayed tasks fall due as on a device
                    draw();
                    Thread.sleep(20);
                    ShadowLooper.idleMainLooper(Math.max(0, System.currentTimeMillis() + ahead - SystemClock.uptimeMillis()), TimeUnit.MILLISECONDS);
                    settle();
                }
                break;
            case "png":
                try (OutputStream out = new FileOutputStream(words[1])) {
                    draw().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("wrote " + words[1]);
                break;
            case "swipe":
                swipe(find(words[1], true), words.length > 2 && words[2].equals("back") ? -1 : 1);
                break;
            default:
                System.out.println("commands: show | tap ID-or-TEXT [N] | hold ID-or-TEXT [N] | type ID-or-HINT TEXT | ime ID"
                        + " | scroll ID-or-TEXT [back] | swipe ID [back] | back | wait [ms] | png FILE | quit");
        }
        settle();
        if (!stack.isEmpty()) {
            draw();
        }
    }

    /**
     * A swipe over a pager or list: on to the next page or item (a grid's next row; step 1), or back to the one before.
     * A vertical list or pager already at its end is pulled by a finger instead: at its top (back) its
     * refresh layout refreshes, at its last item it loads more.
     */
    private void swipe(View view, int step) {
        boolean vertical = view instanceof VerticalViewPager
                || view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager().canScrollVertically();
        if (vertical && !view.canScrollVertically(step)) {
            drag(view, step * app.getResources().getDisplayMetrics().heightPixels / 2, false);
        } else if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            pager.setCurrentItem(pager.getCurrentItem() + step, false);
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            int first = list.getChildCount() == 0 ? 0 : list.getChildAdapterPosition(list.getChildAt(0));
            int row = list.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) list.getLayoutManager()).getSpanCount() : 1;
            list.scrollToPosition(Math.max(0, first + step * row));
        } else {
            throw new IllegalArgumentException("not a pager or list: " + view);
        }
    }

    /**
     * Brings the view into sight as a finger drawn over the scroll view around it would, up (step 1)
     * to a view below or down to one above; a collapsing header (CoordinatorLayout) folds first.
     */
    private void scroll(View view, int step) {
        View scroller = view;
        while (!(scroller instanceof ScrollView || scroller instanceof NestedScrollView || scroller.getParent() instanceof CoordinatorLayout)) {
            if (!(scroller.getParent() instanceof View)) {
                throw new IllegalArgumentException("not in a scroll view: " + view);
            }
            scroller = (View) scroller.getParent();
        }
        boolean scrolls = scroller instanceof ScrollView || scroller instanceof NestedScrollView;
        Rect seen = new Rect();
        int[] at = new int[2];
        for (int before = Integer.MIN_VALUE; !(view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight()); before = at[1]) {
            view.getLocationInWindow(at);
            if (at[1] == before) {
                break; // the scroll view is at its end
            }
            ((View) (scrolls ? scroller : scroller.getParent())).getGlobalVisibleRect(seen);
            int dy = step * (ViewConfiguration.get(app).getScaledTouchSlop() + (step > 0 ? at[1] + view.getHeight() - seen.bottom : seen.top - at[1]));
            if (scrolls) {
                drag(scroller, dy, true);
            } else {
                fold((CoordinatorLayout) scroller.getParent(), scroller, dy);
            }
        }
        if (!visible(view, true)) {
            throw new IllegalArgumentException("the scroll view ends before it shows " + view);
        }
    }

    /** What a list in a page of the CoordinatorLayout does as a finger drags it by dy: the header takes it first. */
    private void fold(CoordinatorLayout parent, View page, int dy) {
        int[] consumed = new int[2];
        parent.onStartNestedScroll(page, page, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        parent.onNestedPreScroll(page, 0, dy, consumed, ViewCompat.TYPE_TOUCH);
        parent.onNestedScroll(page, 0, 0, 0, dy - consumed[1], ViewCompat.TYPE_TOUCH);
        parent.onStopNestedScroll(page, ViewCompat.TYPE_TOUCH);
        settle();
    }

    /**
     * A finger laid on the middle of the view and drawn dy pixels up (down if dy < 0), held still
     * before it lifts so that nothing flings. It touches the window, whose views take it as they
     * would; alone, only the view's own touch handling takes it (a scroll view, not the views in it).
     */
    private void drag(View view, int dy, boolean alone) {
        Rect area = new Rect();
        if (alone) {
            view.getLocalVisibleRect(area);
        } else {
            view.getGlobalVisibleRect(area);
        }
        View window = window();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + (i <= 10 ? 10 * i : 400), action,
                    area.exactCenterX(), area.exactCenterY() + dy / 2f - dy * Math.min(i, 10) / 10f, 0);
            if (alone) {
                view.onTouchEvent(event);
            } else {
                window.dispatchTouchEvent(event);
            }
            event.recycle();
            AppTestSupport.idle(); // what the event posted runs before the next one comes, as between a screen's frames
        }
        settle();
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
        intent = parcelled(intent);
        ComponentName component = intent.getComponent();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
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
        int mode = info == null ? ActivityInfo.LAUNCH_MULTIPLE : info.activityInfo.launchMode;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && mode == ActivityInfo.LAUNCH_MULTIPLE) {
            mode = ActivityInfo.LAUNCH_SINGLE_TOP;
        }
        boolean clearTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; i >= 0 && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || clearTop
                || mode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1); i--) {
            if (stack.get(i).activity().getClass() == type) {
                // the instance on the stack takes the intent, and for singleTask (or singleTop with
                // FLAG_ACTIVITY_CLEAR_TOP) the activities above it close
                boolean onTop = i == stack.size() - 1;
                if (onTop) {
                    stack.get(i).controller.pause();
                }
                stack.get(i).controller.newIntent(intent);
                if (onTop) {
                    stack.get(i).controller.resume();
                }
                while (stack.size() > i + 1) {
                    close(i + 1);
                }
                return;
            }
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

    /** The intent as Android hands it to another activity: its extras copied through a Parcel, not the sender's objects. */
    private Intent parcelled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(app.getClassLoader());
        return copy;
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
                    shadowOf(below.activity()).receiveResult(screen.intent, finished.getResultCode(), parcelled(finished.getResultIntent()));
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

    /** The newest dialog showing over the top activity; a lower activity's dialogs stay behind it. */
    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getOwnerActivity() != null ? shown.get(i).getOwnerActivity() : shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == top()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The window that takes touches: the top dialog if one shows, else the top activity. */
    private View window() {
        Dialog dialog = topDialog();
        return AppTestSupport.layout(dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView());
    }

    /** Whether the view shows on the screen, or (onScreen false) would if its scroll view were scrolled there. */
    private boolean visible(View view, boolean onScreen) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int middle = at[0] + view.getWidth() / 2;
        return view.isShown() && (onScreen ? view.getGlobalVisibleRect(new Rect())
                : middle >= 0 && middle < app.getResources().getDisplayMetrics().widthPixels);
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
        dump(AppTestSupport.layout(top().getWindow().getDecorView()).findViewById(android.R.id.content), 0);
        Dialog dialog = topDialog();
        if (dialog != null) {
            System.out.println("-- dialog " + dialog.getClass().getSimpleName());
            dump(AppTestSupport.layout(dialog.getWindow().getDecorView()).findViewById(android.R.id.content), 0);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("-- toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    private void dump(View view, int depth) {
        // Robolectric sizes a WebView 0x0, so one counts where it is shown
        if (!visible(view, true) && !(view instanceof WebView && visible(view, false))) {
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
        if (view instanceof WebView) {
            line.append(" <").append(((WebView) view).getUrl()).append('>');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }

    /**
     * The Nth visible view (N a trailing number of the key, else 1) whose id name, text or hint is key; else
     * the Nth whose text holds it. With onScreen false, views a scroll would bring on the screen count.
     */
    private View find(String keyAndN, boolean onScreen) {
        String[] parts = keyAndN.split("\\s+(?=\\d+$)");
        int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        List<View> found = new ArrayList<>();
        find(window(), parts[0], true, onScreen, found);
        if (found.isEmpty()) {
            find(window(), parts[0], false, onScreen, found);
        }
        if (found.size() < n) {
            throw new IllegalArgumentException("no visible view " + (n > 1 ? "number " + n + " " : "") + "with id or text " + parts[0]);
        }
        return found.get(n - 1);
    }

    private void find(View view, String key, boolean exact, boolean onScreen, List<View> found) {
        if (!visible(view, onScreen)) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (exact ? key.equals(idName(view)) || text != null && (key.equals(text.toString().trim()) || key.equals(String.valueOf(((TextView) view).getHint())))
                : text != null && text.toString().contains(key)) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), key, exact, onScreen, found);
            }
        }
    }

    /**
     * Clicks the view if it is clickable, or the list item that holds it; else a finger taps its middle
     * and the window hands the touch to what lies there (a banner's page before the clickable row around
     * it). A hold long-presses the view, or the nearest long-clickable view or list item that holds it.
     */
    private void tap(View found, boolean hold) {
        for (View view = found; view.getParent() instanceof View && (hold || view == found || !view.isClickable()); view = (View) view.getParent()) {
            if (!hold && view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            if (hold ? view.isLongClickable() : view.isClickable()) {
                if (hold) {
                    view.performLongClick();
                } else {
                    view.performClick();
                }
                return;
            }
        }
        if (!hold) {
            drag(found, 0, false);
        }
    }

    /** Sets the window's drawing time, by which its views animate, to now on the app's clock. */
    private static View now(View window) {
        Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo");
        if (attachInfo != null) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        }
        return window;
    }

    /** Lays out and draws the top activity's window, and a showing dialog over it, as the screen shows them now. */
    private Bitmap draw() {
        View decor = now(top().getWindow().getDecorView());
        decor.requestLayout();
        AppTestSupport.layout(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null) {
            View window = AppTestSupport.layout(now(dialog.getWindow().getDecorView()));
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            canvas.drawColor(0x99000000);
            int bottom = (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? 2 : 1;
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f * bottom);
            window.draw(canvas);
        }
        return bitmap;
    }
}
