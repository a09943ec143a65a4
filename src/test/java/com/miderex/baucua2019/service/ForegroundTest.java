/*
 * Drives two activities through Robolectric to check that Foreground signals only when the started
 * count leaves or returns to zero.
 */
package com.miderex.baucua2019.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTest {

    @Test
    public void firstActivityUpIsForegroundAndLastDownIsBackground() {
        List<Object> heard = new ArrayList<>();
        Foreground.init(RuntimeEnvironment.getApplication()).addListener(new Foreground.ListenerForeground() {
            @Override
            public void onBecameForeground(Activity activity) {
                heard.add(activity);
            }

            @Override
            public void onBecameBackground() {
                heard.add("background");
            }
        });

        // setup() takes the activity through create, start and resume, so the count goes from 0 to
        // 1 and the listener records this activity.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Arrays.asList(first.get()), heard);

        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // The second activity started before the first stops, so the count goes 1, 2, then back to
        // 1, and nothing new is heard.
        first.pause().stop();
        assertEquals(1, heard.size());

        // The count reaches 0 here, which adds the background marker after the first activity.
        second.pause().stop();
        assertEquals(Arrays.asList(first.get(), "background"), heard);
    }
}
