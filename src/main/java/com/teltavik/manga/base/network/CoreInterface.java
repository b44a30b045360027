/*
 * Declares the Retrofit contract for the app's backend, grouped under three path prefixes: user
 * and account services, novel and content services, and a vendor storage service. Each method maps
 * to one HTTP request. Its annotation supplies the verb and relative path, and its parameters
 * become query values, a JSON body or a multipart part. Every method returns an RxJava 2
 * Observable, and all of them except orderState wrap their payload in HttpResponse. No state is
 * shared between methods, so each call stands alone, and paged lists take limit and offset values
 * from the caller.
 */
package com.teltavik.manga.base.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.beans.CommonBeanWrapper;
import com.teltavik.manga.base.beans.ConfigBean;
import com.teltavik.manga.base.beans.ListModel;
import com.teltavik.manga.base.billing.SkuTypeBean;
import com.teltavik.manga.base.db.beans.ReadHistoryBean;
import com.teltavik.manga.base.network.response.HttpResponse;
import com.teltavik.manga.kotlin.ui.mine.model.PassCardHistoryModel;
import com.teltavik.manga.page.author.model.bean.AuthorBook;
import com.teltavik.manga.page.author.model.bean.AuthorProfile;
import com.teltavik.manga.page.author.model.bean.BookChapterBean;
import com.teltavik.manga.page.author.model.bean.BookChapterListBean;
import com.teltavik.manga.page.author.model.bean.BookGenresBean;
import com.teltavik.manga.page.author.model.bean.BookId;
import com.teltavik.manga.page.author.model.bean.BookTagBean;
import com.teltavik.manga.page.discover.bean.CategoryTagBean;
import com.teltavik.manga.page.discover.bean.DiscoverBannerBean;
import com.teltavik.manga.page.discover.bean.DiscoverIndexBean;
import com.teltavik.manga.page.discover.bean.DiscoverItemBean;
import com.teltavik.manga.page.discover.bean.DiscoverTabBean;
import com.teltavik.manga.page.genres.bean.GenresTagBean;
import com.teltavik.manga.page.h5.bean.FilePathBean;
import com.teltavik.manga.page.library.bean.DailySignTaskInfo;
import com.teltavik.manga.page.library.bean.GuessData;
import com.teltavik.manga.page.library.bean.LibraryData;
import com.teltavik.manga.page.main.datasource.PopBean;
import com.teltavik.manga.page.main.datasource.WelcomeReward;
import com.teltavik.manga.page.main.preferences.PreferenceTagsModel;
import com.teltavik.manga.page.mine.bean.AccountBean;
import com.teltavik.manga.page.mine.bean.AccountCancellationInfo;
import com.teltavik.manga.page.mine.bean.AutoUnlockConfigBean;
import com.teltavik.manga.page.mine.bean.DayCoinsModel;
import com.teltavik.manga.page.mine.bean.InboxEvent;
import com.teltavik.manga.page.mine.bean.IncomeRule;
import com.teltavik.manga.page.mine.bean.MessageBean;
import com.teltavik.manga.page.mine.bean.MessageCountBean;
import com.teltavik.manga.page.mine.bean.OrderStateData;
import com.teltavik.manga.page.mine.bean.ProductData;
import com.teltavik.manga.page.mine.bean.ProfileBean;
import com.teltavik.manga.page.mine.bean.PurchaseHistoryBean;
import com.teltavik.manga.page.mine.bean.SpecialProductBean;
import com.teltavik.manga.page.mine.bean.VIPInfoListModel;
import com.teltavik.manga.page.novel.bean.AddBookshelf;
import com.teltavik.manga.page.novel.bean.BatchUnlockButton;
import com.teltavik.manga.page.novel.bean.BookDetailCataloguesBean;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;
import com.teltavik.manga.page.novel.bean.BookProductBean;
import com.teltavik.manga.page.novel.bean.BookRecommendBean;
import com.teltavik.manga.page.novel.bean.BookUnlockBean;
import com.teltavik.manga.page.novel.bean.HomeRecommendData;
import com.teltavik.manga.page.novel.bean.ReadStatisticBean;
import com.teltavik.manga.page.novel.bean.ReadTaskBean;
import com.teltavik.manga.page.novel.bean.RecommendData;
import com.teltavik.manga.page.novel.bean.RemoveBean;
import com.teltavik.manga.page.novel.bean.UnlockConsume;
import com.teltavik.manga.page.novel.bean.VideoRewardBean;
import com.teltavik.manga.page.novel.bean.ZipUrlBean;
import com.teltavik.manga.page.preferences.PreferenceTagListModels;
import com.teltavik.manga.page.search.bean.SearchBookBean;
import com.teltavik.manga.page.search.bean.SearchHintBean;
import com.teltavik.manga.page.search.bean.SearchHotBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations via Retrofit.create.
 * Because the return type is Observable, the builder that creates this interface must have an
 * RxJava 2 call adapter registered, and each request is sent only when the returned Observable is
 * subscribed.
 */
public interface CoreInterface {

    /**
     * Interface fields are implicitly static and final, which makes them compile-time constants
     * that annotation values may concatenate. The trailing slash yields paths such as
     * "nc-user-service/common/init", and the missing leading slash keeps them relative to the
     * Retrofit base URL.
     */
    public String USER_SERVICE = "nc-user-service/";
    /**
     * This prefix is used only by uploadImage.
     */
    public String VENDOR_SERVICE = "vendor-service/";
    /**
     * Prefix for search, discovery, book, chapter, bookshelf, category tag and author-book
     * endpoints. Several user-facing features call into this service and into USER_SERVICE side by
     * side.
     */
    public String NOVEL_SERVICE = "nc-novel-service/";

    /**
     * Takes no parameters and returns the whole app configuration in one ConfigBean.
     */
    @GET(USER_SERVICE + "common/init")
    Observable<HttpResponse<ConfigBean>> init();

    @POST(USER_SERVICE + "account/guest/login")
    Observable<HttpResponse<LoginResultBean>> visitorLogin();

    /**
     * The caller builds the JsonObject, so the field names the server expects are set at the call
     * site, not here. The converter serializes the object as the request body.
     */
    @POST(USER_SERVICE + "account/email/login")
    Observable<HttpResponse<LoginResultBean>> login(@Body JsonObject mJsonObject);

    /**
     * Registration returns a LoginResultBean, just like login, so callers can treat a successful
     * registration the same way as a sign-in.
     */
    @POST(USER_SERVICE + "account/email/register")
    Observable<HttpResponse<LoginResultBean>> register(@Body JsonObject mJsonObject);

    /**
     * Retrofit URL-encodes the email as a query value. The raw HttpResponse type leaves the
     * payload untyped, so callers can only read the wrapper's own fields.
     */
    @GET(USER_SERVICE + "account/email/captcha")
    Observable<HttpResponse> getVerifyCode(@Query("email") String email);

    /**
     * Password changes also return a LoginResultBean, the same result type as the login endpoints.
     */
    @POST(USER_SERVICE + "account/email/password")
    Observable<HttpResponse<LoginResultBean>> modifyPassWord(@Body JsonObject mJsonObject);

    /**
     * The payload stays a raw Gson JsonObject, so callers must read its fields by name. A renamed
     * server field would go unnoticed until run time.
     */
    @GET(USER_SERVICE + "account/getVerifyEmail")
    Observable<HttpResponse<JsonObject>> verifyEmail();

    /**
     * The OAuth provider's details travel in the caller-built JsonObject. The response type is
     * shared with the email and guest logins.
     */
    @POST(USER_SERVICE + "account/login/oauth")
    Observable<HttpResponse<LoginResultBean>> socialLogin(@Body JsonObject mJsonObject);

    // 获取个人资料
    @GET(USER_SERVICE + "account/profile")
    Observable<HttpResponse<ProfileBean>> getProfile();

    // 获取商品列表
    @GET(USER_SERVICE + "account/product")
    Observable<HttpResponse<ProductData>> productList();

    /**
     *
     * 获取订阅商品列表
     *
     * @param supportSub 传1表示获取月订阅年订阅
     */
    @GET(USER_SERVICE + "account/product")
    Observable<HttpResponse<ProductData>> productList(@Query("supportSub") int supportSub);

    /**
     *
     * 获取谷歌商品列表
     */
    @GET(USER_SERVICE + "pay/getProductId")
    Observable<HttpResponse<List<SkuTypeBean>>> googleProductList(@Query("paymentType") int paymentType);

    /**
     *
     * 统一获取订单
     */
    @GET(USER_SERVICE + "pay/getOrder")
    Observable<HttpResponse> getOrder(@Query("chargeType") int chargeType, @Query("productType") int productType, @Query("vo") String skuId, @Query("paymentType") int paymentType);

    /**
     * 统一上传订单
     */
    @POST(USER_SERVICE + "pay/googlePay")
    Observable<HttpResponse> googlePay(@Body JsonObject mJsonObject);

    //统计了错误日志收集
    @POST(USER_SERVICE + "pay/logUpload")
    Observable<HttpResponse> payErrorLogUpload(@Body JsonObject mJsonObject);

    /**
     * The list comes back inside CommonBeanWrapper, which is the same wrapper the other list
     * endpoints in this interface use.
     */
    @GET(NOVEL_SERVICE + "search/hot")
    Observable<HttpResponse<CommonBeanWrapper<SearchHotBean>>> getSearchHot();

    /**
     * Each change to keyword is a separate request, so how often this runs is up to the caller.
     */
    @GET(NOVEL_SERVICE + "search/book/hint")
    Observable<HttpResponse<CommonBeanWrapper<SearchHintBean>>> getSearchBookHint(@Query("keyword") String keyword);

    /**
     * Paged search. Query parameters are sent by name, so the order of limit and offset here does
     * not matter to the server. For example, offset 20 with limit 20 asks for the third page.
     */
    @GET(NOVEL_SERVICE + "search/book")
    Observable<HttpResponse<CommonBeanWrapper<SearchBookBean>>> getSearchBook(@Query("keyword") String keyword
            , @Query("type") int type
            , @Query("limit") int limit
            , @Query("offset") int offset);

    /**
     * The index content depends on typeId, which callers presumably take from the tabs returned by
     * discoverTab.
     */
    @GET(NOVEL_SERVICE + "discover/index")
    Observable<HttpResponse<DiscoverIndexBean>> discoverIndex(@Query("typeId") int typeId);

    /**
     * Banners come as a bare List inside HttpResponse, with no CommonBeanWrapper around it.
     */
    @GET(NOVEL_SERVICE + "discover/banner")
    Observable<HttpResponse<List<DiscoverBannerBean>>> getDiscoverBanner();

    /**
     * Returns a plain list of DiscoverTabBean.
     */
    @GET(NOVEL_SERVICE + "discover/tab")
    Observable<HttpResponse<List<DiscoverTabBean>>> discoverTab();

    /**
     * bookId is a String here, while the chapter and unlock endpoints take an int. Retrofit turns
     * both into the same query text, so callers can pass either form of the same id.
     */
    @GET(NOVEL_SERVICE + "book/detail")
    Observable<HttpResponse<BookDetailsBean>> bookDetail(@Query("bookId") String bookId);

    /**
     * Uses the same bookId query as bookDetail but deserializes the payload as a list of
     * BookDetailsBean.
     */
    @GET(NOVEL_SERVICE + "book/detailList")
    Observable<HttpResponse<List<BookDetailsBean>>> bookDetailList(@Query("bookId") String bookId);

    // 批量解锁
    @POST(NOVEL_SERVICE + "book/batchUnlock")
    Observable<HttpResponse<List<ZipUrlBean>>> batchUnlock(@Body JsonObject mJsonObject);

    /**
     * Returns one ZipUrlBean for a single chapter of a book. batchUnlock returns a list of the
     * same type.
     */
    @GET(NOVEL_SERVICE + "book/download")
    Observable<HttpResponse<ZipUrlBean>> getZipUrl(@Query("bookId") int bookId, @Query("chapter") int chapter);

    //查询解锁按钮状态
    @GET(NOVEL_SERVICE + "book/batchUnlockButton")
    Observable<HttpResponse<BatchUnlockButton>> getBatchUnlockButton(@Query("bookId") int bookId);

    //查询批量解锁消耗
    @GET(NOVEL_SERVICE + "book/batchUnlockConsume")
    Observable<HttpResponse<List<UnlockConsume>>> getBatchUnlockConsume(@Query("bookId") int bookId
            , @Query("startChapterIndex") int startChapterIndex);

    //开启或修改状态自动解锁开关
    @GET(NOVEL_SERVICE + "book/chapter/unlock/switch")
    Observable<HttpResponse> switchAutoUnlock(@Query("bookId") int bookId
            , @Query("switchOn") int switchOn);

    //获取批量解锁章节详情
    @GET(NOVEL_SERVICE + "book/chapter/unlock/info")
    Observable<HttpResponse<BookUnlockBean>> getUnlockInfo(@Query("bookId") int bookId);

    /**
     * Fetches the catalogue for an int bookId.
     */
    @GET(NOVEL_SERVICE + "book/catalogues")
    Observable<HttpResponse<BookDetailCataloguesBean>> bookDetailCatalogues(@Query("bookId") int bookId);

    // 退出阅读器时推荐
    @GET(NOVEL_SERVICE + "book/quit/recommend")
    Observable<HttpResponse<List<BookRecommendBean>>> bookQuitCommend(@Query("bookId") String bookId);

    //点击统计
    @POST(NOVEL_SERVICE + "click/banner")
    Observable<HttpResponse> bannerClick(@Query("id") String id);

    //点击统计
    @POST(NOVEL_SERVICE + "click/splashWindow")
    Observable<HttpResponse> splashWindowClick(@Query("id") String id);


    /**
     * Shares the categoryTag/index path with genresTagIndex. The same JSON is read into
     * CategoryTagBean here, so each bean keeps only the fields whose names it declares.
     */
    @GET(NOVEL_SERVICE + "categoryTag/index")
    Observable<HttpResponse<CommonBeanWrapper<CategoryTagBean>>> categoryTagIndex();

    /**
     * Same request as categoryTagIndex, with the items deserialized into GenresTagBean.
     */
    @GET(NOVEL_SERVICE + "categoryTag/index")
    Observable<HttpResponse<CommonBeanWrapper<GenresTagBean>>> genresTagIndex();

    /**
     * cid selects the category and type selects the listing variant. limit and offset page through
     * the results the same way getSearchBook does.
     */
    @GET(NOVEL_SERVICE + "categoryTag/list")
    Observable<HttpResponse<CommonBeanWrapper<DiscoverItemBean>>> categoryTagList(@Query("cid") int cid
            , @Query("type") int type
            , @Query("limit") int limit
            , @Query("offset") int offset);

    /**
     * POST with only query parameters, so Retrofit sends an empty body. cid is a String here,
     * while categoryTagList takes an int.
     */
    @POST(NOVEL_SERVICE + "click/categoryTag")
    Observable<HttpResponse> categoryTagWindowClick(@Query("cid") String cid
            , @Query("type") int type);


    /**
     * The result type AddBookshelf is also returned by the notification and five-star task
     * endpoints.
     */
    @POST(NOVEL_SERVICE + "bookshelf/add")
    Observable<HttpResponse<AddBookshelf>> addToShelf(@Body JsonObject mJsonObject);

    /**
     * RemoveBean is serialized as the body by the configured converter. The payload type is a
     * nested HttpResponse.
     */
    @POST(NOVEL_SERVICE + "bookshelf/del")
    Observable<HttpResponse<HttpResponse>> removeBook(@Body RemoveBean mRemoveBean);

    // 增加或更新历史记录
    @POST(NOVEL_SERVICE + "bookshelf/read/history/upload")
    Observable<HttpResponse<HttpResponse>> uploadReadHistory(@Body JsonObject mJsonObject);


    // 阅读历史记录
    @GET(NOVEL_SERVICE + "bookshelf/read/history")
    Observable<HttpResponse<CommonBeanWrapper<ReadHistoryBean>>> getReadHistory(@Query("offset") int offset
            , @Query("limit") int limit);

    // 删除历史记录
    @POST(NOVEL_SERVICE + "bookshelf/read/history/del")
    Observable<HttpResponse> delReadHistory(@Body JsonObject mJsonObject);

    // 清理历史记录
    @POST(NOVEL_SERVICE + "bookshelf/read/history/clear")
    Observable<HttpResponse> clearReadHistory();

    /**
     * Overloads getRecommend. The String bookId parameter picks this endpoint, and the no-argument
     * form below calls a different path with a different result type.
     */
    @GET(NOVEL_SERVICE + "book/after/recommend")
    Observable<HttpResponse<RecommendData>> getRecommend(@Query("bookId") String id);

    /**
     * Called with no arguments, this overload requests bookshelf/continue/recommend and parses a
     * HomeRecommendData.
     */
    @GET(NOVEL_SERVICE + "bookshelf/continue/recommend")
    Observable<HttpResponse<HomeRecommendData>> getRecommend();

    // 图文反馈
    @POST(USER_SERVICE + "feedback/submit")
    Observable<HttpResponse> feedback(@Body JsonObject mJsonObject);

    // 充值取消反馈
    @POST(USER_SERVICE + "feedback/cancel")
    Observable<HttpResponse> feedbackPayCancel(@Body JsonObject mJsonObject);

    // 书籍详情反馈
    @POST(USER_SERVICE + "feedback/bookDetail")
    Observable<HttpResponse> feedbackBookDetail(@Body JsonObject mJsonObject);

    //作者反馈
    @POST(USER_SERVICE + "feedback/author")
    Observable<HttpResponse> author(@Body JsonObject mJsonObject);

    /**
     * type picks which library recommendation set the GuessData holds.
     */
    @GET(NOVEL_SERVICE + "book/library/recommend")
    Observable<HttpResponse<GuessData>> getLibraryRecommend(@Query("type") int type);

    /**
     * Reuses the CommonBeanWrapper of DiscoverItemBean shape from categoryTagList, so the same
     * item handling can render both.
     */
    @GET(NOVEL_SERVICE + "book/first/recommend")
    Observable<HttpResponse<CommonBeanWrapper<DiscoverItemBean>>> firstRecommend();

    /**
     * Returns one SpecialProductBean from the user service. It is separate from the
     * account/product list.
     */
    @GET(USER_SERVICE + "account/specialProduct")
    Observable<HttpResponse<SpecialProductBean>> specialProduct();

    // 开启通知任务完成
    @POST(USER_SERVICE + "activity/turnOnNotifyDone")
    Observable<HttpResponse<AddBookshelf>> turnOnNotifyDone();

    // 五星好评任务完成
    @POST(USER_SERVICE + "activity/fiveStarDone")
    Observable<HttpResponse<AddBookshelf>> fiveStarDone();

    // 获取应用账户信息
    @GET(USER_SERVICE + "account/profile")
    Observable<HttpResponse<AccountBean>> accountProfile();

    // 购买书籍
    @POST(USER_SERVICE + "account/unlock")
    Observable<HttpResponse<JsonElement>> accountUnlock(@Query("bookId") int bookId
            , @Query("chapter") int chapter
            , @Query("type") int type);

    // 购买书籍单章
    @POST(NOVEL_SERVICE + "book/unlock")
    Observable<HttpResponse<JsonElement>> bookUnlock(@Query("bookId") int bookId
            , @Query("chapter") int chapter
            , @Query("type") int type);

    // 广告视频开始
    @GET(USER_SERVICE + "ad/video/start")
    Observable<HttpResponse<JsonElement>> videoStart(@Query("bookId") int bookId
            , @Query("chapter") int chapter
            , @Query("type") int type);

    // 获取广告完成奖励
    @GET(USER_SERVICE + "ad/video/finish")
    Observable<HttpResponse<VideoRewardBean>> videoFinish(@Query("bookId") int bookId
            , @Query("chapter") int chapter
            , @Query("type") int type);

    //兑换
    @POST(USER_SERVICE + "activity/exchange/code")
    Observable<HttpResponse<JsonElement>> exchangeCode(@Body JsonObject json);

    //登录通知，获取回归奖励
    @POST(USER_SERVICE + "account/login/notify")
    Observable<HttpResponse<WelcomeReward>> welcomeBack();

    //设置用户的阅读偏好设置，选择书籍类型
    @POST(USER_SERVICE + "account/set/preference")
    Observable<HttpResponse> postPreference(@Body PreferenceTagListModels models);

    //获取阅读偏好配置
    @GET(USER_SERVICE + "account/get/preference")
    Observable<HttpResponse<PreferenceTagListModels>> requestReadPreferences();

    //获取阅读偏好设置需要的书籍类型列表
    @GET(NOVEL_SERVICE + "categoryTag/listAllTag")
    Observable<HttpResponse<CommonBeanWrapper<PreferenceTagsModel>>> requestPreferencesTags();

    /**
     * The genre list is unwrapped and returned as a plain List.
     */
    @GET(NOVEL_SERVICE + "book/category/list")
    Observable<HttpResponse<List<BookGenresBean>>> getBookGenres();

    /**
     * Read tasks come wrapped in CommonBeanWrapper, and doneReadTask reports completion of one of
     * them.
     */
    @GET(USER_SERVICE + "activity/read/task/list")
    Observable<HttpResponse<CommonBeanWrapper<ReadTaskBean>>> getReadTaskList();

    /**
     * Reads the user's reading statistics from the user service. The read-task endpoints live
     * there too.
     */
    @GET(USER_SERVICE + "activity/read/statistic")
    Observable<HttpResponse<ReadStatisticBean>> getReadStatistic();

    /**
     * The caller's JsonObject names the completed task. The payload type is a nested HttpResponse,
     * the same as in removeBook.
     */
    @POST(USER_SERVICE + "activity/read/task/done")
    Observable<HttpResponse<HttpResponse>> doneReadTask(@Body JsonObject mJsonObject);

    /**
     * 金币包周逻辑
     */
    @GET(USER_SERVICE + "pay/coinVipAward")
    Observable<HttpResponse<DayCoinsModel>> requestDayCoins();

    /**
     * Returns the chapter list for an int bookId, in the BookChapterListBean shape.
     */
    @GET(NOVEL_SERVICE + "chapter/get")
    Observable<HttpResponse<BookChapterListBean>> getBookChapter(@Query("bookId") int bookId);

    /**
     * Needs both bookId and the chapter id, so a caller must already know which chapter to load
     * before calling.
     */
    @GET(NOVEL_SERVICE + "chapter/getContent")
    Observable<HttpResponse<BookChapterBean>> getChapterContent(@Query("bookId") int bookId, @Query("id") int id);

    //上传图片
    @Multipart
    @POST(VENDOR_SERVICE + "storage/upload/ncImg")
    Observable<HttpResponse<FilePathBean>> uploadImage(@Part MultipartBody.Part part);

    // 作者书籍
    @GET(NOVEL_SERVICE + "author/book/list")
    Observable<HttpResponse<AuthorBook>> getAuthorBookList(@Query("limit") int limit
            , @Query("offset") int offset);

    //添加作者书籍
    @POST(NOVEL_SERVICE + "author/book/add")
    Observable<HttpResponse<BookId>> submitBook(@Body JsonObject mJsonObject);


    // 作者注册
    @POST(USER_SERVICE + "author/register")
    Observable<HttpResponse> authorRegister(@Body JsonObject mJsonObject);

    // 作者信息
    @GET(USER_SERVICE + "author/profile")
    Observable<HttpResponse<AuthorProfile>> getAuthorProfile();

    // 作者信息更新
    @POST(USER_SERVICE + "author/update")
    Observable<HttpResponse> authorUpdate(@Body JsonObject mJsonObject);

    // 小说详情
    @GET(NOVEL_SERVICE + "author/book/detail")
    Observable<HttpResponse<AuthorBook.ItemsBean>> getAuthorBookDetail(@Query("bookId") int bookId);

    //编辑书籍
    @POST(NOVEL_SERVICE + "author/book/update")
    Observable<HttpResponse> updateBook(@Body JsonObject mJsonObject);

    //删除书籍
    @POST(NOVEL_SERVICE + "author/book/delete")
    Observable<HttpResponse> deleteBook(@Body JsonObject mJsonObject);

    //标签
    @GET(NOVEL_SERVICE + "book/tags/list")
    Observable<HttpResponse<List<BookTagBean>>> getBookTag();

    //添加章节
    @POST(NOVEL_SERVICE + "chapter/update")
    Observable<HttpResponse<Boolean>> updateChapter(@Body JsonObject mJsonObject);

    //删除章节
    @POST(NOVEL_SERVICE + "chapter/delete")
    Observable<HttpResponse<Boolean>> deleteChapter(@Body JsonObject mJsonObject);

    //获取收益规则
    @GET(NOVEL_SERVICE + "author/book/incomeRule")
    Observable<HttpResponse<IncomeRule>> incomeRule();

    // 账号注销协议
    @GET(USER_SERVICE + "account/accountCancellation")
    Observable<HttpResponse> accountCancellation();
    //获取账户注销信息
    @GET(USER_SERVICE + "account/get/accountCancellation/info")
    Observable<HttpResponse<AccountCancellationInfo>> getAccountCancellationInfo();

    // 自动解锁配置列表
    @GET(NOVEL_SERVICE + "book/chapter/unlock/config")
    Observable<HttpResponse<CommonBeanWrapper<AutoUnlockConfigBean>>> getAutoUnlockConfigList(@Query("offset") int offset,
                                         @Query("limit") int limit);
    //获取订单状态
    @GET(USER_SERVICE + "pay/orderState")
    Observable<OrderStateData> orderState(@Query("orderNo") String orderNo);


    //获取书架首页数据
    @GET(NOVEL_SERVICE + "bookshelf/index")
    Observable<HttpResponse<LibraryData>> getShelfIndexData();

    /**
     * 开屏窗口消息弹窗信息接口
     */
    @GET(USER_SERVICE + "activity/getPopWindow")
    Observable<HttpResponse<PopBean>> getPopWindow(@Query("navCode") int navCode);


    /**
     * 会员信息列表
     */
    @GET(USER_SERVICE + "account/vip/product")
    Observable<HttpResponse<CommonBeanWrapper<VIPInfoListModel>>> getVIPListInfo();

    /**
     * 会员记录列表
     */
    @GET(USER_SERVICE + "account/membership/record")
    Observable<HttpResponse<CommonBeanWrapper<PurchaseHistoryBean>>> membershipRecord(@Query("offset") int offset
            , @Query("limit") int limit);

    /**
     * 每日签到
     */
    @POST(USER_SERVICE + "activity/sign")
    Observable<HttpResponse<JsonElement>> dailySign();

    /**
     * 通知数量
     */
    @GET(USER_SERVICE + "notify/count")
    Observable<HttpResponse<MessageCountBean>> notifyCount(@Query("pushMessageType") int pushMessageType,
                                                           @Query("timeStamp") long timeStamp);

    /**
     * 通知列表
     */
    @GET(USER_SERVICE + "notify/list")
    Observable<HttpResponse<CommonBeanWrapper<MessageBean>>> notifyList(@Query("pushMessageType") int pushMessageType,
                                                                        @Query("timeStamp") long timeStamp,
                                                                        @Query("limit") int limit,
                                                                        @Query("offset") int offset);

    /**
     * 用户信息上传接口
     */
    @POST(USER_SERVICE + "statistics/insert")
    Observable<HttpResponse> statistics(@Body JsonObject mJsonObject);

    /**
     * 输入作者验证码
     */
    @GET(USER_SERVICE + "author/getVerifyEmail")
    Observable<HttpResponse<Boolean>> getVerifyEmail();

    //获取dailySign页面所需信息
    @GET(USER_SERVICE + "activity/signPanel")
    Observable<HttpResponse<DailySignTaskInfo>> getDailySignTask();

    /**
     * 免费通行卡记录列表
     */
    @GET(USER_SERVICE + "account/list/freePass/record")
    Observable<HttpResponse<List<PassCardHistoryModel>>> requestFreePassRecordList(@Query("type") int type, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 获取运营事件列表
     */
    @GET(USER_SERVICE + "activity/oper/event/list")
    Observable<HttpResponse<ListModel<InboxEvent>>> getEventList(@Query("limit") int limit, @Query("offset") int offset);
}
