/*
 * Maps the app's data-binding layouts to their binding classes. Given a root view and its R.layout
 * ID, getDataBinder builds the matching binding object, while getLayoutId and convertBrIdToString
 * answer reverse lookups by tag string and by binding-variable ID. A layout's resource ID is first
 * turned into a dense internal ID from 1 to 64 through INTERNAL_LAYOUT_ID_LOOKUP, and
 * getDataBinder then hands it to internalGetViewDataBinding0 or internalGetViewDataBinding1. Each
 * of those checks the view's tag against the layout's exact "layout/<name>_0" string before
 * constructing the binding. All tables are static; the two nested lookup classes are filled only
 * on first use.
 */
package com.galvenex.fangjilu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvenex.fangjilu.databinding.ActivityAboutUsBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityBlackListBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityCodeIdentifyBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityCouponCenterBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityDeleteAccountBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityDeleteAccountConfirmBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityDraftBoxBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityDynamicInfoBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityEditInfoBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityFavouriteBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityFilmInfoBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityFilmScoreBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityFilmWrapBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityHotTopicBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityMainBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityMyCardsNewBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityMyCouponBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityMyDataBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityMyFansBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityMyWebViewBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityNewsCenterBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityNickOrNameBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityNumberTicketsBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityOrderCenterBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityOrderDetailBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityPayPwdBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityPointMappingCinemaListBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityPointMappingConfirmBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityPointMappingFirstBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityPointMappingListBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityPointMappingSecondBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityPostDetailBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityPostReportBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityProductListBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityPublishBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityRealNameBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityReleasePostBindingImpl;
import com.galvenex.fangjilu.databinding.ActivitySearchBindingImpl;
import com.galvenex.fangjilu.databinding.ActivitySearchGoodsBindingImpl;
import com.galvenex.fangjilu.databinding.ActivitySearchMediaBindingImpl;
import com.galvenex.fangjilu.databinding.ActivitySearchShopBindingImpl;
import com.galvenex.fangjilu.databinding.ActivitySearchTopicBindingImpl;
import com.galvenex.fangjilu.databinding.ActivitySettingBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityShopCategoryQueryBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityShopGoodsListBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityTwitteBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityUnVipBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityUserInfoBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityUserLoginBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityUserRegisteredBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityVipBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityVipPayBindingImpl;
import com.galvenex.fangjilu.databinding.ActivityWebViewBindingImpl;
import com.galvenex.fangjilu.databinding.DialogServiceAgreementLayoutBindingImpl;
import com.galvenex.fangjilu.databinding.DialogUpdateVersionLayoutBindingImpl;
import com.galvenex.fangjilu.databinding.FragmentActiveBindingImpl;
import com.galvenex.fangjilu.databinding.FragmentFilmBindingImpl;
import com.galvenex.fangjilu.databinding.FragmentHomeBindingImpl;
import com.galvenex.fangjilu.databinding.FragmentMediaBindingImpl;
import com.galvenex.fangjilu.databinding.FragmentMineBindingImpl;
import com.galvenex.fangjilu.databinding.FragmentOrderBindingImpl;
import com.galvenex.fangjilu.databinding.FragmentQualityBindingImpl;
import com.galvenex.fangjilu.databinding.FragmentVipCouponBindingImpl;
import com.galvenex.fangjilu.databinding.IncludeTopBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the androidx DataBinderMapper lookups and collectDependencies. The class declares no
 * instance fields and keeps all its tables static, so every instance answers the same way and any
 * number of instances may be created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal IDs run densely from 1 to 64 with no gaps or repeats. The numeric value, not the
   * name, decides which block method must hold a layout's case. The IDs are not alphabetical: 60
   * to 64 are activity layouts placed after include_top_bar. Renumbering an existing constant
   * therefore means moving its case into the method for its new block.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 2;

  private static final int LAYOUT_ACTIVITYCODEIDENTIFY = 3;

  private static final int LAYOUT_ACTIVITYCOUPONCENTER = 4;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNTCONFIRM = 6;

  private static final int LAYOUT_ACTIVITYDRAFTBOX = 7;

  private static final int LAYOUT_ACTIVITYDYNAMICINFO = 8;

  private static final int LAYOUT_ACTIVITYEDITINFO = 9;

  private static final int LAYOUT_ACTIVITYFAVOURITE = 10;

  private static final int LAYOUT_ACTIVITYFILMINFO = 11;

  private static final int LAYOUT_ACTIVITYFILMSCORE = 12;

  private static final int LAYOUT_ACTIVITYFILMWRAP = 13;

  /**
   * Value 14 traces as (14 - 1) / 50 = 0 in getDataBinder, so activity_main is handled by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMYCARDSNEW = 15;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 16;

  private static final int LAYOUT_ACTIVITYMYDATA = 17;

  private static final int LAYOUT_ACTIVITYMYFANS = 18;

  private static final int LAYOUT_ACTIVITYMYWEBVIEW = 19;

  private static final int LAYOUT_ACTIVITYNEWSCENTER = 20;

  private static final int LAYOUT_ACTIVITYNUMBERTICKETS = 21;

  private static final int LAYOUT_ACTIVITYPOINTMAPPINGCINEMALIST = 22;

  private static final int LAYOUT_ACTIVITYPOINTMAPPINGCONFIRM = 23;

  private static final int LAYOUT_ACTIVITYPOINTMAPPINGFIRST = 24;

  private static final int LAYOUT_ACTIVITYPOINTMAPPINGLIST = 25;

  private static final int LAYOUT_ACTIVITYPOINTMAPPINGSECOND = 26;

  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 27;

  private static final int LAYOUT_ACTIVITYPOSTREPORT = 28;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 29;

  private static final int LAYOUT_ACTIVITYPUBLISH = 30;

  private static final int LAYOUT_ACTIVITYREALNAME = 31;

  private static final int LAYOUT_ACTIVITYRELEASEPOST = 32;

  private static final int LAYOUT_ACTIVITYSEARCH = 33;

  private static final int LAYOUT_ACTIVITYSEARCHGOODS = 34;

  private static final int LAYOUT_ACTIVITYSEARCHMEDIA = 35;

  private static final int LAYOUT_ACTIVITYSEARCHSHOP = 36;

  private static final int LAYOUT_ACTIVITYSEARCHTOPIC = 37;

  private static final int LAYOUT_ACTIVITYSETTING = 38;

  private static final int LAYOUT_ACTIVITYSHOPCATEGORYQUERY = 39;

  private static final int LAYOUT_ACTIVITYSHOPGOODSLIST = 40;

  private static final int LAYOUT_ACTIVITYTWITTE = 41;

  private static final int LAYOUT_ACTIVITYUNVIP = 42;

  private static final int LAYOUT_ACTIVITYUSERINFO = 43;

  private static final int LAYOUT_ACTIVITYUSERLOGIN = 44;

  private static final int LAYOUT_ACTIVITYUSERREGISTERED = 45;

  private static final int LAYOUT_ACTIVITYVIP = 46;

  private static final int LAYOUT_ACTIVITYVIPPAY = 47;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 48;

  /**
   * IDs 49 and 50 are the last two of block 0. Because (50 - 1) / 50 = 0,
   * dialog_update_version_layout stays in internalGetViewDataBinding0 even though it is the
   * fiftieth constant.
   */
  private static final int LAYOUT_DIALOGSERVICEAGREEMENTLAYOUT = 49;

  private static final int LAYOUT_DIALOGUPDATEVERSIONLAYOUT = 50;

  /**
   * 51 is the first ID of block 1, since (51 - 1) / 50 = 1. This constant and every one after it
   * must have its case in internalGetViewDataBinding1, not in the first method.
   */
  private static final int LAYOUT_FRAGMENTACTIVE = 51;

  private static final int LAYOUT_FRAGMENTFILM = 52;

  private static final int LAYOUT_FRAGMENTHOME = 53;

  private static final int LAYOUT_FRAGMENTMEDIA = 54;

  private static final int LAYOUT_FRAGMENTMINE = 55;

  private static final int LAYOUT_FRAGMENTORDER = 56;

  private static final int LAYOUT_FRAGMENTQUALITY = 57;

  private static final int LAYOUT_FRAGMENTVIPCOUPON = 58;

  private static final int LAYOUT_INCLUDETOPBAR = 59;

  /**
   * ID 60 names an activity layout, but because it is above 50 its case lives in
   * internalGetViewDataBinding1 among the fragments. A case placed in the first method by name
   * alone would never be reached for it.
   */
  private static final int LAYOUT_ACTIVITYHOTTOPIC = 60;

  private static final int LAYOUT_ACTIVITYNICKORNAME = 61;

  private static final int LAYOUT_ACTIVITYORDERCENTER = 62;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 63;

  /**
   * 64 is the largest internal ID and equals the number of layouts. It matches the 64 used to size
   * both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ACTIVITYPAYPWD = 64;

  /**
   * Maps each R.layout resource ID to its internal ID. The capacity of 64 matches the number of
   * entries. A layout missing from this table makes getDataBinder return null for it, even if it
   * has a case in a block method.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Runs once, when the class is initialized, so the table is full before any method of this
    // class reads it. Each put is keyed by an R.layout resource value and stores that layout's
    // internal constant. A put with a key already present would replace the earlier value rather
    // than add a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_identify, LAYOUT_ACTIVITYCODEIDENTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_center, LAYOUT_ACTIVITYCOUPONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account_confirm, LAYOUT_ACTIVITYDELETEACCOUNTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_draft_box, LAYOUT_ACTIVITYDRAFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_info, LAYOUT_ACTIVITYDYNAMICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favourite, LAYOUT_ACTIVITYFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_film_info, LAYOUT_ACTIVITYFILMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_film_score, LAYOUT_ACTIVITYFILMSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_film_wrap, LAYOUT_ACTIVITYFILMWRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_cards_new, LAYOUT_ACTIVITYMYCARDSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_data, LAYOUT_ACTIVITYMYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_web_view, LAYOUT_ACTIVITYMYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_center, LAYOUT_ACTIVITYNEWSCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_number_tickets, LAYOUT_ACTIVITYNUMBERTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_mapping_cinema_list, LAYOUT_ACTIVITYPOINTMAPPINGCINEMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_mapping_confirm, LAYOUT_ACTIVITYPOINTMAPPINGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_mapping_first, LAYOUT_ACTIVITYPOINTMAPPINGFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_mapping_list, LAYOUT_ACTIVITYPOINTMAPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_mapping_second, LAYOUT_ACTIVITYPOINTMAPPINGSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_report, LAYOUT_ACTIVITYPOSTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_post, LAYOUT_ACTIVITYRELEASEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_goods, LAYOUT_ACTIVITYSEARCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_media, LAYOUT_ACTIVITYSEARCHMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_shop, LAYOUT_ACTIVITYSEARCHSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_topic, LAYOUT_ACTIVITYSEARCHTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_category_query, LAYOUT_ACTIVITYSHOPCATEGORYQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_goods_list, LAYOUT_ACTIVITYSHOPGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_twitte, LAYOUT_ACTIVITYTWITTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_un_vip, LAYOUT_ACTIVITYUNVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_login, LAYOUT_ACTIVITYUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_registered, LAYOUT_ACTIVITYUSERREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_pay, LAYOUT_ACTIVITYVIPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_service_agreement_layout, LAYOUT_DIALOGSERVICEAGREEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_version_layout, LAYOUT_DIALOGUPDATEVERSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active, LAYOUT_FRAGMENTACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_film, LAYOUT_FRAGMENTFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quality, LAYOUT_FRAGMENTQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_coupon, LAYOUT_FRAGMENTVIPCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_top_bar, LAYOUT_INCLUDETOPBAR);
    // The last five puts map resources to IDs 60 to 64. The order of puts has no effect on
    // lookups, because SparseIntArray keeps its keys sorted itself; only the pairing of each
    // resource ID with its constant counts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_topic, LAYOUT_ACTIVITYHOTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nick_or_name, LAYOUT_ACTIVITYNICKORNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_center, LAYOUT_ACTIVITYORDERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_pwd, LAYOUT_ACTIVITYPAYPWD);
  }

  /**
   * Builds the binding for internal IDs 1 to 50. Each case accepts the view only when its tag
   * equals that layout's exact tag string, then constructs that layout's binding class from the
   * component and view. Any other tag throws IllegalArgumentException naming the layout and the
   * tag received. getDataBinder calls this only after rejecting a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case body either returns or throws, so no case can fall through into the next one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The literal is the receiver of equals, so this check cannot throw NullPointerException.
        // A tag that is not a String simply compares unequal and falls through to the throw.
        if ("layout/activity_about_us_0".equals(tag)) {
          // A new binding object is created on every matching call. This method keeps no reference
          // to it or to the component it was given.
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Example: a view whose tag is "layout/activity_main_0", passed with the about-us resource
        // ID, reaches this line. The message then reports that received tag.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCODEIDENTIFY: {
        if ("layout/activity_code_identify_0".equals(tag)) {
          return new ActivityCodeIdentifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_code_identify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONCENTER: {
        if ("layout/activity_coupon_center_0".equals(tag)) {
          return new ActivityCouponCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNTCONFIRM: {
        if ("layout/activity_delete_account_confirm_0".equals(tag)) {
          return new ActivityDeleteAccountConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAFTBOX: {
        if ("layout/activity_draft_box_0".equals(tag)) {
          return new ActivityDraftBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_draft_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICINFO: {
        if ("layout/activity_dynamic_info_0".equals(tag)) {
          return new ActivityDynamicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITINFO: {
        if ("layout/activity_edit_info_0".equals(tag)) {
          return new ActivityEditInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVOURITE: {
        if ("layout/activity_favourite_0".equals(tag)) {
          return new ActivityFavouriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favourite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILMINFO: {
        if ("layout/activity_film_info_0".equals(tag)) {
          return new ActivityFilmInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_film_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILMSCORE: {
        if ("layout/activity_film_score_0".equals(tag)) {
          return new ActivityFilmScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_film_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILMWRAP: {
        if ("layout/activity_film_wrap_0".equals(tag)) {
          return new ActivityFilmWrapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_film_wrap is invalid. Received: " + tag);
      }
      // Worked trace: getDataBinder maps R.layout.activity_main to 14 and computes (14 - 1) / 50 =
      // 0, then calls this method and lands here. The binding is created only if the view's tag is
      // exactly "layout/activity_main_0".
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCARDSNEW: {
        if ("layout/activity_my_cards_new_0".equals(tag)) {
          return new ActivityMyCardsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_cards_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOUPON: {
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new ActivityMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDATA: {
        if ("layout/activity_my_data_0".equals(tag)) {
          return new ActivityMyDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFANS: {
        if ("layout/activity_my_fans_0".equals(tag)) {
          return new ActivityMyFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWEBVIEW: {
        if ("layout/activity_my_web_view_0".equals(tag)) {
          return new ActivityMyWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSCENTER: {
        if ("layout/activity_news_center_0".equals(tag)) {
          return new ActivityNewsCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNUMBERTICKETS: {
        if ("layout/activity_number_tickets_0".equals(tag)) {
          return new ActivityNumberTicketsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_number_tickets is invalid. Received: " + tag);
      }
      // Cases 22 to 26 share a name prefix, but each tag literal differs. A view tagged for one of
      // them is therefore rejected by the others with an exception, rather than bound to the wrong
      // class.
      case  LAYOUT_ACTIVITYPOINTMAPPINGCINEMALIST: {
        if ("layout/activity_point_mapping_cinema_list_0".equals(tag)) {
          return new ActivityPointMappingCinemaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_point_mapping_cinema_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTMAPPINGCONFIRM: {
        if ("layout/activity_point_mapping_confirm_0".equals(tag)) {
          return new ActivityPointMappingConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_point_mapping_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTMAPPINGFIRST: {
        if ("layout/activity_point_mapping_first_0".equals(tag)) {
          return new ActivityPointMappingFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_point_mapping_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTMAPPINGLIST: {
        if ("layout/activity_point_mapping_list_0".equals(tag)) {
          return new ActivityPointMappingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_point_mapping_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTMAPPINGSECOND: {
        if ("layout/activity_point_mapping_second_0".equals(tag)) {
          return new ActivityPointMappingSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_point_mapping_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTDETAIL: {
        if ("layout/activity_post_detail_0".equals(tag)) {
          return new ActivityPostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTREPORT: {
        if ("layout/activity_post_report_0".equals(tag)) {
          return new ActivityPostReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTLIST: {
        if ("layout/activity_product_list_0".equals(tag)) {
          return new ActivityProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISH: {
        if ("layout/activity_publish_0".equals(tag)) {
          return new ActivityPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAME: {
        if ("layout/activity_real_name_0".equals(tag)) {
          return new ActivityRealNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELEASEPOST: {
        if ("layout/activity_release_post_0".equals(tag)) {
          return new ActivityReleasePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        // equals compares whole strings, so a view tagged "layout/activity_search_goods_0" does
        // not satisfy this case, even though it starts with the same text.
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHGOODS: {
        if ("layout/activity_search_goods_0".equals(tag)) {
          return new ActivitySearchGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHMEDIA: {
        if ("layout/activity_search_media_0".equals(tag)) {
          return new ActivitySearchMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHSHOP: {
        if ("layout/activity_search_shop_0".equals(tag)) {
          return new ActivitySearchShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHTOPIC: {
        if ("layout/activity_search_topic_0".equals(tag)) {
          return new ActivitySearchTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPCATEGORYQUERY: {
        if ("layout/activity_shop_category_query_0".equals(tag)) {
          return new ActivityShopCategoryQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_category_query is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPGOODSLIST: {
        if ("layout/activity_shop_goods_list_0".equals(tag)) {
          return new ActivityShopGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTWITTE: {
        if ("layout/activity_twitte_0".equals(tag)) {
          return new ActivityTwitteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_twitte is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNVIP: {
        if ("layout/activity_un_vip_0".equals(tag)) {
          return new ActivityUnVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_un_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERLOGIN: {
        if ("layout/activity_user_login_0".equals(tag)) {
          return new ActivityUserLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERREGISTERED: {
        if ("layout/activity_user_registered_0".equals(tag)) {
          return new ActivityUserRegisteredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_registered is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPPAY: {
        if ("layout/activity_vip_pay_0".equals(tag)) {
          return new ActivityVipPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // The two dialog layouts, IDs 49 and 50, end block 0. A case for ID 51 or above added to
      // this method would never be reached from getDataBinder, which sends those IDs to the other
      // method.
      case  LAYOUT_DIALOGSERVICEAGREEMENTLAYOUT: {
        if ("layout/dialog_service_agreement_layout_0".equals(tag)) {
          return new DialogServiceAgreementLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_service_agreement_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEVERSIONLAYOUT: {
        if ("layout/dialog_update_version_layout_0".equals(tag)) {
          return new DialogUpdateVersionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_version_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal ID with no case here. getDataBinder never passes such an ID:
    // every ID from 1 to 50 has a case, and only those IDs give index 0.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal IDs 51 to 64. Cases must match the
   * "layout/<name>_0" tags stored in InnerLayoutIdLookup.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the internal ID itself, not on an offset within the block, so the cases use the
    // same constant values as the lookup table.
    switch(internalId) {
      case  LAYOUT_FRAGMENTACTIVE: {
        if ("layout/fragment_active_0".equals(tag)) {
          return new FragmentActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILM: {
        if ("layout/fragment_film_0".equals(tag)) {
          return new FragmentFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_film is invalid. Received: " + tag);
      }
      // Worked trace: R.layout.fragment_home maps to 53, and (53 - 1) / 50 = 1, so getDataBinder
      // calls this method. The case below then requires the tag "layout/fragment_home_0".
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIA: {
        if ("layout/fragment_media_0".equals(tag)) {
          return new FragmentMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUALITY: {
        if ("layout/fragment_quality_0".equals(tag)) {
          return new FragmentQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIPCOUPON: {
        if ("layout/fragment_vip_coupon_0".equals(tag)) {
          return new FragmentVipCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOPBAR: {
        if ("layout/include_top_bar_0".equals(tag)) {
          return new IncludeTopBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_top_bar is invalid. Received: " + tag);
      }
      // IDs 60 to 63 follow the fragment and include cases. Their order inside the switch has no
      // effect; each constant may appear only once, because a duplicate case label does not
      // compile.
      case  LAYOUT_ACTIVITYHOTTOPIC: {
        if ("layout/activity_hot_topic_0".equals(tag)) {
          return new ActivityHotTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNICKORNAME: {
        if ("layout/activity_nick_or_name_0".equals(tag)) {
          return new ActivityNickOrNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nick_or_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCENTER: {
        if ("layout/activity_order_center_0".equals(tag)) {
          return new ActivityOrderCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      // ID 64 is the highest in use. A new layout numbered above it still belongs in this method
      // until 100.
      case  LAYOUT_ACTIVITYPAYPWD: {
        if ("layout/activity_pay_pwd_0".equals(tag)) {
          return new ActivityPayPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_pwd is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal ID outside 51 to 64.
    return null;
  }

  /**
   * For a known layout, returns a new binding object on each call. Throws when the view has no tag
   * or carries a tag for another layout. Returns null when the resource ID is not in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource ID into the dense internal ID 1..64 that the switch statements are keyed
    // on. Resource IDs are neither small nor contiguous.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, and internal IDs start at 1. So 0
    // means the layout is not one of this mapper's, and the method goes straight to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is found in the table, so an unknown layout returns
      // null even when its view has no tag.
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException here, before any block method runs. A tag that is
      // present but wrong instead throws IllegalArgumentException from inside the matching case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the internal IDs into blocks of 50 so that each lookup method holds at most 50
      // cases. IDs 1 to 50 give (id - 1) / 50 = 0 and go to internalGetViewDataBinding0. IDs 51 to
      // 64 give 1 and go to internalGetViewDataBinding1. For example, ID 50 gives 49 / 50 = 0, and
      // ID 51 gives 50 / 50 = 1. A layout numbered 100 would still fall in block 1, but one
      // numbered 101 would give 2, which no case handles, so it would return null.
      int index = (localizedLayoutId - 1) / 50;
      switch(index) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a resource ID absent from INTERNAL_LAYOUT_ID_LOOKUP, and for any index other
    // than 0 or 1. With internal IDs capped at 64, the second case cannot occur.
    return null;
  }

  /**
   * Array form of getDataBinder. It returns null for a null or empty array and reads only the
   * first view's tag, throwing if that tag is null for a known layout. In every other case, known
   * layout or not, it returns null and builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read. That read would otherwise throw NullPointerException on a
    // null array or ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view form. An unknown layout skips the tag check and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on any further views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag such as "layout/fragment_home_0" into
   * R.layout.fragment_home. Returns 0 when the tag is null or not in the table, so callers must
   * treat 0 as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null avoids touching InnerLayoutIdLookup, so a null tag never causes its
    // table to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup, so the 64-entry map is built only
    // when a tag lookup is first needed. A null result is mapped to 0 before unboxing, because
    // unboxing null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable ID into its name from InnerBrLookup: 0 gives "_all", 1 gives
   * "viewmodel", 2 gives "title" and 3 gives "menu". SparseArray.get returns null for any other
   * ID, including negatives, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup; later calls reuse the same four entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding two further mappers: one from the androidx base
   * adapters library and one from another library's package. New instances of both mappers are
   * constructed on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds that follow. The list can still grow if more mappers
    // are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The order of these adds is the order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable names. As a nested static class, it is initialized on first
   * access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The argument 5 is an initial capacity only. The array holds the four entries put below and
     * would grow if more were added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys are binding-variable IDs, dense from 0 to 3. convertBrIdToString therefore yields a
      // name for exactly those four IDs and null for all others.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewmodel");
      sKeys.put(2, "title");
      sKeys.put(3, "menu");
    }
  }

  /**
   * Maps each root-view tag "layout/<name>_0" to its R.layout ID. All 64 entries point to layouts
   * held in INTERNAL_LAYOUT_ID_LOOKUP, so a tag found here always names a layout that
   * getDataBinder accepts. Keys must match the tag literals in the switch cases character for
   * character.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 64 is an initial capacity, not a limit. With HashMap's default load factor of 0.75, the
     * table resizes once it passes 48 entries, and all 64 keys still fit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Filled once, on first access to sKeys from getLayoutId. Each key pairs with the same
      // R.layout constant that INTERNAL_LAYOUT_ID_LOOKUP uses for that layout. Feeding
      // getLayoutId's result back into getDataBinder therefore reaches the case whose literal is
      // that same tag.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_black_list_0", R.layout.activity_black_list);
      sKeys.put("layout/activity_code_identify_0", R.layout.activity_code_identify);
      sKeys.put("layout/activity_coupon_center_0", R.layout.activity_coupon_center);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_delete_account_confirm_0", R.layout.activity_delete_account_confirm);
      sKeys.put("layout/activity_draft_box_0", R.layout.activity_draft_box);
      sKeys.put("layout/activity_dynamic_info_0", R.layout.activity_dynamic_info);
      sKeys.put("layout/activity_edit_info_0", R.layout.activity_edit_info);
      sKeys.put("layout/activity_favourite_0", R.layout.activity_favourite);
      sKeys.put("layout/activity_film_info_0", R.layout.activity_film_info);
      sKeys.put("layout/activity_film_score_0", R.layout.activity_film_score);
      sKeys.put("layout/activity_film_wrap_0", R.layout.activity_film_wrap);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_cards_new_0", R.layout.activity_my_cards_new);
      sKeys.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
      sKeys.put("layout/activity_my_data_0", R.layout.activity_my_data);
      sKeys.put("layout/activity_my_fans_0", R.layout.activity_my_fans);
      sKeys.put("layout/activity_my_web_view_0", R.layout.activity_my_web_view);
      sKeys.put("layout/activity_news_center_0", R.layout.activity_news_center);
      sKeys.put("layout/activity_number_tickets_0", R.layout.activity_number_tickets);
      sKeys.put("layout/activity_point_mapping_cinema_list_0", R.layout.activity_point_mapping_cinema_list);
      sKeys.put("layout/activity_point_mapping_confirm_0", R.layout.activity_point_mapping_confirm);
      sKeys.put("layout/activity_point_mapping_first_0", R.layout.activity_point_mapping_first);
      sKeys.put("layout/activity_point_mapping_list_0", R.layout.activity_point_mapping_list);
      sKeys.put("layout/activity_point_mapping_second_0", R.layout.activity_point_mapping_second);
      sKeys.put("layout/activity_post_detail_0", R.layout.activity_post_detail);
      sKeys.put("layout/activity_post_report_0", R.layout.activity_post_report);
      sKeys.put("layout/activity_product_list_0", R.layout.activity_product_list);
      sKeys.put("layout/activity_publish_0", R.layout.activity_publish);
      sKeys.put("layout/activity_real_name_0", R.layout.activity_real_name);
      sKeys.put("layout/activity_release_post_0", R.layout.activity_release_post);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_goods_0", R.layout.activity_search_goods);
      sKeys.put("layout/activity_search_media_0", R.layout.activity_search_media);
      sKeys.put("layout/activity_search_shop_0", R.layout.activity_search_shop);
      sKeys.put("layout/activity_search_topic_0", R.layout.activity_search_topic);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_shop_category_query_0", R.layout.activity_shop_category_query);
      sKeys.put("layout/activity_shop_goods_list_0", R.layout.activity_shop_goods_list);
      sKeys.put("layout/activity_twitte_0", R.layout.activity_twitte);
      sKeys.put("layout/activity_un_vip_0", R.layout.activity_un_vip);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_user_login_0", R.layout.activity_user_login);
      sKeys.put("layout/activity_user_registered_0", R.layout.activity_user_registered);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_vip_pay_0", R.layout.activity_vip_pay);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/dialog_service_agreement_layout_0", R.layout.dialog_service_agreement_layout);
      sKeys.put("layout/dialog_update_version_layout_0", R.layout.dialog_update_version_layout);
      sKeys.put("layout/fragment_active_0", R.layout.fragment_active);
      sKeys.put("layout/fragment_film_0", R.layout.fragment_film);
      // Trace: getLayoutId("layout/fragment_home_0") returns R.layout.fragment_home. Passing that
      // to getDataBinder gives internal ID 53, which lands in internalGetViewDataBinding1 at the
      // case expecting this exact tag.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_media_0", R.layout.fragment_media);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_quality_0", R.layout.fragment_quality);
      sKeys.put("layout/fragment_vip_coupon_0", R.layout.fragment_vip_coupon);
      sKeys.put("layout/include_top_bar_0", R.layout.include_top_bar);
      sKeys.put("layout/activity_hot_topic_0", R.layout.activity_hot_topic);
      sKeys.put("layout/activity_nick_or_name_0", R.layout.activity_nick_or_name);
      sKeys.put("layout/activity_order_center_0", R.layout.activity_order_center);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      // The last key maps to R.layout.activity_pay_pwd, whose internal ID is 64. getLayoutId
      // returns the resource ID, never the internal ID, so callers only ever see R.layout values.
      sKeys.put("layout/activity_pay_pwd_0", R.layout.activity_pay_pwd);
    }
  }
}
