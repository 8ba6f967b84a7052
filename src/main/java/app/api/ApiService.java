/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each abstract method maps one
 * relative path and HTTP verb onto a call that returns an RxJava 1 Observable. The Retrofit
 * instance that builds the implementation supplies the base URL, the converters and the call
 * adapter. Most methods wrap their payload in BaseResponse, but the raw register and
 * forget-password variants return ResponseBody, and the access_token and userinfo calls return
 * AccessToken and WXUserInfo directly. Inputs arrive as single @Query values, @Path segments,
 * @QueryMap maps or a prebuilt RequestBody. No state is held here: each subscription to a returned
 * Observable issues its own request, and nothing is sent before subscribing.
 */
package app.api;

import com.dalvalia.onemsoffice.mode.ExamVideoMode;
import com.dalvalia.onemsoffice.mode.ExamVideoTitle;
import com.dalvalia.onemsoffice.model.EmphasisVideo;
import com.dalvalia.onemsoffice.model.PracticeVideoVo;
import com.dalvalia.onemsoffice.model.course.BaseVideoCourse;
import com.dalvalia.onemsoffice.model.course.ChoiceQuestion;
import com.dalvalia.onemsoffice.model.course.Comment;
import com.dalvalia.onemsoffice.model.course.ComprehensiveProblem;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.model.course.MultipleChoiceVideo;
import com.dalvalia.onemsoffice.model.dynamic.Comments;
import com.dalvalia.onemsoffice.model.dynamic.Dynamic;
import com.dalvalia.onemsoffice.model.dynamic.QiNiuToken;
import com.dalvalia.onemsoffice.model.dynamic.ReplyComments;
import com.dalvalia.onemsoffice.model.invitefriend.InviteFriendBean;
import com.dalvalia.onemsoffice.model.invitefriend.InviteFriendRecordBean;
import com.dalvalia.onemsoffice.model.login.AccessToken;
import com.dalvalia.onemsoffice.model.login.UserInfo;
import com.dalvalia.onemsoffice.model.login.WXUserInfo;
import com.dalvalia.onemsoffice.model.main.DiscountBeans;
import com.dalvalia.onemsoffice.model.main.Limit;
import com.dalvalia.onemsoffice.model.main.Setting;
import com.dalvalia.onemsoffice.model.main1.BannerBean;
import com.dalvalia.onemsoffice.model.main1.BasisVideo;
import com.dalvalia.onemsoffice.model.main1.ComprehensiveDetails;
import com.dalvalia.onemsoffice.model.main1.Computer;
import com.dalvalia.onemsoffice.model.main1.FreeLiveBeans;
import com.dalvalia.onemsoffice.model.main1.IndexAd;
import com.dalvalia.onemsoffice.model.main1.LimitedOffers;
import com.dalvalia.onemsoffice.model.main1.LiveFree;
import com.dalvalia.onemsoffice.model.main1.MyCoupon;
import com.dalvalia.onemsoffice.model.main1.Product;
import com.dalvalia.onemsoffice.model.main1.RecommendCourse;
import com.dalvalia.onemsoffice.model.main1.TranscriptBeans;
import com.dalvalia.onemsoffice.model.main1.VideoCourseInfo;
import com.dalvalia.onemsoffice.model.main1.VideoLimit;
import com.dalvalia.onemsoffice.model.main2.BasicVideo;
import com.dalvalia.onemsoffice.model.main2.LinkBean;
import com.dalvalia.onemsoffice.model.main2.MineCourse;
import com.dalvalia.onemsoffice.model.main2.SpecialBean;
import com.dalvalia.onemsoffice.model.main4.LinkMode;
import com.dalvalia.onemsoffice.model.main4.Order;
import com.dalvalia.onemsoffice.model.main4.QqCustomer;
import com.dalvalia.onemsoffice.model.main4.StudyWeChatrOrQQ;
import com.dalvalia.onemsoffice.model.mycoupon.MyCouponBean;
import com.dalvalia.onemsoffice.model.passrate.PassRateBean;
import com.dalvalia.onemsoffice.model.pay.CreateOrderBean;
import com.dalvalia.onemsoffice.model.pintuan.DiscountSaleBean;
import com.dalvalia.onemsoffice.model.ps.DetailTiktokBean;
import com.dalvalia.onemsoffice.model.ps.TiktokBean;
import com.dalvalia.onemsoffice.model.recommend.RecommendBean;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguanghome.TuiguangHomeBean;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguanginviterecord.TuiguangInviteRecord;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguangprofitdetail.TuiguangProfitDetailBean;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguangtixianrecord.TuiguangTixianRecordBean;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguangzhifubao.TuiguangZhifubaoBean;
import com.dalvalia.onemsoffice.model.universal.RyToken;
import com.dalvalia.onemsoffice.model.universal.VipBean;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    /**
     * Sends applyType and type as query parameters, so applyType=1 and type=2 give
     * link?applyType=1&type=2. A null argument drops that parameter rather than sending it empty.
     * The payload is decoded as a JSON object whose keys become the map keys, with each value
     * bound to LinkMode.
     */
    @GET("link")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Map<String, LinkMode>>> getLinkModes(
            @Query("applyType") String applyType, @Query("type") String type);

    /** 用户信息 */
    @GET("info")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    /**
     * Takes no arguments and sends no body: the logout is a plain GET to logout, and the reply
     * arrives as a BaseResponse holding a String. The request is only made once the returned
     * Observable is subscribed to.
     */
    @GET("logout")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> logout();

    /**
     * 订单接口
     */
    @GET("order")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Order>> getOrder(@QueryMap Map<String, String> parameters);

    //提交订单
    @POST("order")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> submitOrder(@Body RequestBody body);

    //创建订单
    @POST("v2/order")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<CreateOrderBean>> createOrder(@Body RequestBody body);

    //激活订单
    @POST("order/activation")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> activateOrder(@Body RequestBody body);

    /**
     * 删除主题帖子
     */
    @HTTP(path = "topic", method = "DELETE", hasBody = true)
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> deleteTopic(
            @Body RequestBody requestBody
    );

    /**
     * Each map entry becomes one query parameter of product, so the caller chooses the filtering
     * entirely through the keys it puts in. The response is read as a list of SpecialBean, and an
     * empty map sends the bare path.
     */
    @GET("product")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<SpecialBean>>> getProducts(@QueryMap Map<String, String> params);

    /**
     * Has the same shape as getProducts but targets newProduct. Both return a list of SpecialBean,
     * so a caller can switch between the two endpoints without changing how it parses the list.
     */
    @GET("newProduct")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<SpecialBean>>> getNewProducts(@QueryMap Map<String, String> params);

    /**
     * Unlike most map-based calls here, the values are typed Object. Retrofit turns each one into
     * a query string through its string converter, which uses toString unless a converter factory
     * supplies one, so an Integer 3 is sent as 3 and a Boolean true as true. The reply is a single
     * Product, not a list.
     */
    @GET("type")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Product>> getProduct(@QueryMap Map<String, Object> params);

    //首页轮播
    @GET("banner")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<BannerBean>>> getBanners(@QueryMap Map<String, String> params);

    //获取限购的课程
    @GET("restrict")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<List<Limit>>> getRestrictions(@Query("applyType")String xiangmu);

    //专属优惠券
    @GET("house")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<MyCoupon>>>  getMyCoupons(@QueryMap Map<String, String> params);

    /**
     * Shares the house path with getMyCoupons, and only the verb differs. This POST sends the
     * caller's prebuilt RequestBody to house, while the GET reads the coupon list. The body's
     * media type and encoding are whatever the caller set when building it.
     */
    @POST("house")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> postHouseCoupon(@Body RequestBody body);

    /**
     * 专属优惠券
     */
    @GET("discount/house")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<MyCouponBean>>>  getHouseDiscountCoupons(@QueryMap Map<String, String> params);

    /**
     * 领取优惠券
     */
    @GET("discount/receiveCoupon")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>>  receiveCoupon(@QueryMap Map<String, String> params);
    /**
     * 优惠券列表
     */
    @GET("discount")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<DiscountBeans>>  getDiscounts(@QueryMap Map<String, String> params);
    /**
     * 时间满减集合
     */
    @GET("product/new/sale")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<DiscountSaleBean>>> getNewProductSales(@QueryMap Map<String, String> params);

    /**
     * 可用优惠券列表
     */
    @GET("discount/selectUseCoupon")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<MyCouponBean>>>  getUsableCoupons(@QueryMap Map<String, String> params);
    /**
     * 会员资格
     */
    @GET("qualifications")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<VipBean>>> getVipQualifications(@QueryMap Map<String, String> params);

        //限时优惠
    @GET("sale")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<LimitedOffers>>> getLimitedOffers(@QueryMap Map<String, String> params);

    //基础视频列表
    @GET("index/basicvideolist")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<BasicVideo>>> getBasicVideos(@QueryMap Map<String, String> params);

    //资料列表
    @GET("getOperationBySort")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ComprehensiveDetails>> getOperationBySort(@QueryMap Map<String, String> params);

    //选择题列表
    @GET("classification")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<MultipleChoiceVideo>> getMultipleChoiceVideo(@QueryMap Map<String, String> params);

    //答疑老师列表
    @GET("computer2")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<List<Computer>>> getComputers(@QueryMap Map<String, String> params);

    //获取笔记答案
    @GET("index/videoinfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<BasisVideo>>> getBasisVideos(@QueryMap Map<String, String> params);


    //所有客服
    @GET("allcustomer")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<StudyWeChatrOrQQ>> getAllCustomers(@Query("applyType") String applyType,  @Query("softwareType") String softwareType,  @Query("courseType") String courseType,@Query("type") String type);

    //QQ客服
    @GET("customer")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<QqCustomer>> getQqCustomer(@Query("applyType") String applyType);

    //首页弹窗广告
    @GET("indexAd")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<IndexAd>>> getIndexAds(@Query("type") String type, @Query("applyType")  String applyType, @Query("softwareType") String softwareType, @Query("version") String version, @Query("isPublic") String isPublic);

    //最新直播
    @GET("newlive")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<LiveCourse>> getNewLiveCourse(@QueryMap Map<String, String> params);

    //最新直播
    @GET("live/{id}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<LiveCourse.CourseBean.LiveListBean>> getLiveCourseDetail(@Path("id") String id);

    //拼团信息
    @GET("group/purchase/id")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<LiveCourse.GroupPurchaseBean>> getGroupPurchase(@QueryMap Map<String, String> params);


    //我的课程
    @GET("function")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<MineCourse>>> getMineCourses(@QueryMap Map<String, String> params);

    //基础单科精选视频列表

    @GET("video/{type}/{softwareType}/{applyType}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<BaseVideoCourse>> getBaseVideoCourse(@Path("type") String type, @Path("softwareType") String softwareType, @Path("applyType") String applyType);


    //精选选择题
    @GET("selectList")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<List<ChoiceQuestion>>> getChoiceQuestions(@Query("applyType") String applyType,  @Query("softwareType") String softwareType);

    //精选视频
    @GET("public/selectvideo/videourl")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<EmphasisVideo>> getEmphasisVideoUrl(@Query("selectId") String selectId, @Query("version") Integer version);

    /**
     * num and size are primitive ints, so both are always sent. For example, num=1, size=10 and
     * userId u give video?num=1&size=10&userId=u, while a null userId leaves that parameter off.
     * The result is one TiktokBean.
     */
    @GET("video")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<TiktokBean>> getTiktoks(@Query("num") int  num, @Query("size") int size, @Query("userId") String userId);

    /**
     * Uses the same paging pair as getTiktoks but targets video/self and takes no userId
     * parameter, so the request itself names no user. Both ints are always present in the query.
     */
    @GET("video/self")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<TiktokBean>> getSelfTiktoks(@Query("num") int  num, @Query("size") int size);

    //某个用户的视频
    @GET("video/user")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<DetailTiktokBean>> getUserTiktoks(@Query("num") int num, @Query("size") int size, @Query("type") String type, @Query("userId") String userId);

    /** 修改个人信息 */
    @PUT("info")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> updateUserInfo(@Body RequestBody requestBody);

    /**
     * 用户点赞
     */
    @POST("like")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> submitLike(@Body RequestBody requestBody);
    //答疑老师评论
    @POST("base/comment/reply")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> postCommentReply(@Body RequestBody requestBody);

    //综合重难点视频

    @GET("videolistByVersion")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<List<ComprehensiveProblem>>> getComprehensiveProblems(@Query("type") String type, @Query("softwareType") String softwareType, @Query("applyType") String applyType, @Query("version")Integer version);


    //获取查看重点课程url
    @GET("getSzUrl")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<PracticeVideoVo>>> getSzUrls(@QueryMap Map<String, Object> params);

    //计时收费
    @GET("setting")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Setting>> getSetting(@QueryMap Map<String, String> params);

    //预约老师列表
    @GET("getComputerLimit")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<VideoLimit>> getComputerLimit(@QueryMap Map<String, String> params);

    //根据专业获取推荐的课程，分类别
    @GET("getNewType")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> getNewTypes(@Query("applyType") String applyType,  @Query("softwareType") String softwareType);

    //修改视频播放时长
    @GET("updateVideoSize")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> updateVideoSize(@QueryMap Map<String, Object> params);

    //更新用户正式班到期时间
    @GET("updateExamInfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> updateExamInfo(@QueryMap Map<String, String> params);

    //获取用户老师信息
    @GET("selectExamInfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<VideoCourseInfo>> getExamInfo(@QueryMap Map<String, String> params);

    //获取七牛云token
    @POST("token")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<QiNiuToken>> getQiNiuToken();

    //取消账户注销
    @GET("cancel")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> cancelDelete(@Query("applyType") String applyType);

    //主题总数
    @GET("topic/total")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> getTopicTotal(@Query("applyType") String applyType);

    //视频播放记录
    @GET("index/updateVideoinfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> updateVideoInfo(@Query("id") int id );

    //基础课程视频播放记录
    @GET("index/updateBasicVideoinfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> updateBasicVideoInfo(@Query("id") int  id);

    //获取直播数据
    @GET("live")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<LiveFree>>> getLiveList(@QueryMap Map<String,String> params);

    //修改直播状态
    @PUT("live/{id}/{type}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> updateLiveState(@Path("id") String id, @Path("type") String type);

    //修改直播状态
    @GET("live/{id}/{type}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> getLiveState(@Path("id") String id, @Path("type") String type);

    //获取直播默认图
    @GET("live/{id}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<FreeLiveBeans>> getFreeLive(@Path("id") String id);

    //登录
    @POST("login")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<UserInfo>> login(@Body RequestBody requestBody);
    //注册
    @POST("register")
    @Headers("Cache-Control: public, max-age=30")
    Observable<ResponseBody> registerRaw(@Body RequestBody requestBody);
    //注册
    @POST("register")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> register(@Body RequestBody requestBody);
    //忘记密码
    @POST("forget")
    Observable<ResponseBody> resetPasswordRaw(@Body RequestBody requestBody);
    //忘记密码
    @POST("forget")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> resetPassword(@Body RequestBody requestBody);

    /**
     * Sits under the achievement path next to getAchievement and postAchievement. The caller's map
     * is turned into query parameters, and the reply is bound to PassRateBean.
     */
    @GET("achievement/getpassrate")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<PassRateBean>> getPassRate(@QueryMap Map<String, String> params);

    //上传报名信息
    @GET("achievement/uplaodSelectStudyInfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> uploadStudyInfo(@QueryMap Map<String, String> params);
    //推广总览信息
    @GET("tuiguang/agenyNumInfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<TuiguangHomeBean>> getPromotionHome(@QueryMap Map<String, String> params);

    //邀请明细
    @GET("tuiguang/inviteRecord")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<TuiguangInviteRecord>>> getInviteRecordList(@QueryMap Map<String, String> params);

    //邀请记录
    @GET("tuiguang/getShareInviteRecord")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<InviteFriendRecordBean>>> getInviteRecords(@QueryMap Map<String, String> params);

    //收益明细
    @GET("tuiguang/getMoneyDetail")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<TuiguangProfitDetailBean>> getMoneyDetail(@QueryMap Map<String, String> params);

    //提现记录
    @GET("tuiguang/getWithdrawDeposit")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<TuiguangTixianRecordBean>>> getWithdrawRecords(@QueryMap Map<String, String> params);
    //获取机房
    @GET("tuiguang/getFreeComputer")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<RecommendBean>> getFreeComputer(@QueryMap Map<String, String> params);
    //获取支付宝信息
    @GET("tuiguang/getZfbAcount")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<TuiguangZhifubaoBean>> getAlipayAccount(@QueryMap Map<String, String> params);

    //添加支付宝信息
    @GET("tuiguang/addZfbAcount")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> addAlipayAccount(@QueryMap Map<String, String> params);

    //微信推广
    @GET("tuiguang/getShareRedPacket")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<InviteFriendBean>> getShareRedPacket(@QueryMap Map<String, String> params);

    //提现
    @GET("tuiguang/withdrawDeposit")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> withdrawDeposit(@QueryMap Map<String, String> params);

    //融云获取token
    @GET("rongyun/token")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<RyToken>> getRongYunToken(@Query("userId") String userId, @Query("userName") String userName, @Query("userHead") String userHead);

    //微信登陆
    @POST("wechat")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<UserInfo>>  wechatLogin(@Body RequestBody requestBody);

    //预约时间
    @POST("appointment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> getAppointmentTime(@Body RequestBody body);

    //微信登录
    @GET("access_token")
    @Headers("Cache-Control: public, max-age=30")
    Observable<AccessToken> getAccessToken(@QueryMap Map<String, String> params);

    //微信用户详情
    @GET("userinfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<WXUserInfo> getWxUserInfo(@QueryMap Map<String, String> params);

    //留资
    @POST("collect")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> submitCollect(@Body RequestBody body);
    //意见反馈
    @POST("feedback")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> submitFeedback(@Body RequestBody body);
    //提交评论
    @POST("comment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> postComment(@Body RequestBody body);

    //课程评论
    @GET("comment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Comment>> getComments(@QueryMap Map<String, String> params);

    //答疑老师评论
    @POST("base/comment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> postBaseComment(@Body RequestBody body);
    //获取QQ群
    @GET("links")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<LinkBean>> getLinks(@QueryMap Map<String, String> params);
    //获取成绩
    @GET("achievement")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<TranscriptBeans>> getAchievement(@QueryMap Map<String, String> params);
    //提交成绩
    @POST("achievement")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> postAchievement(@Body RequestBody body);

    /**
     * Entries from the map become query parameters of product/getBestNewCourse. The reply is bound
     * to a single RecommendCourse object.
     */
    @GET("product/getBestNewCourse")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<RecommendCourse>> getBestNewCourse(@QueryMap Map<String, String> params);

    //动态列表
    @GET("topic")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Dynamic>> getDynamicList(@QueryMap Map<String, String> params);

    //我的动态
    @GET("topic/self")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Dynamic>> getMyDynamicList(@QueryMap Map<String, String> params);

    //发布动态
    @POST("topic")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> addDynamic(@Body RequestBody body);

    //动态浏览数
    @POST("topic/exposure")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> addTopicExposure(@Body RequestBody body);

    //动态评论列表
    @GET("topic/comment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Comments>> getTopicComments(@QueryMap Map<String, String> params);

    //评论动态
    @POST("topic/comment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> postTopicComment(@Body RequestBody body);

    //评论的回复列表
    @GET("base/comment/reply")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ReplyComments>> getReplyList(@QueryMap Map<String, String> params);

    //真题视频
    @GET("examvideo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Map<String, List<ExamVideoMode>>>> getExamVideos(@Query("applyType") int applyType, @Query("softwareType") String softwareType, @Query("type") String type);

    //真题视频标题
    @GET("examvideo/{id}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ExamVideoTitle>> getExamVideoTitle(@Path("id") int id);
}
