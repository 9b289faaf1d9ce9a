package com.zalsabex.mapswall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aliendroid.alienads.AliendroidReward;
import com.zalsabex.mapswall.config.Settings;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Robolectric keeps the app's static fields from one test to the next: reset() puts the defaults
 * of config.Settings back, as the first test found them.
 */
final class TestState {
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();

    static {
        try {
            for (Field field : Settings.class.getFields()) {
                DEFAULTS.put(field, field.get(null));
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    static void reset() throws IllegalAccessException {
        for (Map.Entry<Field, Object> entry : DEFAULTS.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
        AliendroidReward.unlockreward = false;
    }

    /** The calls that reached the ad stand-in, as "method unitId". */
    static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AlienAds")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /** The main screen, started as the app starts it after the splash. */
    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Shows the main screen's tab at index and returns its fragment's view. */
    static View tab(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return main.mainFragmentPagerAdapter.getItem(index).getView();
    }

    /** The shown TextView under root whose text is text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for work done on another thread. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
