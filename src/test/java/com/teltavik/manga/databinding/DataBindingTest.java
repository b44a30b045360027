/*
 * Checks the generated data-binding classes. Each layout in LAYOUTS must inflate into its own
 * generated BindingImpl. DataBinderMapperImpl must map roots and layout tags to binders, and
 * reject a root that belongs to another layout. The inbox event row must show an InboxEvent's
 * fields once bound.
 */
package com.teltavik.manga.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.teltavik.manga.BR;
import com.teltavik.manga.DataBinderMapperImpl;
import com.teltavik.manga.R;
import com.teltavik.manga.page.mine.bean.InboxEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * Each name must exist as a field of R.layout, or getField throws NoSuchFieldException and the
     * test fails.
     */
    private static final String[] LAYOUTS = {"activity_delete_account", "activity_pass_card",
            "activity_reading_preference", "activity_redeem", "dialog_pass_card_tips", "dialog_read_back_confirm",
            "dialog_recommend_book", "dialog_redeem_success", "fragment_inbox_event", "fragment_pass_card_history",
            "item_pass_card_history", "item_preference", "item_preference_head", "item_rdpreference_head",
            "layout_daily_item_info", "layout_daily_sign", "layout_inbox_event_item"};

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void eachLayoutInflatesIntoItsBinding() throws Exception {
        for (String layout : LAYOUTS) {
            int layoutId = R.layout.class.getField(layout).getInt(null);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            StringBuilder name = new StringBuilder();
            // The expected class name is the layout name in camel case plus BindingImpl, so
            // item_pass_card_history becomes ItemPassCardHistoryBindingImpl.
            for (String part : layout.split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(layout, "com.teltavik.manga.databinding." + name + "BindingImpl", binding.getClass().getName());
            // bind on a root that is already bound returns the existing binding object, not a new
            // one.
            assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
        }
        // The generated static inflate exposes each view that has an id as a field, and the field
        // holds the view with that id.
        ActivityDeleteAccountBinding deleteAccount = ActivityDeleteAccountBinding.inflate(inflater);
        assertEquals(R.id.checkReadInAgree, deleteAccount.checkReadInAgree.getId());
        assertEquals(R.id.tvTitle, deleteAccount.tvTitle.getId());
    }

    @Test
    public void theMapperRejectsARootOfAnotherLayout() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = inflater.inflate(R.layout.activity_pass_card, null);
        // A root from activity_pass_card requested as activity_redeem is rejected with
        // IllegalArgumentException. A bare View with no layout tag fails with a RuntimeException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_redeem));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View(root.getContext()), R.layout.activity_redeem));
        // The mapper has no binder for activity_welcome: getDataBinder returns null, and its tag
        // maps to layout id 0, while activity_redeem's tag maps to its real id.
        assertNull(mapper.getDataBinder(null, root, R.layout.activity_welcome));
        assertEquals(R.layout.activity_redeem, mapper.getLayoutId("layout/activity_redeem_0"));
        assertEquals(0, mapper.getLayoutId("layout/activity_welcome_0"));
    }

    @Test
    public void theEventRowShowsItsEvent() {
        LayoutInboxEventItemBinding row = DataBindingUtil.inflate(inflater, R.layout.layout_inbox_event_item, null, false);
        // Gson's fromJson on a string parses leniently, so the unquoted keys and single-quoted
        // values are accepted.
        InboxEvent event = new Gson().fromJson("{title:'Coin Rain',description:'Double coins',time:'2026-12-03'}",
                InboxEvent.class);
        // setVariable returns true only for a variable the layout declares. Here event is declared
        // and item is not.
        assertTrue(row.setVariable(BR.event, event));
        assertFalse(row.setVariable(BR.item, event));
        // Bound values are applied lazily, so the text views hold the event's fields only after
        // executePendingBindings.
        row.executePendingBindings();
        assertEquals("Coin Rain", row.tvEventTitle.getText().toString());
        assertEquals("Double coins", row.tvEventDescription.getText().toString());
        assertEquals("2026-12-03", row.tvEventTime.getText().toString());
    }
}
