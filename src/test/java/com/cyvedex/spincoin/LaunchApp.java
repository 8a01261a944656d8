package com.cyvedex.spincoin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the host's part for the app under Robolectric, out of the default test run.
 * It starts the manifest's launcher activity, runs the main looper through the splash delay,
 * starts each activity that the app asks for and prints each screen's visible text. The property
 * taps names views by their text, to tap one after another ("Back" presses Back):
 * mvn -q test -Dtest=LaunchApp -Dtaps="Start,Spins"
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private String shown = "";
    private Toast toast;

    @Test
    public void launch() throws Exception {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        run();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isBlank() || screens.isEmpty()) {
                continue;
            }
            System.out.println("> " + tap.trim());
            Activity top = screens.peek().get();
            if (tap.trim().equalsIgnoreCase("Back")) {
                top.onBackPressed();
            } else {
                View view = texts(top).stream()
                        .filter(text -> text.getText().toString().equalsIgnoreCase(tap.trim()))
                        .findFirst().orElse(null);
                if (view == null) {
                    System.out.println("(nothing on the screen shows \"" + tap.trim() + "\")");
                } else {
                    while (!view.isClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                }
            }
            run();
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup());
        print();
    }

    /** Runs the main looper for ten seconds of app time, as the server answers in real time. */
    private void run() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    start(next);
                } else {
                    System.out.println("(the app asks the system to open "
                            + (next.getData() == null ? next : next.getDataString()) + ")");
                }
            }
            while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
                screens.pop().pause().stop().destroy();
                if (!screens.isEmpty()) {
                    screens.peek().restart().start().resume();
                }
            }
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
            }
            print();
        }
        if (screens.isEmpty()) {
            System.out.println("(the app has closed)");
        }
    }

    /** Prints the top screen's visible text when it differs from what was printed last. */
    private void print() {
        if (screens.isEmpty()) {
            return;
        }
        Activity top = screens.peek().get();
        StringBuilder screen = new StringBuilder("== " + top.getClass().getSimpleName() + " ==\n");
        for (TextView text : texts(top)) {
            screen.append("  ").append(text.getText()).append('\n');
        }
        if (!screen.toString().equals(shown)) {
            System.out.print(screen);
            shown = screen.toString();
        }
    }

    /** The screen's visible texts, in layout order. */
    private static List<TextView> texts(Activity activity) {
        List<TextView> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<TextView> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
