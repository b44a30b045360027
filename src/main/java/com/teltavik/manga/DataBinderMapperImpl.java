/*
 * Maps the app's layout resource ids to data binding classes and back. A static SparseIntArray
 * turns each of seventeen layout ids into a local index from 1 to 17, and getDataBinder switches
 * on that index to build the matching binding, after checking that the root view's tag is the one
 * string accepted for that layout. getLayoutId goes the other way, from tag string to layout id,
 * through a HashMap held in a nested class. convertBrIdToString turns binding variable ids into
 * names, and collectDependencies hands back two more mappers, from the base adapters library and
 * the com.chad.library package.
 */
package com.teltavik.manga;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.databinding.ActivityDeleteAccountBindingImpl;
import com.teltavik.manga.databinding.ActivityPassCardBindingImpl;
import com.teltavik.manga.databinding.ActivityReadingPreferenceBindingImpl;
import com.teltavik.manga.databinding.ActivityRedeemBindingImpl;
import com.teltavik.manga.databinding.DialogPassCardTipsBindingImpl;
import com.teltavik.manga.databinding.DialogReadBackConfirmBindingImpl;
import com.teltavik.manga.databinding.DialogRecommendBookBindingImpl;
import com.teltavik.manga.databinding.DialogRedeemSuccessBindingImpl;
import com.teltavik.manga.databinding.FragmentInboxEventBindingImpl;
import com.teltavik.manga.databinding.FragmentPassCardHistoryBindingImpl;
import com.teltavik.manga.databinding.ItemPassCardHistoryBindingImpl;
import com.teltavik.manga.databinding.ItemPreferenceBindingImpl;
import com.teltavik.manga.databinding.ItemPreferenceHeadBindingImpl;
import com.teltavik.manga.databinding.ItemRdpreferenceHeadBindingImpl;
import com.teltavik.manga.databinding.LayoutDailyItemInfoBindingImpl;
import com.teltavik.manga.databinding.LayoutDailySignBindingImpl;
import com.teltavik.manga.databinding.LayoutInboxEventItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key; the
   * check on localizedLayoutId > 0 relies on 0 meaning "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYPASSCARD = 2;

  private static final int LAYOUT_ACTIVITYREADINGPREFERENCE = 3;

  private static final int LAYOUT_ACTIVITYREDEEM = 4;

  private static final int LAYOUT_DIALOGPASSCARDTIPS = 5;

  private static final int LAYOUT_DIALOGREADBACKCONFIRM = 6;

  private static final int LAYOUT_DIALOGRECOMMENDBOOK = 7;

  private static final int LAYOUT_DIALOGREDEEMSUCCESS = 8;

  private static final int LAYOUT_FRAGMENTINBOXEVENT = 9;

  private static final int LAYOUT_FRAGMENTPASSCARDHISTORY = 10;

  private static final int LAYOUT_ITEMPASSCARDHISTORY = 11;

  private static final int LAYOUT_ITEMPREFERENCE = 12;

  private static final int LAYOUT_ITEMPREFERENCEHEAD = 13;

  private static final int LAYOUT_ITEMRDPREFERENCEHEAD = 14;

  private static final int LAYOUT_LAYOUTDAILYITEMINFO = 15;

  private static final int LAYOUT_LAYOUTDAILYSIGN = 16;

  private static final int LAYOUT_LAYOUTINBOXEVENTITEM = 17;

  /**
   * Keys are R.layout ids and values the local indexes above, with capacity 17 for the seventeen
   * entries; a layout given a case in getDataBinder must also be put here, or the lookup yields 0
   * and the method returns null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout is paired with its own index; pairing two layouts with one index would make the
    // switch build the wrong binding class or throw on a valid tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_card, LAYOUT_ACTIVITYPASSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_preference, LAYOUT_ACTIVITYREADINGPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redeem, LAYOUT_ACTIVITYREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pass_card_tips, LAYOUT_DIALOGPASSCARDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_read_back_confirm, LAYOUT_DIALOGREADBACKCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_book, LAYOUT_DIALOGRECOMMENDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_redeem_success, LAYOUT_DIALOGREDEEMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox_event, LAYOUT_FRAGMENTINBOXEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_card_history, LAYOUT_FRAGMENTPASSCARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pass_card_history, LAYOUT_ITEMPASSCARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference, LAYOUT_ITEMPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_head, LAYOUT_ITEMPREFERENCEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rdpreference_head, LAYOUT_ITEMRDPREFERENCEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_item_info, LAYOUT_LAYOUTDAILYITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_sign, LAYOUT_LAYOUTDAILYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inbox_event_item, LAYOUT_LAYOUTINBOXEVENTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids, such as one from another module, come back as 0 and skip straight to
    // returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view picks the variant of the layout; a view inflated without such a
      // tag fails here with a RuntimeException rather than yielding null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All seventeen cases follow one pattern: accept exactly one tag string of the form
      // "layout/<name>_0", else throw IllegalArgumentException naming the layout and the tag
      // received, so a matched id never returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          // Calling equals on the literal means a tag that is not a String simply compares false
          // and reaches the throw, with no ClassCastException; for example a tag of
          // "layout/activity_redeem_0" under this case would also throw.
          if("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSCARD: {
          if("layout/activity_pass_card_0".equals(tag)) {
            return new ActivityPassCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADINGPREFERENCE: {
          if("layout/activity_reading_preference_0".equals(tag)) {
            return new ActivityReadingPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reading_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDEEM: {
          if("layout/activity_redeem_0".equals(tag)) {
            return new ActivityRedeemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redeem is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSCARDTIPS: {
          if("layout/dialog_pass_card_tips_0".equals(tag)) {
            return new DialogPassCardTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pass_card_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREADBACKCONFIRM: {
          if("layout/dialog_read_back_confirm_0".equals(tag)) {
            return new DialogReadBackConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_read_back_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECOMMENDBOOK: {
          if("layout/dialog_recommend_book_0".equals(tag)) {
            return new DialogRecommendBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recommend_book is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDEEMSUCCESS: {
          if("layout/dialog_redeem_success_0".equals(tag)) {
            return new DialogRedeemSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_redeem_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINBOXEVENT: {
          if("layout/fragment_inbox_event_0".equals(tag)) {
            return new FragmentInboxEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSCARDHISTORY: {
          if("layout/fragment_pass_card_history_0".equals(tag)) {
            return new FragmentPassCardHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_card_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASSCARDHISTORY: {
          if("layout/item_pass_card_history_0".equals(tag)) {
            return new ItemPassCardHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pass_card_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREFERENCE: {
          if("layout/item_preference_0".equals(tag)) {
            return new ItemPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREFERENCEHEAD: {
          if("layout/item_preference_head_0".equals(tag)) {
            return new ItemPreferenceHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preference_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRDPREFERENCEHEAD: {
          if("layout/item_rdpreference_head_0".equals(tag)) {
            return new ItemRdpreferenceHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rdpreference_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAILYITEMINFO: {
          if("layout/layout_daily_item_info_0".equals(tag)) {
            return new LayoutDailyItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_daily_item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAILYSIGN: {
          if("layout/layout_daily_sign_0".equals(tag)) {
            return new LayoutDailySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_daily_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINBOXEVENTITEM: {
          if("layout/layout_inbox_event_item_0".equals(tag)) {
            return new LayoutInboxEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_inbox_event_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, since every value stored there is 1 to
    // 17 and each of those cases returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views; a null or empty array gives null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method, with 0 again meaning the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag throws even though the empty switch below
      // has no case for any of the seventeen layouts, so a known layout with a tag still ends in
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A null tag and an unknown tag both give 0; for example "layout/item_preference_0" gives
   * R.layout.item_preference.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and runs its static block, so the HashMap is
    // filled once, on demand, under the JVM's class initialization lock. The Integer is unboxed
    // only after the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding id, e.g. 3 gives "item"; ids outside 0 to 5 give null,
   * as SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; fresh instances are made on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 5 with their names; id 0 is "_all". Held in a nested class so the
   * table is filled only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "event");
      sKeys.put(2, "info");
      sKeys.put(3, "item");
      sKeys.put(4, "on");
      sKeys.put(5, "selected");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, and values the same
   * R.layout ids used in INTERNAL_LAYOUT_ID_LOOKUP; adding a layout means updating all three
   * places together, or getLayoutId and getDataBinder disagree about it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_pass_card_0", R.layout.activity_pass_card);
      sKeys.put("layout/activity_reading_preference_0", R.layout.activity_reading_preference);
      sKeys.put("layout/activity_redeem_0", R.layout.activity_redeem);
      sKeys.put("layout/dialog_pass_card_tips_0", R.layout.dialog_pass_card_tips);
      sKeys.put("layout/dialog_read_back_confirm_0", R.layout.dialog_read_back_confirm);
      sKeys.put("layout/dialog_recommend_book_0", R.layout.dialog_recommend_book);
      sKeys.put("layout/dialog_redeem_success_0", R.layout.dialog_redeem_success);
      sKeys.put("layout/fragment_inbox_event_0", R.layout.fragment_inbox_event);
      sKeys.put("layout/fragment_pass_card_history_0", R.layout.fragment_pass_card_history);
      sKeys.put("layout/item_pass_card_history_0", R.layout.item_pass_card_history);
      sKeys.put("layout/item_preference_0", R.layout.item_preference);
      sKeys.put("layout/item_preference_head_0", R.layout.item_preference_head);
      sKeys.put("layout/item_rdpreference_head_0", R.layout.item_rdpreference_head);
      sKeys.put("layout/layout_daily_item_info_0", R.layout.layout_daily_item_info);
      sKeys.put("layout/layout_daily_sign_0", R.layout.layout_daily_sign);
      sKeys.put("layout/layout_inbox_event_item_0", R.layout.layout_inbox_event_item);
    }
  }
}
