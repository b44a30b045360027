/*
 * Checks under Robolectric that launching WelcomeActivity with no stored account makes exactly one
 * guest-login request to the local backend and saves the account it returns, and that a later
 * launch then sends no further request.
 */
package com.teltavik.manga.page.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.teltavik.manga.TestBackend;
import com.teltavik.manga.base.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static final String GUEST_LOGIN = "POST /nc-user-service/account/guest/login";

    @Test
    public void signsInAsGuestOnlyWhenNoAccountIsStored() throws Exception {
        BackendStandIn backend = TestBackend.restart();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TestBackend.waitFor(() -> SpUtils.getAccountBean() != null);
        assertEquals(List.of(GUEST_LOGIN), backend.requests());
        // the stand-in's first guest is user 2001
        assertEquals(2001, SpUtils.getAccountBean().getUserId());
        // The backend builds each guest token as "guest-" followed by the new user id.
        assertEquals("guest-2001", SpUtils.getAccountBean().getToken());

        // The second launch should find the account saved by the first, so the request log must
        // still hold only the one guest login.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TestBackend.waitFor(() -> true);
        assertEquals(1, backend.requests().size());
        assertNotNull(SpUtils.getAccountBean());
    }
}
