package com.brivotra.fortunetellingb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.utils.UtilsButtonClickController;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;
import server.StandInServer;

/** Runs the app under Robolectric against the stand-in server, started once in this process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Before the application of the first test starts and sends its start-up requests. */
    @BeforeClass
    public static void startServer() {
        if (System.getProperty("fortunetellingb.test.server") == null) {
            System.setProperty("fortunetellingb.test.server", "started");
            StandInServer.start(Integer.getInteger("fortunetellingb.port", 18080));
        }
    }

    /** Robolectric's clock restarts with each test: the tab guard's last click must not lie ahead. */
    @Before
    public void resetClickGuard() throws Exception {
        Field last = UtilsButtonClickController.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(UtilsButtonClickController.getInstance(), Long.MIN_VALUE / 2);
    }

    /** Lets the main looper run until the condition holds (answers come back on the main thread). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the server's answers to the requests in flight. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Closes this test's screens, so the app's singleton fragments are free for the next test. */
    @After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished by the app itself
            }
        }
        started.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen that the activity started last. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Forgets the screens started so far, so nextStarted sees only what comes next. */
    protected static void clearStarted(Activity activity) {
        while (nextStarted(activity) != null) {
            // drop it
        }
    }

    /** Clicks as a user does: past the app's double-click guard. */
    protected static void tap(View view) {
        SystemClock.sleep(1000);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(view + " is clickable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view's centre as a finger does: a DOWN and an UP dispatched from the window's root. */
    protected static void touch(View view) {
        SystemClock.sleep(1000);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // frames pass until the view is laid out with its size (images come in late)
        waitFor(view + " is shown", () -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
        });
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the action and fails on any error that RxJava could not deliver (a late answer that crashed). */
    protected static void withoutCrashes(Runnable action) {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            action.run();
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals("[]", crashes.toString());
    }

    /** Runs the action and waits for the stand-in server to log a line that matches (its SMS, push ids). */
    protected static Matcher serverLogAfter(Runnable action, Pattern line) {
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true) {
            @Override
            public void println(String text) {
                console.println(text);
                super.println(text);
            }
        });
        try {
            action.run();
            waitFor("server log " + line, () -> line.matcher(log.toString()).find());
            Matcher found = line.matcher(log.toString());
            found.find();
            return found;
        } finally {
            System.setOut(console);
        }
    }

    /** Row pos of a list as the user sees it (bound by the list's own adapter). */
    protected static View item(RecyclerView list, int pos) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    protected static String cell(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text shown in a view tree, one after another. */
    protected static String texts(View view) {
        StringBuilder all = new StringBuilder();
        collect(view, all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }
}
