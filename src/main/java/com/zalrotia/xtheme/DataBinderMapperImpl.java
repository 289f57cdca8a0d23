/*
 * Turns layout resource ids and root view tags into concrete binding objects for this module's 28
 * layouts. A layout resource id is first translated through a sparse lookup into a small internal
 * id from 1 to 28. That internal id picks a switch branch, which checks the root view's tag before
 * constructing the matching binding. The reverse path, from a tag string back to a resource id,
 * goes through a separate string-keyed map, and variable ids become names through a third table.
 * Layouts of other modules are left to the mappers returned from collectDependencies.
 */
package com.zalrotia.xtheme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.databinding.ActivityDevToolsBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentBannerBinderBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentBannerItemBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentBannerViewBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderHorizontalBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseBinderVerticalBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeComponentShowcaseItemBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogCommonBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogDevelopBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogLoading2BindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogLoading3BindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogLoadingBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogOperationBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeDialogWebBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeEmptyViewBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemMainTabBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationAcrossBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationCountDownBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationH5BindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationImageBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationTextBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeItemOperationVerticalBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewBannerBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewCornerMarkBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewCountDownBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewFloatBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewFloatItemBindingImpl;
import com.zalrotia.xtheme.databinding.XthemeViewMianTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup table is static and filled once in a static initializer,
 * so a single instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * so 0 can mean "not one of these layouts" in getDataBinder. Each value is unique and matches
   * exactly one case label below.
   */
  private static final int LAYOUT_ACTIVITYDEVTOOLS = 1;

  private static final int LAYOUT_XTHEMECOMPONENTBANNERBINDER = 2;

  private static final int LAYOUT_XTHEMECOMPONENTBANNERITEM = 3;

  private static final int LAYOUT_XTHEMECOMPONENTBANNERVIEW = 4;

  private static final int LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERHORIZONTAL = 5;

  private static final int LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERVERTICAL = 6;

  private static final int LAYOUT_XTHEMECOMPONENTSHOWCASEITEM = 7;

  private static final int LAYOUT_XTHEMEDIALOGCOMMON = 8;

  private static final int LAYOUT_XTHEMEDIALOGDEVELOP = 9;

  private static final int LAYOUT_XTHEMEDIALOGLOADING = 10;

  private static final int LAYOUT_XTHEMEDIALOGLOADING2 = 11;

  private static final int LAYOUT_XTHEMEDIALOGLOADING3 = 12;

  private static final int LAYOUT_XTHEMEDIALOGOPERATION = 13;

  private static final int LAYOUT_XTHEMEDIALOGWEB = 14;

  private static final int LAYOUT_XTHEMEEMPTYVIEW = 15;

  private static final int LAYOUT_XTHEMEITEMMAINTAB = 16;

  private static final int LAYOUT_XTHEMEITEMOPERATIONACROSS = 17;

  private static final int LAYOUT_XTHEMEITEMOPERATIONCOUNTDOWN = 18;

  private static final int LAYOUT_XTHEMEITEMOPERATIONH5 = 19;

  private static final int LAYOUT_XTHEMEITEMOPERATIONIMAGE = 20;

  private static final int LAYOUT_XTHEMEITEMOPERATIONTEXT = 21;

  private static final int LAYOUT_XTHEMEITEMOPERATIONVERTICAL = 22;

  private static final int LAYOUT_XTHEMEVIEWBANNER = 23;

  private static final int LAYOUT_XTHEMEVIEWCORNERMARK = 24;

  private static final int LAYOUT_XTHEMEVIEWCOUNTDOWN = 25;

  private static final int LAYOUT_XTHEMEVIEWFLOAT = 26;

  private static final int LAYOUT_XTHEMEVIEWFLOATITEM = 27;

  private static final int LAYOUT_XTHEMEVIEWMIANTAB = 28;

  /**
   * Translates an R.layout id into one of the internal ids above. The initial capacity of 28
   * equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Adding a layout takes an entry here, a new constant, a switch case in getDataBinder and a
    // tag entry in InnerLayoutIdLookup. Without the entry here, getDataBinder returns null for
    // that layout even when its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_tools, LAYOUT_ACTIVITYDEVTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_banner_binder, LAYOUT_XTHEMECOMPONENTBANNERBINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_banner_item, LAYOUT_XTHEMECOMPONENTBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_banner_view, LAYOUT_XTHEMECOMPONENTBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_showcase_binder_horizontal, LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_showcase_binder_vertical, LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_component_showcase_item, LAYOUT_XTHEMECOMPONENTSHOWCASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_common, LAYOUT_XTHEMEDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_develop, LAYOUT_XTHEMEDIALOGDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_loading, LAYOUT_XTHEMEDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_loading2, LAYOUT_XTHEMEDIALOGLOADING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_loading3, LAYOUT_XTHEMEDIALOGLOADING3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_operation, LAYOUT_XTHEMEDIALOGOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_dialog_web, LAYOUT_XTHEMEDIALOGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_empty_view, LAYOUT_XTHEMEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_main_tab, LAYOUT_XTHEMEITEMMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_across, LAYOUT_XTHEMEITEMOPERATIONACROSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_count_down, LAYOUT_XTHEMEITEMOPERATIONCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_h5, LAYOUT_XTHEMEITEMOPERATIONH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_image, LAYOUT_XTHEMEITEMOPERATIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_text, LAYOUT_XTHEMEITEMOPERATIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_item_operation_vertical, LAYOUT_XTHEMEITEMOPERATIONVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_banner, LAYOUT_XTHEMEVIEWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_corner_mark, LAYOUT_XTHEMEVIEWCORNERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_count_down, LAYOUT_XTHEMEVIEWCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_float, LAYOUT_XTHEMEVIEWFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_float_item, LAYOUT_XTHEMEVIEWFLOATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xtheme_view_mian_tab, LAYOUT_XTHEMEVIEWMIANTAB);
  }

  /**
   * Lists the mappers of three other modules, which the data binding runtime consults for layout
   * ids this class does not recognise. Each call builds a fresh list and fresh mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.xy.xframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for a single-root layout. It returns null when layoutId is not one of this
   * module's layouts. It throws RuntimeException when the root view has no tag, and
   * IllegalArgumentException when the tag differs from the layout's expected tag string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0, the SparseIntArray default, which fails the check below and
    // ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so every branch below can work with a non-null
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each branch calls equals on the string literal, so a tag of another type, such as an
      // Integer, fails the match and throws IllegalArgumentException rather than a
      // ClassCastException.
      switch(localizedLayoutId) {
        // Example: R.layout.activity_dev_tools maps to 1 here. A root tagged
        // "layout/activity_dev_tools_0" yields an ActivityDevToolsBindingImpl, while the same view
        // tagged "layout/activity_dev_tools_1" throws.
        case  LAYOUT_ACTIVITYDEVTOOLS: {
          if ("layout/activity_dev_tools_0".equals(tag)) {
            return new ActivityDevToolsBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the inflated view and the
          // requested layout can be traced.
          throw new IllegalArgumentException("The tag for activity_dev_tools is invalid. Received: " + tag);
        }
        // The banner binder, banner item and banner view layouts have distinct ids 2, 3 and 4 and
        // distinct tags, so a view inflated from one is never bound as another.
        case  LAYOUT_XTHEMECOMPONENTBANNERBINDER: {
          if ("layout/xtheme_component_banner_binder_0".equals(tag)) {
            return new XthemeComponentBannerBinderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_banner_binder is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTBANNERITEM: {
          if ("layout/xtheme_component_banner_item_0".equals(tag)) {
            return new XthemeComponentBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTBANNERVIEW: {
          if ("layout/xtheme_component_banner_view_0".equals(tag)) {
            return new XthemeComponentBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_banner_view is invalid. Received: " + tag);
        }
        // The horizontal and vertical showcase layouts are separate cases with separate tags, even
        // though both produce showcase binder bindings.
        case  LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERHORIZONTAL: {
          if ("layout/xtheme_component_showcase_binder_horizontal_0".equals(tag)) {
            return new XthemeComponentShowcaseBinderHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_showcase_binder_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTSHOWCASEBINDERVERTICAL: {
          if ("layout/xtheme_component_showcase_binder_vertical_0".equals(tag)) {
            return new XthemeComponentShowcaseBinderVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_showcase_binder_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMECOMPONENTSHOWCASEITEM: {
          if ("layout/xtheme_component_showcase_item_0".equals(tag)) {
            return new XthemeComponentShowcaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_component_showcase_item is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGCOMMON: {
          if ("layout/xtheme_dialog_common_0".equals(tag)) {
            return new XthemeDialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGDEVELOP: {
          if ("layout/xtheme_dialog_develop_0".equals(tag)) {
            return new XthemeDialogDevelopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_develop is invalid. Received: " + tag);
        }
        // The three loading layouts have ids 10, 11 and 12, each with its own tag, so a root
        // inflated from one loading layout fails the check in the others.
        case  LAYOUT_XTHEMEDIALOGLOADING: {
          if ("layout/xtheme_dialog_loading_0".equals(tag)) {
            return new XthemeDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGLOADING2: {
          if ("layout/xtheme_dialog_loading2_0".equals(tag)) {
            return new XthemeDialogLoading2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_loading2 is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGLOADING3: {
          if ("layout/xtheme_dialog_loading3_0".equals(tag)) {
            return new XthemeDialogLoading3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_loading3 is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGOPERATION: {
          if ("layout/xtheme_dialog_operation_0".equals(tag)) {
            return new XthemeDialogOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEDIALOGWEB: {
          if ("layout/xtheme_dialog_web_0".equals(tag)) {
            return new XthemeDialogWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_dialog_web is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEEMPTYVIEW: {
          if ("layout/xtheme_empty_view_0".equals(tag)) {
            return new XthemeEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_empty_view is invalid. Received: " + tag);
        }
        // This main tab item layout, id 16, is separate from xtheme_view_mian_tab, id 28; each
        // accepts only its own tag.
        case  LAYOUT_XTHEMEITEMMAINTAB: {
          if ("layout/xtheme_item_main_tab_0".equals(tag)) {
            return new XthemeItemMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONACROSS: {
          if ("layout/xtheme_item_operation_across_0".equals(tag)) {
            return new XthemeItemOperationAcrossBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_across is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONCOUNTDOWN: {
          if ("layout/xtheme_item_operation_count_down_0".equals(tag)) {
            return new XthemeItemOperationCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONH5: {
          if ("layout/xtheme_item_operation_h5_0".equals(tag)) {
            return new XthemeItemOperationH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONIMAGE: {
          if ("layout/xtheme_item_operation_image_0".equals(tag)) {
            return new XthemeItemOperationImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_image is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONTEXT: {
          if ("layout/xtheme_item_operation_text_0".equals(tag)) {
            return new XthemeItemOperationTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_text is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEITEMOPERATIONVERTICAL: {
          if ("layout/xtheme_item_operation_vertical_0".equals(tag)) {
            return new XthemeItemOperationVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_item_operation_vertical is invalid. Received: " + tag);
        }
        // xtheme_view_banner, id 23, is a different layout from xtheme_component_banner_view, id
        // 4, and builds a different binding class.
        case  LAYOUT_XTHEMEVIEWBANNER: {
          if ("layout/xtheme_view_banner_0".equals(tag)) {
            return new XthemeViewBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEVIEWCORNERMARK: {
          if ("layout/xtheme_view_corner_mark_0".equals(tag)) {
            return new XthemeViewCornerMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_corner_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEVIEWCOUNTDOWN: {
          if ("layout/xtheme_view_count_down_0".equals(tag)) {
            return new XthemeViewCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEVIEWFLOAT: {
          if ("layout/xtheme_view_float_0".equals(tag)) {
            return new XthemeViewFloatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_float is invalid. Received: " + tag);
        }
        case  LAYOUT_XTHEMEVIEWFLOATITEM: {
          if ("layout/xtheme_view_float_item_0".equals(tag)) {
            return new XthemeViewFloatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_float_item is invalid. Received: " + tag);
        }
        // The last internal id, 28, equals the capacity given to both lookup tables.
        case  LAYOUT_XTHEMEVIEWMIANTAB: {
          if ("layout/xtheme_view_mian_tab_0".equals(tag)) {
            return new XthemeViewMianTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xtheme_view_mian_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every internal id from 1 to 28 has a case
    // that either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. Only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown ids give 0 here as well and go straight to return null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For any of the 28 known layouts, a missing tag on the first view throws RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels exist, so for every layout id, known or not, a tagged first view ends in
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, covering the same tag strings
   * that getDataBinder checks.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. An unknown tag also yields 0 below, so a
    // caller cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, which avoids a NullPointerException for
    // absent tags. For example, "layout/xtheme_empty_view_0" returns R.layout.xtheme_empty_view,
    // while "layout/xtheme_empty_view_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a variable id in InnerBrLookup, or null for an id with no entry,
   * because SparseArray.get returns null for a missing key. For example, 0 gives "_all", 1 gives
   * "viewModel" and 2 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Static table from variable id to variable name. As a nested class it is initialised on first
   * access to sKeys, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 2 equals the two entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Only ids 0 and 1 have names here; convertBrIdToString returns null for any other id.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    /**
     * The private constructor means the holder is never instantiated, so it is reached only
     * through its static field.
     */
    private InnerBrLookup() {}
  }

  /**
   * Static table from tag string to R.layout id. Its map is built on the first access to sKeys,
   * which happens in getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout, 28 in all, keyed by the exact tag strings that getDataBinder
     * compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key has the form layout/<layout name>_0 and equals the literal in the matching
      // getDataBinder branch, so getLayoutId and getDataBinder agree about any given root view.
      sKeys.put("layout/activity_dev_tools_0", com.zalrotia.xtheme.R.layout.activity_dev_tools);
      sKeys.put("layout/xtheme_component_banner_binder_0", com.zalrotia.xtheme.R.layout.xtheme_component_banner_binder);
      sKeys.put("layout/xtheme_component_banner_item_0", com.zalrotia.xtheme.R.layout.xtheme_component_banner_item);
      sKeys.put("layout/xtheme_component_banner_view_0", com.zalrotia.xtheme.R.layout.xtheme_component_banner_view);
      sKeys.put("layout/xtheme_component_showcase_binder_horizontal_0", com.zalrotia.xtheme.R.layout.xtheme_component_showcase_binder_horizontal);
      sKeys.put("layout/xtheme_component_showcase_binder_vertical_0", com.zalrotia.xtheme.R.layout.xtheme_component_showcase_binder_vertical);
      sKeys.put("layout/xtheme_component_showcase_item_0", com.zalrotia.xtheme.R.layout.xtheme_component_showcase_item);
      sKeys.put("layout/xtheme_dialog_common_0", com.zalrotia.xtheme.R.layout.xtheme_dialog_common);
      sKeys.put("layout/xtheme_dialog_develop_0", com.zalrotia.xtheme.R.layout.xtheme_dialog_develop);
      sKeys.put("layout/xtheme_dialog_loading_0", com.zalrotia.xtheme.R.layout.xtheme_dialog_loading);
      sKeys.put("layout/xtheme_dialog_loading2_0", com.zalrotia.xtheme.R.layout.xtheme_dialog_loading2);
      sKeys.put("layout/xtheme_dialog_loading3_0", com.zalrotia.xtheme.R.layout.xtheme_dialog_loading3);
      sKeys.put("layout/xtheme_dialog_operation_0", com.zalrotia.xtheme.R.layout.xtheme_dialog_operation);
      sKeys.put("layout/xtheme_dialog_web_0", com.zalrotia.xtheme.R.layout.xtheme_dialog_web);
      sKeys.put("layout/xtheme_empty_view_0", com.zalrotia.xtheme.R.layout.xtheme_empty_view);
      sKeys.put("layout/xtheme_item_main_tab_0", com.zalrotia.xtheme.R.layout.xtheme_item_main_tab);
      sKeys.put("layout/xtheme_item_operation_across_0", com.zalrotia.xtheme.R.layout.xtheme_item_operation_across);
      sKeys.put("layout/xtheme_item_operation_count_down_0", com.zalrotia.xtheme.R.layout.xtheme_item_operation_count_down);
      sKeys.put("layout/xtheme_item_operation_h5_0", com.zalrotia.xtheme.R.layout.xtheme_item_operation_h5);
      sKeys.put("layout/xtheme_item_operation_image_0", com.zalrotia.xtheme.R.layout.xtheme_item_operation_image);
      sKeys.put("layout/xtheme_item_operation_text_0", com.zalrotia.xtheme.R.layout.xtheme_item_operation_text);
      sKeys.put("layout/xtheme_item_operation_vertical_0", com.zalrotia.xtheme.R.layout.xtheme_item_operation_vertical);
      sKeys.put("layout/xtheme_view_banner_0", com.zalrotia.xtheme.R.layout.xtheme_view_banner);
      sKeys.put("layout/xtheme_view_corner_mark_0", com.zalrotia.xtheme.R.layout.xtheme_view_corner_mark);
      sKeys.put("layout/xtheme_view_count_down_0", com.zalrotia.xtheme.R.layout.xtheme_view_count_down);
      sKeys.put("layout/xtheme_view_float_0", com.zalrotia.xtheme.R.layout.xtheme_view_float);
      sKeys.put("layout/xtheme_view_float_item_0", com.zalrotia.xtheme.R.layout.xtheme_view_float_item);
      sKeys.put("layout/xtheme_view_mian_tab_0", com.zalrotia.xtheme.R.layout.xtheme_view_mian_tab);
    }

    /**
     * The private constructor means this holder is never instantiated; its map is used only
     * through the static field.
     */
    private InnerLayoutIdLookup() {}
  }
}
