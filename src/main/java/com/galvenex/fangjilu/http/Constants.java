package com.galvenex.fangjilu.http;

import android.os.Environment;

public class Constants {

    /**
     * Keep the trailing slash. Retrofit requires a base URL ending in "/", and the relative paths
     * in ApiService resolve under "record/". The system property "fangjilu.base_url" points it at
     * another server (the start and the tests use the backend stand-in in stubs/).
     */
    public static final String BASE_URL = System.getProperty("fangjilu.base_url", "https://app.sample-host.example/record/");
    /**
     * Page constants append a "#/pages/..." hash route. The part after "#" is never sent to the
     * server and is read by the page itself.
     */
    public static final String H5_BASE_URL = "https://app.sample-host.example/";

    public static final String WRITE_OFF_COUPON = H5_BASE_URL+"#/pages/write-off/write-off"; //小程序扫码核销拍券
    public static final String WRITE_OFF_INTEGRAL = H5_BASE_URL+"#/pages/write-off-integral/write-off-integral"; //小程序扫码核销购物
    public static final String ACTIVITY_DETAIL = H5_BASE_URL+"#/pages/activityDetail/activityDetail";//活动详情h5页面
    public static final String CONFIRM_ORDER = H5_BASE_URL+"#/pages/confirmOrder/confirmOrder";//订单确认页面
    public static final String ORDER_LIST = H5_BASE_URL+"#/pages/orderlist/orderlist";//全部订单页面
    public static final String ORDER_DETAIL = H5_BASE_URL+"#/pages/orderDetail/orderDetail";//订单详情页面
    public static final String SHOPPING_CART = H5_BASE_URL+"#/pages/cart/cart";//购物车页面
    public static final String NUMBER_TICKET = H5_BASE_URL+"#/pages/tickets/detail";//票号详情页面
    public static final String REVIEW_DETAIL = H5_BASE_URL+"#/pages/reviews/detail";//影评详情页面
    public static final String SHOPPING_GOODSDETAIL = H5_BASE_URL + "#/pages/goodsdetail/goodsdetail";//商品详情页面
    /**
     * Built from BASE_URL, not H5_BASE_URL, using the same path as ApiService.getFilmCommentInfo.
     */
    public static final String FILM_DETAIL = BASE_URL + "f/post/detail";//影评二维码分享页面
    public static final String COMMENT_LIST = H5_BASE_URL + "#/pages/comment/comment";//评论页面
    public static final String SERVICE_AGREEMENT = H5_BASE_URL + "protocol/#/pages/service/service";//用户服务协议
    public static final String PRIVACY_AGREEMENT = H5_BASE_URL + "protocol/#/pages/privacy/privacy";//用户隐私协议
    public static final String VIP_AGREEMENT = H5_BASE_URL + "protocol/#/pages/vip/vip";//会员服务协议
    public static final String TICKET_SERVICE_AGREEMENT = H5_BASE_URL + "protocol/#/pages/business/business";//用户服务协议用授权托管产品及服务协议
    public static final String UNREGISTER_AGREEMENT = H5_BASE_URL + "protocol/#/pages/cancellation/cancellation";//注销协议


    /**
     * Computed once, when this class is initialized, not on each use.
     */
    public static final String DCMI_PATH = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
    ).getAbsolutePath();

    private static final String DIR_NAME = "fangjilu";

    /**
     * Example: ".../DCIM/fangjilu/video/". The trailing slash lets a file name be appended
     * directly.
     */
    public static final String VIDEO_PATH = DCMI_PATH + "/" + DIR_NAME + "/video/";
}
