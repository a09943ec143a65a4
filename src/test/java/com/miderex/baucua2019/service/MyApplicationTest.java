/*
 * Checks that Robolectric builds the manifest's MyApplication and that getInstance returns it. It
 * also checks that getRequestQueue returns the same queue on every call and how addToRequestQueue
 * tags requests.
 */
package com.miderex.baucua2019.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsFromTheManifestAndQueuesTaggedRequests() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());

        RequestQueue queue = app.getRequestQueue();
        assertSame(queue, app.getRequestQueue());

        // Cancelled first, so the queue drops them without going to the network.
        StringRequest untagged = new StringRequest("http://localhost/", null, null);
        StringRequest tagged = new StringRequest("http://localhost/", null, null);
        untagged.cancel();
        tagged.cancel();
        // An empty tag falls back to MyApplication.TAG, while a non-empty tag such as "round" is
        // kept as given.
        app.addToRequestQueue(untagged, "");
        app.addToRequestQueue(tagged, "round");
        assertEquals(MyApplication.TAG, untagged.getTag());
        assertEquals("round", tagged.getTag());
    }
}
