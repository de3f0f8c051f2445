/*
 * Checks how ApiUtils.tryCall sorts a Retrofit Result into a NetworkTry. A success exposes its
 * body, an HTTP error exposes its status code and raw error body, and an I/O failure becomes a
 * network exception with a readable message and no response.
 */
package com.zenvoria.android.main.data.network.api;

import static org.junit.Assert.*;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;

@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {
  @Test public void tryCallSortsOutcomes() {
    NetworkTry<String> ok = ApiUtils.tryCall(Result.response(Response.success("x")));
    assertEquals("x", ok.getResponse());
    // The error body is JSON text, and the test expects exactly that text back as the exception
    // message.
    NetworkTry<String> api = ApiUtils.tryCall(Result.<String>response(
        Response.error(401, ResponseBody.create("{\"error\":\"bad\"}", MediaType.get("application/json")))));
    assertEquals(401, api.getApiException().getCode());
    assertEquals("{\"error\":\"bad\"}", api.getApiException().getExceptionMessage());
    // The I/O case uses the overload that takes a context. Only the "No internet" prefix of the
    // message is checked.
    NetworkTry<String> net = ApiUtils.tryCall(Result.<String>error(new IOException("down")), RuntimeEnvironment.getApplication());
    assertNull(net.getResponse());
    assertTrue(net.getNetException().getMessage().startsWith("No internet"));
  }
}
