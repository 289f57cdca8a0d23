/*
 * Maps a layout's root view to the binding class for that layout, and answers the reverse lookups
 * the data binding runtime asks of a mapper. A layout resource id is first turned into a private
 * local number from 1 to 70 by INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder splits that number into
 * batches of 50 and hands it to getDataBinderFirstBatch or getDataBinderSecondBatch, whose switch
 * checks the root view's tag string before constructing the binding. getLayoutId goes the other
 * way, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All tables are static, filled in static initializers and shared by every
 * instance.
 */
package com.zalrotia.vest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.vest.databinding.VestActivityAnswerBookDetailBindingImpl;
import com.zalrotia.vest.databinding.VestActivityAnswerBookManualBindingImpl;
import com.zalrotia.vest.databinding.VestActivityCountdownDetailBindingImpl;
import com.zalrotia.vest.databinding.VestActivityCountdownEditBindingImpl;
import com.zalrotia.vest.databinding.VestActivityCreateDiaryBindingImpl;
import com.zalrotia.vest.databinding.VestActivityDiaryAddBindingImpl;
import com.zalrotia.vest.databinding.VestActivityDiaryDetailBindingImpl;
import com.zalrotia.vest.databinding.VestActivityDramaDetailPageBindingImpl;
import com.zalrotia.vest.databinding.VestActivityFocusListBindingImpl;
import com.zalrotia.vest.databinding.VestActivityMemoBindingImpl;
import com.zalrotia.vest.databinding.VestActivityPosterDetailBindingImpl;
import com.zalrotia.vest.databinding.VestActivityPosterListBindingImpl;
import com.zalrotia.vest.databinding.VestActivityReviewArticleDetailBindingImpl;
import com.zalrotia.vest.databinding.VestActivityReviewTeleprompterBindingImpl;
import com.zalrotia.vest.databinding.VestActivityShowHintBindingImpl;
import com.zalrotia.vest.databinding.VestActivityStartFocusBindingImpl;
import com.zalrotia.vest.databinding.VestActivityToolboxDetailBindingImpl;
import com.zalrotia.vest.databinding.VestActivityTurnTableAddBindingImpl;
import com.zalrotia.vest.databinding.VestActivityTurnTableMainBindingImpl;
import com.zalrotia.vest.databinding.VestAnswerBookFragmentBindingImpl;
import com.zalrotia.vest.databinding.VestAnswerBookManualFragmentBindingImpl;
import com.zalrotia.vest.databinding.VestArticleAdItemBindingImpl;
import com.zalrotia.vest.databinding.VestDialogAdTipsBindingImpl;
import com.zalrotia.vest.databinding.VestDialogColorSelectBindingImpl;
import com.zalrotia.vest.databinding.VestDialogCommonBindingImpl;
import com.zalrotia.vest.databinding.VestDialogDataPickerBindingImpl;
import com.zalrotia.vest.databinding.VestDialogDiaryHmPickerBindingImpl;
import com.zalrotia.vest.databinding.VestDialogDiaryMoodWeatherBindingImpl;
import com.zalrotia.vest.databinding.VestDialogDiaryMoreBindingImpl;
import com.zalrotia.vest.databinding.VestDialogFocusAddRecodeBindingImpl;
import com.zalrotia.vest.databinding.VestDialogFocusTimeSelectBindingImpl;
import com.zalrotia.vest.databinding.VestDialogSingleTipsBindingImpl;
import com.zalrotia.vest.databinding.VestDialogTurnTableBindingImpl;
import com.zalrotia.vest.databinding.VestDramaHomeAdItemBindingImpl;
import com.zalrotia.vest.databinding.VestFragmenReviewContentHintTBindingImpl;
import com.zalrotia.vest.databinding.VestFragmentAtlasInfoBindingImpl;
import com.zalrotia.vest.databinding.VestFragmentCountdownBindingImpl;
import com.zalrotia.vest.databinding.VestFragmentDayWordBindingImpl;
import com.zalrotia.vest.databinding.VestFragmentDiaryBindingImpl;
import com.zalrotia.vest.databinding.VestFragmentFocusBindingImpl;
import com.zalrotia.vest.databinding.VestFragmentJumpAppBindingImpl;
import com.zalrotia.vest.databinding.VestFragmentMainMineBindingImpl;
import com.zalrotia.vest.databinding.VestFragmentMemoBindingImpl;
import com.zalrotia.vest.databinding.VestFragmentPosterBindingImpl;
import com.zalrotia.vest.databinding.VestFragmentToolboxTabBindingImpl;
import com.zalrotia.vest.databinding.VestFragmentTurnTableBindingImpl;
import com.zalrotia.vest.databinding.VestHaoluDramaHomeFragmentBindingImpl;
import com.zalrotia.vest.databinding.VestHaoluDramaListBinderDoubleBindingImpl;
import com.zalrotia.vest.databinding.VestHaoluDramaVideoListFragmentBindingImpl;
import com.zalrotia.vest.databinding.VestHaoluItemDramaListDoubleBindingImpl;
import com.zalrotia.vest.databinding.VestHaoluItemDramaListMultipleBindingImpl;
import com.zalrotia.vest.databinding.VestItemAdBindingImpl;
import com.zalrotia.vest.databinding.VestItemArticleListBindingImpl;
import com.zalrotia.vest.databinding.VestItemAtlasBindingImpl;
import com.zalrotia.vest.databinding.VestItemAtlasInfoListBindingImpl;
import com.zalrotia.vest.databinding.VestItemCountdownListBindingImpl;
import com.zalrotia.vest.databinding.VestItemDiaryDetailListBindingImpl;
import com.zalrotia.vest.databinding.VestItemDiaryListBindingImpl;
import com.zalrotia.vest.databinding.VestItemFocusBindingImpl;
import com.zalrotia.vest.databinding.VestItemHintListBindingImpl;
import com.zalrotia.vest.databinding.VestItemJumpAppBindingImpl;
import com.zalrotia.vest.databinding.VestItemMemoBindingImpl;
import com.zalrotia.vest.databinding.VestItemPosterAdBindingImpl;
import com.zalrotia.vest.databinding.VestItemPosterBindingImpl;
import com.zalrotia.vest.databinding.VestItemPosterListBindingImpl;
import com.zalrotia.vest.databinding.VestItemPosterTopBindingImpl;
import com.zalrotia.vest.databinding.VestItemTabMineFuncInfoBindingImpl;
import com.zalrotia.vest.databinding.VestItemTurnTableBindingImpl;
import com.zalrotia.vest.databinding.VestReviewDramaInfoTabFragmentBindingImpl;
import com.zalrotia.vest.databinding.VestReviewDramaListBinderMultipleFirstBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this module's 70 layouts, and
 * collectDependencies names the mappers whose own tables cover library layouts. A null return from
 * the binder methods means the layout is not one of the 70 listed here, while a known layout with
 * a missing or wrong root tag causes an exception instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as "not this module's layout". The numbers follow the alphabetical
   * order of the layout names. They are private to this class, so renumbering touches only this
   * file.
   */
  private static final int LAYOUT_VESTACTIVITYANSWERBOOKDETAIL = 1;

  private static final int LAYOUT_VESTACTIVITYANSWERBOOKMANUAL = 2;

  /**
   * The numbers are dense with no gaps, which keeps the batch arithmetic simple: local n lands in
   * batch (n - 1) / 50, so 1 to 50 form batch 0 and 51 to 100 form batch 1.
   */
  private static final int LAYOUT_VESTACTIVITYCOUNTDOWNDETAIL = 3;

  private static final int LAYOUT_VESTACTIVITYCOUNTDOWNEDIT = 4;

  private static final int LAYOUT_VESTACTIVITYCREATEDIARY = 5;

  private static final int LAYOUT_VESTACTIVITYDIARYADD = 6;

  private static final int LAYOUT_VESTACTIVITYDIARYDETAIL = 7;

  private static final int LAYOUT_VESTACTIVITYDRAMADETAILPAGE = 8;

  private static final int LAYOUT_VESTACTIVITYFOCUSLIST = 9;

  private static final int LAYOUT_VESTACTIVITYMEMO = 10;

  private static final int LAYOUT_VESTACTIVITYPOSTERDETAIL = 11;

  private static final int LAYOUT_VESTACTIVITYPOSTERLIST = 12;

  private static final int LAYOUT_VESTACTIVITYREVIEWARTICLEDETAIL = 13;

  private static final int LAYOUT_VESTACTIVITYREVIEWTELEPROMPTER = 14;

  private static final int LAYOUT_VESTACTIVITYSHOWHINT = 15;

  /**
   * Each constant is used twice, as a put value in the static block and as a case label in a batch
   * switch. Two constants with the same value would give duplicate case labels, which does not
   * compile.
   */
  private static final int LAYOUT_VESTACTIVITYSTARTFOCUS = 16;

  private static final int LAYOUT_VESTACTIVITYTOOLBOXDETAIL = 17;

  private static final int LAYOUT_VESTACTIVITYTURNTABLEADD = 18;

  private static final int LAYOUT_VESTACTIVITYTURNTABLEMAIN = 19;

  private static final int LAYOUT_VESTANSWERBOOKFRAGMENT = 20;

  private static final int LAYOUT_VESTANSWERBOOKMANUALFRAGMENT = 21;

  private static final int LAYOUT_VESTARTICLEADITEM = 22;

  /**
   * Dialog layouts are numbered in the same sequence as screens and list items, and nothing in
   * this class treats them differently; only the number decides the route.
   */
  private static final int LAYOUT_VESTDIALOGADTIPS = 23;

  private static final int LAYOUT_VESTDIALOGCOLORSELECT = 24;

  private static final int LAYOUT_VESTDIALOGCOMMON = 25;

  private static final int LAYOUT_VESTDIALOGDATAPICKER = 26;

  private static final int LAYOUT_VESTDIALOGDIARYHMPICKER = 27;

  private static final int LAYOUT_VESTDIALOGDIARYMOODWEATHER = 28;

  private static final int LAYOUT_VESTDIALOGDIARYMORE = 29;

  private static final int LAYOUT_VESTDIALOGFOCUSADDRECODE = 30;

  private static final int LAYOUT_VESTDIALOGFOCUSTIMESELECT = 31;

  private static final int LAYOUT_VESTDIALOGSINGLETIPS = 32;

  private static final int LAYOUT_VESTDIALOGTURNTABLE = 33;

  private static final int LAYOUT_VESTDRAMAHOMEADITEM = 34;

  /**
   * Placed by plain character order: "_" sorts before "t", so this name comes ahead of the
   * vest_fragment_ names and gets 35 rather than a number after them.
   */
  private static final int LAYOUT_VESTFRAGMENREVIEWCONTENTHINTT = 35;

  private static final int LAYOUT_VESTFRAGMENTATLASINFO = 36;

  private static final int LAYOUT_VESTFRAGMENTCOUNTDOWN = 37;

  private static final int LAYOUT_VESTFRAGMENTDAYWORD = 38;

  private static final int LAYOUT_VESTFRAGMENTDIARY = 39;

  private static final int LAYOUT_VESTFRAGMENTFOCUS = 40;

  private static final int LAYOUT_VESTFRAGMENTJUMPAPP = 41;

  private static final int LAYOUT_VESTFRAGMENTMAINMINE = 42;

  private static final int LAYOUT_VESTFRAGMENTMEMO = 43;

  private static final int LAYOUT_VESTFRAGMENTPOSTER = 44;

  private static final int LAYOUT_VESTFRAGMENTTOOLBOXTAB = 45;

  private static final int LAYOUT_VESTFRAGMENTTURNTABLE = 46;

  private static final int LAYOUT_VESTHAOLUDRAMAHOMEFRAGMENT = 47;

  private static final int LAYOUT_VESTHAOLUDRAMALISTBINDERDOUBLE = 48;

  private static final int LAYOUT_VESTHAOLUDRAMAVIDEOLISTFRAGMENT = 49;

  /**
   * 50 is the highest number handled by getDataBinderFirstBatch, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_VESTHAOLUITEMDRAMALISTDOUBLE = 50;

  /**
   * 51 is the first number of the second batch, because (51 - 1) / 50 = 1. This layout's case
   * therefore lives in getDataBinderSecondBatch, even though its name sorts right after number 50.
   */
  private static final int LAYOUT_VESTHAOLUITEMDRAMALISTMULTIPLE = 51;

  /**
   * Item layouts from here on are all in the second batch; their routing depends only on this
   * number, not on what kind of view the layout is.
   */
  private static final int LAYOUT_VESTITEMAD = 52;

  private static final int LAYOUT_VESTITEMARTICLELIST = 53;

  private static final int LAYOUT_VESTITEMATLAS = 54;

  private static final int LAYOUT_VESTITEMATLASINFOLIST = 55;

  private static final int LAYOUT_VESTITEMCOUNTDOWNLIST = 56;

  private static final int LAYOUT_VESTITEMDIARYDETAILLIST = 57;

  private static final int LAYOUT_VESTITEMDIARYLIST = 58;

  private static final int LAYOUT_VESTITEMFOCUS = 59;

  private static final int LAYOUT_VESTITEMHINTLIST = 60;

  private static final int LAYOUT_VESTITEMJUMPAPP = 61;

  private static final int LAYOUT_VESTITEMMEMO = 62;

  private static final int LAYOUT_VESTITEMPOSTER = 63;

  private static final int LAYOUT_VESTITEMPOSTERAD = 64;

  private static final int LAYOUT_VESTITEMPOSTERLIST = 65;

  private static final int LAYOUT_VESTITEMPOSTERTOP = 66;

  /**
   * The put and the case both refer to this constant by name, so changing its value keeps them in
   * step. What can break is the batch: moving a number across 50 while its case stays in the old
   * method makes getDataBinder return null for that layout.
   */
  private static final int LAYOUT_VESTITEMTABMINEFUNCINFO = 67;

  private static final int LAYOUT_VESTITEMTURNTABLE = 68;

  private static final int LAYOUT_VESTREVIEWDRAMAINFOTABFRAGMENT = 69;

  /**
   * 70 is the highest local number and also the entry count given as capacity to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. A 71st layout would still fall in batch 1,
   * since (71 - 1) / 50 = 1; batch 2 would begin at 101, and getDataBinder has no branch for it.
   */
  private static final int LAYOUT_VESTREVIEWDRAMALISTBINDERMULTIPLEFIRST = 70;

  /**
   * Keyed by resource id (R.layout values), with the LAYOUT_ constants as values. The capacity of
   * 70 equals the number of puts below. The array is public, so a put made elsewhere would change
   * which layouts getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Each put pairs a layout resource with its local number. A layout missing here is answered
    // with null by getDataBinder even if it has a case in a batch switch, because the lookup
    // yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_answer_book_detail, LAYOUT_VESTACTIVITYANSWERBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_answer_book_manual, LAYOUT_VESTACTIVITYANSWERBOOKMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_countdown_detail, LAYOUT_VESTACTIVITYCOUNTDOWNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_countdown_edit, LAYOUT_VESTACTIVITYCOUNTDOWNEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_create_diary, LAYOUT_VESTACTIVITYCREATEDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_diary_add, LAYOUT_VESTACTIVITYDIARYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_diary_detail, LAYOUT_VESTACTIVITYDIARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_drama_detail_page, LAYOUT_VESTACTIVITYDRAMADETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_focus_list, LAYOUT_VESTACTIVITYFOCUSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_memo, LAYOUT_VESTACTIVITYMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_poster_detail, LAYOUT_VESTACTIVITYPOSTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_poster_list, LAYOUT_VESTACTIVITYPOSTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_review_article_detail, LAYOUT_VESTACTIVITYREVIEWARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_review_teleprompter, LAYOUT_VESTACTIVITYREVIEWTELEPROMPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_show_hint, LAYOUT_VESTACTIVITYSHOWHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_start_focus, LAYOUT_VESTACTIVITYSTARTFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_toolbox_detail, LAYOUT_VESTACTIVITYTOOLBOXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_turn_table_add, LAYOUT_VESTACTIVITYTURNTABLEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_activity_turn_table_main, LAYOUT_VESTACTIVITYTURNTABLEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_answer_book_fragment, LAYOUT_VESTANSWERBOOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_answer_book_manual_fragment, LAYOUT_VESTANSWERBOOKMANUALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_article_ad_item, LAYOUT_VESTARTICLEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_dialog_ad_tips, LAYOUT_VESTDIALOGADTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_dialog_color_select, LAYOUT_VESTDIALOGCOLORSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_dialog_common, LAYOUT_VESTDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_dialog_data_picker, LAYOUT_VESTDIALOGDATAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_dialog_diary_hm_picker, LAYOUT_VESTDIALOGDIARYHMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_dialog_diary_mood_weather, LAYOUT_VESTDIALOGDIARYMOODWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_dialog_diary_more, LAYOUT_VESTDIALOGDIARYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_dialog_focus_add_recode, LAYOUT_VESTDIALOGFOCUSADDRECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_dialog_focus_time_select, LAYOUT_VESTDIALOGFOCUSTIMESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_dialog_single_tips, LAYOUT_VESTDIALOGSINGLETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_dialog_turn_table, LAYOUT_VESTDIALOGTURNTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_drama_home_ad_item, LAYOUT_VESTDRAMAHOMEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragmen_review_content_hint_t, LAYOUT_VESTFRAGMENREVIEWCONTENTHINTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_atlas_info, LAYOUT_VESTFRAGMENTATLASINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_countdown, LAYOUT_VESTFRAGMENTCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_day_word, LAYOUT_VESTFRAGMENTDAYWORD);
    // These keys refer to this module's R class, so removing a layout file also means removing its
    // put, its constant, its case and its InnerLayoutIdLookup entry, or the class no longer
    // compiles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_diary, LAYOUT_VESTFRAGMENTDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_focus, LAYOUT_VESTFRAGMENTFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_jump_app, LAYOUT_VESTFRAGMENTJUMPAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_main_mine, LAYOUT_VESTFRAGMENTMAINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_memo, LAYOUT_VESTFRAGMENTMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_poster, LAYOUT_VESTFRAGMENTPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_toolbox_tab, LAYOUT_VESTFRAGMENTTOOLBOXTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_turn_table, LAYOUT_VESTFRAGMENTTURNTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_haolu_drama_home_fragment, LAYOUT_VESTHAOLUDRAMAHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_haolu_drama_list_binder_double, LAYOUT_VESTHAOLUDRAMALISTBINDERDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_haolu_drama_video_list_fragment, LAYOUT_VESTHAOLUDRAMAVIDEOLISTFRAGMENT);
    // Last entry routed to the first batch (local 50).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_haolu_item_drama_list_double, LAYOUT_VESTHAOLUITEMDRAMALISTDOUBLE);
    // From here on the local numbers exceed 50 and go through getDataBinderSecondBatch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_haolu_item_drama_list_multiple, LAYOUT_VESTHAOLUITEMDRAMALISTMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_ad, LAYOUT_VESTITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_article_list, LAYOUT_VESTITEMARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_atlas, LAYOUT_VESTITEMATLAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_atlas_info_list, LAYOUT_VESTITEMATLASINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_countdown_list, LAYOUT_VESTITEMCOUNTDOWNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_diary_detail_list, LAYOUT_VESTITEMDIARYDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_diary_list, LAYOUT_VESTITEMDIARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_focus, LAYOUT_VESTITEMFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_hint_list, LAYOUT_VESTITEMHINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_jump_app, LAYOUT_VESTITEMJUMPAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_memo, LAYOUT_VESTITEMMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_poster, LAYOUT_VESTITEMPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_poster_ad, LAYOUT_VESTITEMPOSTERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_poster_list, LAYOUT_VESTITEMPOSTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_poster_top, LAYOUT_VESTITEMPOSTERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_tab_mine_func_info, LAYOUT_VESTITEMTABMINEFUNCINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_item_turn_table, LAYOUT_VESTITEMTURNTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_review_drama_info_tab_fragment, LAYOUT_VESTREVIEWDRAMAINFOTABFRAGMENT);
    // Last of the 70 entries. SparseIntArray keeps its keys sorted, so the order of the puts does
    // not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_review_drama_list_binder_multiple_first, LAYOUT_VESTREVIEWDRAMALISTBINDERMULTIPLEFIRST);
  }

  /**
   * Builds the binding for a single root view: it translates the resource id into a local number,
   * requires a non-null tag, picks the batch, and lets that batch's switch compare the tag and
   * construct the binding. It returns null for a layout not in the table, and throws for a known
   * layout whose root has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, such as one from a library module, reads as 0 here rather than
    // throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are real entries. Skipping the tag check for other ids lets a view
    // from another module's layout get a plain null back without any error.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, and the batch methods compare it with the
      // expected "layout/<name>_0" string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported here, before any switch, so the IllegalArgumentException in
        // the batch methods covers only tags that exist but do not match.
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are handled in batches of 50
      int batch = (localizedLayoutId - 1) / 50;
      // Example: local 37 gives (37 - 1) / 50 = 0, so the first batch handles it; local 50 still
      // gives 49 / 50 = 0.
      if (batch == 0) {
        return getDataBinderFirstBatch(component, view, localizedLayoutId, tag);
      }
      // Example: local 51 gives 50 / 50 = 1 and local 70 gives 69 / 50 = 1. With numbers capped at
      // 70, no batch above 1 occurs.
      if (batch == 1) {
        return getDataBinderSecondBatch(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for ids absent from the lookup, and for a local number above 100, which has no batch
    // method.
    return null;
  }

  /**
   * Handles local numbers 1 through 50, with one case per number. In each case the tag must equal
   * that layout's expected string exactly; on a match a new binding is built from the component
   * and the root view, otherwise the call throws. The method is public and can be called directly;
   * getDataBinder calls it only with a tag it has already checked for null.
   */
  public final ViewDataBinding getDataBinderFirstBatch(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Case labels must be constant expressions, which the static final LAYOUT_ numbers are; that
    // is why the switch runs on the local number rather than on the resource id.
    switch(localizedLayoutId) {
      case  LAYOUT_VESTACTIVITYANSWERBOOKDETAIL: {
        // String.equals returns false for a tag that is not a String, so a non-String tag also
        // ends in the exception below rather than in a ClassCastException.
        if ("layout/vest_activity_answer_book_detail_0".equals(tag)) {
          return new VestActivityAnswerBookDetailBindingImpl(component, view);
        }
        // The message appends the tag through string conversion, so the exception shows the tag
        // actually found on the view.
        throw new IllegalArgumentException("The tag for vest_activity_answer_book_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYANSWERBOOKMANUAL: {
        if ("layout/vest_activity_answer_book_manual_0".equals(tag)) {
          return new VestActivityAnswerBookManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_answer_book_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYCOUNTDOWNDETAIL: {
        if ("layout/vest_activity_countdown_detail_0".equals(tag)) {
          return new VestActivityCountdownDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_countdown_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYCOUNTDOWNEDIT: {
        if ("layout/vest_activity_countdown_edit_0".equals(tag)) {
          return new VestActivityCountdownEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_countdown_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYCREATEDIARY: {
        if ("layout/vest_activity_create_diary_0".equals(tag)) {
          return new VestActivityCreateDiaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_create_diary is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYDIARYADD: {
        if ("layout/vest_activity_diary_add_0".equals(tag)) {
          return new VestActivityDiaryAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_diary_add is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYDIARYDETAIL: {
        if ("layout/vest_activity_diary_detail_0".equals(tag)) {
          return new VestActivityDiaryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_diary_detail is invalid. Received: " + tag);
      }
      // The component is handed to the binding constructor as received, with no check in this
      // class; a null component is passed through unchanged.
      case  LAYOUT_VESTACTIVITYDRAMADETAILPAGE: {
        if ("layout/vest_activity_drama_detail_page_0".equals(tag)) {
          return new VestActivityDramaDetailPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_drama_detail_page is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYFOCUSLIST: {
        if ("layout/vest_activity_focus_list_0".equals(tag)) {
          return new VestActivityFocusListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_focus_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYMEMO: {
        if ("layout/vest_activity_memo_0".equals(tag)) {
          return new VestActivityMemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_memo is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYPOSTERDETAIL: {
        if ("layout/vest_activity_poster_detail_0".equals(tag)) {
          return new VestActivityPosterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_poster_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYPOSTERLIST: {
        if ("layout/vest_activity_poster_list_0".equals(tag)) {
          return new VestActivityPosterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_poster_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYREVIEWARTICLEDETAIL: {
        if ("layout/vest_activity_review_article_detail_0".equals(tag)) {
          return new VestActivityReviewArticleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_review_article_detail is invalid. Received: " + tag);
      }
      // A tag that belongs to another layout, for example "layout/vest_activity_memo_0" arriving
      // with this layout's id, throws here. The resource id and the view's tag must describe the
      // same layout.
      case  LAYOUT_VESTACTIVITYREVIEWTELEPROMPTER: {
        if ("layout/vest_activity_review_teleprompter_0".equals(tag)) {
          return new VestActivityReviewTeleprompterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_review_teleprompter is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYSHOWHINT: {
        if ("layout/vest_activity_show_hint_0".equals(tag)) {
          return new VestActivityShowHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_show_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYSTARTFOCUS: {
        if ("layout/vest_activity_start_focus_0".equals(tag)) {
          return new VestActivityStartFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_start_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYTOOLBOXDETAIL: {
        if ("layout/vest_activity_toolbox_detail_0".equals(tag)) {
          return new VestActivityToolboxDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_toolbox_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYTURNTABLEADD: {
        if ("layout/vest_activity_turn_table_add_0".equals(tag)) {
          return new VestActivityTurnTableAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_turn_table_add is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTACTIVITYTURNTABLEMAIN: {
        if ("layout/vest_activity_turn_table_main_0".equals(tag)) {
          return new VestActivityTurnTableMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_activity_turn_table_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTANSWERBOOKFRAGMENT: {
        if ("layout/vest_answer_book_fragment_0".equals(tag)) {
          return new VestAnswerBookFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_answer_book_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTANSWERBOOKMANUALFRAGMENT: {
        if ("layout/vest_answer_book_manual_fragment_0".equals(tag)) {
          return new VestAnswerBookManualFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_answer_book_manual_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTARTICLEADITEM: {
        if ("layout/vest_article_ad_item_0".equals(tag)) {
          return new VestArticleAdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_article_ad_item is invalid. Received: " + tag);
      }
      // The exception is unchecked, so callers are not forced to catch it, and it surfaces from
      // whatever call requested the binding.
      case  LAYOUT_VESTDIALOGADTIPS: {
        if ("layout/vest_dialog_ad_tips_0".equals(tag)) {
          return new VestDialogAdTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_dialog_ad_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTDIALOGCOLORSELECT: {
        if ("layout/vest_dialog_color_select_0".equals(tag)) {
          return new VestDialogColorSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_dialog_color_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTDIALOGCOMMON: {
        if ("layout/vest_dialog_common_0".equals(tag)) {
          return new VestDialogCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_dialog_common is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTDIALOGDATAPICKER: {
        if ("layout/vest_dialog_data_picker_0".equals(tag)) {
          return new VestDialogDataPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_dialog_data_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTDIALOGDIARYHMPICKER: {
        if ("layout/vest_dialog_diary_hm_picker_0".equals(tag)) {
          return new VestDialogDiaryHmPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_dialog_diary_hm_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTDIALOGDIARYMOODWEATHER: {
        if ("layout/vest_dialog_diary_mood_weather_0".equals(tag)) {
          return new VestDialogDiaryMoodWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_dialog_diary_mood_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTDIALOGDIARYMORE: {
        if ("layout/vest_dialog_diary_more_0".equals(tag)) {
          return new VestDialogDiaryMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_dialog_diary_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTDIALOGFOCUSADDRECODE: {
        if ("layout/vest_dialog_focus_add_recode_0".equals(tag)) {
          return new VestDialogFocusAddRecodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_dialog_focus_add_recode is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTDIALOGFOCUSTIMESELECT: {
        if ("layout/vest_dialog_focus_time_select_0".equals(tag)) {
          return new VestDialogFocusTimeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_dialog_focus_time_select is invalid. Received: " + tag);
      }
      // A new binding object is created on every successful call; this class keeps no cache of
      // bindings per view.
      case  LAYOUT_VESTDIALOGSINGLETIPS: {
        if ("layout/vest_dialog_single_tips_0".equals(tag)) {
          return new VestDialogSingleTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_dialog_single_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTDIALOGTURNTABLE: {
        if ("layout/vest_dialog_turn_table_0".equals(tag)) {
          return new VestDialogTurnTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_dialog_turn_table is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTDRAMAHOMEADITEM: {
        if ("layout/vest_drama_home_ad_item_0".equals(tag)) {
          return new VestDramaHomeAdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_drama_home_ad_item is invalid. Received: " + tag);
      }
      // The tag literal keeps the layout name exactly as written, so a rename of the layout file
      // must change this string, the message and the InnerLayoutIdLookup key together.
      case  LAYOUT_VESTFRAGMENREVIEWCONTENTHINTT: {
        if ("layout/vest_fragmen_review_content_hint_t_0".equals(tag)) {
          return new VestFragmenReviewContentHintTBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragmen_review_content_hint_t is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTATLASINFO: {
        if ("layout/vest_fragment_atlas_info_0".equals(tag)) {
          return new VestFragmentAtlasInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_atlas_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTCOUNTDOWN: {
        if ("layout/vest_fragment_countdown_0".equals(tag)) {
          return new VestFragmentCountdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_countdown is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTDAYWORD: {
        if ("layout/vest_fragment_day_word_0".equals(tag)) {
          return new VestFragmentDayWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_day_word is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTDIARY: {
        if ("layout/vest_fragment_diary_0".equals(tag)) {
          return new VestFragmentDiaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_diary is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTFOCUS: {
        if ("layout/vest_fragment_focus_0".equals(tag)) {
          return new VestFragmentFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTJUMPAPP: {
        if ("layout/vest_fragment_jump_app_0".equals(tag)) {
          return new VestFragmentJumpAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_jump_app is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTMAINMINE: {
        if ("layout/vest_fragment_main_mine_0".equals(tag)) {
          return new VestFragmentMainMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_main_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTMEMO: {
        if ("layout/vest_fragment_memo_0".equals(tag)) {
          return new VestFragmentMemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_memo is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTPOSTER: {
        if ("layout/vest_fragment_poster_0".equals(tag)) {
          return new VestFragmentPosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTTOOLBOXTAB: {
        if ("layout/vest_fragment_toolbox_tab_0".equals(tag)) {
          return new VestFragmentToolboxTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_toolbox_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTFRAGMENTTURNTABLE: {
        if ("layout/vest_fragment_turn_table_0".equals(tag)) {
          return new VestFragmentTurnTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_fragment_turn_table is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTHAOLUDRAMAHOMEFRAGMENT: {
        if ("layout/vest_haolu_drama_home_fragment_0".equals(tag)) {
          return new VestHaoluDramaHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_haolu_drama_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTHAOLUDRAMALISTBINDERDOUBLE: {
        if ("layout/vest_haolu_drama_list_binder_double_0".equals(tag)) {
          return new VestHaoluDramaListBinderDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_haolu_drama_list_binder_double is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTHAOLUDRAMAVIDEOLISTFRAGMENT: {
        if ("layout/vest_haolu_drama_video_list_fragment_0".equals(tag)) {
          return new VestHaoluDramaVideoListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_haolu_drama_video_list_fragment is invalid. Received: " + tag);
      }
      // Local 50, the last number in this batch; the next layout by name, 51, is handled in
      // getDataBinderSecondBatch.
      case  LAYOUT_VESTHAOLUITEMDRAMALISTDOUBLE: {
        if ("layout/vest_haolu_item_drama_list_double_0".equals(tag)) {
          return new VestHaoluItemDramaListDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_haolu_item_drama_list_double is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case above, so this is reached only when the method is
    // called directly with a number outside that range.
    return null;
  }

  /**
   * Same pattern as the first batch, for local numbers 51 through 70. A number below 51 returns
   * null here even if it is valid, because its case exists only in getDataBinderFirstBatch.
   */
  public final ViewDataBinding getDataBinderSecondBatch(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local 51, routed here by (51 - 1) / 50 = 1.
      case  LAYOUT_VESTHAOLUITEMDRAMALISTMULTIPLE: {
        if ("layout/vest_haolu_item_drama_list_multiple_0".equals(tag)) {
          return new VestHaoluItemDramaListMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_haolu_item_drama_list_multiple is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMAD: {
        if ("layout/vest_item_ad_0".equals(tag)) {
          return new VestItemAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMARTICLELIST: {
        if ("layout/vest_item_article_list_0".equals(tag)) {
          return new VestItemArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_article_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMATLAS: {
        if ("layout/vest_item_atlas_0".equals(tag)) {
          return new VestItemAtlasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_atlas is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMATLASINFOLIST: {
        if ("layout/vest_item_atlas_info_list_0".equals(tag)) {
          return new VestItemAtlasInfoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_atlas_info_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMCOUNTDOWNLIST: {
        if ("layout/vest_item_countdown_list_0".equals(tag)) {
          return new VestItemCountdownListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_countdown_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMDIARYDETAILLIST: {
        if ("layout/vest_item_diary_detail_list_0".equals(tag)) {
          return new VestItemDiaryDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_diary_detail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMDIARYLIST: {
        if ("layout/vest_item_diary_list_0".equals(tag)) {
          return new VestItemDiaryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_diary_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMFOCUS: {
        if ("layout/vest_item_focus_0".equals(tag)) {
          return new VestItemFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMHINTLIST: {
        if ("layout/vest_item_hint_list_0".equals(tag)) {
          return new VestItemHintListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_hint_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMJUMPAPP: {
        if ("layout/vest_item_jump_app_0".equals(tag)) {
          return new VestItemJumpAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_jump_app is invalid. Received: " + tag);
      }
      // As in every case, only the exact tag string passes; a tag with a different suffix, such as
      // "_1", throws.
      case  LAYOUT_VESTITEMMEMO: {
        if ("layout/vest_item_memo_0".equals(tag)) {
          return new VestItemMemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_memo is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMPOSTER: {
        if ("layout/vest_item_poster_0".equals(tag)) {
          return new VestItemPosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMPOSTERAD: {
        if ("layout/vest_item_poster_ad_0".equals(tag)) {
          return new VestItemPosterAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_poster_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMPOSTERLIST: {
        if ("layout/vest_item_poster_list_0".equals(tag)) {
          return new VestItemPosterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_poster_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMPOSTERTOP: {
        if ("layout/vest_item_poster_top_0".equals(tag)) {
          return new VestItemPosterTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_poster_top is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMTABMINEFUNCINFO: {
        if ("layout/vest_item_tab_mine_func_info_0".equals(tag)) {
          return new VestItemTabMineFuncInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_tab_mine_func_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTITEMTURNTABLE: {
        if ("layout/vest_item_turn_table_0".equals(tag)) {
          return new VestItemTurnTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_item_turn_table is invalid. Received: " + tag);
      }
      case  LAYOUT_VESTREVIEWDRAMAINFOTABFRAGMENT: {
        if ("layout/vest_review_drama_info_tab_fragment_0".equals(tag)) {
          return new VestReviewDramaInfoTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_review_drama_info_tab_fragment is invalid. Received: " + tag);
      }
      // Local 70, the last entry of the table and the highest number this method handles.
      case  LAYOUT_VESTREVIEWDRAMALISTBINDERMULTIPLEFIRST: {
        if ("layout/vest_review_drama_list_binder_multiple_first_0".equals(tag)) {
          return new VestReviewDramaListBinderMultipleFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vest_review_drama_list_binder_multiple_first is invalid. Received: " + tag);
      }
    }
    // Reached for any number other than 51 through 70.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. It returns null for a null or empty
   * array and for unknown layouts. For a known layout it checks that views[0] has a tag and then
   * also returns null; no binding is constructed in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning before views[0] is read keeps an empty array from raising
    // ArrayIndexOutOfBoundsException and a null array from raising NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as the single-view overload; 0 means the layout is not
    // listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message as the single-view path, so both overloads fail the same way on an untagged
        // root.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse lookup from a root tag string to the layout resource id. It returns 0 both for null
   * and for a tag not in InnerLayoutIdLookup, so a caller cannot tell those two cases apart from
   * the result.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null key would also find no entry in the HashMap; returning early keeps the answer 0
    // without the map lookup.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/vest_item_memo_0" yields R.layout.vest_item_memo, while
    // "layout/vest_item_memo_1" is not a key and yields null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing: a missing entry becomes 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric BR id back to its property name through InnerBrLookup. Id 0 gives "_all" and 1
   * gives "viewModel"; any other id returns null, since SparseArray.get yields null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of libraries this module's layouts build on, so the data binding runtime can
   * consult their tables too. A new list is built on each call with a capacity of 6, matching the
   * six adds; the list grows if more are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Fully qualified names are needed because each of these classes has the same simple name as
    // this class, DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zalrotia.xtheme.DataBinderMapperImpl());
    result.add(new com.xy.xframework.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table for convertBrIdToString, sized for its two entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is "_all", the name data binding uses for a change that covers every property of a
      // bound object.
      sKeys.put(0, "_all");
      // "viewModel" is the only named variable id, so every layout here that declares a variable
      // with that name uses id 1.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Table for getLayoutId, keyed by the exact root tag strings that the batch switches compare
   * against. Both must list the same 70 strings for a tag returned by getLayoutId to be accepted
   * by getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 70 rounds up to a 128-slot table, whose resize threshold of 96 (0.75
     * × 128) is above the 70 entries, so filling it does not trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Keys use the "layout/<name>_0" form, and values are qualified with this module's R class,
      // the same resource ids used as keys of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/vest_activity_answer_book_detail_0", com.zalrotia.vest.R.layout.vest_activity_answer_book_detail);
      sKeys.put("layout/vest_activity_answer_book_manual_0", com.zalrotia.vest.R.layout.vest_activity_answer_book_manual);
      sKeys.put("layout/vest_activity_countdown_detail_0", com.zalrotia.vest.R.layout.vest_activity_countdown_detail);
      sKeys.put("layout/vest_activity_countdown_edit_0", com.zalrotia.vest.R.layout.vest_activity_countdown_edit);
      sKeys.put("layout/vest_activity_create_diary_0", com.zalrotia.vest.R.layout.vest_activity_create_diary);
      sKeys.put("layout/vest_activity_diary_add_0", com.zalrotia.vest.R.layout.vest_activity_diary_add);
      sKeys.put("layout/vest_activity_diary_detail_0", com.zalrotia.vest.R.layout.vest_activity_diary_detail);
      sKeys.put("layout/vest_activity_drama_detail_page_0", com.zalrotia.vest.R.layout.vest_activity_drama_detail_page);
      sKeys.put("layout/vest_activity_focus_list_0", com.zalrotia.vest.R.layout.vest_activity_focus_list);
      sKeys.put("layout/vest_activity_memo_0", com.zalrotia.vest.R.layout.vest_activity_memo);
      sKeys.put("layout/vest_activity_poster_detail_0", com.zalrotia.vest.R.layout.vest_activity_poster_detail);
      sKeys.put("layout/vest_activity_poster_list_0", com.zalrotia.vest.R.layout.vest_activity_poster_list);
      sKeys.put("layout/vest_activity_review_article_detail_0", com.zalrotia.vest.R.layout.vest_activity_review_article_detail);
      sKeys.put("layout/vest_activity_review_teleprompter_0", com.zalrotia.vest.R.layout.vest_activity_review_teleprompter);
      sKeys.put("layout/vest_activity_show_hint_0", com.zalrotia.vest.R.layout.vest_activity_show_hint);
      sKeys.put("layout/vest_activity_start_focus_0", com.zalrotia.vest.R.layout.vest_activity_start_focus);
      sKeys.put("layout/vest_activity_toolbox_detail_0", com.zalrotia.vest.R.layout.vest_activity_toolbox_detail);
      sKeys.put("layout/vest_activity_turn_table_add_0", com.zalrotia.vest.R.layout.vest_activity_turn_table_add);
      sKeys.put("layout/vest_activity_turn_table_main_0", com.zalrotia.vest.R.layout.vest_activity_turn_table_main);
      sKeys.put("layout/vest_answer_book_fragment_0", com.zalrotia.vest.R.layout.vest_answer_book_fragment);
      sKeys.put("layout/vest_answer_book_manual_fragment_0", com.zalrotia.vest.R.layout.vest_answer_book_manual_fragment);
      sKeys.put("layout/vest_article_ad_item_0", com.zalrotia.vest.R.layout.vest_article_ad_item);
      sKeys.put("layout/vest_dialog_ad_tips_0", com.zalrotia.vest.R.layout.vest_dialog_ad_tips);
      sKeys.put("layout/vest_dialog_color_select_0", com.zalrotia.vest.R.layout.vest_dialog_color_select);
      sKeys.put("layout/vest_dialog_common_0", com.zalrotia.vest.R.layout.vest_dialog_common);
      sKeys.put("layout/vest_dialog_data_picker_0", com.zalrotia.vest.R.layout.vest_dialog_data_picker);
      sKeys.put("layout/vest_dialog_diary_hm_picker_0", com.zalrotia.vest.R.layout.vest_dialog_diary_hm_picker);
      sKeys.put("layout/vest_dialog_diary_mood_weather_0", com.zalrotia.vest.R.layout.vest_dialog_diary_mood_weather);
      sKeys.put("layout/vest_dialog_diary_more_0", com.zalrotia.vest.R.layout.vest_dialog_diary_more);
      sKeys.put("layout/vest_dialog_focus_add_recode_0", com.zalrotia.vest.R.layout.vest_dialog_focus_add_recode);
      sKeys.put("layout/vest_dialog_focus_time_select_0", com.zalrotia.vest.R.layout.vest_dialog_focus_time_select);
      sKeys.put("layout/vest_dialog_single_tips_0", com.zalrotia.vest.R.layout.vest_dialog_single_tips);
      sKeys.put("layout/vest_dialog_turn_table_0", com.zalrotia.vest.R.layout.vest_dialog_turn_table);
      sKeys.put("layout/vest_drama_home_ad_item_0", com.zalrotia.vest.R.layout.vest_drama_home_ad_item);
      sKeys.put("layout/vest_fragmen_review_content_hint_t_0", com.zalrotia.vest.R.layout.vest_fragmen_review_content_hint_t);
      sKeys.put("layout/vest_fragment_atlas_info_0", com.zalrotia.vest.R.layout.vest_fragment_atlas_info);
      sKeys.put("layout/vest_fragment_countdown_0", com.zalrotia.vest.R.layout.vest_fragment_countdown);
      sKeys.put("layout/vest_fragment_day_word_0", com.zalrotia.vest.R.layout.vest_fragment_day_word);
      sKeys.put("layout/vest_fragment_diary_0", com.zalrotia.vest.R.layout.vest_fragment_diary);
      sKeys.put("layout/vest_fragment_focus_0", com.zalrotia.vest.R.layout.vest_fragment_focus);
      sKeys.put("layout/vest_fragment_jump_app_0", com.zalrotia.vest.R.layout.vest_fragment_jump_app);
      sKeys.put("layout/vest_fragment_main_mine_0", com.zalrotia.vest.R.layout.vest_fragment_main_mine);
      sKeys.put("layout/vest_fragment_memo_0", com.zalrotia.vest.R.layout.vest_fragment_memo);
      sKeys.put("layout/vest_fragment_poster_0", com.zalrotia.vest.R.layout.vest_fragment_poster);
      sKeys.put("layout/vest_fragment_toolbox_tab_0", com.zalrotia.vest.R.layout.vest_fragment_toolbox_tab);
      sKeys.put("layout/vest_fragment_turn_table_0", com.zalrotia.vest.R.layout.vest_fragment_turn_table);
      sKeys.put("layout/vest_haolu_drama_home_fragment_0", com.zalrotia.vest.R.layout.vest_haolu_drama_home_fragment);
      sKeys.put("layout/vest_haolu_drama_list_binder_double_0", com.zalrotia.vest.R.layout.vest_haolu_drama_list_binder_double);
      sKeys.put("layout/vest_haolu_drama_video_list_fragment_0", com.zalrotia.vest.R.layout.vest_haolu_drama_video_list_fragment);
      sKeys.put("layout/vest_haolu_item_drama_list_double_0", com.zalrotia.vest.R.layout.vest_haolu_item_drama_list_double);
      sKeys.put("layout/vest_haolu_item_drama_list_multiple_0", com.zalrotia.vest.R.layout.vest_haolu_item_drama_list_multiple);
      sKeys.put("layout/vest_item_ad_0", com.zalrotia.vest.R.layout.vest_item_ad);
      sKeys.put("layout/vest_item_article_list_0", com.zalrotia.vest.R.layout.vest_item_article_list);
      sKeys.put("layout/vest_item_atlas_0", com.zalrotia.vest.R.layout.vest_item_atlas);
      sKeys.put("layout/vest_item_atlas_info_list_0", com.zalrotia.vest.R.layout.vest_item_atlas_info_list);
      sKeys.put("layout/vest_item_countdown_list_0", com.zalrotia.vest.R.layout.vest_item_countdown_list);
      sKeys.put("layout/vest_item_diary_detail_list_0", com.zalrotia.vest.R.layout.vest_item_diary_detail_list);
      sKeys.put("layout/vest_item_diary_list_0", com.zalrotia.vest.R.layout.vest_item_diary_list);
      sKeys.put("layout/vest_item_focus_0", com.zalrotia.vest.R.layout.vest_item_focus);
      sKeys.put("layout/vest_item_hint_list_0", com.zalrotia.vest.R.layout.vest_item_hint_list);
      sKeys.put("layout/vest_item_jump_app_0", com.zalrotia.vest.R.layout.vest_item_jump_app);
      sKeys.put("layout/vest_item_memo_0", com.zalrotia.vest.R.layout.vest_item_memo);
      sKeys.put("layout/vest_item_poster_0", com.zalrotia.vest.R.layout.vest_item_poster);
      sKeys.put("layout/vest_item_poster_ad_0", com.zalrotia.vest.R.layout.vest_item_poster_ad);
      sKeys.put("layout/vest_item_poster_list_0", com.zalrotia.vest.R.layout.vest_item_poster_list);
      sKeys.put("layout/vest_item_poster_top_0", com.zalrotia.vest.R.layout.vest_item_poster_top);
      sKeys.put("layout/vest_item_tab_mine_func_info_0", com.zalrotia.vest.R.layout.vest_item_tab_mine_func_info);
      sKeys.put("layout/vest_item_turn_table_0", com.zalrotia.vest.R.layout.vest_item_turn_table);
      sKeys.put("layout/vest_review_drama_info_tab_fragment_0", com.zalrotia.vest.R.layout.vest_review_drama_info_tab_fragment);
      // Last of the 70 keys. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a matching entry
      // here can still be bound, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/vest_review_drama_list_binder_multiple_first_0", com.zalrotia.vest.R.layout.vest_review_drama_list_binder_multiple_first);
    }
  }
}
