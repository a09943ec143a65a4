/*
 * Runs APIClient's four request methods against a local GameServer, which echoes the sent fields
 * back under data, and checks what reaches the listener. Each test starts a fresh server and
 * points the shared client's URL at it. send then fires a request and pumps the Robolectric main
 * looper until a callback sets Reply.success, so results delivered on the main looper get to the
 * listener.
 */
package com.miderex.baucua2019.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BiConsumer;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class APIClientTest {

    private GameServer server;
    /**
     * The singleton outlives each test, so startServer has to reset its URL every time.
     */
    private final APIClient client = APIClient.sharedInstance();

    private static class Reply implements APIClientListener {
        /**
         * Boxed so that null means no callback has arrived yet, which is what send polls on.
         */
        Boolean success;
        JSONObject body;

        @Override
        public void onSuccess(JSONObject response) {
            success = true;
            body = response;
        }

        @Override
        public void onError(JSONObject response) {
            success = false;
            body = response;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new GameServer();
        server.start();
        client.URL = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Reply send(BiConsumer<JSONObject, APIClientListener> request, String fields) throws Exception {
        Reply reply = new Reply();
        request.accept(new JSONObject(fields), reply);
        // At most 200 rounds of 50 ms, about 10 seconds; if no callback comes, success stays null
        // and unboxing it in the assertions throws.
        for (int i = 0; i < 200 && reply.success == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return reply;
    }

    @Test
    public void roundFieldsComeBackForGetPostAndPut() throws Exception {
        Reply get = send(client::getRequest, "{\"nai\":3,\"is_open\":true}");
        assertTrue(get.success);
        Data data = PaserData.getInstance().paserData(get.body.toString()).data;
        assertEquals(3, data.nai);
        assertTrue(data.isOpen);

        Reply post = send(client::postRequest, "{\"bau\":5,\"end_time\":20}");
        assertTrue(post.success);
        data = PaserData.getInstance().paserData(post.body.toString()).data;
        assertEquals(5, data.bau);
        assertEquals(20, data.endTime);

        Reply put = send(client::putRequest, "{\"cua\":2}");
        assertTrue(put.success);
        assertEquals(2, PaserData.getInstance().paserData(put.body.toString()).data.cua);
    }

    @Test
    public void deleteEndsInSuccessWithEmptyData() throws Exception {
        Reply delete = send(client::deleteRequest, "{\"tom\":1}");
        assertTrue(delete.success);
        // GameServer reads fields only from a GET query or a POST or PUT body, so a DELETE gets
        // back an empty data object.
        assertEquals(0, delete.body.getJSONObject("data").length());
    }

    @Test
    public void anotherStatusOrNoServerEndsInError() throws Exception {
        // dice is not one of GameServer's field names, so it answers status 400 naming the field,
        // still over HTTP 200; onError here therefore follows the status in the body.
        Reply unknown = send(client::postRequest, "{\"dice\":6}");
        assertFalse(unknown.success);
        assertEquals(400, unknown.body.getInt("status"));
        assertEquals("dice", unknown.body.getString("error"));

        server.stop();
        // With the server stopped the request fails with no reply body, so onError gets null.
        Reply down = send(client::getRequest, "{\"ga\":1}");
        assertFalse(down.success);
        assertNull(down.body);
    }
}
