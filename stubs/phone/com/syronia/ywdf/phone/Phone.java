package com.syronia.ywdf.phone;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.syronia.ywdf.server.ShopServer;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Android device: Robolectric hosts the app. start() starts the shop server
 * stand-in (stubs/server), points the app at it (system property "ywdf.api.base"), then starts
 * the app as Android does: Robolectric has made the Application from the manifest, and the
 * launcher activity is the one with the MAIN/LAUNCHER intent filter. Activities the app starts
 * are launched, stacked and finished as on a device (results, singleTask and CLEAR_TOP), and
 * permission requests are answered as by a user tapping Allow. Between actions the app runs:
 * the main looper is idled and device time advanced while background work finishes.
 *
 * Commands, one per line (from a file, or standard input with "-"), or the same methods:
 *   tap ID-OR-TEXT     tap a view by its id name or its visible text
 *   tap ID-OR-TEXT N   tap the N-th (from 1, in screen order) of the views with that id name or text
 *   type ID TEXT       type text into a field
 *   enter ID           press the keyboard's action key (the field's own, e.g. search) in that field
 *   pull ID up|down    pull the refresh layout with that id name down (refresh) or up (next page)
 *   pick FILE          answer the app's camera or gallery with that picture
 *   back               the back key
 *   launch             tap the app's icon on the home screen (after the app has closed: its next start)
 *   screen             print the visible texts with their id names, in screen order
 *   screenshot FILE    save the screen as a PNG
 * The start command (README "Start"): mvn -B -q test -Dtest=Phone -Dphone.commands=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Phone.SCREEN)
public class Phone {
    public static final String SCREEN = "w360dp-h640dp-xhdpi";
    public static final String COMMANDS_SETTING = "phone.commands";
    private static final long STEP_MS = 100;
    private static final long WAIT_MS = 5;
    private static final long RUN_MS = 1000;
    private static final long SPLASH_MS = 10000;
    private static final long TIMEOUT_MS = 20000;
    private static final AtomicInteger rxRunning = new AtomicInteger();
    private static boolean launching;
    private static final List<Runnable> held = new ArrayList<>();

    private ShopServer server;
    private Application app;
    /** The back stack, top last. */
    private final List<Screen> stack = new ArrayList<>();
    private int toastsSeen;
    private Bitmap screen;

    /** One activity on the back stack, with how it was started and its lifecycle state. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity caller;
        Intent intent;
        int requestCode;
        Object permissionsAnswered;
        /** Its request to an app outside (a camera, a gallery) not yet answered. */
        ShadowActivity.IntentForResult outside;
        boolean resumed = true;
        boolean stopped;

        Activity activity() {
            return controller.get();
        }
    }

    /** The start command: runs the commands of the file named by -Dphone.commands ("-": stdin). */
    @Test
    public void run() throws Exception {
        String source = System.getProperty(COMMANDS_SETTING);
        if (source == null) {
            throw new IllegalArgumentException("name a command file: -D" + COMMANDS_SETTING + "=FILE (or - for standard input)");
        }
        Phone phone = start();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                "-".equals(source) ? System.in : new FileInputStream(source), StandardCharsets.UTF_8))) {
            phone.run(in, System.out);
        } finally {
            phone.close();
        }
    }

    /** Starts the server stand-in and the app, and lets the app run past its launcher screen. */
    public static Phone start() throws IOException {
        Phone phone = new Phone();
        phone.server = ShopServer.start();
        System.setProperty("ywdf.api.base", phone.server.base());
        // A task counts as running from when it is scheduled until it has run. While a screen
        // is being shown, answers for the main thread wait until its first frame is laid out.
        RxJavaPlugins.setScheduleHandler(r -> {
            rxRunning.incrementAndGet();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (launching && Looper.myLooper() == Looper.getMainLooper()) {
                        held.add(this);
                        return;
                    }
                    try {
                        r.run();
                    } finally {
                        rxRunning.decrementAndGet();
                    }
                }
            };
            return task;
        });
        phone.app = RuntimeEnvironment.getApplication();
        phone.toastsSeen = ShadowToast.shownToastCount();
        Intent launch = phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName());
        phone.launch(launch, phone.info(launch), null, -1);
        Screen launcher = phone.stack.get(0);
        for (long ran = 0; phone.stack.contains(launcher) && ran < SPLASH_MS; ran += RUN_MS) {
            phone.waitIdle();
        }
        return phone;
    }

    public ShopServer server() {
        return server;
    }

    /** The activity on top, or null once the app has closed. */
    public Activity activity() {
        return stack.isEmpty() ? null : top().activity();
    }

    public void close() {
        server.stop();
    }

    public void run(BufferedReader in, PrintStream out) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.println("> " + line);
            String[] w = line.split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            if (stack.isEmpty() && !"launch".equals(w[0])) {
                out.println("! the app has closed: launch starts it again");
                continue;
            }
            try {
                switch (w[0]) {
                    case "tap":
                        String[] nth = arg.split("\\s+(?=\\d+$)");
                        if (nth.length == 2) {
                            tap(nth[0], Integer.parseInt(nth[1]));
                        } else {
                            tap(arg);
                        }
                        break;
                    case "type":
                        String[] a = arg.split("\\s+", 2);
                        type(a[0], a.length > 1 ? a[1] : "");
                        break;
                    case "enter":
                        enter(arg);
                        break;
                    case "pull":
                        String[] p = arg.split("\\s+", 2);
                        pull(p[0], p.length > 1 ? p[1] : "");
                        break;
                    case "pick":
                        pick(new File(arg));
                        break;
                    case "back":
                        back();
                        break;
                    case "launch":
                        launch();
                        break;
                    case "screen":
                        out.print(screen());
                        break;
                    case "screenshot":
                        screenshot(new File(arg));
                        out.println("saved " + arg);
                        break;
                    default:
                        out.println("! commands: tap ID|TEXT [N], type ID TEXT, enter ID, pull ID up|down, pick FILE.png, back, launch, screen, screenshot FILE.png");
                }
            } catch (IllegalArgumentException e) {
                out.println("! " + e.getMessage());
            }
            if (stack.isEmpty()) {
                out.println("(the app has closed)");
            }
        }
    }

    // ---- actions ----

    /** Taps the view with that id name, else the one showing that text, at its centre. */
    public void tap(String target) {
        tap(find(target));
    }

    /** Taps the n-th (from 1, in screen order) of the views with that id name, else that text, else containing it. */
    public void tap(String target, int n) {
        List<View> found = findAll(target);
        if (n < 1 || n > found.size()) {
            throw new IllegalArgumentException(found.size() + " views show " + target);
        }
        tap(found.get(n - 1));
    }

    private void tap(View v) {
        if (!fullyShown(v)) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitIdle();
    }

    /** Types text into the field with that id name, replacing what it held. */
    public void type(String id, String text) {
        View v = find(id);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException(id + " is no text field");
        }
        v.requestFocus();
        ((EditText) v).setText(text);
        ((EditText) v).setSelection(((EditText) v).getText().length());
        waitIdle();
    }

    /** Presses the keyboard's action key in the field with that id name: the field's own IME action. */
    public void enter(String id) {
        View v = find(id);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException(id + " is no text field");
        }
        ((EditText) v).onEditorAction(((EditText) v).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        waitIdle();
    }

    /**
     * Pulls the refresh layout with that id name "down" (to refresh) or "up" (for the next page),
     * as a user does: swipes its content to that end, then swipes once more to pull.
     */
    public void pull(String id, String direction) {
        if (!"up".equals(direction) && !"down".equals(direction)) {
            throw new IllegalArgumentException("pull " + id + " up or down?");
        }
        ViewGroup layout = (ViewGroup) find(id);
        int toEnd = "up".equals(direction) ? 1 : -1;
        for (int i = 0; i < 20 && scrolls(layout, toEnd); i++) {
            swipe(layout, toEnd);
        }
        swipe(layout, toEnd);
    }

    private static boolean scrolls(ViewGroup layout, int direction) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    /** A finger across three quarters of the view, up the screen (direction 1) or down it (-1). */
    private void swipe(View v, int direction) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        float x = r.exactCenterX();
        float from = r.exactCenterY() + direction * r.height() * 3 / 8f;
        float step = -direction * r.height() * 3 / 40f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, from + 10 * step, 0));
        waitIdle();
    }

    /**
     * Answers the app's open camera or gallery with that picture: the camera writes it where the
     * app asked (EXTRA_OUTPUT, a file or the app's FileProvider uri); the gallery answers with the
     * picture's uri in the media store (Robolectric's), where it is put first.
     */
    public void pick(File picture) throws IOException {
        Screen top = top();
        ShadowActivity.IntentForResult asked = top.outside;
        if (asked == null) {
            throw new IllegalArgumentException("no camera or gallery is open");
        }
        boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction());
        Uri to = camera ? asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : null;
        if (!camera) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, picture.getName());
            to = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        try (OutputStream out = app.getContentResolver().openOutputStream(to)) {
            Files.copy(picture.toPath(), out);
        }
        Intent answer = camera ? null : new Intent().setData(to);
        top.outside = null;
        shadowOf(top.activity()).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        waitIdle();
    }

    /** The back key, to the window on top (a dialog, else the activity). */
    public void back() {
        List<View> windows = windows();
        View root = windows.get(windows.size() - 1);
        boolean handled = root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                | root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        if (!handled) {
            activity().onBackPressed();
        }
        waitIdle();
    }

    /**
     * The app's icon tapped on the home screen: with no activity left, the launcher activity starts
     * anew (the app's next start, its data kept); else its intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT,
     * as the launcher's does when the app's task is brought back.
     */
    public void launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!stack.isEmpty()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        }
        launch(intent, info(intent), null, -1);
        waitIdle();
    }

    /** The visible texts, window by window, each line "id_name: text" ("(parent_id)" when the view has none). */
    public String screen() {
        StringBuilder s = new StringBuilder("== " + activity().getClass().getSimpleName() + "\n");
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            if (i > 0) {
                s.append("== window\n");
            }
            List<Object[]> lines = new ArrayList<>();
            collect(windows.get(i), lines);
            Collections.sort(lines, (a, b) -> ((Rect) a[0]).top != ((Rect) b[0]).top
                    ? ((Rect) a[0]).top - ((Rect) b[0]).top : ((Rect) a[0]).left - ((Rect) b[0]).left);
            for (Object[] line : lines) {
                s.append(line[1]).append('\n');
            }
        }
        int shown = ShadowToast.shownToastCount();
        if (shown > toastsSeen) {
            s.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            toastsSeen = shown;
        }
        return s.toString();
    }

    /** Draws the windows on top (the activity, then its dialogs) into a PNG. */
    public void screenshot(File png) throws IOException {
        Bitmap bitmap = frame();
        File dir = png.getAbsoluteFile().getParentFile();
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Draws a frame of the windows on top, as the device does; animations such as a pager's scroll go on. */
    private Bitmap frame() {
        int w = app.getResources().getDisplayMetrics().widthPixels;
        int h = app.getResources().getDisplayMetrics().heightPixels;
        if (screen == null) {
            screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = new Rect();
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, w, h), lp.x, lp.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restore();
        }
        return screen;
    }

    /**
     * Lets the app run: idles the main looper and advances device time in steps, at least one
     * second, until background work (RxJava tasks, server requests, pictures loading) has
     * finished and the last steps changed nothing, or twenty seconds have passed.
     */
    public void waitIdle() {
        waitIdle(RUN_MS);
    }

    private void waitIdle(long deviceMs) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        long ran = 0;
        int quiet = 0;
        while ((ran < deviceMs || quiet < 3) && System.currentTimeMillis() < deadline && !stack.isEmpty()) {
            main.idle();
            boolean changed = manage();
            if (changed || rxRunning.get() > 0 || server.busy() || picturesLoading()) {
                quiet = 0;
                if (!changed) {
                    // Device time goes on with real time while a request is out, as on a
                    // device: frames are drawn before the answer comes back.
                    main.idleFor(Duration.ofMillis(WAIT_MS));
                    sleepReal(WAIT_MS);
                }
                continue;
            }
            main.idleFor(Duration.ofMillis(STEP_MS));
            frame();
            ran += STEP_MS;
            quiet++;
            sleepReal(2);
        }
    }

    /** True while one of Glide's threads is fetching or decoding a picture rather than waiting for work. */
    private static boolean picturesLoading() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() + 16];
        for (int i = root.enumerate(threads, true) - 1; i >= 0; i--) {
            if (threads[i].getName().startsWith("glide-") && threads[i].getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    // ---- the activity manager's part ----

    /** Answers permission requests, launches started activities, closes finished ones. */
    private boolean manage() {
        boolean changed = false;
        Screen top = top();
        ShadowActivity.PermissionsRequest asked = shadowOf(top.activity()).getLastRequestedPermission();
        if (asked != null && asked != top.permissionsAnswered) {
            top.permissionsAnswered = asked;
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            top.activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            changed = true;
        }
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult i; (i = shadowOf(top.activity()).getNextStartedActivityForResult()) != null; ) {
            shadowOf(app).getNextStartedActivity();
            started.add(0, i);
        }
        for (ShadowActivity.IntentForResult i : started) {
            ActivityInfo info = info(i.intent);
            if (info == null) {
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.intent.getAction())) {
                    System.out.println("(outside the app) " + i.intent);
                    if (i.requestCode >= 0) {
                        top.outside = i;
                    }
                }
                continue;
            }
            launch(i.intent, info, top.activity(), i.requestCode);
            changed = true;
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            Screen s = stack.get(k);
            if (!s.activity().isFinishing()) {
                continue;
            }
            boolean wasTop = s == top();
            stack.remove(k);
            destroy(s);
            changed = true;
            if (s.requestCode >= 0 && stack.contains(screenOf(s.caller))) {
                shadowOf(s.caller).receiveResult(s.intent, shadowOf(s.activity()).getResultCode(),
                        shadowOf(s.activity()).getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                resume(top());
            }
        }
        return changed;
    }

    private void launch(Intent intent, ActivityInfo info, Activity caller, int requestCode) {
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen s : stack) {
                s.activity().finish();
            }
        }
        Screen existing = null;
        for (Screen s : stack) {
            if (s.activity().getClass().getName().equals(info.name) && !s.activity().isFinishing()) {
                existing = s;
            }
        }
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        if (existing != null && (clearTop || singleTop && existing == top())) {
            for (int k = stack.indexOf(existing) + 1; k < stack.size(); k++) {
                stack.get(k).activity().finish();
            }
            pause(top());
            existing.controller.newIntent(intent);
            if (existing == top()) {
                resume(existing);
            }
            return;
        }
        Screen s = new Screen();
        s.caller = caller;
        s.intent = intent;
        s.requestCode = requestCode;
        Screen below = stack.isEmpty() ? null : top();
        if (below != null) {
            pause(below);
        }
        try {
            s.controller = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.add(s);
        launching = true;
        try {
            s.controller.setup();
        } finally {
            launching = false;
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable r : held) {
            main.post(r);
        }
        held.clear();
        if (below != null && !below.activity().isFinishing()) {
            stop(below);
        }
    }

    /** The app's activity the intent opens, or null for one outside the app. */
    private ActivityInfo info(Intent intent) {
        PackageManager pm = app.getPackageManager();
        try {
            if (intent.getComponent() != null) {
                return pm.getActivityInfo(intent.getComponent(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        android.content.pm.ResolveInfo r = pm.resolveActivity(intent, 0);
        return r == null || !app.getPackageName().equals(r.activityInfo.packageName) ? null : r.activityInfo;
    }

    private void pause(Screen s) {
        if (s.resumed) {
            s.controller.pause();
            s.resumed = false;
        }
    }

    private void stop(Screen s) {
        pause(s);
        if (!s.stopped) {
            s.controller.stop();
            s.stopped = true;
        }
    }

    private void resume(Screen s) {
        if (s.stopped) {
            s.controller.restart();
            s.stopped = false;
        }
        if (!s.resumed) {
            s.controller.resume();
            s.resumed = true;
        }
    }

    private void destroy(Screen s) {
        stop(s);
        s.controller.destroy();
    }

    private Screen top() {
        return stack.get(stack.size() - 1);
    }

    private Screen screenOf(Activity a) {
        for (Screen s : stack) {
            if (s.activity() == a) {
                return s;
            }
        }
        return null;
    }

    // ---- views ----

    /** The windows of the top activity, bottom first: its own, then its dialogs and popups. */
    private List<View> windows() {
        Activity top = activity();
        List<View> out = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root != null && root.isShown() && (root == top.getWindow().getDecorView() || owner(root.getContext()) == top)) {
                out.add(root);
            }
        }
        return out;
    }

    private static Activity owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The shown view with that id name, else with that text, else containing it; top window first. */
    private View find(String target) {
        List<View> windows = windows();
        // A view on screen first, as a user sees it; then one scrolled out of sight.
        for (int pass = 0; pass < 6; pass++) {
            for (int i = windows.size() - 1; i >= 0; i--) {
                View v = find(windows.get(i), target, pass);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new IllegalArgumentException("no view shows " + target);
    }

    private View find(View v, String target, int pass) {
        if (!v.isShown()) {
            return null;
        }
        if (shows(v, target, pass % 3) && (pass >= 3 || v.getGlobalVisibleRect(new Rect()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), target, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** By how: 0 has that id name, 1 shows that text, 2 shows a text containing it. */
    private static boolean shows(View v, String target, int how) {
        String text = v instanceof TextView ? ((TextView) v).getText().toString().trim() : null;
        return how == 0 ? target.equals(idName(v)) : text != null && (how == 1 ? text.equals(target) : text.contains(target));
    }

    /** The shown views with that id name, else that text, else containing it, in screen order; top window first. */
    private List<View> findAll(String target) {
        List<View> windows = windows();
        List<View> found = new ArrayList<>();
        for (int i = windows.size() - 1; i >= 0 && found.isEmpty(); i--) {
            for (int how = 0; how < 3 && found.isEmpty(); how++) {
                findAll(windows.get(i), target, how, found);
            }
        }
        Collections.sort(found, (a, b) -> {
            int[] pa = new int[2];
            int[] pb = new int[2];
            a.getLocationInWindow(pa);
            b.getLocationInWindow(pb);
            return pa[1] != pb[1] ? pa[1] - pb[1] : pa[0] - pb[0];
        });
        return found;
    }

    private void findAll(View v, String target, int how, List<View> found) {
        if (!v.isShown()) {
            return;
        }
        if (shows(v, target, how)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findAll(((ViewGroup) v).getChildAt(i), target, how, found);
            }
        }
    }

    private void collect(View v, List<Object[]> lines) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r)) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            if (text.isEmpty() && v instanceof EditText && tv.getHint() != null) {
                text = "<" + tv.getHint() + ">";
            }
            if (!text.trim().isEmpty()) {
                lines.add(new Object[]{r, label(v) + ": " + text.trim().replace('\n', ' ')});
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), lines);
            }
        }
    }

    private static String label(View v) {
        if (idName(v) != null) {
            return idName(v);
        }
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (idName((View) p) != null) {
                return "(" + idName((View) p) + ")";
            }
        }
        return "()";
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean fullyShown(View v) {
        Rect r = new Rect();
        return v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    private static void sleepReal(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
