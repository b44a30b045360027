package com.teltavik.manga;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.teltavik.manga.base.db.AppDatabase;
import com.teltavik.manga.base.network.NetworkManager;

import backend.BackendStandIn;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the backend stand-in on this machine, which the app's base-URL setting points at,
 * started afresh (same port) for each test; and a fresh local store.
 */
public final class TestBackend {
    private static BackendStandIn sBackend;
    private static int sPort;

    private TestBackend() {
    }

    public static synchronized BackendStandIn restart() throws Exception {
        if (sBackend != null) {
            sBackend.stop();
        }
        sBackend = BackendStandIn.start(sPort);
        if (sPort == 0) {
            sPort = Integer.parseInt(sBackend.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
            System.setProperty(NetworkManager.BASE_URL_PROPERTY, sBackend.baseUrl());
        }
        resetLocalStore();
        return sBackend;
    }

    /**
     * The database and utilcode's preferences are singletons that outlive the test's application.
     */
    private static void resetLocalStore() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) {
            database.close();
            instance.set(null, null);
        }
        SPUtils.getInstance().clear();
    }

    /**
     * Runs the main looper until the condition holds (the app's requests run on other threads).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
        }
    }
}
