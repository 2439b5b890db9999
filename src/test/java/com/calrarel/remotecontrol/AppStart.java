/*
 * Keeps a stack of built activities in screens, with the last one as the current screen. open
 * builds and shows an activity. settle then idles the looper and opens every same-package activity
 * that was started, while intents aimed elsewhere are only recorded in started. Each tap acts on
 * the current activity, or on its showing dialog, then settles again and shows the result only if
 * nothing new opened. show prints texts, recorded intents, a new toast and new IR transmissions,
 * then draws the window to a PNG. sent and toasts remember what was already printed, and step
 * numbers each printed step and file.
 */
package com.calrarel.remotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.IConsumerIrService;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import device.IrEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the app on Robolectric as on a phone with an IR emitter. It launches the
 * launcher activity, performs the taps given in the system property "taps" (view id names,
 * menu or drawer item ids, the text of a list entry with _ for a space, or back), follows each
 * activity started, and after each step prints the screen and writes it to target/screens.
 * Run by the README's start command, not by surefire.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Activities still alive, oldest first; those that are finishing are dropped in settle.
     */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * Intents to other packages seen since the last show, which prints them and then clears the
     * list.
     */
    private final List<String> started = new ArrayList<>();
    private IrEmitter emitter;
    /**
     * Index of the first transmission not yet printed.
     */
    private int sent;
    /**
     * Toast count already reported, so each toast is printed once.
     */
    private int toasts;
    /**
     * Advances with each saved screen and with the closed-app line, so files sort in step order,
     * e.g. step 3 writes 03-<class>.png.
     */
    private int step;

    /** Registers a new IR emitter stand-in as the phone's IR service, as the phone has one. */
    static IrEmitter registerIrEmitter() {
        IrEmitter emitter = new IrEmitter();
        // Binds the emitter under the consumer IR service name, so any lookup of that service by
        // name reaches it.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        return emitter;
    }

    @Test
    public void start() throws Exception {
        emitter = registerIrEmitter();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is resolved from the manifest rather than named, so the run starts
        // wherever the launcher entry points.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        open(launcher.setClassName(context, info.activityInfo.name), "start");
        // A missing or blank property splits into one empty string, which is skipped. Taps stop
        // having effect once screens is empty, that is, once the app has closed.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty() && !screens.isEmpty()) {
                tap(tap);
            }
        }
    }

    private void open(Intent intent, String what) throws Exception {
        // The class comes from the intent's component, and the activity is built with that same
        // intent, so it sees its extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.add(Robolectric.buildActivity(type, intent).setup().get());
        // Shown before settling, so a screen that opens another at once is still printed and
        // saved.
        show(what);
        settle();
    }

    /**
     * Lets the main looper run (the splash waits 3 s), then opens each activity that was started,
     * and tells whether any was.
     */
    private boolean settle() throws Exception {
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        boolean opened = false;
        // Iterates over a copy because open adds to screens during the loop.
        for (Activity activity : new ArrayList<>(screens)) {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                // Same-package components become new screens. Anything else, such as a chooser or
                // a view intent, is only recorded.
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                    // Drops finishing activities first, so a screen that started another and
                    // finished leaves the stack before the new one becomes current.
                    screens.removeIf(Activity::isFinishing);
                    open(next, "opened");
                    opened = true;
                } else {
                    // A chooser carries the intent it wraps in EXTRA_INTENT, which is printed
                    // alongside it.
                    Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                    started.add(next.toUri(0) + (inner != null ? " with " + inner.toUri(0) : ""));
                }
            }
        }
        // Repeated after the loop because back or finish can end an activity without starting
        // another.
        screens.removeIf(Activity::isFinishing);
        return opened;
    }

    private Activity current() {
        // Would throw on an empty list; start only calls tap while screens is non-empty.
        return screens.get(screens.size() - 1);
    }

    private void tap(String name) throws Exception {
        Activity activity = current();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog takes the back press before the activity does.
        if (name.equals("back") && dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (name.equals("back")) {
            activity.onBackPressed();
        } else {
            click(activity, name);
        }
        // When nothing opened, the current screen is shown again. An empty stack means the last
        // activity finished, so the app has closed.
        if (!settle()) {
            if (screens.isEmpty()) {
                System.out.println("[" + step++ + "] " + name + " -> the app has closed");
            } else {
                show(name);
            }
        }
    }

    private void click(Activity activity, String name) {
        // getIdentifier returns 0 when no id resource has that name; the name is then treated as
        // the text of a list entry.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        NavigationView drawer = find(activity.getWindow().getDecorView(), NavigationView.class);
        // Tried in order: a view in the layout, then an item of the drawer menu, then an
        // options-menu item.
        if (view != null) {
            view.performClick();
        } else if (id != 0 && drawer != null && drawer.getMenu().findItem(id) != null) {
            drawer.getMenu().performIdentifierAction(id, 0);
        } else if (id != 0) {
            shadowOf(activity).clickMenuItem(id);
        } else {
            // Underscores stand for spaces because the taps property is split on whitespace, e.g.
            // a tap named a_b looks for "a b".
            entry(activity.getWindow().getDecorView(), name.replace('_', ' '));
        }
    }

    /** Taps the list entry with this text, scrolled into view or not, or else the view showing it. */
    private static void entry(View root, String text) {
        AdapterView<?> list = find(root, AdapterView.class);
        for (int position = 0; list != null && position < list.getCount(); position++) {
            // Matches the adapter's items ignoring case, so rows scrolled out of view are found
            // too.
            if (String.valueOf(list.getItemAtPosition(position)).equalsIgnoreCase(text)) {
                // getChildAt takes an index relative to the first visible row and returns null for
                // a row not laid out. performItemClick still passes the position and id to the
                // listener.
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()),
                        position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Falls back to any TextView with that text, such as a button label.
        View view = withText(root, text);
        if (view == null) {
            throw new IllegalArgumentException("nothing to tap named " + text);
        }
        view.performClick();
    }

    /** The view and all views below it. */
    private static List<View> views(View view, List<View> into) {
        // Depth-first with the parent before its children, so find and withText return the first
        // match in tree order.
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static <T> T find(View root, Class<T> type) {
        for (View view : views(root, new ArrayList<>())) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        for (View view : views(root, new ArrayList<>())) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)) {
                return view;
            }
        }
        return null;
    }

    private static void texts(View root, List<String> into) {
        for (View view : views(root, new ArrayList<>())) {
            // isShown excludes views hidden themselves or under a hidden parent, so only visible
            // text is listed.
            if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
                into.add(((TextView) view).getText().toString());
            }
        }
    }

    private void show(String what) throws IOException {
        Activity activity = current();
        System.out.println("[" + step + "] " + what + " -> " + activity.getClass().getSimpleName()
                + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog is listed and drawn.
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            texts.add("dialog:");
            texts(dialogRoot, texts);
        }
        System.out.println("  texts: " + texts);
        for (String intent : started) {
            System.out.println("  started: " + intent);
        }
        started.clear();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Prints only transmissions added since the last show, leaving sent at the end of the
        // list.
        for (; sent < emitter.transmissions.size(); sent++) {
            System.out.println("  IR: " + emitter.transmissions.get(sent));
        }
        // The bitmap takes the decor view's laid-out size. The NATIVE graphics mode on the class
        // makes draw produce real pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        root.draw(canvas);
        if (dialogRoot != null) {
            // Centres the dialog window over the activity, e.g. a 1080-wide screen and a 900-wide
            // dialog put the dialog's left edge at x 90.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // %02d pads the step to two digits, so files sort in order up to step 99.
        File file = new File("target/screens", String.format("%02d-%s.png", step++, activity.getClass().getSimpleName()));
        // Creates target/screens on first use; mkdirs leaves an existing directory as it is.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen: " + file);
    }
}
