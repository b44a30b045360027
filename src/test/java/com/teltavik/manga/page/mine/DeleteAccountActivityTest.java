/*
 * Robolectric tests of DeleteAccountActivity's two-step flow: a hint screen whose details text
 * highlights three numbers, then a confirmation screen with an agreement checkbox and an apply
 * button. Each test calls launch(), which binds the activity's layout and waits until the details
 * text is filled, and then drives the screens by clicks. setUp restarts the backend and stores a
 * logged-in account bean before each test, and tearDown clears the SUBS purchases so a
 * subscription set in one test does not reach the next. The assertions read the backend's recorded
 * requests and account state, the stored account bean, the latest toast and the next started
 * activity.
 */
package com.teltavik.manga.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.teltavik.manga.R;
import com.teltavik.manga.TestBackend;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.network.NetworkManager;
import com.teltavik.manga.base.utils.SpUtils;
import com.teltavik.manga.databinding.ActivityDeleteAccountBinding;
import com.teltavik.manga.page.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.restart();
        // Gson's fromJson(String) reads leniently, so the unquoted keys and single-quoted token
        // parse. Tests later expect this bean to become null after a successful deletion and to
        // stay non-null after a failed one.
        SpUtils.saveAccountBean(new Gson().fromJson("{userId:1001,token:'seed-token'}", LoginResultBean.class));
    }

    @After
    public void tearDown() {
        PlayStoreStandIn.setPurchases(BillingClient.SkuType.SUBS, new ArrayList<>());
    }

    private ActivityDeleteAccountBinding launch() throws Exception {
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // Child 0 of android.R.id.content is the root of the activity's layout, so
        // DataBindingUtil.bind attaches a binding to the views the activity already shows rather
        // than inflating new ones.
        ActivityDeleteAccountBinding binding = DataBindingUtil.bind(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The details text arrives after launch, so the span checks in the first test would see an
        // empty string without this wait.
        TestBackend.waitFor(() -> binding.tvDeleteAccountDetails1.getText().length() > 0);
        return binding;
    }

    @Test
    public void deletesTheAccountOnTheServerAndStartsAgain() throws Exception {
        ActivityDeleteAccountBinding binding = launch();
        Spanned details = (Spanned) binding.tvDeleteAccountDetails1.getText();
        List<String> highlighted = new ArrayList<>();
        // Collects the trimmed text under each ForegroundColorSpan in the order getSpans returns
        // them, so the assertion also checks the order of the highlighted numbers.
        for (ForegroundColorSpan span : details.getSpans(0, details.length(), ForegroundColorSpan.class)) {
            highlighted.add(details.subSequence(details.getSpanStart(span), details.getSpanEnd(span)).toString().trim());
        }
        assertEquals(List.of("120", "35", "3"), highlighted);

        binding.consNext.performClick();
        assertEquals(View.GONE, binding.consDeleteAccountHint.getVisibility());
        assertEquals(View.VISIBLE, binding.consDeleteAccount.getVisibility());
        binding.checkReadInAgree.setChecked(true);
        // The first child of the title bar acts as back: it returns to the hint screen and unticks
        // the agreement box, so a later attempt must tick it again.
        binding.tvTitle.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, binding.consDeleteAccountHint.getVisibility());
        assertFalse(binding.checkReadInAgree.isChecked());

        // Apply with the box unticked must not reach the server, so the request count stays at
        // one.
        binding.consNext.performClick();
        binding.btnApplyForCancellation.performClick();
        // Waiting on a condition that already holds gives pending work a chance to run before the
        // count is read.
        TestBackend.waitFor(() -> true);
        assertEquals(1, backend.requests().size());

        binding.checkReadInAgree.setChecked(true);
        binding.btnApplyForCancellation.performClick();
        // Success is complete once the server no longer has the account and the local account bean
        // has been cleared.
        TestBackend.waitFor(() -> !backend.hasAccount() && SpUtils.getAccountBean() == null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.delete_account_submitted_successfully),
                ShadowToast.getTextOfLatestToast());
        // After success the activity finishes itself and starts WelcomeActivity.
        assertTrue(((Activity) binding.getRoot().getContext()).isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedOrRefusedRequestShowsTheFailToast() throws Exception {
        ActivityDeleteAccountBinding binding = launch();
        binding.consNext.performClick();
        binding.checkReadInAgree.setChecked(true);
        String fail = RuntimeEnvironment.getApplication().getString(R.string.delete_account_submitted_fail);
        // With the backend failing, the request errors out, so the fail toast shows and the server
        // keeps the account.
        backend.setFailing(true);
        binding.btnApplyForCancellation.performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(fail, ShadowToast.getTextOfLatestToast());
        assertTrue(backend.hasAccount());

        // the server no longer has the account: it refuses with a non-success code
        backend.setFailing(false);
        // blockingFirst makes the server-side deletion finish before the UI retries.
        NetworkManager.getCoreInterface().accountCancellation().blockingFirst();
        // The earlier fail toast is cleared, so the wait below can see only the toast from the
        // retry.
        ShadowToast.reset();
        binding.btnApplyForCancellation.performClick();
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(fail, ShadowToast.getTextOfLatestToast());
        // A refused request must not clear the local account.
        assertTrue(SpUtils.getAccountBean() != null);
    }

    @Test
    public void anAutoRenewingSubscriptionBlocksTheDeletion() throws Exception {
        List<Purchase> purchases = new ArrayList<>();
        // A SUBS purchase whose JSON has autoRenewing true, with an empty signature.
        purchases.add(new Purchase("{\"autoRenewing\":true}", ""));
        PlayStoreStandIn.setPurchases(BillingClient.SkuType.SUBS, purchases);
        ActivityDeleteAccountBinding binding = launch();
        binding.consNext.performClick();
        binding.checkReadInAgree.setChecked(true);
        // With an auto-renewing subscription, apply shows the fail toast. The request count stays
        // at one, the server keeps the account and no activity is started.
        binding.btnApplyForCancellation.performClick();
        TestBackend.waitFor(() -> true);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.delete_account_submitted_fail),
                ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.requests().size());
        assertTrue(backend.hasAccount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
