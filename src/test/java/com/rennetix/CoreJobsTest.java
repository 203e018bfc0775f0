/*
 * Checks the session token's life cycle through the server's request log: the token from the start
 * is stored in the velo_smart preferences and sent with fixed headers, and after the server
 * expires it, a purchase report at the next start leads to exactly one refresh for the same user.
 * headersOf pairs a route with the headers of its last request.
 */
package com.rennetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.gson.JsonObject;
import com.rennetix.utils.DataSingleton;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CoreJobsTest extends AppTestBase {

    private static String storedToken() {
        return app().getSharedPreferences("velo_smart", Context.MODE_PRIVATE).getString("token", null);
    }

    /** The headers of the last request served for a route. */
    private static Map<String, String> headersOf(String route) {
        // requests() and requestHeaders() run in parallel, so the last index of a route picks the
        // headers of its last call; a route never served gives -1, and get throws.
        return server.requestHeaders().get(server.requests().lastIndexOf(route));
    }

    /**
     * The start's token is stored and sent by the interceptor; once the backend stops accepting it,
     * the start's report of a store purchase gets a 401, which refreshes the token once for the
     * same user and sends the report again with the new token.
     */
    @Test
    public void startStoresAnAnonymousTokenThatRequestsCarryAndA401RefreshesItOnce() throws Exception {
        waitForToken();
        String first = RenneTix.get().getToken();
        assertEquals(first, storedToken());
        waitUntil("the user", () -> DataSingleton.get().getUser() != null);
        int userId = DataSingleton.get().getUser().getId();
        JsonObject user = server.user(userId);
        // The start's user is anonymous: it has no email and no facebook id.
        assertNull(user.get("email"));
        assertNull(user.get("facebook_id"));

        Map<String, String> headers = headersOf("GET /api/v1/user/me");
        assertEquals(first, headers.get("authorization"));
        assertEquals("android", headers.get("device-type"));
        assertEquals("application/json", headers.get("accept"));
        // app-version must equal the package's versionName.
        assertEquals(app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName,
                headers.get("app-version"));

        server.expireToken(first);
        BillingProcessor.recordPurchaseForTest(app(), "premium_yearly_19.99", 19.99, "USD");
        int before = server.requests().size();
        startMainActivity();
        waitUntil("the purchase reported", () -> server.subscriptions().size() == 1);

        List<String> after = server.requests().subList(before, server.requests().size());
        // Two creates and one refresh: the first create gets a 401, the token is refreshed, and
        // the create is sent again.
        assertEquals(2, Collections.frequency(after, "POST /api/v4/subscription/create"));
        assertEquals(1, Collections.frequency(after, "POST /api/v1/user/refresh-token"));
        assertFalse(after.contains("POST /api/v1/user/create"));
        String second = storedToken();
        assertFalse(first.equals(second));
        assertEquals(second, RenneTix.get().getToken());
        // The retried create carries the new token, not the expired one.
        assertEquals(second, headersOf("POST /api/v4/subscription/create").get("authorization"));
        assertEquals(userId, server.subscriptions().get(0).get("user_id").getAsInt());
        assertEquals("premium_yearly_19.99", server.subscriptions().get(0).get("product_id").getAsString());
    }
}
