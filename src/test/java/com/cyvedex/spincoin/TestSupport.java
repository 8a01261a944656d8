package com.cyvedex.spincoin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvedex.spincoin.AdClass.AllInterstitialAdPriority0;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

/** Helpers shared by the tests. */
final class TestSupport {

    /** Puts both interstitial slots back as a new process has them: nothing loaded or asked. */
    static void freshAds() {
        AllInterstitialAdPriority0.RequestFlag = false;
        AllInterstitialAdPriority0.BackPressedRequestFlag = false;
        ReflectionHelpers.setStaticField(AllInterstitialAdPriority0.class, "LoadedFlag", false);
        ReflectionHelpers.setStaticField(AllInterstitialAdPriority0.class, "BackPressedLoadedFlag", false);
    }

    /** Runs the main looper until the condition holds, while the server answers; 5 s at most. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The class name of the next activity that the activity started, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The server's body for GET spins or GET coins: three rewards named after the list. */
    static String rewards(String list) {
        StringBuilder body = new StringBuilder("{\"data\": [");
        for (int i = 1; i <= 3; i++) {
            body.append(i > 1 ? "," : "").append("{\"title\": \"").append(list).append(' ').append(i)
                    .append("\", \"createdTime\": \"2026-12-0").append(i)
                    .append("\", \"token\": \"").append(list).append(i).append("\"}");
        }
        return body.append("]}").toString();
    }

    /** The reward list's rows as laid out, each as its three texts joined by " | ". */
    static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycle_spins);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            rows.add(text(row, R.id.text_spins_item) + " | " + text(row, R.id.text_description_item)
                    + " | " + text(row, R.id.text_date_item));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
