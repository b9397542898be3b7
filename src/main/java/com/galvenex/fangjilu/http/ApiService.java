/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. HttpManager builds the one
 * implementation against Constants.BASE_URL, so each relative path here resolves under that base;
 * none starts with a slash. Every method returns a Call of HttpResult, which Gson fills from the
 * JSON reply with a code, a message and a data payload of the declared type. GET methods send
 * their arguments as query parameters, one at a time with @Query or many with @QueryMap. Most POST
 * methods send a map as the JSON body. Every request also carries the push id and login headers
 * that HttpManager's interceptor adds.
 */
package com.galvenex.fangjilu.http;

import com.galvenex.fangjilu.bean.ActiveBean;
import com.galvenex.fangjilu.bean.ActiveTabsBean;
import com.galvenex.fangjilu.bean.ActivityBean;
import com.galvenex.fangjilu.bean.AttentionBean;
import com.galvenex.fangjilu.bean.BannerBean;
import com.galvenex.fangjilu.bean.BlackListBean;
import com.galvenex.fangjilu.bean.CinemaBean;
import com.galvenex.fangjilu.bean.CityBean;
import com.galvenex.fangjilu.bean.CollectionFilmBean;
import com.galvenex.fangjilu.bean.CollectionProductBean;
import com.galvenex.fangjilu.bean.CommentBean;
import com.galvenex.fangjilu.bean.ConditionBean;
import com.galvenex.fangjilu.bean.ConfigBean;
import com.galvenex.fangjilu.bean.CouponBean;
import com.galvenex.fangjilu.bean.DynamicCommentBean;
import com.galvenex.fangjilu.bean.DynamicInfoBean;
import com.galvenex.fangjilu.bean.FansBean;
import com.galvenex.fangjilu.bean.FavMovieBean;
import com.galvenex.fangjilu.bean.FilmBean;
import com.galvenex.fangjilu.bean.FilmInfoBean;
import com.galvenex.fangjilu.bean.HomeListBean;
import com.galvenex.fangjilu.bean.HomeTopBean;
import com.galvenex.fangjilu.bean.MovieSearchBean;
import com.galvenex.fangjilu.bean.MyPointMappingBean;
import com.galvenex.fangjilu.bean.NewsCenterBean;
import com.galvenex.fangjilu.bean.SearchUserBean;
import com.galvenex.fangjilu.bean.ShopCategoryBean;
import com.galvenex.fangjilu.bean.ShopFilterBean;
import com.galvenex.fangjilu.bean.ShopRecommendBean;
import com.galvenex.fangjilu.bean.TicketBean;
import com.galvenex.fangjilu.bean.TopicSearchBean;
import com.galvenex.fangjilu.bean.TwitteBean;
import com.galvenex.fangjilu.bean.UnReadNum;
import com.galvenex.fangjilu.bean.UploadVideoBean;
import com.galvenex.fangjilu.bean.UserInfoBean;
import com.galvenex.fangjilu.bean.VipInfo;
import com.galvenex.fangjilu.bean.VipInterestsBean;
import com.galvenex.fangjilu.bean.VipPayBean;
import com.galvenex.fangjilu.bean.VipPlans;
import com.galvenex.fangjilu.models.ActiveMsgResponse;
import com.galvenex.fangjilu.models.BuildingResponse;
import com.galvenex.fangjilu.models.CommentListResponse;
import com.galvenex.fangjilu.models.CommunityResponse;
import com.galvenex.fangjilu.models.CouponsResponse;
import com.galvenex.fangjilu.models.LikeMsgResponse;
import com.galvenex.fangjilu.models.LoginResponse;
import com.galvenex.fangjilu.models.OrderNumRepsonse;
import com.galvenex.fangjilu.models.PostListResponse;
import com.galvenex.fangjilu.models.RealNameResponse;
import com.galvenex.fangjilu.models.ReportReasonBean;
import com.galvenex.fangjilu.models.SaveBuildingResponse;
import com.galvenex.fangjilu.models.ScanCodeResponse;
import com.galvenex.fangjilu.models.TopicResponse;
import com.galvenex.fangjilu.models.UpdateImgResponse;
import com.galvenex.fangjilu.models.UpdateVersionResponse;
import com.galvenex.fangjilu.models.UserInfoResponse;
import com.galvenex.fangjilu.models.UserRegionResponse;
import com.galvenex.fangjilu.models.WXLoginResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Nothing is sent until a Call is executed or enqueued, and each Call runs only once; clone it to
 * send the same request again. When a method returns the raw HttpResult, data is typed as Object,
 * so Gson turns whatever JSON sits there into maps, lists, strings, doubles or booleans.
 */
public interface ApiService {

    //获取微信用户信息
    @GET("f/user/jhUser/wxuserLogin")
    Call<HttpResult<WXLoginResponse>> wxuserLogin(@Query("code") String code);

    //手机号登录和注册
    @POST("f/user/jhUser/smsLogin")
    Call<HttpResult<LoginResponse>> userLogin(@Body Map<String, String> param);

    //注销
    @POST("f/user/jhUser/userLogOut")
    Call<HttpResult> userLogOut(@Body Map<String, Object> params);

    //获取个人信息
    @GET("f/user/jhUser")
    Call<HttpResult<UserInfoResponse>> jhUser();

    //微信注册登录
    @POST("f/user/jhUser/checkUser")
    Call<HttpResult<WXLoginResponse>> checkUser(@Body Map param);

    //主页banner
    @GET("f/common/jhBanner/listOnlyBanner")
    Call<HttpResult<List<BannerBean>>> getBannerList(@QueryMap Map<String, Object> params);

    //小扫码记录列表
    @GET("f/write/off/getBarCode")
    Call<HttpResult<ScanCodeResponse>> getBarCodeInfo(@QueryMap Map<String, String> params);

    //按社区名称查询
    @GET("f/common/jhCommunity/listCommunity")
    Call<HttpResult<List<CommunityResponse>>> listCommunity(@Query("name") String name);

    //查询社区下楼栋
    @GET("f/common/jhCommunity/listBuildingNoPage")
    Call<HttpResult<List<BuildingResponse>>> listBuildingNoPage(@QueryMap Map<String, Object> params);

    //二维码生成接口
    @POST("f/order/jhPay/barCode")
    Call<HttpResult> getBarCode(@Body Map<String, Object> params);

    //label列表查询
    @GET("f/common/jhPost/listTopicNoPage")
    Call<HttpResult<List<TopicResponse>>> listTopicNoPage();

    /**
     * Takes no arguments, so the only caller-specific values in this request are the headers
     * HttpManager adds, such as the session and user ids.
     */
    @POST("f/common/jhPost/getUserRegion")
    Call<HttpResult<List<UserRegionResponse>>> getUserRegion();

    //审核
    @POST("f/post/oper")
    Call<HttpResult> oper(@Body Map<String, Object> params);

    //社区审核后保存
    @POST("f/common/jhCommunity/saveBuilding")
    Call<HttpResult<SaveBuildingResponse>> saveBuilding(@Body Map<String, String> params);

    //动态列表查询
    @GET("f/common/jhPost/listPostByPage")
    Call<HttpResult<PostListResponse>> listPostByPage(@QueryMap Map<String, String> params);

    //发布动态
    @POST("f/post/save")
    Call<HttpResult> publish(@Body Map<String, Object> params);

    //点赞&取消点赞
    @POST("f/common/jhPost/like")
    Call<HttpResult> postLike(@Body Map<String, String> params);

    //未读消息统计
    @GET("f/common/jhPost/getActiveMsg")
    Call<HttpResult<ActiveMsgResponse>> getActiveMsg();

    //未读消息列表
    @GET("f/common/jhPost/getLikeAndMsg")
    Call<HttpResult<LikeMsgResponse>> getLikeAndMsg();

    //读取单个消息
    @POST("f/common/jhPost/read")
    Call<HttpResult> readPost(@Body Map<String, String> params);

    //查询验证码
    @GET("f/user/jhUser/getCode")
    Call<HttpResult> getCode(@QueryMap Map<String, String> params);

    //动态详情
    @GET("f/common/jhPost/detail")
    Call<HttpResult<PostListResponse.ListBean>> postDetail(@Query("id") String id);

    //评论列表
    @GET("f/common/jhPost/ListComment")
    Call<HttpResult<CommentListResponse>> listComment(@QueryMap Map<String, String> params);

    //评论点赞&取消评论点赞
    @POST("f/common/jhPost/comment")
    Call<HttpResult> comment(@Body Map<String, String> params);

    //举报原由
    @GET("f/common/jhPost/reportMsg")
    Call<HttpResult<List<ReportReasonBean>>> reportMsg();

    //举报
    @POST("f/common/jhPost/postReport")
    Call<HttpResult> postReport(@Body Map<String, String> params);

    //黑名单
    @POST("f/common/jhPost/postBlock")
    Call<HttpResult> blackList(@Body Map<String, Object> params);

    //黑名单列表
    @GET("f/common/jhPost/postBlackList")
    Call<HttpResult<BlackListBean>> getBlackList(@QueryMap Map<String, Object> params);

    //取消拉黑
    @POST("f/common/jhPost/postCancelBlack")
    Call<HttpResult> removeBlackList(@Body Map<String, String> params);

    //关注&取消关注,根据评论者userId关注；取消关注
    @POST("f/user/jhUserFollowRecord/inserUserFollowRecor")
    Call<HttpResult> follow(@Body Map<String, String> params);

    /**
     * The counterpart of follow: both post a string map as the body and return a raw HttpResult,
     * so callers get code and message but no typed data.
     */
    @POST("f/user/jhUserFollowRecord/upUserFollowRecor")
    Call<HttpResult> unFollow(@Body Map<String, String> params);

    //个人等级查询
    @GET("f/vip/mainInfo")
    Call<HttpResult<VipInfo>> getVipInfo();

    //推荐列表
    @GET("f/apphome/queryRecommend")
    Call<HttpResult<HomeListBean>> listRecommend(@QueryMap Map<String, Object> params);

    //顶部推荐和轮播图
    @GET("f/apphome/queryTopRecommend")
    Call<HttpResult<List<HomeTopBean>>> queryTopRecommend(@QueryMap Map<String, Object> params);

    //评论列表
    @GET("f/post/queryPostComment")
    Call<HttpResult<DynamicCommentBean>> listPostDynamicComment(@QueryMap Map<String, Object> params);

    //热门话题
    @GET("f/topic/hot")
    Call<HttpResult<List<TopicSearchBean.ListBean>>> queryHotTopic();

    //话题搜索
    @GET("f/topic/search")
    Call<HttpResult<TopicSearchBean>> searchTopic(@QueryMap Map<String, Object> params);

    //电影搜索筛选页条件
    @GET("f/movie/getQueryConditions")
    Call<HttpResult<ConditionBean>> queryConditions();

    //获取电影列表
    @GET("f/movie/query")
    Call<HttpResult<FilmBean>> queryMovie(@QueryMap Map<String, Object> params);

    //随手记列表
    @GET("f/post/queryMyMoments")
    Call<HttpResult<TwitteBean>> queryMyMoments(@QueryMap Map<String, Object> params);

    //电影收藏
    @POST("f/movie/collect")
    Call<HttpResult> collectMovie(@Body Map<String, Object> params);

    //电影点赞、收藏列表
    @GET("f/movie/queryCollectMovie")
    Call<HttpResult<FavMovieBean>> queryCollectMovie(@QueryMap Map<String, Object> params);

    /**
     * Uses the same path as searchFilm but decodes into MovieSearchBean. Gson fills only the
     * declared type's fields that appear in the JSON and leaves the rest at their defaults, so the
     * two methods read one reply in two shapes.
     */
    @GET("f/movie/search")
    Call<HttpResult<MovieSearchBean>> movieSearch(@QueryMap Map<String, Object> params);

    /**
     * queryCollectMoviePost, queryMyMoviePost and searchReview all decode into CollectionFilmBean,
     * so code that reads one reply can read the others unchanged.
     */
    @GET("f/post/queryCollectMoviePost")
    Call<HttpResult<CollectionFilmBean>> queryCollectMoviePost(@QueryMap Map<String, Object> params);

    /**
     * Differs from queryCollectMoviePost only in its path; the parameter type and the reply type
     * are the same.
     */
    @GET("f/post/queryMyMoviePost")
    Call<HttpResult<CollectionFilmBean>> queryMyMoviePost(@QueryMap Map<String, Object> params);

    /**
     * queryMyPost, queryCollectPost and queryLikesPost share CollectionProductBean and an
     * Object-valued query map, whose values Retrofit turns into strings with toString. A null key
     * or value in the map makes Retrofit throw IllegalArgumentException when it builds the
     * request.
     */
    @GET("f/post/queryMyPost")
    Call<HttpResult<CollectionProductBean>> queryMyPost(@QueryMap Map<String, Object> params);

    /**
     * Same shape as queryMyPost, aimed at the collected list.
     */
    @GET("f/post/queryCollectPost")
    Call<HttpResult<CollectionProductBean>> queryCollectPost(@QueryMap Map<String, Object> params);

    /**
     * Same shape as queryMyPost, aimed at the liked list.
     */
    @GET("f/post/queryLikesPost")
    Call<HttpResult<CollectionProductBean>> queryLikesPost(@QueryMap Map<String, Object> params);

    //个人中心账户 看电影券
    @GET("f/new/voucher/jhApiVoucher/queryCouponList")
    Call<HttpResult<CouponBean>> queryCouponList(@QueryMap Map<String, Object> params);

    /**
     * Sent as GET, so every map entry goes into the URL query string and nothing goes into a body;
     * the raw HttpResult gives no typed data.
     */
    @GET("f/new/voucher/jhApiVoucher/receiveVoucher")
    Call<HttpResult> receiveVoucher(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters; the plans arrive as a JSON array, decoded into a list of VipPlans.
     */
    @GET("f/vip/queryPlans")
    Call<HttpResult<List<VipPlans>>> queryVipPlans();

    /**
     * Takes no parameters; the counts come back inside UnReadNum.
     */
    @GET("f/message/getUnReadNum")
    Call<HttpResult<UnReadNum>> getUnReadNum();

    /**
     * Paged or filtered through the Object query map; the reply is decoded into NewsCenterBean.
     */
    @GET("f/message/query")
    Call<HttpResult<NewsCenterBean>> queryNewsCenter(@QueryMap Map<String, Object> params);

    /**
     * Sends the map as the JSON body; only code and message come back typed.
     */
    @POST("f/message/read")
    Call<HttpResult> read(@Body Map<String, Object> params);

    /**
     * One of two overloads on one path. Java picks this one for a String argument, which sends
     * only userId, and picks the map version for any other set of query parameters. Passing null
     * here makes Retrofit leave the userId parameter out rather than send it empty.
     */
    @GET("f/new/voucher/jhApiVoucher/queryUserFullReduction")
    Call<HttpResult<CouponsResponse>> queryUserFullReduction(@Query("userId") String userId);

    @GET("f/new/voucher/jhApiVoucher/queryUserFullReduction")
    Call<HttpResult<CouponsResponse>> queryUserFullReduction(@QueryMap Map<String, Object> params);

    /**
     * Posts the order parameters as JSON and expects a VipPayBean in data.
     */
    @POST("f/order/jhorder/vip/create")
    Call<HttpResult<VipPayBean>> vipPay(@Body Map<String, Object> params);

    /**
     * updateUserInfo and updateUserInfoNew hit the same path. With String values every field goes
     * out as a JSON string, while the Object map lets Gson write numbers and booleans as they are,
     * for example 1 rather than "1".
     */
    @POST("f/user/jhUser/updateUserInfo")
    Call<HttpResult> updateUserInfo(@Body Map<String, String> params);

    @POST("f/user/jhUser/updateUserInfo")
    Call<HttpResult> updateUserInfoNew(@Body Map<String, Object> params);

    @Multipart
    @POST("f/ysmall/images/uploadImage")
    Call<HttpResult<UpdateImgResponse>> uploadImage(@Part MultipartBody.Part file, @Query("dict") String dict);

    /**
     * Movie detail, selected by the Object query map and decoded into FilmInfoBean.
     */
    @GET("f/movie/detail")
    Call<HttpResult<FilmInfoBean>> getFilmInfo(@QueryMap Map<String, Object> params);

    /**
     * Uses the same path that Constants.FILM_DETAIL points at; here it is called with a string
     * query map and decoded into DynamicInfoBean.
     */
    @GET("f/post/detail")
    Call<HttpResult<DynamicInfoBean>> getFilmCommentInfo(@QueryMap Map<String, String> params);

    /**
     * Posts the map as the JSON body; the raw HttpResult returns no typed data.
     */
    @POST("f/post/sendComment")
    Call<HttpResult> sendCommen(@Body Map<String, Object> params);

    /**
     * Same body and result handling as sendCommen, on the commentOper path.
     */
    @POST("f/post/commentOper")
    Call<HttpResult> commentOper(@Body Map<String, Object> params);

    @GET("f/post/queryMoviePost")
    Call<HttpResult<CommentBean>> listPostComment(@QueryMap Map<String, Object> params);

    /**
     * Uses a different path from the item list methods below, but decodes into the same
     * ActiveBean.
     */
    @GET("f/api/commodity/item/getVoucherItem")
    Call<HttpResult<ActiveBean>> getVoucherItem(@QueryMap Map<String, String> params);

    /**
     * listActive, searchActive and getGoodsList all call the item list path and decode into
     * ActiveBean. They differ only in the map's value type: getGoodsList takes String values.
     */
    @GET("f/api/commodity/item/list")
    Call<HttpResult<ActiveBean>> listActive(@QueryMap Map<String, Object> params);

    @GET("f/api/commodity/item/list")
    Call<HttpResult<ActiveBean>> searchActive(@QueryMap Map<String, Object> params);

    /**
     * listActiveType and getShopCategoryList query the same category path but decode the reply
     * into different beans.
     */
    @GET("f/api/commodity/frontcategory/list")
    Call<HttpResult<ActiveTabsBean>> listActiveType(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters and decodes the counts into OrderNumRepsonse.
     */
    @GET("f/order/jhorder/orderNum")
    Call<HttpResult<OrderNumRepsonse>> orderNum();

    /**
     * Takes no parameters, unlike getOtherUserInfo, which names the user in its query map; both
     * decode into UserInfoBean.
     */
    @GET("f/user/jhUser/getUserInfoById")
    Call<HttpResult<UserInfoBean>> getUserInfo();

    @GET("f/user/jhUser/getOtherUserInfoByUserId")
    Call<HttpResult<UserInfoBean>> getOtherUserInfo(@QueryMap Map<String, String> params);

    @GET("f/api/commodity/item/list")
    Call<HttpResult<ActiveBean>> getGoodsList(@QueryMap Map<String, String> params);

    /**
     * A list query sent as POST, so its values travel in the JSON body rather than the URL.
     */
    @POST("f/jhpoint/jhPointApply/list")
    Call<HttpResult<MyPointMappingBean>> jhPointApplyList(@Body Map<String, Object> params);

    /**
     * Same path as listActiveType, read here as ShopCategoryBean.
     */
    @GET("f/api/commodity/frontcategory/list")
    Call<HttpResult<ShopCategoryBean>> getShopCategoryList(@QueryMap Map<String, Object> params);

    /**
     * The recommend list returns the same ActiveBean shape as the item list.
     */
    @GET("f/api/commodity/item/recommendList")
    Call<HttpResult<ActiveBean>> getShopRecommendList(@QueryMap Map<String, Object> params);

    /**
     * data comes back as a JSON array, decoded into a list of ActivityBean.
     */
    @GET("f/api/fjlMovieToItem/list")
    Call<HttpResult<List<ActivityBean>>> getListActivity(@QueryMap Map<String, Object> params);

    /**
     * Posts to the save action of the controller that jhPointApplyList reads from; the result is
     * raw.
     */
    @POST("f/jhpoint/jhPointApply/save")
    Call<HttpResult> jhPointApply(@Body Map<String, Object> params);

    /**
     * Takes no parameters; the reply is a JSON array of ShopRecommendBean.
     */
    @GET("f/common/jhBanner/listApply")
    Call<HttpResult<List<ShopRecommendBean>>> getShoplistApply();

    /**
     * The filters arrive as a JSON array decoded into a list of ShopFilterBean.
     */
    @GET("f/api/commodity/item/filters")
    Call<HttpResult<List<ShopFilterBean>>> getFilters(@QueryMap Map<String, Object> params);

    /**
     * getFollower and getFans read listFollowingByUserId and listFanByUserId into the same
     * FansBean type, so one parser serves both.
     */
    @GET("f/user/jhUserFollowRecord/listFollowingByUserId")
    Call<HttpResult<FansBean>> getFollower(@QueryMap Map<String, Object> params);

    @GET("f/user/jhUserFollowRecord/listFanByUserId")
    Call<HttpResult<FansBean>> getFans(@QueryMap Map<String, Object> params);

    /**
     * The ticket list is selected by the Object query map and decoded into TicketBean.
     */
    @GET("f/ticket/list")
    Call<HttpResult<TicketBean>> getTicketList( @QueryMap Map<String, Object> params);

    //判断密码是否设置
    @GET("f/user/jhUser/set/password")
    Call<HttpResult> setCardPwd(@QueryMap Map<String, String> params);

    //验证密码
    @GET("f/user/jhUser/check/pay/pwd")
    Call<HttpResult> identifyPwd(@QueryMap Map<String, String> params);

    /**
     * Posts a string map as the JSON body; the raw HttpResult holds no typed data.
     */
    @POST("f/jhorder/jhOrderPay/userAuth")
    Call<HttpResult> userAuth(@Body Map<String, String> param);

    /**
     * Takes no parameters; the cities come back as a list of CityBean.
     */
    @GET("f/api/commodity/item/getServiceCitys")
    Call<HttpResult<List<CityBean>>> getServiceCitys();

    /**
     * The cinema query is sent as POST with its criteria in the JSON body, unlike most list
     * queries here, which use GET with a query map.
     */
    @POST("f/cinema/query")
    Call<HttpResult<CinemaBean>> queryCinemaList(@Body Map<String, Object> param);

    /**
     * Takes no parameters; the reply is a JSON array of VipInterestsBean.
     */
    @GET("f/vip/queryInterests")
    Call<HttpResult<List<VipInterestsBean>>> queryInterests( );

    /**
     * Uses the same path as movieSearch but decodes into FavMovieBean instead.
     */
    @GET("f/movie/search")
    Call<HttpResult<FavMovieBean>> searchFilm(@QueryMap Map<String, Object> params);

    /**
     * Decodes the search reply into CollectionFilmBean, the type the movie-post lists use.
     */
    @GET("f/post/search")
    Call<HttpResult<CollectionFilmBean>> searchReview(@QueryMap Map<String, Object> params);

    /**
     * The user search is driven by the Object query map and decoded into SearchUserBean.
     */
    @GET("f/user/jhUser/listHomeUserInfo")
    Call<HttpResult<SearchUserBean>> searchUser(@QueryMap Map<String, Object> params);

    /**
     * The follows timeline is read with a query map into AttentionBean.
     */
    @GET("f/apphome/followsTimeline")
    Call<HttpResult<AttentionBean>> listHomeFocus(@QueryMap Map<String, Object> params);

    /**
     * Posts a string map as the JSON body and returns only a raw result.
     */
    @POST("f/user/jhUser/resetPassword")
    Call<HttpResult> resetPassword(@Body Map<String, String> params);

    /**
     * Takes no arguments, so apart from the headers HttpManager adds, the request names nothing;
     * the raw HttpResult returns code and message.
     */
    @POST("f/user/jhUser/setIsPush")
    Call<HttpResult> setIsPush();

    /**
     * Sent as GET, so the string map's entries go into the URL query string.
     */
    @GET("f/order/jhPay/updateSmallStatus")
    Call<HttpResult> updateSmallStatus(@QueryMap Map<String, String> params);

    @GET("f/apphome/config")
    Call<HttpResult<ConfigBean>> getConfig();

    /**
     * A POST whose only argument, versionNum, goes into the URL query string, so no body
     * parameters are sent.
     */
    @POST("f/jhversion/jhVersion/checkVersion")
    Call<HttpResult<UpdateVersionResponse>> checkVersion(@Query("versionNum") String versionNum);

    /**
     * Takes an Object query map; the reply is decoded into UploadVideoBean.
     */
    @GET("f/ysmall/video/getUploadAddress")
    Call<HttpResult<UploadVideoBean>> getUploadAddress(@QueryMap Map<String, Object> params);

    //获取用户认证信息
    @GET("f/user/jhUser/userInfo")
    Call<HttpResult<RealNameResponse>> getUserAuth();

}
