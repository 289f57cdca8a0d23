/*
 * Turns the inflated root view of each of 130 layouts in this module into its typed binding
 * object, and answers the reverse lookups the data binding library asks a mapper for. A layout
 * resource id is first translated by INTERNAL_LAYOUT_ID_LOOKUP into a dense number from 1 to 130.
 * getDataBinder uses that number to pick one of three create methods, and the case for the layout
 * checks the root's tag before it constructs the binding. getLayoutId and convertBrIdToString read
 * the two tables in the nested classes, and collectDependencies returns mappers for seven other
 * modules. Each table is filled once by a static initializer and is only read by the methods here.
 */
package com.zalrotia.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.common.databinding.ActivityAboutUsBindingImpl;
import com.zalrotia.common.databinding.ActivityChatStaffListBindingImpl;
import com.zalrotia.common.databinding.ActivityDeleteAccountBindingImpl;
import com.zalrotia.common.databinding.ActivityDramaDetailFakeBindingImpl;
import com.zalrotia.common.databinding.ActivityHistoryBindingImpl;
import com.zalrotia.common.databinding.ActivityLockScreenBindingImpl;
import com.zalrotia.common.databinding.ActivityLoginBindingImpl;
import com.zalrotia.common.databinding.ActivityMainBindingImpl;
import com.zalrotia.common.databinding.ActivityMineBindingImpl;
import com.zalrotia.common.databinding.ActivityReviewArticleDetailBindingImpl;
import com.zalrotia.common.databinding.ActivityReviewTeleprompterBindingImpl;
import com.zalrotia.common.databinding.ActivitySearchBindingImpl;
import com.zalrotia.common.databinding.ActivitySecondSplashAdBindingImpl;
import com.zalrotia.common.databinding.ActivitySettingBindingImpl;
import com.zalrotia.common.databinding.ActivitySplashBindingImpl;
import com.zalrotia.common.databinding.ActivityWithdrawalBindingImpl;
import com.zalrotia.common.databinding.ActivityWithdrawalRecordBindingImpl;
import com.zalrotia.common.databinding.AdFlowViewClearToolBindingImpl;
import com.zalrotia.common.databinding.ArticleAdItemBindingImpl;
import com.zalrotia.common.databinding.DevelopToolBindingImpl;
import com.zalrotia.common.databinding.DialogAgreementBindingImpl;
import com.zalrotia.common.databinding.DialogAllShortDramasListBindingImpl;
import com.zalrotia.common.databinding.DialogChatGuideBindingImpl;
import com.zalrotia.common.databinding.DialogDeleteConfimBindingImpl;
import com.zalrotia.common.databinding.DialogFloatPermissionBindingImpl;
import com.zalrotia.common.databinding.DialogGainAdRewardBindingImpl;
import com.zalrotia.common.databinding.DialogNewComerRedPackBindingImpl;
import com.zalrotia.common.databinding.DialogNewVersionBindingImpl;
import com.zalrotia.common.databinding.DialogPermissionBindingImpl;
import com.zalrotia.common.databinding.DialogPictureSelectPermissionBindingImpl;
import com.zalrotia.common.databinding.DialogPrivacyPolicyBindingImpl;
import com.zalrotia.common.databinding.DialogPrivacyPolicyRemainBindingImpl;
import com.zalrotia.common.databinding.DialogRedCoinsBtnRewardResultBindingImpl;
import com.zalrotia.common.databinding.DialogRedCoinsRewardResultBindingImpl;
import com.zalrotia.common.databinding.DialogRedPackRewardBindingImpl;
import com.zalrotia.common.databinding.DialogReportBindingImpl;
import com.zalrotia.common.databinding.DialogReportSureBindingImpl;
import com.zalrotia.common.databinding.DialogRewardCoinsBtnResultBindingImpl;
import com.zalrotia.common.databinding.DialogRewardCoinsResultBindingImpl;
import com.zalrotia.common.databinding.DialogRewardNewUserRedBindingImpl;
import com.zalrotia.common.databinding.DialogRewardRedBtnResultBindingImpl;
import com.zalrotia.common.databinding.DialogRewardRedOnlyResultBindingImpl;
import com.zalrotia.common.databinding.DialogRewardRedResultBindingImpl;
import com.zalrotia.common.databinding.DialogRewardRedRmbResultBindingImpl;
import com.zalrotia.common.databinding.DialogRewardUnlockDramaBindingImpl;
import com.zalrotia.common.databinding.DialogRewardWelfareDoubleBindingImpl;
import com.zalrotia.common.databinding.DialogRewardWelfareExitTipsBindingImpl;
import com.zalrotia.common.databinding.DialogRewardWelfareGainBindingImpl;
import com.zalrotia.common.databinding.DialogRewardWelfareTipsBindingImpl;
import com.zalrotia.common.databinding.DialogScaleImageBindingImpl;
import com.zalrotia.common.databinding.DialogShareBindingImpl;
import com.zalrotia.common.databinding.DialogShortDramaMaterialBindingImpl;
import com.zalrotia.common.databinding.DialogTixianRmbBindingImpl;
import com.zalrotia.common.databinding.DialogUnlockCoinBindingImpl;
import com.zalrotia.common.databinding.DialogVipRemindTipsBindingImpl;
import com.zalrotia.common.databinding.DialogWaitingSpeedBindingImpl;
import com.zalrotia.common.databinding.DialogWatchVideoFreeBindingImpl;
import com.zalrotia.common.databinding.DialogWatchVideoGetMoneyBindingImpl;
import com.zalrotia.common.databinding.DialogWebBindingImpl;
import com.zalrotia.common.databinding.DialogWithdrawalTipsBindingImpl;
import com.zalrotia.common.databinding.DramaHomeAdItemBindingImpl;
import com.zalrotia.common.databinding.FloatMinBindingImpl;
import com.zalrotia.common.databinding.FragmentChatBindingImpl;
import com.zalrotia.common.databinding.FragmentDialogPermissionBindingImpl;
import com.zalrotia.common.databinding.FragmentHistoryListBindingImpl;
import com.zalrotia.common.databinding.FragmentOneKeyLoginBindingImpl;
import com.zalrotia.common.databinding.FragmentTabShortVideoBindingImpl;
import com.zalrotia.common.databinding.FragmentTestTagBindingImpl;
import com.zalrotia.common.databinding.HaoluActivityDramaDetailBindingImpl;
import com.zalrotia.common.databinding.HaoluDialogQuiteAppBindingImpl;
import com.zalrotia.common.databinding.HaoluDialogUnlockDrama3BindingImpl;
import com.zalrotia.common.databinding.HaoluDramaHomeFragmentBindingImpl;
import com.zalrotia.common.databinding.HaoluDramaListBinderDoubleBindingImpl;
import com.zalrotia.common.databinding.HaoluDramaListBinderMultipleFirstBindingImpl;
import com.zalrotia.common.databinding.HaoluDramaVideoListFragmentBindingImpl;
import com.zalrotia.common.databinding.HaoluFragmentDramaWidgetBindingImpl;
import com.zalrotia.common.databinding.HaoluFragmentQuizBindingImpl;
import com.zalrotia.common.databinding.HaoluFragmentVideoBindingImpl;
import com.zalrotia.common.databinding.HaoluItemDramaBindingImpl;
import com.zalrotia.common.databinding.HaoluItemDramaIndexBindingImpl;
import com.zalrotia.common.databinding.HaoluItemDramaIndexTabBindingImpl;
import com.zalrotia.common.databinding.HaoluItemDramaListDoubleBindingImpl;
import com.zalrotia.common.databinding.HaoluItemDramaListMultipleBindingImpl;
import com.zalrotia.common.databinding.HaoluItemDramaListVipBindingImpl;
import com.zalrotia.common.databinding.HaoluItemDramaVideoBindingImpl;
import com.zalrotia.common.databinding.HaoluItemUnlockDramaDialogBindingImpl;
import com.zalrotia.common.databinding.HaoluPauseDramaPlayDialogBindingImpl;
import com.zalrotia.common.databinding.HaoluViewDramaHeaderBindingImpl;
import com.zalrotia.common.databinding.HaoluVipDramaFragmentBindingImpl;
import com.zalrotia.common.databinding.ItemArticleListBindingImpl;
import com.zalrotia.common.databinding.ItemChatCustom1BindingImpl;
import com.zalrotia.common.databinding.ItemChatCustom2BindingImpl;
import com.zalrotia.common.databinding.ItemChatCustom3BindingImpl;
import com.zalrotia.common.databinding.ItemChatCustom4BindingImpl;
import com.zalrotia.common.databinding.ItemChatHeadBindingImpl;
import com.zalrotia.common.databinding.ItemChatLeftBindingImpl;
import com.zalrotia.common.databinding.ItemChatRightBindingImpl;
import com.zalrotia.common.databinding.ItemChatType1BindingImpl;
import com.zalrotia.common.databinding.ItemChatType2BindingImpl;
import com.zalrotia.common.databinding.ItemChatType3BindingImpl;
import com.zalrotia.common.databinding.ItemChatType4BindingImpl;
import com.zalrotia.common.databinding.ItemChatType5BindingImpl;
import com.zalrotia.common.databinding.ItemChatType6BindingImpl;
import com.zalrotia.common.databinding.ItemDramaHistoryListBindingImpl;
import com.zalrotia.common.databinding.ItemDramaListVipDoubleBindingImpl;
import com.zalrotia.common.databinding.ItemDramaListVipThirdBindingImpl;
import com.zalrotia.common.databinding.ItemEmojiBindingImpl;
import com.zalrotia.common.databinding.ItemFeedAdBindingImpl;
import com.zalrotia.common.databinding.ItemFeedAdByMineBindingImpl;
import com.zalrotia.common.databinding.ItemHintListBindingImpl;
import com.zalrotia.common.databinding.ItemHistoryTextBindingImpl;
import com.zalrotia.common.databinding.ItemHistoryVideoBindingImpl;
import com.zalrotia.common.databinding.ItemPtGoodsBindingImpl;
import com.zalrotia.common.databinding.ItemQuizOptionBindingImpl;
import com.zalrotia.common.databinding.ItemRecycleviewEmojiBindingImpl;
import com.zalrotia.common.databinding.ItemReportBindingImpl;
import com.zalrotia.common.databinding.ItemSearchCommVideoBindingImpl;
import com.zalrotia.common.databinding.ItemSearchResultVideoBindingImpl;
import com.zalrotia.common.databinding.ItemShareBindingImpl;
import com.zalrotia.common.databinding.ItemStaffBindingImpl;
import com.zalrotia.common.databinding.ItemTabMineFuncInfoBindingImpl;
import com.zalrotia.common.databinding.ItemWithdrawalLevelBindingImpl;
import com.zalrotia.common.databinding.ItemWithdrawalRecordBindingImpl;
import com.zalrotia.common.databinding.ReviewDramaInfoTabFragmentBindingImpl;
import com.zalrotia.common.databinding.ReviewDramaListBinderMultipleFirstBindingImpl;
import com.zalrotia.common.databinding.TestBindingImpl;
import com.zalrotia.common.databinding.ViewLayoutQuizBindingImpl;
import com.zalrotia.common.databinding.ViewLayoutTixianConditionBindingImpl;
import com.zalrotia.common.databinding.ViewNetErrorBindingImpl;
import com.zalrotia.common.databinding.ViewTransparentBindingImpl;
import com.zalrotia.freehappy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout needs four entries kept in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the create method whose range covers the constant, and a
 * key in InnerLayoutIdLookup. Without the put, getDataBinder returns null for that layout. Without
 * the case, or with the case in the wrong create method, the create method falls through to null.
 * Without the key, getLayoutId returns 0 for the layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 rather than 0 because SparseIntArray.get returns 0 for a key that was
   * never put, and getDataBinder reads 0 as a layout this mapper does not know. A layout given the
   * number 0 could never be bound here.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * The constants run from 1 to 130 without gaps, in alphabetical order of the layout names.
   * Inserting a layout in the middle shifts every later number by one. That can move a layout
   * across a group boundary, for example from 50 to 51, and its case then has to move from
   * createBinding1To50 to createBinding51To100 as well.
   */
  private static final int LAYOUT_ACTIVITYCHATSTAFFLIST = 2;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYDRAMADETAILFAKE = 4;

  private static final int LAYOUT_ACTIVITYHISTORY = 5;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMINE = 9;

  /**
   * Worked dispatch: (10 - 1) / 50 = 0 in integer division, so activity_review_article_detail is
   * built by createBinding1To50, the first of the three create methods.
   */
  private static final int LAYOUT_ACTIVITYREVIEWARTICLEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYREVIEWTELEPROMPTER = 11;

  private static final int LAYOUT_ACTIVITYSEARCH = 12;

  private static final int LAYOUT_ACTIVITYSECONDSPLASHAD = 13;

  private static final int LAYOUT_ACTIVITYSETTING = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 16;

  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORD = 17;

  private static final int LAYOUT_ADFLOWVIEWCLEARTOOL = 18;

  private static final int LAYOUT_ARTICLEADITEM = 19;

  private static final int LAYOUT_DEVELOPTOOL = 20;

  private static final int LAYOUT_DIALOGAGREEMENT = 21;

  private static final int LAYOUT_DIALOGALLSHORTDRAMASLIST = 22;

  private static final int LAYOUT_DIALOGCHATGUIDE = 23;

  private static final int LAYOUT_DIALOGDELETECONFIM = 24;

  private static final int LAYOUT_DIALOGFLOATPERMISSION = 25;

  private static final int LAYOUT_DIALOGGAINADREWARD = 26;

  private static final int LAYOUT_DIALOGNEWCOMERREDPACK = 27;

  private static final int LAYOUT_DIALOGNEWVERSION = 28;

  private static final int LAYOUT_DIALOGPERMISSION = 29;

  private static final int LAYOUT_DIALOGPICTURESELECTPERMISSION = 30;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 31;

  private static final int LAYOUT_DIALOGPRIVACYPOLICYREMAIN = 32;

  private static final int LAYOUT_DIALOGREDCOINSBTNREWARDRESULT = 33;

  private static final int LAYOUT_DIALOGREDCOINSREWARDRESULT = 34;

  private static final int LAYOUT_DIALOGREDPACKREWARD = 35;

  private static final int LAYOUT_DIALOGREPORT = 36;

  private static final int LAYOUT_DIALOGREPORTSURE = 37;

  private static final int LAYOUT_DIALOGREWARDCOINSBTNRESULT = 38;

  private static final int LAYOUT_DIALOGREWARDCOINSRESULT = 39;

  private static final int LAYOUT_DIALOGREWARDNEWUSERRED = 40;

  private static final int LAYOUT_DIALOGREWARDREDBTNRESULT = 41;

  private static final int LAYOUT_DIALOGREWARDREDONLYRESULT = 42;

  private static final int LAYOUT_DIALOGREWARDREDRESULT = 43;

  private static final int LAYOUT_DIALOGREWARDREDRMBRESULT = 44;

  private static final int LAYOUT_DIALOGREWARDUNLOCKDRAMA = 45;

  private static final int LAYOUT_DIALOGREWARDWELFAREDOUBLE = 46;

  private static final int LAYOUT_DIALOGREWARDWELFAREEXITTIPS = 47;

  private static final int LAYOUT_DIALOGREWARDWELFAREGAIN = 48;

  private static final int LAYOUT_DIALOGREWARDWELFARETIPS = 49;

  /**
   * 50 is the last number of the first group: (50 - 1) / 50 = 0, so dialog_scale_image is the
   * final case in createBinding1To50. Computed as 50 / 50 without subtracting 1, it would give 1
   * and land in the second method, which has no case for it.
   */
  private static final int LAYOUT_DIALOGSCALEIMAGE = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 = 1, so the case for dialog_share lives in
   * createBinding51To100 and not in the first method.
   */
  private static final int LAYOUT_DIALOGSHARE = 51;

  private static final int LAYOUT_DIALOGSHORTDRAMAMATERIAL = 52;

  private static final int LAYOUT_DIALOGTIXIANRMB = 53;

  private static final int LAYOUT_DIALOGUNLOCKCOIN = 54;

  private static final int LAYOUT_DIALOGVIPREMINDTIPS = 55;

  private static final int LAYOUT_DIALOGWAITINGSPEED = 56;

  private static final int LAYOUT_DIALOGWATCHVIDEOFREE = 57;

  private static final int LAYOUT_DIALOGWATCHVIDEOGETMONEY = 58;

  private static final int LAYOUT_DIALOGWEB = 59;

  private static final int LAYOUT_DIALOGWITHDRAWALTIPS = 60;

  /**
   * Number 61 gives (61 - 1) / 50 = 1, so drama_home_ad_item is built by createBinding51To100,
   * next to the dialog layouts that precede it alphabetically.
   */
  private static final int LAYOUT_DRAMAHOMEADITEM = 61;

  private static final int LAYOUT_FLOATMIN = 62;

  private static final int LAYOUT_FRAGMENTCHAT = 63;

  private static final int LAYOUT_FRAGMENTDIALOGPERMISSION = 64;

  private static final int LAYOUT_FRAGMENTHISTORYLIST = 65;

  private static final int LAYOUT_FRAGMENTONEKEYLOGIN = 66;

  private static final int LAYOUT_FRAGMENTTABSHORTVIDEO = 67;

  private static final int LAYOUT_FRAGMENTTESTTAG = 68;

  private static final int LAYOUT_HAOLUACTIVITYDRAMADETAIL = 69;

  private static final int LAYOUT_HAOLUDIALOGQUITEAPP = 70;

  /**
   * The trailing 3 belongs to the layout name haolu_dialog_unlock_drama3, not to the numbering.
   * Its number 71 gives (71 - 1) / 50 = 1, so the second create method builds it.
   */
  private static final int LAYOUT_HAOLUDIALOGUNLOCKDRAMA3 = 71;

  private static final int LAYOUT_HAOLUDRAMAHOMEFRAGMENT = 72;

  private static final int LAYOUT_HAOLUDRAMALISTBINDERDOUBLE = 73;

  private static final int LAYOUT_HAOLUDRAMALISTBINDERMULTIPLEFIRST = 74;

  private static final int LAYOUT_HAOLUDRAMAVIDEOLISTFRAGMENT = 75;

  private static final int LAYOUT_HAOLUFRAGMENTDRAMAWIDGET = 76;

  private static final int LAYOUT_HAOLUFRAGMENTQUIZ = 77;

  private static final int LAYOUT_HAOLUFRAGMENTVIDEO = 78;

  private static final int LAYOUT_HAOLUITEMDRAMA = 79;

  private static final int LAYOUT_HAOLUITEMDRAMAINDEX = 80;

  private static final int LAYOUT_HAOLUITEMDRAMAINDEXTAB = 81;

  private static final int LAYOUT_HAOLUITEMDRAMALISTDOUBLE = 82;

  private static final int LAYOUT_HAOLUITEMDRAMALISTMULTIPLE = 83;

  private static final int LAYOUT_HAOLUITEMDRAMALISTVIP = 84;

  private static final int LAYOUT_HAOLUITEMDRAMAVIDEO = 85;

  private static final int LAYOUT_HAOLUITEMUNLOCKDRAMADIALOG = 86;

  private static final int LAYOUT_HAOLUPAUSEDRAMAPLAYDIALOG = 87;

  private static final int LAYOUT_HAOLUVIEWDRAMAHEADER = 88;

  private static final int LAYOUT_HAOLUVIPDRAMAFRAGMENT = 89;

  /**
   * Number 90 gives (90 - 1) / 50 = 1; item_article_list is the first of the item_ layouts, and
   * the item_ layouts span the second and third groups.
   */
  private static final int LAYOUT_ITEMARTICLELIST = 90;

  private static final int LAYOUT_ITEMCHATCUSTOM1 = 91;

  private static final int LAYOUT_ITEMCHATCUSTOM2 = 92;

  private static final int LAYOUT_ITEMCHATCUSTOM3 = 93;

  private static final int LAYOUT_ITEMCHATCUSTOM4 = 94;

  private static final int LAYOUT_ITEMCHATHEAD = 95;

  private static final int LAYOUT_ITEMCHATLEFT = 96;

  private static final int LAYOUT_ITEMCHATRIGHT = 97;

  private static final int LAYOUT_ITEMCHATTYPE1 = 98;

  private static final int LAYOUT_ITEMCHATTYPE2 = 99;

  /**
   * 100 still belongs to the second group: (100 - 1) / 50 = 1. That is why item_chat_type_3 is the
   * last case in createBinding51To100, while item_chat_type_4 starts the third method.
   */
  private static final int LAYOUT_ITEMCHATTYPE3 = 100;

  /**
   * 101 is the first number of the third group: (101 - 1) / 50 = 2, which sends item_chat_type_4
   * to createBinding101To130.
   */
  private static final int LAYOUT_ITEMCHATTYPE4 = 101;

  private static final int LAYOUT_ITEMCHATTYPE5 = 102;

  private static final int LAYOUT_ITEMCHATTYPE6 = 103;

  private static final int LAYOUT_ITEMDRAMAHISTORYLIST = 104;

  private static final int LAYOUT_ITEMDRAMALISTVIPDOUBLE = 105;

  private static final int LAYOUT_ITEMDRAMALISTVIPTHIRD = 106;

  private static final int LAYOUT_ITEMEMOJI = 107;

  private static final int LAYOUT_ITEMFEEDAD = 108;

  private static final int LAYOUT_ITEMFEEDADBYMINE = 109;

  private static final int LAYOUT_ITEMHINTLIST = 110;

  private static final int LAYOUT_ITEMHISTORYTEXT = 111;

  private static final int LAYOUT_ITEMHISTORYVIDEO = 112;

  private static final int LAYOUT_ITEMPTGOODS = 113;

  private static final int LAYOUT_ITEMQUIZOPTION = 114;

  private static final int LAYOUT_ITEMRECYCLEVIEWEMOJI = 115;

  private static final int LAYOUT_ITEMREPORT = 116;

  private static final int LAYOUT_ITEMSEARCHCOMMVIDEO = 117;

  private static final int LAYOUT_ITEMSEARCHRESULTVIDEO = 118;

  private static final int LAYOUT_ITEMSHARE = 119;

  private static final int LAYOUT_ITEMSTAFF = 120;

  private static final int LAYOUT_ITEMTABMINEFUNCINFO = 121;

  private static final int LAYOUT_ITEMWITHDRAWALLEVEL = 122;

  private static final int LAYOUT_ITEMWITHDRAWALRECORD = 123;

  private static final int LAYOUT_REVIEWDRAMAINFOTABFRAGMENT = 124;

  private static final int LAYOUT_REVIEWDRAMALISTBINDERMULTIPLEFIRST = 125;

  private static final int LAYOUT_TEST = 126;

  private static final int LAYOUT_VIEWLAYOUTQUIZ = 127;

  private static final int LAYOUT_VIEWLAYOUTTIXIANCONDITION = 128;

  private static final int LAYOUT_VIEWNETERROR = 129;

  /**
   * 130 is the highest number in use. The third group could hold up to 150, since (150 - 1) / 50 =
   * 2. A layout numbered 151 or more would give groupIndex 3, which getDataBinder has no branch
   * for, so that layout would get null instead of a binding.
   */
  private static final int LAYOUT_VIEWTRANSPARENT = 130;

  /**
   * Keys are R.layout resource ids and values are the dense numbers above. The capacity of 130
   * equals the count of puts in the static block, so the backing arrays need not grow while it
   * runs. The capacity is an initial size, not a limit.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(130);

  static {
    // This block runs once when the class is initialised, so the table is complete before any
    // getDataBinder call reads it. Example: R.layout.activity_about_us maps to 1. getDataBinder
    // with that id then computes (1 - 1) / 50 = 0 and calls createBinding1To50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_staff_list, LAYOUT_ACTIVITYCHATSTAFFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drama_detail_fake, LAYOUT_ACTIVITYDRAMADETAILFAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen, LAYOUT_ACTIVITYLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_article_detail, LAYOUT_ACTIVITYREVIEWARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_teleprompter, LAYOUT_ACTIVITYREVIEWTELEPROMPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_second_splash_ad, LAYOUT_ACTIVITYSECONDSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_record, LAYOUT_ACTIVITYWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_flow_view_clear_tool, LAYOUT_ADFLOWVIEWCLEARTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_ad_item, LAYOUT_ARTICLEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.develop_tool, LAYOUT_DEVELOPTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_all_short_dramas_list, LAYOUT_DIALOGALLSHORTDRAMASLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_guide, LAYOUT_DIALOGCHATGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_confim, LAYOUT_DIALOGDELETECONFIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_float_permission, LAYOUT_DIALOGFLOATPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gain_ad_reward, LAYOUT_DIALOGGAINADREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_comer_red_pack, LAYOUT_DIALOGNEWCOMERREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picture_select_permission, LAYOUT_DIALOGPICTURESELECTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy_remain, LAYOUT_DIALOGPRIVACYPOLICYREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_coins_btn_reward_result, LAYOUT_DIALOGREDCOINSBTNREWARDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_coins_reward_result, LAYOUT_DIALOGREDCOINSREWARDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_pack_reward, LAYOUT_DIALOGREDPACKREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_sure, LAYOUT_DIALOGREPORTSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_coins_btn_result, LAYOUT_DIALOGREWARDCOINSBTNRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_coins_result, LAYOUT_DIALOGREWARDCOINSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_new_user_red, LAYOUT_DIALOGREWARDNEWUSERRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_red_btn_result, LAYOUT_DIALOGREWARDREDBTNRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_red_only_result, LAYOUT_DIALOGREWARDREDONLYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_red_result, LAYOUT_DIALOGREWARDREDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_red_rmb_result, LAYOUT_DIALOGREWARDREDRMBRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_unlock_drama, LAYOUT_DIALOGREWARDUNLOCKDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_welfare_double, LAYOUT_DIALOGREWARDWELFAREDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_welfare_exit_tips, LAYOUT_DIALOGREWARDWELFAREEXITTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_welfare_gain, LAYOUT_DIALOGREWARDWELFAREGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_welfare_tips, LAYOUT_DIALOGREWARDWELFARETIPS);
    // This is the entry for number 50, the last layout of the first group. The puts follow the
    // same order as the constants and the switch cases, so the three lists can be compared line by
    // line when a layout is added or removed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scale_image, LAYOUT_DIALOGSCALEIMAGE);
    // From this entry, number 51, up to number 100, getDataBinder routes to createBinding51To100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_short_drama_material, LAYOUT_DIALOGSHORTDRAMAMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tixian_rmb, LAYOUT_DIALOGTIXIANRMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_coin, LAYOUT_DIALOGUNLOCKCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_remind_tips, LAYOUT_DIALOGVIPREMINDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_waiting_speed, LAYOUT_DIALOGWAITINGSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_video_free, LAYOUT_DIALOGWATCHVIDEOFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_watch_video_get_money, LAYOUT_DIALOGWATCHVIDEOGETMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web, LAYOUT_DIALOGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdrawal_tips, LAYOUT_DIALOGWITHDRAWALTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drama_home_ad_item, LAYOUT_DRAMAHOMEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_min, LAYOUT_FLOATMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_permission, LAYOUT_FRAGMENTDIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_list, LAYOUT_FRAGMENTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_key_login, LAYOUT_FRAGMENTONEKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_short_video, LAYOUT_FRAGMENTTABSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_tag, LAYOUT_FRAGMENTTESTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_activity_drama_detail, LAYOUT_HAOLUACTIVITYDRAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_dialog_quite_app, LAYOUT_HAOLUDIALOGQUITEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_dialog_unlock_drama3, LAYOUT_HAOLUDIALOGUNLOCKDRAMA3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_drama_home_fragment, LAYOUT_HAOLUDRAMAHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_drama_list_binder_double, LAYOUT_HAOLUDRAMALISTBINDERDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_drama_list_binder_multiple_first, LAYOUT_HAOLUDRAMALISTBINDERMULTIPLEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_drama_video_list_fragment, LAYOUT_HAOLUDRAMAVIDEOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_fragment_drama_widget, LAYOUT_HAOLUFRAGMENTDRAMAWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_fragment_quiz, LAYOUT_HAOLUFRAGMENTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_fragment_video, LAYOUT_HAOLUFRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_item_drama, LAYOUT_HAOLUITEMDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_item_drama_index, LAYOUT_HAOLUITEMDRAMAINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_item_drama_index_tab, LAYOUT_HAOLUITEMDRAMAINDEXTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_item_drama_list_double, LAYOUT_HAOLUITEMDRAMALISTDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_item_drama_list_multiple, LAYOUT_HAOLUITEMDRAMALISTMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_item_drama_list_vip, LAYOUT_HAOLUITEMDRAMALISTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_item_drama_video, LAYOUT_HAOLUITEMDRAMAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_item_unlock_drama_dialog, LAYOUT_HAOLUITEMUNLOCKDRAMADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_pause_drama_play_dialog, LAYOUT_HAOLUPAUSEDRAMAPLAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_view_drama_header, LAYOUT_HAOLUVIEWDRAMAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haolu_vip_drama_fragment, LAYOUT_HAOLUVIPDRAMAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list, LAYOUT_ITEMARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_custom_1, LAYOUT_ITEMCHATCUSTOM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_custom_2, LAYOUT_ITEMCHATCUSTOM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_custom_3, LAYOUT_ITEMCHATCUSTOM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_custom_4, LAYOUT_ITEMCHATCUSTOM4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_head, LAYOUT_ITEMCHATHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_left, LAYOUT_ITEMCHATLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_right, LAYOUT_ITEMCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_type_1, LAYOUT_ITEMCHATTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_type_2, LAYOUT_ITEMCHATTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_type_3, LAYOUT_ITEMCHATTYPE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_type_4, LAYOUT_ITEMCHATTYPE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_type_5, LAYOUT_ITEMCHATTYPE5);
    // item_chat_type_3, number 100, is the last layout the second create method handles. The next
    // put, number 101, goes to the third method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_type_6, LAYOUT_ITEMCHATTYPE6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_history_list, LAYOUT_ITEMDRAMAHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_list_vip_double, LAYOUT_ITEMDRAMALISTVIPDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_list_vip_third, LAYOUT_ITEMDRAMALISTVIPTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji, LAYOUT_ITEMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_ad, LAYOUT_ITEMFEEDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_ad_by_mine, LAYOUT_ITEMFEEDADBYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hint_list, LAYOUT_ITEMHINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_text, LAYOUT_ITEMHISTORYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_video, LAYOUT_ITEMHISTORYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pt_goods, LAYOUT_ITEMPTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quiz_option, LAYOUT_ITEMQUIZOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycleview_emoji, LAYOUT_ITEMRECYCLEVIEWEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_comm_video, LAYOUT_ITEMSEARCHCOMMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_video, LAYOUT_ITEMSEARCHRESULTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff, LAYOUT_ITEMSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_mine_func_info, LAYOUT_ITEMTABMINEFUNCINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdrawal_level, LAYOUT_ITEMWITHDRAWALLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdrawal_record, LAYOUT_ITEMWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_drama_info_tab_fragment, LAYOUT_REVIEWDRAMAINFOTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_drama_list_binder_multiple_first, LAYOUT_REVIEWDRAMALISTBINDERMULTIPLEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test, LAYOUT_TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_layout_quiz, LAYOUT_VIEWLAYOUTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_layout_tixian_condition, LAYOUT_VIEWLAYOUTTIXIANCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_net_error, LAYOUT_VIEWNETERROR);
    // SparseIntArray keeps one value per key. If two puts used the same resource id, the later one
    // would replace the earlier and one layout would become unreachable. Each R.layout id in this
    // block appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_transparent, LAYOUT_VIEWTRANSPARENT);
  }

  /**
   * Builds the binding for numbers 1 to 50. component and view are passed unchanged to the binding
   * constructor, and tag is the root view's tag, which getDataBinder has already checked for null.
   * A number outside 1..50 matches no case and reaches the final return null. Each case either
   * returns a new binding or throws, so a known number with a wrong tag never yields null.
   */
  public final ViewDataBinding createBinding1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The case labels are the named constants, so renumbering a constant moves its case with it
    // without any edit to the switch. The constant's value must still fall in 1..50, or
    // getDataBinder will never call this method for it.
    switch(localizedLayoutId) {
      // Reached from getDataBinder when layoutId is R.layout.activity_about_us: the lookup gives
      // 1, and (1 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The tag must equal layout/<name>_0 exactly. With the literal on the left, a tag that is
        // null or not a String gives false instead of an exception, so such a tag also ends in the
        // IllegalArgumentException below.
        if ("layout/activity_about_us_0".equals(tag)) {
          // A new binding object is created on every call and nothing is cached, so binding the
          // same layout twice gives two separate objects.
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Thrown when the number says activity_about_us but the root carries a different tag.
        // String concatenation calls the tag's toString, so the message shows the value that was
        // actually received.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATSTAFFLIST: {
        if ("layout/activity_chat_staff_list_0".equals(tag)) {
          return new ActivityChatStaffListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_staff_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAMADETAILFAKE: {
        if ("layout/activity_drama_detail_fake_0".equals(tag)) {
          return new ActivityDramaDetailFakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drama_detail_fake is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORY: {
        if ("layout/activity_history_0".equals(tag)) {
          return new ActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCKSCREEN: {
        if ("layout/activity_lock_screen_0".equals(tag)) {
          return new ActivityLockScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Number 8 comes from the lookup, and (8 - 1) / 50 = 0 brings activity_main's binding to
      // this method.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINE: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new ActivityMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWARTICLEDETAIL: {
        if ("layout/activity_review_article_detail_0".equals(tag)) {
          return new ActivityReviewArticleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_article_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWTELEPROMPTER: {
        if ("layout/activity_review_teleprompter_0".equals(tag)) {
          return new ActivityReviewTeleprompterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_teleprompter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECONDSPLASHAD: {
        if ("layout/activity_second_splash_ad_0".equals(tag)) {
          return new ActivitySecondSplashAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_second_splash_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWAL: {
        if ("layout/activity_withdrawal_0".equals(tag)) {
          return new ActivityWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALRECORD: {
        if ("layout/activity_withdrawal_record_0".equals(tag)) {
          return new ActivityWithdrawalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ADFLOWVIEWCLEARTOOL: {
        if ("layout/ad_flow_view_clear_tool_0".equals(tag)) {
          return new AdFlowViewClearToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_flow_view_clear_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLEADITEM: {
        if ("layout/article_ad_item_0".equals(tag)) {
          return new ArticleAdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_ad_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVELOPTOOL: {
        if ("layout/develop_tool_0".equals(tag)) {
          return new DevelopToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for develop_tool is invalid. Received: " + tag);
      }
      // dialog_agreement is number 21. The tag it expects, layout/dialog_agreement_0, is also the
      // key that getLayoutId maps back to R.layout.dialog_agreement.
      case  LAYOUT_DIALOGAGREEMENT: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALLSHORTDRAMASLIST: {
        if ("layout/dialog_all_short_dramas_list_0".equals(tag)) {
          return new DialogAllShortDramasListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_all_short_dramas_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHATGUIDE: {
        if ("layout/dialog_chat_guide_0".equals(tag)) {
          return new DialogChatGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETECONFIM: {
        if ("layout/dialog_delete_confim_0".equals(tag)) {
          return new DialogDeleteConfimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_confim is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFLOATPERMISSION: {
        if ("layout/dialog_float_permission_0".equals(tag)) {
          return new DialogFloatPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_float_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAINADREWARD: {
        if ("layout/dialog_gain_ad_reward_0".equals(tag)) {
          return new DialogGainAdRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gain_ad_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWCOMERREDPACK: {
        if ("layout/dialog_new_comer_red_pack_0".equals(tag)) {
          return new DialogNewComerRedPackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_comer_red_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWVERSION: {
        if ("layout/dialog_new_version_0".equals(tag)) {
          return new DialogNewVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      // Number 30. If the tag check fails here, the message names
      // dialog_picture_select_permission, so the layout can be identified from the exception
      // alone.
      case  LAYOUT_DIALOGPICTURESELECTPERMISSION: {
        if ("layout/dialog_picture_select_permission_0".equals(tag)) {
          return new DialogPictureSelectPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picture_select_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYPOLICY: {
        if ("layout/dialog_privacy_policy_0".equals(tag)) {
          return new DialogPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYPOLICYREMAIN: {
        if ("layout/dialog_privacy_policy_remain_0".equals(tag)) {
          return new DialogPrivacyPolicyRemainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy_remain is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDCOINSBTNREWARDRESULT: {
        if ("layout/dialog_red_coins_btn_reward_result_0".equals(tag)) {
          return new DialogRedCoinsBtnRewardResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_coins_btn_reward_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDCOINSREWARDRESULT: {
        if ("layout/dialog_red_coins_reward_result_0".equals(tag)) {
          return new DialogRedCoinsRewardResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_coins_reward_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDPACKREWARD: {
        if ("layout/dialog_red_pack_reward_0".equals(tag)) {
          return new DialogRedPackRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_pack_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORT: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new DialogReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORTSURE: {
        if ("layout/dialog_report_sure_0".equals(tag)) {
          return new DialogReportSureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_sure is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDCOINSBTNRESULT: {
        if ("layout/dialog_reward_coins_btn_result_0".equals(tag)) {
          return new DialogRewardCoinsBtnResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_coins_btn_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDCOINSRESULT: {
        if ("layout/dialog_reward_coins_result_0".equals(tag)) {
          return new DialogRewardCoinsResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_coins_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDNEWUSERRED: {
        if ("layout/dialog_reward_new_user_red_0".equals(tag)) {
          return new DialogRewardNewUserRedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_new_user_red is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDREDBTNRESULT: {
        if ("layout/dialog_reward_red_btn_result_0".equals(tag)) {
          return new DialogRewardRedBtnResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_red_btn_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDREDONLYRESULT: {
        if ("layout/dialog_reward_red_only_result_0".equals(tag)) {
          return new DialogRewardRedOnlyResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_red_only_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDREDRESULT: {
        if ("layout/dialog_reward_red_result_0".equals(tag)) {
          return new DialogRewardRedResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_red_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDREDRMBRESULT: {
        if ("layout/dialog_reward_red_rmb_result_0".equals(tag)) {
          return new DialogRewardRedRmbResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_red_rmb_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDUNLOCKDRAMA: {
        if ("layout/dialog_reward_unlock_drama_0".equals(tag)) {
          return new DialogRewardUnlockDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_unlock_drama is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDWELFAREDOUBLE: {
        if ("layout/dialog_reward_welfare_double_0".equals(tag)) {
          return new DialogRewardWelfareDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_welfare_double is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDWELFAREEXITTIPS: {
        if ("layout/dialog_reward_welfare_exit_tips_0".equals(tag)) {
          return new DialogRewardWelfareExitTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_welfare_exit_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDWELFAREGAIN: {
        if ("layout/dialog_reward_welfare_gain_0".equals(tag)) {
          return new DialogRewardWelfareGainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_welfare_gain is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDWELFARETIPS: {
        if ("layout/dialog_reward_welfare_tips_0".equals(tag)) {
          return new DialogRewardWelfareTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_welfare_tips is invalid. Received: " + tag);
      }
      // dialog_scale_image, number 50, is the last case this method can receive from
      // getDataBinder, because 51 already yields groupIndex 1.
      case  LAYOUT_DIALOGSCALEIMAGE: {
        if ("layout/dialog_scale_image_0".equals(tag)) {
          return new DialogScaleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scale_image is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 1..50, because every number from 1 to 50 has a case above.
    // getDataBinder never passes such a number here, and a direct caller that does gets null
    // instead of an exception.
    return null;
  }

  /**
   * Builds the binding for numbers 51 to 100 with the same tag rule as createBinding1To50. A
   * matching tag returns a new binding, any other tag throws IllegalArgumentException, and a
   * number outside 51..100 falls through to null.
   */
  public final ViewDataBinding createBinding51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // dialog_share is number 51: (51 - 1) / 50 = 1, the smallest number getDataBinder sends to
      // this method.
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHORTDRAMAMATERIAL: {
        if ("layout/dialog_short_drama_material_0".equals(tag)) {
          return new DialogShortDramaMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_short_drama_material is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIXIANRMB: {
        if ("layout/dialog_tixian_rmb_0".equals(tag)) {
          return new DialogTixianRmbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tixian_rmb is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNLOCKCOIN: {
        if ("layout/dialog_unlock_coin_0".equals(tag)) {
          return new DialogUnlockCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock_coin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPREMINDTIPS: {
        if ("layout/dialog_vip_remind_tips_0".equals(tag)) {
          return new DialogVipRemindTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_remind_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWAITINGSPEED: {
        if ("layout/dialog_waiting_speed_0".equals(tag)) {
          return new DialogWaitingSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_waiting_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWATCHVIDEOFREE: {
        if ("layout/dialog_watch_video_free_0".equals(tag)) {
          return new DialogWatchVideoFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_watch_video_free is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWATCHVIDEOGETMONEY: {
        if ("layout/dialog_watch_video_get_money_0".equals(tag)) {
          return new DialogWatchVideoGetMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_watch_video_get_money is invalid. Received: " + tag);
      }
      // Worked trace: layoutId R.layout.dialog_web gives lookup number 59, then groupIndex (59 -
      // 1) / 50 = 1, then this case. The tag must be layout/dialog_web_0, and the result is a new
      // DialogWebBindingImpl.
      case  LAYOUT_DIALOGWEB: {
        if ("layout/dialog_web_0".equals(tag)) {
          return new DialogWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWITHDRAWALTIPS: {
        if ("layout/dialog_withdrawal_tips_0".equals(tag)) {
          return new DialogWithdrawalTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdrawal_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAMAHOMEADITEM: {
        if ("layout/drama_home_ad_item_0".equals(tag)) {
          return new DramaHomeAdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drama_home_ad_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATMIN: {
        if ("layout/float_min_0".equals(tag)) {
          return new FloatMinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_min is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPERMISSION: {
        if ("layout/fragment_dialog_permission_0".equals(tag)) {
          return new FragmentDialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORYLIST: {
        if ("layout/fragment_history_list_0".equals(tag)) {
          return new FragmentHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONEKEYLOGIN: {
        if ("layout/fragment_one_key_login_0".equals(tag)) {
          return new FragmentOneKeyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_key_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABSHORTVIDEO: {
        if ("layout/fragment_tab_short_video_0".equals(tag)) {
          return new FragmentTabShortVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_short_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTTAG: {
        if ("layout/fragment_test_tag_0".equals(tag)) {
          return new FragmentTestTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUACTIVITYDRAMADETAIL: {
        if ("layout/haolu_activity_drama_detail_0".equals(tag)) {
          return new HaoluActivityDramaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_activity_drama_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUDIALOGQUITEAPP: {
        if ("layout/haolu_dialog_quite_app_0".equals(tag)) {
          return new HaoluDialogQuiteAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_dialog_quite_app is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUDIALOGUNLOCKDRAMA3: {
        // The tag is the layout name followed by _0 even when the name ends in a digit, which
        // gives layout/haolu_dialog_unlock_drama3_0 here.
        if ("layout/haolu_dialog_unlock_drama3_0".equals(tag)) {
          return new HaoluDialogUnlockDrama3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_dialog_unlock_drama3 is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUDRAMAHOMEFRAGMENT: {
        if ("layout/haolu_drama_home_fragment_0".equals(tag)) {
          return new HaoluDramaHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_drama_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUDRAMALISTBINDERDOUBLE: {
        if ("layout/haolu_drama_list_binder_double_0".equals(tag)) {
          return new HaoluDramaListBinderDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_drama_list_binder_double is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUDRAMALISTBINDERMULTIPLEFIRST: {
        if ("layout/haolu_drama_list_binder_multiple_first_0".equals(tag)) {
          return new HaoluDramaListBinderMultipleFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_drama_list_binder_multiple_first is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUDRAMAVIDEOLISTFRAGMENT: {
        if ("layout/haolu_drama_video_list_fragment_0".equals(tag)) {
          return new HaoluDramaVideoListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_drama_video_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUFRAGMENTDRAMAWIDGET: {
        if ("layout/haolu_fragment_drama_widget_0".equals(tag)) {
          return new HaoluFragmentDramaWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_fragment_drama_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUFRAGMENTQUIZ: {
        if ("layout/haolu_fragment_quiz_0".equals(tag)) {
          return new HaoluFragmentQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_fragment_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUFRAGMENTVIDEO: {
        if ("layout/haolu_fragment_video_0".equals(tag)) {
          return new HaoluFragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUITEMDRAMA: {
        if ("layout/haolu_item_drama_0".equals(tag)) {
          return new HaoluItemDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_item_drama is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUITEMDRAMAINDEX: {
        if ("layout/haolu_item_drama_index_0".equals(tag)) {
          return new HaoluItemDramaIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_item_drama_index is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUITEMDRAMAINDEXTAB: {
        if ("layout/haolu_item_drama_index_tab_0".equals(tag)) {
          return new HaoluItemDramaIndexTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_item_drama_index_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUITEMDRAMALISTDOUBLE: {
        if ("layout/haolu_item_drama_list_double_0".equals(tag)) {
          return new HaoluItemDramaListDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_item_drama_list_double is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUITEMDRAMALISTMULTIPLE: {
        if ("layout/haolu_item_drama_list_multiple_0".equals(tag)) {
          return new HaoluItemDramaListMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_item_drama_list_multiple is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUITEMDRAMALISTVIP: {
        if ("layout/haolu_item_drama_list_vip_0".equals(tag)) {
          return new HaoluItemDramaListVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_item_drama_list_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUITEMDRAMAVIDEO: {
        if ("layout/haolu_item_drama_video_0".equals(tag)) {
          return new HaoluItemDramaVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_item_drama_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUITEMUNLOCKDRAMADIALOG: {
        if ("layout/haolu_item_unlock_drama_dialog_0".equals(tag)) {
          return new HaoluItemUnlockDramaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_item_unlock_drama_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUPAUSEDRAMAPLAYDIALOG: {
        if ("layout/haolu_pause_drama_play_dialog_0".equals(tag)) {
          return new HaoluPauseDramaPlayDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_pause_drama_play_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUVIEWDRAMAHEADER: {
        if ("layout/haolu_view_drama_header_0".equals(tag)) {
          return new HaoluViewDramaHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_view_drama_header is invalid. Received: " + tag);
      }
      case  LAYOUT_HAOLUVIPDRAMAFRAGMENT: {
        if ("layout/haolu_vip_drama_fragment_0".equals(tag)) {
          return new HaoluVipDramaFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for haolu_vip_drama_fragment is invalid. Received: " + tag);
      }
      // item_article_list is number 90: (90 - 1) / 50 = 1, so it is built here and not in the
      // third method, even though most item_ layouts are built there.
      case  LAYOUT_ITEMARTICLELIST: {
        if ("layout/item_article_list_0".equals(tag)) {
          return new ItemArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCUSTOM1: {
        // The same rule gives item_chat_custom_1 plus _0, that is layout/item_chat_custom_1_0. The
        // tag therefore carries two numeric parts, and both must match.
        if ("layout/item_chat_custom_1_0".equals(tag)) {
          return new ItemChatCustom1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_custom_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCUSTOM2: {
        if ("layout/item_chat_custom_2_0".equals(tag)) {
          return new ItemChatCustom2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_custom_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCUSTOM3: {
        if ("layout/item_chat_custom_3_0".equals(tag)) {
          return new ItemChatCustom3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_custom_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCUSTOM4: {
        if ("layout/item_chat_custom_4_0".equals(tag)) {
          return new ItemChatCustom4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_custom_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATHEAD: {
        if ("layout/item_chat_head_0".equals(tag)) {
          return new ItemChatHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATLEFT: {
        if ("layout/item_chat_left_0".equals(tag)) {
          return new ItemChatLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATRIGHT: {
        if ("layout/item_chat_right_0".equals(tag)) {
          return new ItemChatRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATTYPE1: {
        if ("layout/item_chat_type_1_0".equals(tag)) {
          return new ItemChatType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_type_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATTYPE2: {
        if ("layout/item_chat_type_2_0".equals(tag)) {
          return new ItemChatType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_type_2 is invalid. Received: " + tag);
      }
      // item_chat_type_3 is number 100, the highest number this method receives: (100 - 1) / 50 =
      // 1.
      case  LAYOUT_ITEMCHATTYPE3: {
        if ("layout/item_chat_type_3_0".equals(tag)) {
          return new ItemChatType3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_type_3 is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51..100, because every number in that range has a case
    // above.
    return null;
  }

  /**
   * Builds the binding for numbers 101 to 130. getDataBinder would also send 131..150 here, since
   * those give groupIndex 2 as well. INTERNAL_LAYOUT_ID_LOOKUP holds no such numbers, and they
   * would fall through to null.
   */
  public final ViewDataBinding createBinding101To130(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_chat_type_4 is number 101: (101 - 1) / 50 = 2, the first number handled by this
      // method.
      case  LAYOUT_ITEMCHATTYPE4: {
        if ("layout/item_chat_type_4_0".equals(tag)) {
          return new ItemChatType4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_type_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATTYPE5: {
        if ("layout/item_chat_type_5_0".equals(tag)) {
          return new ItemChatType5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_type_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATTYPE6: {
        if ("layout/item_chat_type_6_0".equals(tag)) {
          return new ItemChatType6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_type_6 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAMAHISTORYLIST: {
        if ("layout/item_drama_history_list_0".equals(tag)) {
          return new ItemDramaHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAMALISTVIPDOUBLE: {
        if ("layout/item_drama_list_vip_double_0".equals(tag)) {
          return new ItemDramaListVipDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_list_vip_double is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAMALISTVIPTHIRD: {
        if ("layout/item_drama_list_vip_third_0".equals(tag)) {
          return new ItemDramaListVipThirdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drama_list_vip_third is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJI: {
        if ("layout/item_emoji_0".equals(tag)) {
          return new ItemEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
      }
      // item_feed_ad is number 108, and item_feed_ad_by_mine has its own number, 109, and its own
      // tag. The equals test on the full string keeps the two apart even though one name is a
      // prefix of the other.
      case  LAYOUT_ITEMFEEDAD: {
        if ("layout/item_feed_ad_0".equals(tag)) {
          return new ItemFeedAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDADBYMINE: {
        if ("layout/item_feed_ad_by_mine_0".equals(tag)) {
          return new ItemFeedAdByMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_ad_by_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHINTLIST: {
        if ("layout/item_hint_list_0".equals(tag)) {
          return new ItemHintListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hint_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYTEXT: {
        if ("layout/item_history_text_0".equals(tag)) {
          return new ItemHistoryTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYVIDEO: {
        if ("layout/item_history_video_0".equals(tag)) {
          return new ItemHistoryVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPTGOODS: {
        if ("layout/item_pt_goods_0".equals(tag)) {
          return new ItemPtGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pt_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUIZOPTION: {
        if ("layout/item_quiz_option_0".equals(tag)) {
          return new ItemQuizOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quiz_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLEVIEWEMOJI: {
        if ("layout/item_recycleview_emoji_0".equals(tag)) {
          return new ItemRecycleviewEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycleview_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORT: {
        if ("layout/item_report_0".equals(tag)) {
          return new ItemReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCOMMVIDEO: {
        if ("layout/item_search_comm_video_0".equals(tag)) {
          return new ItemSearchCommVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_comm_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTVIDEO: {
        if ("layout/item_search_result_video_0".equals(tag)) {
          return new ItemSearchResultVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_video is invalid. Received: " + tag);
      }
      // Example from getDataBinder: R.layout.item_share gives 119, and (119 - 1) / 50 = 2, so this
      // case checks for layout/item_share_0.
      case  LAYOUT_ITEMSHARE: {
        if ("layout/item_share_0".equals(tag)) {
          return new ItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAFF: {
        if ("layout/item_staff_0".equals(tag)) {
          return new ItemStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABMINEFUNCINFO: {
        if ("layout/item_tab_mine_func_info_0".equals(tag)) {
          return new ItemTabMineFuncInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_mine_func_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHDRAWALLEVEL: {
        if ("layout/item_withdrawal_level_0".equals(tag)) {
          return new ItemWithdrawalLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdrawal_level is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHDRAWALRECORD: {
        if ("layout/item_withdrawal_record_0".equals(tag)) {
          return new ItemWithdrawalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdrawal_record is invalid. Received: " + tag);
      }
      case  LAYOUT_REVIEWDRAMAINFOTABFRAGMENT: {
        if ("layout/review_drama_info_tab_fragment_0".equals(tag)) {
          return new ReviewDramaInfoTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_drama_info_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REVIEWDRAMALISTBINDERMULTIPLEFIRST: {
        if ("layout/review_drama_list_binder_multiple_first_0".equals(tag)) {
          return new ReviewDramaListBinderMultipleFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_drama_list_binder_multiple_first is invalid. Received: " + tag);
      }
      case  LAYOUT_TEST: {
        // The comparison is exact, so a tag such as layout/test_1 or layout/testx_0 does not match
        // and the case throws.
        if ("layout/test_0".equals(tag)) {
          return new TestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLAYOUTQUIZ: {
        if ("layout/view_layout_quiz_0".equals(tag)) {
          return new ViewLayoutQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_layout_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLAYOUTTIXIANCONDITION: {
        if ("layout/view_layout_tixian_condition_0".equals(tag)) {
          return new ViewLayoutTixianConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_layout_tixian_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNETERROR: {
        if ("layout/view_net_error_0".equals(tag)) {
          return new ViewNetErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_net_error is invalid. Received: " + tag);
      }
      // view_transparent is number 130, the last one in use: (130 - 1) / 50 = 2.
      case  LAYOUT_VIEWTRANSPARENT: {
        if ("layout/view_transparent_0".equals(tag)) {
          return new ViewTransparentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_transparent is invalid. Received: " + tag);
      }
    }
    // Reached for any number outside 101..130, including 131..150, which getDataBinder would route
    // here if such numbers were given to layouts without adding cases.
    return null;
  }

  /**
   * Maps a single root view to its binding. The layoutId is translated to its number, a non-null
   * tag is required, and the number selects the create method. Example: number 75 gives (75 - 1) /
   * 50 = 1, so createBinding51To100 does the work. An id that this module does not number gives 0,
   * and the method returns null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, and the > 0 test below relies on that.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The number is tested before the tag is read. A root from another module's layout, whose tag
    // this mapper cannot judge, therefore returns null here instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the create method, so the tag check and the error
      // message both see the same value.
      final Object tag = view.getTag();
      // Without a tag there is nothing to check the layout against, so the call throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per method
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Numbers 1..50 give 0.
      if (groupIndex == 0) {
        return createBinding1To50(component, view, localizedLayoutId, tag);
      }
      // Numbers 51..100 give 1; for example 100 gives 99 / 50 = 1.
      if (groupIndex == 1) {
        return createBinding51To100(component, view, localizedLayoutId, tag);
      }
      // Numbers 101..150 give 2, but only 101..130 have cases.
      if (groupIndex == 2) {
        return createBinding101To130(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layoutId is not in the table, or when a positive number yields a groupIndex
    // above 2.
    return null;
  }

  /**
   * Variant for a layout inflated as several sibling roots. For layouts numbered here, the first
   * root's tag is still required. None of this module's layouts is bound through this path, so
   * every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns at once, before views[0] could throw NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view variant; 0 means the layout is not numbered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; the tags of the other roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a successful tag check, because no binding is constructed on this path.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag such as layout/dialog_web_0 into R.layout.dialog_web.
   * Returns 0 for a null or unknown tag, the same value INTERNAL_LAYOUT_ID_LOOKUP uses for "not
   * here".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept null and return null anyway. The early return yields 0 without
    // doing the lookup.
    if (tag == null) {
      return 0;
    }
    // A key must match the full tag. A different suffix, for example layout/dialog_web_1, is not
    // present and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the BR variable name for an id. Only ids 0 to 4 are present. Any other id, negative
   * ones included, gets null from SparseArray.get, and that null is returned to the caller as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mappers for the seven modules this one depends on, so bindings for their layouts can
   * also be found. A new list holding new mapper instances is built on every call. The capacity 7
   * matches the seven add calls, so the list does not grow, and the list order follows the add
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The base adapters mapper from the data binding library comes first. The remaining entries
    // are the mappers of the module's other dependencies, added in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zalrotia.vest.DataBinderMapperImpl());
    result.add(new com.zalrotia.xtheme.DataBinderMapperImpl());
    result.add(new com.xy.xframework.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    // The binding collection adapter library contributes two separate mappers, one for its core
    // package and one for its recyclerview package.
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table behind convertBrIdToString: BR variable ids mapped to the names used in this module's
   * layouts. Id 0 is _all, the data binding library's id for a change to every property at once.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 5 equals the five puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      // Ids 1 to 4 are consecutive, and the names are case-sensitive. viewModel (3) and vm (4)
      // have separate ids, so the library treats them as two separate variables.
      sKeys.put(1, "item");
      sKeys.put(2, "luckGoodsItem");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Table behind getLayoutId: each tag string mapped back to its R.layout id. The keys are the
   * same strings the create methods compare against. If a tag is changed in one place but not the
   * other, getLayoutId and getDataBinder will disagree about that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity 130 up to 256 buckets. With the default load factor of 0.75, it
     * first resizes past 192 entries, so the 130 puts below never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(130);

    static {
      // Example: getLayoutId("layout/activity_about_us_0") returns R.layout.activity_about_us,
      // which INTERNAL_LAYOUT_ID_LOOKUP numbers 1.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_chat_staff_list_0", R.layout.activity_chat_staff_list);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_drama_detail_fake_0", R.layout.activity_drama_detail_fake);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_lock_screen_0", R.layout.activity_lock_screen);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_review_article_detail_0", R.layout.activity_review_article_detail);
      sKeys.put("layout/activity_review_teleprompter_0", R.layout.activity_review_teleprompter);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_second_splash_ad_0", R.layout.activity_second_splash_ad);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      sKeys.put("layout/activity_withdrawal_record_0", R.layout.activity_withdrawal_record);
      sKeys.put("layout/ad_flow_view_clear_tool_0", R.layout.ad_flow_view_clear_tool);
      sKeys.put("layout/article_ad_item_0", R.layout.article_ad_item);
      sKeys.put("layout/develop_tool_0", R.layout.develop_tool);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_all_short_dramas_list_0", R.layout.dialog_all_short_dramas_list);
      sKeys.put("layout/dialog_chat_guide_0", R.layout.dialog_chat_guide);
      sKeys.put("layout/dialog_delete_confim_0", R.layout.dialog_delete_confim);
      sKeys.put("layout/dialog_float_permission_0", R.layout.dialog_float_permission);
      sKeys.put("layout/dialog_gain_ad_reward_0", R.layout.dialog_gain_ad_reward);
      sKeys.put("layout/dialog_new_comer_red_pack_0", R.layout.dialog_new_comer_red_pack);
      sKeys.put("layout/dialog_new_version_0", R.layout.dialog_new_version);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_picture_select_permission_0", R.layout.dialog_picture_select_permission);
      sKeys.put("layout/dialog_privacy_policy_0", R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_privacy_policy_remain_0", R.layout.dialog_privacy_policy_remain);
      sKeys.put("layout/dialog_red_coins_btn_reward_result_0", R.layout.dialog_red_coins_btn_reward_result);
      sKeys.put("layout/dialog_red_coins_reward_result_0", R.layout.dialog_red_coins_reward_result);
      sKeys.put("layout/dialog_red_pack_reward_0", R.layout.dialog_red_pack_reward);
      sKeys.put("layout/dialog_report_0", R.layout.dialog_report);
      sKeys.put("layout/dialog_report_sure_0", R.layout.dialog_report_sure);
      sKeys.put("layout/dialog_reward_coins_btn_result_0", R.layout.dialog_reward_coins_btn_result);
      sKeys.put("layout/dialog_reward_coins_result_0", R.layout.dialog_reward_coins_result);
      sKeys.put("layout/dialog_reward_new_user_red_0", R.layout.dialog_reward_new_user_red);
      sKeys.put("layout/dialog_reward_red_btn_result_0", R.layout.dialog_reward_red_btn_result);
      sKeys.put("layout/dialog_reward_red_only_result_0", R.layout.dialog_reward_red_only_result);
      sKeys.put("layout/dialog_reward_red_result_0", R.layout.dialog_reward_red_result);
      sKeys.put("layout/dialog_reward_red_rmb_result_0", R.layout.dialog_reward_red_rmb_result);
      sKeys.put("layout/dialog_reward_unlock_drama_0", R.layout.dialog_reward_unlock_drama);
      sKeys.put("layout/dialog_reward_welfare_double_0", R.layout.dialog_reward_welfare_double);
      sKeys.put("layout/dialog_reward_welfare_exit_tips_0", R.layout.dialog_reward_welfare_exit_tips);
      sKeys.put("layout/dialog_reward_welfare_gain_0", R.layout.dialog_reward_welfare_gain);
      sKeys.put("layout/dialog_reward_welfare_tips_0", R.layout.dialog_reward_welfare_tips);
      sKeys.put("layout/dialog_scale_image_0", R.layout.dialog_scale_image);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_short_drama_material_0", R.layout.dialog_short_drama_material);
      sKeys.put("layout/dialog_tixian_rmb_0", R.layout.dialog_tixian_rmb);
      sKeys.put("layout/dialog_unlock_coin_0", R.layout.dialog_unlock_coin);
      sKeys.put("layout/dialog_vip_remind_tips_0", R.layout.dialog_vip_remind_tips);
      sKeys.put("layout/dialog_waiting_speed_0", R.layout.dialog_waiting_speed);
      sKeys.put("layout/dialog_watch_video_free_0", R.layout.dialog_watch_video_free);
      sKeys.put("layout/dialog_watch_video_get_money_0", R.layout.dialog_watch_video_get_money);
      sKeys.put("layout/dialog_web_0", R.layout.dialog_web);
      sKeys.put("layout/dialog_withdrawal_tips_0", R.layout.dialog_withdrawal_tips);
      sKeys.put("layout/drama_home_ad_item_0", R.layout.drama_home_ad_item);
      sKeys.put("layout/float_min_0", R.layout.float_min);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_dialog_permission_0", R.layout.fragment_dialog_permission);
      sKeys.put("layout/fragment_history_list_0", R.layout.fragment_history_list);
      sKeys.put("layout/fragment_one_key_login_0", R.layout.fragment_one_key_login);
      sKeys.put("layout/fragment_tab_short_video_0", R.layout.fragment_tab_short_video);
      sKeys.put("layout/fragment_test_tag_0", R.layout.fragment_test_tag);
      sKeys.put("layout/haolu_activity_drama_detail_0", R.layout.haolu_activity_drama_detail);
      sKeys.put("layout/haolu_dialog_quite_app_0", R.layout.haolu_dialog_quite_app);
      // The _0 suffix comes after the layout name's own trailing digit, matching the string that
      // the case for number 71 compares against.
      sKeys.put("layout/haolu_dialog_unlock_drama3_0", R.layout.haolu_dialog_unlock_drama3);
      sKeys.put("layout/haolu_drama_home_fragment_0", R.layout.haolu_drama_home_fragment);
      sKeys.put("layout/haolu_drama_list_binder_double_0", R.layout.haolu_drama_list_binder_double);
      sKeys.put("layout/haolu_drama_list_binder_multiple_first_0", R.layout.haolu_drama_list_binder_multiple_first);
      sKeys.put("layout/haolu_drama_video_list_fragment_0", R.layout.haolu_drama_video_list_fragment);
      sKeys.put("layout/haolu_fragment_drama_widget_0", R.layout.haolu_fragment_drama_widget);
      sKeys.put("layout/haolu_fragment_quiz_0", R.layout.haolu_fragment_quiz);
      sKeys.put("layout/haolu_fragment_video_0", R.layout.haolu_fragment_video);
      sKeys.put("layout/haolu_item_drama_0", R.layout.haolu_item_drama);
      sKeys.put("layout/haolu_item_drama_index_0", R.layout.haolu_item_drama_index);
      sKeys.put("layout/haolu_item_drama_index_tab_0", R.layout.haolu_item_drama_index_tab);
      sKeys.put("layout/haolu_item_drama_list_double_0", R.layout.haolu_item_drama_list_double);
      sKeys.put("layout/haolu_item_drama_list_multiple_0", R.layout.haolu_item_drama_list_multiple);
      sKeys.put("layout/haolu_item_drama_list_vip_0", R.layout.haolu_item_drama_list_vip);
      sKeys.put("layout/haolu_item_drama_video_0", R.layout.haolu_item_drama_video);
      sKeys.put("layout/haolu_item_unlock_drama_dialog_0", R.layout.haolu_item_unlock_drama_dialog);
      sKeys.put("layout/haolu_pause_drama_play_dialog_0", R.layout.haolu_pause_drama_play_dialog);
      sKeys.put("layout/haolu_view_drama_header_0", R.layout.haolu_view_drama_header);
      sKeys.put("layout/haolu_vip_drama_fragment_0", R.layout.haolu_vip_drama_fragment);
      sKeys.put("layout/item_article_list_0", R.layout.item_article_list);
      // The numbered chat items follow the same pattern of name then _0. A tag written as
      // layout/item_chat_custom1_0 would not be found, and getLayoutId would return 0.
      sKeys.put("layout/item_chat_custom_1_0", R.layout.item_chat_custom_1);
      sKeys.put("layout/item_chat_custom_2_0", R.layout.item_chat_custom_2);
      sKeys.put("layout/item_chat_custom_3_0", R.layout.item_chat_custom_3);
      sKeys.put("layout/item_chat_custom_4_0", R.layout.item_chat_custom_4);
      sKeys.put("layout/item_chat_head_0", R.layout.item_chat_head);
      sKeys.put("layout/item_chat_left_0", R.layout.item_chat_left);
      sKeys.put("layout/item_chat_right_0", R.layout.item_chat_right);
      sKeys.put("layout/item_chat_type_1_0", R.layout.item_chat_type_1);
      sKeys.put("layout/item_chat_type_2_0", R.layout.item_chat_type_2);
      sKeys.put("layout/item_chat_type_3_0", R.layout.item_chat_type_3);
      sKeys.put("layout/item_chat_type_4_0", R.layout.item_chat_type_4);
      sKeys.put("layout/item_chat_type_5_0", R.layout.item_chat_type_5);
      sKeys.put("layout/item_chat_type_6_0", R.layout.item_chat_type_6);
      sKeys.put("layout/item_drama_history_list_0", R.layout.item_drama_history_list);
      sKeys.put("layout/item_drama_list_vip_double_0", R.layout.item_drama_list_vip_double);
      sKeys.put("layout/item_drama_list_vip_third_0", R.layout.item_drama_list_vip_third);
      sKeys.put("layout/item_emoji_0", R.layout.item_emoji);
      sKeys.put("layout/item_feed_ad_0", R.layout.item_feed_ad);
      sKeys.put("layout/item_feed_ad_by_mine_0", R.layout.item_feed_ad_by_mine);
      sKeys.put("layout/item_hint_list_0", R.layout.item_hint_list);
      sKeys.put("layout/item_history_text_0", R.layout.item_history_text);
      sKeys.put("layout/item_history_video_0", R.layout.item_history_video);
      sKeys.put("layout/item_pt_goods_0", R.layout.item_pt_goods);
      sKeys.put("layout/item_quiz_option_0", R.layout.item_quiz_option);
      sKeys.put("layout/item_recycleview_emoji_0", R.layout.item_recycleview_emoji);
      sKeys.put("layout/item_report_0", R.layout.item_report);
      sKeys.put("layout/item_search_comm_video_0", R.layout.item_search_comm_video);
      sKeys.put("layout/item_search_result_video_0", R.layout.item_search_result_video);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/item_staff_0", R.layout.item_staff);
      sKeys.put("layout/item_tab_mine_func_info_0", R.layout.item_tab_mine_func_info);
      sKeys.put("layout/item_withdrawal_level_0", R.layout.item_withdrawal_level);
      sKeys.put("layout/item_withdrawal_record_0", R.layout.item_withdrawal_record);
      sKeys.put("layout/review_drama_info_tab_fragment_0", R.layout.review_drama_info_tab_fragment);
      sKeys.put("layout/review_drama_list_binder_multiple_first_0", R.layout.review_drama_list_binder_multiple_first);
      // The key for the layout named test follows the same name-plus-_0 rule as the others; it
      // maps to the layout numbered 126 in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/test_0", R.layout.test);
      sKeys.put("layout/view_layout_quiz_0", R.layout.view_layout_quiz);
      sKeys.put("layout/view_layout_tixian_condition_0", R.layout.view_layout_tixian_condition);
      sKeys.put("layout/view_net_error_0", R.layout.view_net_error);
      // This is the last of the 130 keys and matches number 130 in INTERNAL_LAYOUT_ID_LOOKUP. The
      // two tables hold the same layouts in the same order.
      sKeys.put("layout/view_transparent_0", R.layout.view_transparent);
    }
  }
}
