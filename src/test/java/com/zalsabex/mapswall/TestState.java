package com.zalsabex.mapswall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aliendroid.alienads.AliendroidReward;
import com.zalsabex.mapswall.config.Settings;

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

    /** Runs the main looper until the condition holds, for work done on another thread. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
