/*
 * Checks that JsonUtils reads the code and message fields of a server reply, and that it throws
 * JSONException instead of returning a value when the body is not JSON or a key is absent.
 */
package com.elvifen.tcjzfp.home;

import com.elvifen.tcjzfp.AppTestBase;
import com.elvifen.tcjzfp.utils.JsonUtils;

import org.json.JSONException;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class RulesTest extends AppTestBase {

    /** JsonUtils: code and message of a server reply; JSONException on malformed JSON or a missing key. */
    @Test
    public void jsonUtils() throws Exception {
        String reply = "{\"code\":\"102\",\"message\":\"x\"}";
        assertEquals("102", JsonUtils.getCode(reply));
        assertEquals("x", JsonUtils.getMessage(reply));
        // A body that is not JSON at all must throw.
        assertThrows(JSONException.class, () -> JsonUtils.getCode("<html>"));
        assertThrows(JSONException.class, () -> JsonUtils.getMessage("{\"code\":\"100\"}"));
        assertThrows(JSONException.class, () -> JsonUtils.getCode("{\"message\":\"成功\"}"));
    }
}
