/*
 * Lets the data binding runtime turn an inflated layout into its generated binding object, and
 * turn a root tag string back into a layout resource ID. A layout ID first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 20. getDataBinder switches on that number,
 * checks the root view's tag against the matching "layout/<name>_0" string, and constructs the
 * binding. getLayoutId runs the reverse path through InnerLayoutIdLookup, and convertBrIdToString
 * names bindable property IDs. The three tables and the switch cover the same twenty layouts and
 * must be edited together, while collectDependencies hands over further mappers.
 */
package com.seldelix.newreading3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.databinding.ActivityCollectBindingImpl;
import com.seldelix.newreading3.databinding.ActivityJinJuBindingImpl;
import com.seldelix.newreading3.databinding.ActivityJinJuMoreBindingImpl;
import com.seldelix.newreading3.databinding.ActivityLauncherBindingImpl;
import com.seldelix.newreading3.databinding.ActivityMainBindingImpl;
import com.seldelix.newreading3.databinding.ActivitySearchBindingImpl;
import com.seldelix.newreading3.databinding.ActivityTwoTextBindingImpl;
import com.seldelix.newreading3.databinding.ActivityWallPaperBindingImpl;
import com.seldelix.newreading3.databinding.ActivityWallPaperMoreBindingImpl;
import com.seldelix.newreading3.databinding.ActivityYuLanBindingImpl;
import com.seldelix.newreading3.databinding.ChangeDialogBindingImpl;
import com.seldelix.newreading3.databinding.FraMainMyBindingImpl;
import com.seldelix.newreading3.databinding.FraMainOneBindingImpl;
import com.seldelix.newreading3.databinding.FraMainThreeBindingImpl;
import com.seldelix.newreading3.databinding.FraMainTwoBindingImpl;
import com.seldelix.newreading3.databinding.MoreDialogBindingImpl;
import com.seldelix.newreading3.databinding.RecItemHwBindingImpl;
import com.seldelix.newreading3.databinding.RecItemJjBindingImpl;
import com.seldelix.newreading3.databinding.RecItemWallBindingImpl;
import com.seldelix.newreading3.databinding.RecItemWzBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 20, one per layout, and serve only as switch keys inside
   * this class; none is 0, because 0 is what the lookup returns for a layout it does not know.
   */
  private static final int LAYOUT_ACTIVITYCOLLECT = 1;

  private static final int LAYOUT_ACTIVITYJINJU = 2;

  private static final int LAYOUT_ACTIVITYJINJUMORE = 3;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYSEARCH = 6;

  private static final int LAYOUT_ACTIVITYTWOTEXT = 7;

  private static final int LAYOUT_ACTIVITYWALLPAPER = 8;

  private static final int LAYOUT_ACTIVITYWALLPAPERMORE = 9;

  private static final int LAYOUT_ACTIVITYYULAN = 10;

  private static final int LAYOUT_CHANGEDIALOG = 11;

  private static final int LAYOUT_FRAMAINMY = 12;

  private static final int LAYOUT_FRAMAINONE = 13;

  private static final int LAYOUT_FRAMAINTHREE = 14;

  private static final int LAYOUT_FRAMAINTWO = 15;

  private static final int LAYOUT_MOREDIALOG = 16;

  private static final int LAYOUT_RECITEMHW = 17;

  private static final int LAYOUT_RECITEMJJ = 18;

  private static final int LAYOUT_RECITEMWALL = 19;

  private static final int LAYOUT_RECITEMWZ = 20;

  /**
   * Maps R.layout resource IDs to the local numbers above; SparseIntArray.get returns 0 for a
   * missing key, which getDataBinder reads as not handled here, and the initial capacity of 20
   * matches the twenty entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put pairs a layout resource with its local number; a case added to the switch without a
    // matching entry here could never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jin_ju, LAYOUT_ACTIVITYJINJU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jin_ju_more, LAYOUT_ACTIVITYJINJUMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_two_text, LAYOUT_ACTIVITYTWOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wall_paper, LAYOUT_ACTIVITYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wall_paper_more, LAYOUT_ACTIVITYWALLPAPERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yu_lan, LAYOUT_ACTIVITYYULAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_dialog, LAYOUT_CHANGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_dialog, LAYOUT_MOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_hw, LAYOUT_RECITEMHW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_jj, LAYOUT_RECITEMJJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_wall, LAYOUT_RECITEMWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_wz, LAYOUT_RECITEMWZ);
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not in the table. For
   * example, R.layout.activity_main looks up to 5, so the tag must equal "layout/activity_main_0",
   * and an ActivityMainBindingImpl is built on that view. The view must be non-null because its
   * tag is read. A null tag throws RuntimeException, and a tag naming another layout or variant
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts, so an unknown ID returns null even when the view has
    // no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals, so a tag of another type or with a suffix other
      // than _0 fails the check and throws rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOLLECT: {
          if("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJINJU: {
          if("layout/activity_jin_ju_0".equals(tag)) {
            return new ActivityJinJuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jin_ju is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJINJUMORE: {
          if("layout/activity_jin_ju_more_0".equals(tag)) {
            return new ActivityJinJuMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jin_ju_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTWOTEXT: {
          if("layout/activity_two_text_0".equals(tag)) {
            return new ActivityTwoTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_two_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPER: {
          if("layout/activity_wall_paper_0".equals(tag)) {
            return new ActivityWallPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wall_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERMORE: {
          if("layout/activity_wall_paper_more_0".equals(tag)) {
            return new ActivityWallPaperMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wall_paper_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYULAN: {
          if("layout/activity_yu_lan_0".equals(tag)) {
            return new ActivityYuLanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yu_lan is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEDIALOG: {
          if("layout/change_dialog_0".equals(tag)) {
            return new ChangeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREDIALOG: {
          if("layout/more_dialog_0".equals(tag)) {
            return new MoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMHW: {
          if("layout/rec_item_hw_0".equals(tag)) {
            return new RecItemHwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_hw is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMJJ: {
          if("layout/rec_item_jj_0".equals(tag)) {
            return new RecItemJjBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_jj is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMWALL: {
          if("layout/rec_item_wall_0".equals(tag)) {
            return new RecItemWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMWZ: {
          if("layout/rec_item_wz_0".equals(tag)) {
            return new RecItemWzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_wz is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since each of cases 1 to 20 either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once. For a known layout, the first
   * view must still carry a tag, or RuntimeException is thrown. After that check every path
   * returns null, because no binding here is built from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses getDataBinder's tag check, turning a root tag string back into its layout resource
   * ID; for example, "layout/fra_main_one_0" gives R.layout.fra_main_one. A null or unknown tag
   * gives 0, and the null check on tmpVal keeps unboxing from throwing for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property ID: 0 gives "_all", 1 gives "onClickListener" and 2 gives
   * "totalCacheSize". SparseArray.get returns null for any other ID, and that null is passed
   * straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding two fresh mapper instances: the AndroidX
   * base-adapters mapper and the mapper from the common package, so layouts outside this table can
   * be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brarefen.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so this table is built only when convertBrIdToString first reads sKeys;
   * its keys are the property IDs 0 to 2.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
      sKeys.put(2, "totalCacheSize");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, initialized on first access. Its keys
   * must be the same strings that getDataBinder compares, or a layout would resolve in one
   * direction but not the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_jin_ju_0", R.layout.activity_jin_ju);
      sKeys.put("layout/activity_jin_ju_more_0", R.layout.activity_jin_ju_more);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_two_text_0", R.layout.activity_two_text);
      sKeys.put("layout/activity_wall_paper_0", R.layout.activity_wall_paper);
      sKeys.put("layout/activity_wall_paper_more_0", R.layout.activity_wall_paper_more);
      sKeys.put("layout/activity_yu_lan_0", R.layout.activity_yu_lan);
      sKeys.put("layout/change_dialog_0", R.layout.change_dialog);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/more_dialog_0", R.layout.more_dialog);
      sKeys.put("layout/rec_item_hw_0", R.layout.rec_item_hw);
      sKeys.put("layout/rec_item_jj_0", R.layout.rec_item_jj);
      sKeys.put("layout/rec_item_wall_0", R.layout.rec_item_wall);
      sKeys.put("layout/rec_item_wz_0", R.layout.rec_item_wz);
    }
  }
}
