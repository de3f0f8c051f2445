/*
 * Exercises the user service of NetworkRepo against the shared stub server. A wrong password comes
 * back through ApiUtils.tryCall as a 401; the right one yields an access token, and that token
 * fetches the same user. Because the stub server records each call, the test can check that the
 * login request carried the cv and tz query parameters. A token the server never issued gets no
 * body back.
 */
package com.zenvoria.android.main.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zenvoria.android.main.data.network.api.ApiUtils;
import com.zenvoria.android.main.data.network.api.NetworkTry;
import com.zenvoria.android.main.data.network.values.ServiceLogIn;
import com.zenvoria.android.main.data.network.values.ServiceResponse;
import com.zenvoria.android.main.features.login.CommonRequestData;
import com.zenvoria.android.main.features.user.User;
import com.zenvoria.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkRepoTest {

    @Test
    public void loginIssuesTokenThatFetchesTheUserAndMarkedCallsCarryMetadata() throws Exception {
        StubServer server = StubServer.shared();
        // The patient has to exist on the server before any login against it.
        server.addPatient("ann@example.com", "secret1");

        // toBlocking().first() waits for the first emission, so the test runs synchronously.
        NetworkTry<ServiceResponse<ServiceLogIn>> bad = ApiUtils.tryCall(NetworkRepo.INSTANCE.getUserService()
            .commonLogin(new CommonRequestData("ann@example.com", "wrong")).toBlocking().first());
        assertEquals(401, bad.getApiException().getCode());

        String token = ApiUtils.tryCall(NetworkRepo.INSTANCE.getUserService()
            .commonLogin(new CommonRequestData("ann@example.com", "secret1")).toBlocking().first())
            .getResponse().getCtdata().getAccessToken();
        // The last recorded call is taken as the login just made; the test assumes calls are
        // appended in the order they arrive.
        StubServer.Call login = server.calls.get(server.calls.size() - 1);
        assertNotNull(login.query.get("cv"));
        assertNotNull(login.query.get("tz"));

        User user = NetworkRepo.INSTANCE.getUserService().fetchUser(token).toBlocking().first()
            .response().body().getCtdata();
        assertEquals("ann@example.com", user.email());
        assertEquals(token, user.accessToken());
        // An unknown token produces a response with no body rather than a thrown error, so the
        // check is for a null body.
        assertNull(NetworkRepo.INSTANCE.getUserService().fetchUser("forged").toBlocking().first().response().body());
    }
}
