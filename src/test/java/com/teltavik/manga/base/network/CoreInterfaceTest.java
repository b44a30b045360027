/*
 * Sends real requests through NetworkManager's core interface to the restarted test backend and
 * checks both the request lines the backend logged and the parsed envelopes. blockingFirst makes
 * each call synchronous, so the backend's log lists the calls in the order they were made. The
 * indexes 0 and 3 rely on that order.
 */
package com.teltavik.manga.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.teltavik.manga.TestBackend;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.page.mine.bean.MessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreInterfaceTest {
    @Test
    public void callsReachTheConfiguredServerAndParse() throws Exception {
        BackendStandIn backend = TestBackend.restart();
        HttpResponse<CommonBeanWrapper<MessageBean>> response =
                NetworkManager.getCoreInterface().notifyList(1, 0, 5, 2).blockingFirst();
        // The four arguments appear in order as pushMessageType, timeStamp, limit and offset, so
        // (1, 0, 5, 2) produces this query.
        assertEquals("GET /nc-user-service/notify/list?pushMessageType=1&timeStamp=0&limit=5&offset=2",
                backend.requests().get(0));
        assertTrue(response.isSuccess());
        List<MessageBean> items = response.getData().getItems();
        assertEquals(5, items.size());
        assertEquals(1, items.get(0).getPushMessageType());
        // The items arrive newest first: the first item's notifyTime is greater than the fifth's.
        assertTrue(items.get(0).getNotifyTime() > items.get(4).getNotifyTime());

        // a refusal comes back in the envelope, not as an error
        NetworkManager.getCoreInterface().accountCancellation().blockingFirst();
        // Only the second call's response is checked: after one cancellation, the next comes back
        // with code 404 inside the HttpResponse, without throwing.
        HttpResponse<?> refused = NetworkManager.getCoreInterface().accountCancellation().blockingFirst();
        assertEquals(404, refused.getCode());

        // one slash after the service prefix (the stand-in does not serve this path)
        assertThrows(RuntimeException.class, () -> NetworkManager.getCoreInterface().getShelfIndexData().blockingFirst());
        assertEquals("GET /nc-novel-service/bookshelf/index", backend.requests().get(3));
    }
}
