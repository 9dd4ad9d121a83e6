package ru.mitenia.autometrica;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/**
 * Drives the running app as a person would, for the start command and the tests: follows the
 * activities it starts and finishes, finds views by id name, clicks, types, swipes and prints the
 * current screen as text.
 */
public class AppDriver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The last outside activity the app started, which answer() answers. */
    private Intent outside;

    public AppDriver(Class<? extends Activity> launcher) {
        // the device's own id, which the host leaves empty
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2a9c1e7b3d4a60");
        open(Robolectric.buildActivity(launcher));
        settle();
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs what the app has posted to the main thread until it has been quiet for a while. */
    public void settle() {
        int quiet = 0;
        for (int round = 0; round < 300 && quiet < 8; round++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            // The host shows its progress view while a request is out; the first request of a run
            // can take longer than the quiet time.
            Activity current = activity();
            View progress = current == null ? null : find(current.getWindow().getDecorView(), "progress", false);
            if (progress != null) idle = false;
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void follow() {
        Activity current = activity();
        Intent next = current == null ? null : shadowOf(current).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            Class<? extends Activity> type = null;
            try {
                if (next.getComponent() != null) {
                    type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                }
            } catch (ClassNotFoundException e) {
                // not the app's own
            }
            if (type == null) {
                outside = next; // an outside activity (settings, browser, viewer, gallery): the host shows nothing for it
            } else {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                } else if (current != null && !current.isFinishing()) {
                    stack.peek().pause().stop();
                }
                open(Robolectric.buildActivity(type, next));
            }
        }
        for (Iterator<ActivityController<? extends Activity>> below = stack.iterator(); below.hasNext(); ) {
            ActivityController<? extends Activity> controller = below.next();
            if (controller != stack.peek() && controller.get().isFinishing()) {
                below.remove();
                controller.destroy();
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
        }
    }

    private void open(ActivityController<? extends Activity> controller) {
        stack.push(controller);
        controller.setup();
    }

    public View view(String idName) {
        View found = lookUp(idName, false);
        if (found == null) throw new IllegalArgumentException("no view " + idName + " on this screen");
        return found;
    }

    /** The shown view with that id name (or that text), in a showing dialog first. */
    private View lookUp(String name, boolean byText) {
        View found = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) found = find(dialog.getWindow().getDecorView(), name, byText);
        if (found == null && activity() != null) found = find(activity().getWindow().getDecorView(), name, byText);
        return found;
    }

    private View find(View root, String name, boolean byText) {
        boolean named = byText ? root instanceof TextView && name.contentEquals(((TextView) root).getText())
                : name.equals(idName(root));
        if (root.isShown() && named) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name, byText);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the view with that id name or, when none has it, the view showing that text. A view
     * without a click listener of its own passes the tap to its nearest ancestor that has one
     * (a list row).
     */
    public void click(String idOrText) {
        View target = lookUp(idOrText, false);
        if (target == null) target = lookUp(idOrText, true);
        if (target == null) throw new IllegalArgumentException("no view or text " + idOrText + " on this screen");
        for (View up = target; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up.hasOnClickListeners()) {
                target = up;
                break;
            }
        }
        target.performClick();
        settle();
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        settle();
    }

    /**
     * Swipes a pager or a RecyclerViewPager (left moves to the next page, right to the previous
     * one) or a drawer (right opens it).
     */
    public void swipe(String idName, boolean left) {
        View target = view(idName);
        if (target instanceof DrawerLayout) {
            DrawerLayout drawer = (DrawerLayout) target;
            if (left) drawer.closeDrawer(GravityCompat.START, false);
            else drawer.openDrawer(GravityCompat.START, false);
            settle();
            return;
        }
        if (target instanceof RecyclerViewPager) {
            RecyclerViewPager pager = (RecyclerViewPager) target;
            pager.smoothScrollToPosition(pager.getCurrentPosition() + (left ? 1 : -1));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the scroll's frames
            settle();
            return;
        }
        ViewPager pager = (ViewPager) target;
        pager.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            pager.fakeDragBy((left ? -1 : 1) * pager.getWidth() / 10f);
            shadowOf(Looper.getMainLooper()).idle();
        }
        pager.endFakeDrag();
        settle();
    }

    /** The outside activity (a gallery, a file picker) returns its result to the app. */
    public void answer(Intent data) {
        shadowOf(activity()).receiveResult(outside, Activity.RESULT_OK, data);
        settle();
    }

    /** Back closes a showing dialog first, as on a device. */
    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else activity().onBackPressed();
        settle();
    }

    /** Each visible view, indented by depth: class, #id name, text, checked state and stars. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (activity() == null) return "(no screen)\n";
        out.append("== ").append(activity().getClass().getSimpleName()).append('\n');
        print(activity().findViewById(android.R.id.content), 0, out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("== dialog\n");
            print(dialog.getWindow().getDecorView(), 0, out);
        }
        return out.toString();
    }

    private void print(View view, int depth, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        boolean group = view instanceof ViewGroup;
        if (id != null || (text != null && text.length() > 0) || !group) {
            for (int i = 0; i < depth; i++) out.append("  ");
            out.append(view.getClass().getSimpleName());
            if (id != null) out.append(" #").append(id);
            if (text != null && text.length() > 0) out.append(" \"").append(text).append('"');
            if (view instanceof Checkable && ((Checkable) view).isChecked()) out.append(" [checked]");
            if (view instanceof RatingBar) out.append(" [").append(((RatingBar) view).getRating()).append(" stars]");
            out.append('\n');
            depth++;
        }
        if (group) {
            ViewGroup children = (ViewGroup) view;
            for (int i = 0; i < children.getChildCount(); i++) print(children.getChildAt(i), depth, out);
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
