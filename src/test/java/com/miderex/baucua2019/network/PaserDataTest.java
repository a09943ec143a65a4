/*
 * Gives PaserData one reply holding every round field, each with a different value, so a field
 * mapped to the wrong JSON key shows up as a misplaced number. It also checks that a null input
 * gives null instead of throwing.
 */
package com.miderex.baucua2019.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class PaserDataTest {

    @Test
    public void readsStatusAndEveryRoundFieldAndNullGivesNull() {
        ResponseData reply = PaserData.getInstance().paserData("{\"status\":200,\"data\":{\"is_avoid\":true,"
                + "\"end_time\":30,\"is_open\":false,\"nai\":1,\"bau\":2,\"tom\":3,\"ca\":4,\"ga\":5,\"cua\":6,"
                + "\"add\":7,\"ex\":8}}");
        assertEquals(200, reply.status);
        Data data = reply.data;
        assertTrue(data.isAvoid);
        assertEquals(30, data.endTime);
        assertFalse(data.isOpen);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8),
                Arrays.asList(data.nai, data.bau, data.tom, data.ca, data.ga, data.cua, data.add, data.ex));

        assertNull(PaserData.getInstance().paserData(null));
    }
}
