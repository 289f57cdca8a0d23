/*
 * Stand-in for the app's own backend: the main API server, the ad servers (ads.example,
 * adserver.example), the track-install server (track.example), the push server
 * (pushservice.example) and the event server (events.example). A plain stand-in, not the real
 * service: one JDK HttpServer on a free loopback port serves all of those hosts by path,
 * answering from its data set (stubs/data/server-data.json, on the classpath) and from the
 * per-user state it keeps in memory.
 *
 * Adding an endpoint: one on(...) line in routes() and, when it needs more than a lambda, a
 * method that reads the call's params and the caller's state and returns the envelope's data
 * (or throws Failure for a non-success code).
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import javax.imageio.ImageIO;
import java.util.UUID;

public final class AppServer {

    /** Answers one call with the envelope's data, or throws Failure. */
    public interface Endpoint {
        Object answer(Call call);
    }

    /** A call that fails: its code and message go into the envelope. */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The envelopes: APP is MBResponse and XResponse (code 1, message), TRACK is TResponse (code 200, msg), PUSH is CommonResponse (code 200, msg). */
    enum Envelope { APP, TRACK, PUSH }

    private record Route(Envelope envelope, Endpoint endpoint) {
    }

    /** One request: its headers, and the query and body params in one object (body wins). */
    public final class Call {
        final HttpExchange exchange;
        final JSONObject params;

        Call(HttpExchange exchange, JSONObject params) {
            this.exchange = exchange;
            this.params = params;
        }

        public String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        public String param(String name) {
            String value = params.getString(name);
            return value == null ? "" : value;
        }

        /** The calling user: by login token, else by the deviceId header; 401 when neither is known. */
        public User user() {
            User user = tokens.get(header("uaToken"));
            if (user == null) user = devices.get(header("deviceId"));
            if (user == null) throw new Failure(401, "unknown device, report it first");
            return user;
        }
    }

    /** A user: the device user made on the first device report, with everything the app keeps on the server. */
    public static final class User {
        public final long id;
        public final String deviceId;
        public final long registerTime = System.currentTimeMillis();
        public String token = UUID.randomUUID().toString().replace("-", "");
        public String name;
        public String phone;
        public String wechatOpenId; // the WeChat account bound by a WeChat login
        public int coins;
        public long cashCents;
        public int reports;
        public int quizProgress;
        public final Map<String, Set<Integer>> unlocked = new HashMap<>();
        public final List<JSONObject> history = new ArrayList<>();
        public final List<JSONObject> favourites = new ArrayList<>();
        public final List<JSONObject> withdrawals = new ArrayList<>();
        public final Map<String, Long> adShows = new HashMap<>();
        final JSONObject payAccounts = new JSONObject(); // the pay accounts bound (wechat, alipay, alipayLogin), as payBindings keeps them
        final JSONObject privacySwitches = new JSONObject(); // the switches saved (messageNotifyFlag, personalRecommendationFlag)

        User(long id, String deviceId) {
            this.id = id;
            this.deviceId = deviceId;
        }

        /** The user as the app's UserInfo. */
        JSONObject info(JSONObject data) {
            JSONObject info = new JSONObject();
            info.put("id", id);
            info.put("uaToken", token);
            info.put("userUniqueId", "u" + id);
            info.put("guestUniqueId", "g" + id);
            info.put("guestFlag", phone == null && wechatOpenId == null ? "1" : "2");
            info.put("loginType", phone != null ? 2 : wechatOpenId != null ? 3 : 0);
            info.put("userName", name);
            info.put("phone", phone);
            info.put("headerImage", data.getJSONObject("newUser").getString("headerImage"));
            info.put("status", 0);
            info.put("memberFlag", 0);
            info.put("newUserFlag", reports <= 1 ? 1 : 0);
            info.put("coinTotal", String.valueOf(coins));
            info.put("cashTotal", cash(cashCents));
            info.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(registerTime)));
            info.put("deviceId", deviceId);
            // the WeChat account of a login or a pay binding, the Alipay user of an Alipay binding
            JSONObject wechat = payAccounts.getJSONObject("wechat"), alipay = payAccounts.getJSONObject("alipay");
            info.put("wechatOpenId", wechatOpenId != null ? wechatOpenId : wechat == null ? null : wechat.getString("id"));
            info.put("alipayUserId", alipay == null ? null : alipay.getString("id"));
            // the switches as saved (the app reads the recommendation switch as recommendFlag)
            info.put("messageNotifyFlag", privacySwitches.get("messageNotifyFlag"));
            info.put("recommendFlag", privacySwitches.get("personalRecommendationFlag"));
            return info;
        }
    }

    private final JSONObject data;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> devices = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, JSONObject> installs = new HashMap<>();
    private final Map<String, JSONObject> pushDevices = new HashMap<>();
    private final List<JSONObject> chat = new ArrayList<>();
    private final List<JSONObject> events = new ArrayList<>();
    private String examinePackageFlag = "0";
    private final Map<String, Integer> refused = new HashMap<>(); // deviceId -> the code its app calls get
    private long nextUserId = 10001;

    private AppServer(String dataText) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // the data set's pictures (img.example) are served here, each a small PNG of its name
        this.data = JSON.parseObject(dataText.replace("https://img.example/", getBaseUrl() + "/img/"));
        http.createContext("/", this::handle);
        http.createContext("/img/", this::picture);
        routes();
    }

    /** Loads the data set and starts serving on a free loopback port. */
    public static AppServer start() {
        try (InputStream in = AppServer.class.getResourceAsStream("/server-data.json")) {
            if (in == null) throw new IllegalStateException("server-data.json is not on the classpath");
            AppServer server = new AppServer(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Refuses the app calls of a device with a code: 651/656 a blocked device, 10010 a deleted one. */
    public synchronized void refuse(String deviceId, int code) {
        refused.put(deviceId, code);
    }

    /** The review-mode switch that deviceStartV2 and deviceReportV2 hand out: "1" on, "0" off (the default). */
    public synchronized void setExaminePackageFlag(String flag) {
        examinePackageFlag = flag;
    }

    public synchronized User user(String deviceId) {
        return devices.get(deviceId);
    }

    public JSONObject data() {
        return data;
    }

    private void routes() {
        on("POST", "/api/appDevice/deviceReportV2", Envelope.APP, this::deviceReport);
        on("POST", "/api/appDevice/deviceStartV2", Envelope.APP, this::deviceStart);
        on("POST", "/api/appDevice/attributeBizV2", Envelope.APP, this::startJumps);
        on("GET", "/api/globalConfig/getConfigInfo", Envelope.APP, c -> data.getJSONObject("config"));
        on("GET", "/api/sysConfig/getUrlConfigList", Envelope.APP, c -> data.getJSONArray("agreements"));
        on("GET", "/api/resourceData/footerNavigationData", Envelope.APP, c -> data.getJSONArray(reviewMode() ? "reviewTabs" : "tabs"));
        on("GET", "/api/appFunctionSwitch/getFunctionSwitchList", Envelope.APP, this::functionSwitches);
        on("GET", "/api/appUser/getUserInfo", Envelope.APP, c -> c.user().info(data));
        on("POST", "/api/userVideo/buyVideoEpisode", Envelope.APP, this::buyEpisode);
        on("GET", "/track_install", Envelope.TRACK, this::trackInstall);
        on("POST", "/track_daip", Envelope.TRACK, this::trackIp);
        on("POST", "/api/push_device/save", Envelope.PUSH, this::savePushDevice);
        on("POST", "/recall", Envelope.PUSH, this::recordEvent);
        // ad layer: reward orders, ad report rules, ad event and risk reports
        on("POST", "/api/order/orderPreV2", Envelope.APP, this::adOrderPre);
        on("POST", "/api/order/adCompleteV2", Envelope.APP, this::adComplete);
        on("POST", "/api/adunpack/collConfigListV2", Envelope.APP, c -> adLayer().getJSONObject("ruleConfig"));
        on("POST", "/apiclient/addt/zcoll", Envelope.APP, this::adEvent);
        on("POST", "/api/apprch/fxjc", Envelope.APP, this::riskReport);
        on("POST", "/api/adcmm/aupec", Envelope.APP, this::adShownReport);
        // end ad layer
        // pay and auth (PayApi)
        on("POST", "/api/pay/prePay", Envelope.APP, this::prePay);
        on("GET", "/api/pay/payResult", Envelope.APP, c -> order(c).getBooleanValue("paid"));
        on("POST", "/api/pay/payErrorNotify", Envelope.APP, c -> { payErrors.add(c.params); return null; });
        on("GET", "/api/pay/authAliLogin", Envelope.APP, c -> bind(c, "alipayLogin", c.param("authCode")) != null);
        on("POST", "/api/pay/alipayUserAuth", Envelope.APP, this::alipayUserAuth);
        on("POST", "/api/pay/wechatUserAuth", Envelope.APP, c -> bind(c, "wechat", c.param("wechatCode")));
        http.createContext("/h5pay/cashier", this::cashierPage);
        // end pay and auth
        // theme layer: operation dialogs and floats of a page
        on("GET", "/api/dialogNew/v2/getDialog", Envelope.APP, this::operationDialog);
        on("GET", "/api/dialogNew/v2/getFloatList", Envelope.APP, this::pageFloats);
        // core: analytics events (the app's track upload address) and the quick-app intercept rule
        on("POST", "/api/track/sa", Envelope.APP, c -> { analyticsEvents.add(c.params); return analyticsEvents.size(); });
        on("GET", "/api/adData/getQuickAppInterceptRule", Envelope.APP, c -> data.getJSONObject("quickAppInterceptRule"));
        on("POST", "/api/adData/quickAppInterceptReport", Envelope.APP, c -> { interceptReports.add(c.params); return interceptReports.size(); });
        // end core
        // drama part: the drama detail (episodes, unlock by reward ad, favourite, watch reports, circle task)
        on("POST", "/api/userVideo/videoDetailsV4", Envelope.APP, this::videoDetails);
        on("POST", "/api/userVideo/startWatchVideoV3", Envelope.APP, this::startWatch);
        on("POST", "/api/userVideo/overWatchVideoV3", Envelope.APP, this::overWatch);
        on("POST", "/api/userVideo/updateFavorite", Envelope.APP, this::toggleFavourite);
        on("POST", "/api/video/videoLockErrorReport", Envelope.APP, c -> { drama(c.param("videoId")); dramaReports.add(c.params); return null; });
        on("POST", "/api/video/updateVideoUnshelved", Envelope.APP, c -> { dramaReports.add(c.params); return null; });
        on("GET", "/api/taskCenter/getCircleTaskInfo", Envelope.APP, this::circleTask);
        // end drama part
        // dialog part: the new-user gift bag dialogs and their bonus pops
        on("GET", "/api/appUser/getNewGiftBagConfigV2", Envelope.APP, this::newGiftBag);
        on("POST", "/api/userPop/getBonusPopInfo", Envelope.APP, this::bonusPop);
        // end dialog part
        // home part: home tabs and lists, search, watch history and favourites, VIP packs, short-video circle task
        on("GET", "/api/video/categorys", Envelope.APP, this::homeCategories);
        on("GET", "/api/video/categoryVideoList", Envelope.APP, this::homeCategoryList);
        on("GET", "/api/video/recommendList", Envelope.APP, c -> homeDramas(null, null));
        on("GET", "/api/video/searchList", Envelope.APP, this::homeSearch);
        on("GET", "/api/videoSearch/searchConfigData", Envelope.APP, this::homeSearchConfig);
        on("POST", "/api/resourceData/appResourceList", Envelope.APP, c -> new JSONObject());
        on("POST", "/api/dialogData/getFunDialog", Envelope.APP, c -> new JSONArray());
        on("GET", "/api/userVideo/getVideoHistoryList", Envelope.APP, c -> homePage(c, c.user().history));
        on("GET", "/api/userVideo/getVideoHistoryLast", Envelope.APP, this::homeHistoryLast);
        on("GET", "/api/userVideo/favoriteList", Envelope.APP, c -> homePage(c, c.user().favourites));
        on("DELETE", "/api/userVideo/deleteFavorite", Envelope.APP, this::homeDeleteFavourites);
        on("GET", "/api/videoPremiumPack/userPackList", Envelope.APP, this::homePacks);
        on("GET", "/api/appUser/getWithdrawalGuideInfo", Envelope.APP, this::homeWithdrawalGuide);
        // end home part
        // money part: group chat, report, quiz progress, withdrawal
        on("GET", "/api/collageGroup/getChatWindowsStatus", Envelope.APP, this::chatWindowStatus);
        on("GET", "/api/collageGroup/getGroupMessageList", Envelope.APP, this::groupMessages);
        on("POST", "/api/collageGroup/v2/userSendMessage", Envelope.APP, this::sendMessage);
        on("GET", "/api/collageGroup/getOnlineUserList", Envelope.APP, this::onlineUsers);
        on("GET", "/api/collageGroup/withdrawGroup", Envelope.APP, c -> { chatMembers.remove(c.user().id); return ""; });
        on("GET", "/api/collageGroup/getReportContentList", Envelope.APP, c -> data.getJSONArray("reportReasons"));
        on("POST", "/api/collageGroup/report", Envelope.APP, this::report);
        on("GET", "/api/collageGroup/currentPackageInfo", Envelope.APP, this::redPacketState);
        on("GET", "/api/collageGroup/receivePackage", Envelope.APP, this::receiveRedPacket);
        on("GET", "/api/guessSong/progress", Envelope.APP, c -> quizProgress(c.user(), false));
        on("GET", "/api/guessSong/updateProgress", Envelope.APP, c -> quizProgress(c.user(), true));
        on("POST", "/api/guessSong/cleanRedPacketProgress", Envelope.APP, c -> { quizRedPackets.remove(c.user().id); return null; });
        on("GET", "/api/sysConfig/getAlipayAuthInfo", Envelope.APP, this::alipayAuthInfo);
        on("GET", "/api/withdrawalApprovalData/getUserWithdrawalInfoV2", Envelope.APP, this::withdrawalLevels);
        on("POST", "/api/withdrawalApprovalData/submitWithdrawalApplyCheckV2", Envelope.APP, c -> withdrawalCheck(c, c.user()));
        on("POST", "/api/withdrawalApprovalData/submitWithdrawalApply", Envelope.APP, this::withdrawalApply);
        on("POST", "/api/withdrawalApprovalData/withdrawalApplyRecord", Envelope.APP, this::withdrawalRecord);
        // end money part
        // money part: the new-user dialog data (the home page's entry red packet)
        on("POST", "/api/userPop/getDialogData", Envelope.APP, this::newUserDialog);
        // end money part
        // money part: the ad-free check (its countdown float and the welfare dialogs on back)
        on("GET", "/api/adFree/checkUserAdFree", Envelope.APP, this::checkUserAdFree);
        // end money part
        // app layer: login, log out, account cancel, privacy switches, mine functions, update
        on("GET", "/api/login/sendPhoneLoginVerifyCode", Envelope.APP, this::sendLoginCode);
        on("POST", "/api/login/loginByPhoneVerify", Envelope.APP, this::loginByPhone);
        on("POST", "/api/login/userLoginByWechat", Envelope.APP, this::loginByWechat);
        on("POST", "/api/login/checkUserAccount", Envelope.APP, this::checkAccount);
        on("POST", "/api/login/logOut", Envelope.APP, this::logOut);
        on("POST", "/api/login/cancel", Envelope.APP, this::cancelAccount);
        on("POST", "/api/appUser/saveUserPrivacySwitchConfig", Envelope.APP, this::savePrivacySwitches);
        on("GET", "/api/resourceData/getUserCenterFunc", Envelope.APP, c -> data.getJSONArray("userCenterFunc"));
        on("POST", "/api/dialogData/versionUpgrade", Envelope.APP, this::versionUpgrade);
        http.createContext("/download/app-update.apk", this::updateApk);
        // end app layer
        // review mode: the review drama home lists the dramas of a category as the home does,
        // each with its review id; a drama's review detail; the image texts (articles, atlas, posters) of a type
        on("GET", "/api/zApprove/categoryVideoList", Envelope.APP, this::reviewCategoryList);
        on("GET", "/api/zApprove/videoDetail", Envelope.APP, this::reviewDramaDetail);
        on("GET", "/api/zApprove/getRandomList", Envelope.APP, this::reviewImageTexts);
        // end review mode
        // the theme layer's preload resources, the log upload check and its report, the dramas whose
        // pictures the server changed, the mine page's member card
        on("GET", "/api/appDevice/getPreloadResource", Envelope.APP, c -> data.getJSONObject("preloadResource"));
        on("GET", "/api/appLog/uploadCheck", Envelope.APP, this::logUploadCheck);
        on("POST", "/api/appLog/reportLog", Envelope.APP, c -> { logReports.add(c.params); return ""; });
        on("GET", "/api/video/getImgModifiedVideoMap", Envelope.APP, this::imgModifiedDramas);
        on("POST", "/api/video/uploadVideoDatas", Envelope.APP, this::syncDramas); // the developer tools' drama sync
        on("GET", "/api/member/userMemberInfo", Envelope.APP, c -> data.getJSONObject("memberInfo"));
        // end preloads and log upload
    }

    private void on(String method, String path, Envelope envelope, Endpoint endpoint) {
        routes.put(method + " " + path, new Route(envelope, endpoint));
    }

    private boolean reviewMode() {
        return "1".equals(examinePackageFlag);
    }

    /**
     * The device user of the deviceId header, made on its first report. A phone that doesn't give
     * the app its IMEI (Android 10 on, and Robolectric's) sends the header blank: that is one device too.
     */
    private User deviceUser(Call call) {
        String deviceId = call.header("deviceId");
        User user = devices.get(deviceId);
        if (user == null) {
            JSONObject newUser = data.getJSONObject("newUser");
            user = new User(nextUserId++, deviceId);
            user.name = newUser.getString("namePrefix") + user.id;
            user.coins = newUser.getIntValue("coins");
            user.cashCents = newUser.getLongValue("cashCents");
            devices.put(deviceId, user);
            tokens.put(user.token, user);
        }
        return user;
    }

    /** deviceReportV2 (StartUpBean, read by the theme layer also for its A/B test data). */
    private Object deviceReport(Call call) {
        User user = deviceUser(call);
        user.reports++;
        JSONObject ads = data.getJSONObject("ads");
        JSONObject other = new JSONObject();
        other.put("examinePackageFlag", examinePackageFlag);
        other.put("examinePackageAdConfig", ads.getString("examinePackageAdConfig"));
        JSONObject answer = new JSONObject();
        answer.put("showAdFlag", ads.getIntValue("showAdFlag"));
        answer.put("registerTime", user.registerTime);
        answer.put("user", user.info(data));
        answer.put("adPreloadDataList", ads.getJSONArray("adPreloadDataList"));
        answer.put("adOtherConfigData", other.toJSONString());
        answer.put("abTestInitData", data.getJSONObject("abTest"));
        answer.putAll(ads.getJSONObject("insertAdSwitches"));
        return answer;
    }

    /** deviceStartV2 (AdInitConfigResponseData): the ad setup, the user's ad counts and the review-mode switch. */
    private Object deviceStart(Call call) {
        User user = deviceUser(call);
        JSONObject ads = data.getJSONObject("ads");
        JSONObject answer = new JSONObject();
        answer.put("adConfigData", ads.getJSONObject("adConfigData"));
        answer.put("adPrimeData", ads.getJSONObject("adPrimeData"));
        answer.put("adPrimeDataCount", user.adShows);
        answer.put("adInitSegmentFlag", ads.getString("adInitSegmentFlag"));
        answer.put("adPreloadDataList", ads.getJSONArray("adPreloadDataList"));
        answer.put("examinePackageFlag", examinePackageFlag);
        return answer;
    }

    /** attributeBizV2: the start jumps of the page, first-start ones only on the first start. */
    private Object startJumps(Call call) {
        boolean first = "1".equals(call.param("firstFlag"));
        JSONArray jumps = new JSONArray();
        for (Object item : data.getJSONArray("startJumps")) {
            JSONObject jump = (JSONObject) item;
            if (jump.getString("pageCode").equals(call.param("pageCode")) && (first || !jump.getBooleanValue("firstOnly"))) {
                jumps.add(jump);
            }
        }
        return jumps;
    }

    /** getFunctionSwitchList: the default switches, the page's own, and the review-mode ones when it is on. */
    private Object functionSwitches(Call call) {
        JSONObject all = data.getJSONObject("functionSwitches");
        JSONObject switches = new JSONObject();
        switches.putAll(all.getJSONObject("default"));
        JSONObject page = all.getJSONObject(call.param("pageCode"));
        if (page != null) switches.putAll(page);
        if (reviewMode()) switches.putAll(all.getJSONObject("review"));
        return switches;
    }

    private JSONObject drama(String videoId) {
        for (Object item : data.getJSONArray("dramas")) {
            if (((JSONObject) item).getString("videoId").equals(videoId)) return (JSONObject) item;
        }
        for (Object item : contentDramas()) {
            if (((JSONObject) item).getString("videoId").equals(videoId)) return (JSONObject) item;
        }
        throw new Failure(404, "no drama " + videoId);
    }

    /** The content SDK's dramas (its data set, pangrowth-data.json), which this server serves too, with the data set's contentDramas settings. */
    private JSONArray contentDramas;

    private JSONArray contentDramas() {
        if (contentDramas != null) return contentDramas;
        try (InputStream in = AppServer.class.getResourceAsStream("/pangrowth-data.json")) {
            if (in == null) throw new IllegalStateException("pangrowth-data.json is not on the classpath");
            JSONObject content = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("https://img.example/", getBaseUrl() + "/img/"));
            contentDramas = new JSONArray();
            for (Object item : content.getJSONArray("dramas")) {
                JSONObject sdk = (JSONObject) item;
                JSONObject drama = (JSONObject) data.getJSONObject("contentDramas").clone();
                drama.put("videoId", sdk.getString("id"));
                drama.put("videoTitle", sdk.getString("title"));
                drama.put("videoImg", sdk.getString("coverImage"));
                drama.put("videoType", sdk.getString("type"));
                drama.put("videoStatus", sdk.getIntValue("status") == 1 ? 2 : 1); // the SDK's finished (1) is the server's 2
                drama.put("videoTotal", sdk.getIntValue("total"));
                drama.put("introduce", sdk.getString("desc"));
                contentDramas.add(drama);
            }
            return contentDramas;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** buyVideoEpisode: unlocks an episode for coins; 30002 when the coins don't cover it. */
    private Object buyEpisode(Call call) {
        User user = call.user();
        JSONObject drama = drama(call.param("videoId"));
        int episode = call.params.getIntValue("videoDataCollectNoIndex");
        if (episode < 1 || episode > drama.getIntValue("videoTotal")) throw new Failure(400, "no episode " + episode);
        Set<Integer> unlocked = user.unlocked.computeIfAbsent(drama.getString("videoId"), k -> new TreeSet<>());
        if (episode > drama.getIntValue("videoFreeEpisode") && !unlocked.contains(episode)) {
            int price = drama.getIntValue("episodePrice");
            if (user.coins < price) throw new Failure(30002, "金币不足，解锁需要" + price + "金币，当前" + user.coins + "金币");
            user.coins -= price;
            unlocked.add(episode);
        }
        JSONObject answer = new JSONObject();
        answer.put("coinTotal", String.valueOf(user.coins));
        answer.put("videoHadUnlockEpisode", unlocked);
        return answer;
    }

    /** track_install (TrackInstallBean): attributed when the data set knows the channel. */
    private Object trackInstall(Call call) {
        // the IMEI-style device_id is empty on current Android: the android_id names the device then
        String deviceId = call.param("device_id").isBlank() ? call.param("android_id") : call.param("device_id");
        installs.put(deviceId, call.params);
        JSONObject match = data.getJSONObject("attributions").getJSONObject(call.param("channel"));
        JSONObject answer = new JSONObject();
        answer.put("is_map", match == null ? 0 : 1);
        if (match != null) {
            answer.putAll(match);
            if (!"1".equals(call.param("is_return"))) answer.remove("extend_params");
        }
        return answer;
    }

    /** track_daip: the caller's address as the server sees it. */
    private Object trackIp(Call call) {
        String address = call.exchange.getRemoteAddress().getAddress().getHostAddress();
        JSONObject install = installs.computeIfAbsent(call.param("device_id"), k -> new JSONObject());
        install.put("ipv6", address);
        return address;
    }

    /** push_device/save: keeps the device's push token. */
    private Object savePushDevice(Call call) {
        String token = call.param("channel_token").isBlank() ? call.param("jiguang_token") : call.param("channel_token");
        if (token.isBlank()) throw new Failure(400, "push token missing");
        pushDevices.put(call.param("device_id"), call.params);
        return null;
    }

    // push and recall: what the push server keeps for a device
    /** The params of the device's last push_device/save, or null when it has not saved a token. */
    public synchronized JSONObject pushDevice(String deviceId) {
        return pushDevices.get(deviceId);
    }

    /** The events with the given code (event_code) that the event server got from the device (base_info.$device_id). */
    public synchronized List<JSONObject> recallEvents(String code, String deviceId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject event : events) {
            JSONObject base = event.getJSONObject("base_info");
            if (code.equals(event.getString("event_code")) && base != null && deviceId.equals(base.getString("$device_id"))) found.add(event);
        }
        return found;
    }

    /** recall: the event server keeps each event it is sent. */
    private Object recordEvent(Call call) {
        events.add(call.params);
        return null;
    }

    // ---- ad layer ----
    private final Map<String, JSONObject> adOrders = new HashMap<>();
    private final Map<Long, Integer> adRewardsToday = new HashMap<>();
    private final List<JSONObject> adEvents = new ArrayList<>();
    private final List<JSONObject> riskReports = new ArrayList<>();

    private JSONObject adLayer() {
        return data.getJSONObject("adLayer");
    }

    /** The reward orders not completed yet, by order number. */
    public synchronized Map<String, JSONObject> adOrders() {
        return new HashMap<>(adOrders);
    }

    /** The ad events (zcoll) and risk reports received, in order. */
    public synchronized List<JSONObject> adEvents() {
        return new ArrayList<>(adEvents);
    }

    public synchronized List<JSONObject> riskReports() {
        return new ArrayList<>(riskReports);
    }

    /** One field of the app's "@"-joined serviceData ("k=v@k=v..."). */
    private static String serviceField(String serviceData, String key) {
        for (String part : serviceData.split("@")) {
            if (part.startsWith(key + "=")) return part.substring(key.length() + 1);
        }
        return "";
    }

    /** The business ad type whose slot is adPrimeId, or the id itself when it is not in the data. */
    private String adTypeOf(String adPrimeId) {
        JSONObject prime = data.getJSONObject("ads").getJSONObject("adPrimeData");
        for (String key : prime.keySet()) {
            if (adPrimeId.equals(prime.getString(key))) return key;
        }
        return adPrimeId;
    }

    /** orderPreV2: opens a reward order for the serviceData's orderNo; 671 once the user's rewards of the day are used up. */
    private Object adOrderPre(Call call) {
        User user = deviceUser(call);
        JSONObject rules = adLayer();
        if (adRewardsToday.getOrDefault(user.id, 0) >= rules.getIntValue("rewardDailyLimit")) {
            throw new Failure(671, rules.getString("rewardLimitTip"));
        }
        String orderNo = serviceField(call.param("bizParams"), "orderNo");
        if (orderNo.isBlank()) throw new Failure(400, "orderNo missing in bizParams");
        JSONObject order = new JSONObject();
        order.put("userId", user.id);
        order.put("adPrimeId", call.param("adPrimeId"));
        order.put("bizParams", call.param("bizParams"));
        adOrders.put(orderNo, order);
        JSONObject answer = new JSONObject();
        answer.put("adPrimeName", adTypeOf(call.param("adPrimeId")));
        return answer;
    }

    /** adCompleteV2: a verified reward of an open order of the user pays the reward coins and counts the ad. */
    private Object adComplete(Call call) {
        User user = deviceUser(call);
        String orderNo = serviceField(call.param("extra"), "orderNo");
        JSONObject order = adOrders.get(orderNo);
        if (order == null || order.getLongValue("userId") != user.id) throw new Failure(672, "no open ad order " + orderNo);
        if (!"1".equals(call.param("rewardResult"))) throw new Failure(673, "reward not verified: " + call.param("errorMsg"));
        adOrders.remove(orderNo);
        int coins = adLayer().getIntValue("rewardCoins");
        user.coins += coins;
        user.adShows.merge(adTypeOf(order.getString("adPrimeId")), 1L, Long::sum);
        adRewardsToday.merge(user.id, 1, Integer::sum);
        boolean circle = circleRound(user, order.getString("bizParams"));
        JSONObject answer = new JSONObject();
        answer.put("orderNo", orderNo);
        answer.put("transId", call.param("transId"));
        answer.put("quantity", String.valueOf(coins));
        answer.put("cashTotal", cash(user.cashCents));
        // the coins result dialog (dynamicCode 1), then the page counts its coins up to the total ("coinsAddAnim")
        JSONObject result = new JSONObject();
        result.put("dynamicCode", 1);
        result.put("quantity", String.valueOf(coins));
        result.put("totalQuantity", String.valueOf(user.coins));
        JSONObject countUp = (JSONObject) result.clone();
        countUp.put("dynamicCode", 999);
        countUp.put("flushType", "coinsAddAnim");
        List<JSONObject> dynamic = new ArrayList<>(List.of(result, countUp));
        // a circle red packet's page starts its next circle on "circleTaskRestart"
        if (circle) dynamic.add(flush("circleTaskRestart"));
        // a pack's ad (scene 107) unlocks the pack's next drama; the VIP page reloads its packs on "unlockEpisodes"
        if ("107".equals(serviceField(order.getString("bizParams"), "bizSceneCode")) && homePackAdUnlock(user)) {
            dynamic.add(flush("unlockEpisodes"));
        }
        return new Extended(answer, dynamic);
    }

    /** zcoll: an ad life-cycle event (tnode 10 request, 20 filled, 30 shown, 40 closed) of an order. */
    private Object adEvent(Call call) {
        if (call.param("tid").isBlank()) throw new Failure(400, "tid missing");
        adEvents.add(call.params);
        return null;
    }

    /** fxjc: the device's risk report; answers "1" when any check is abnormal, else "0". */
    private Object riskReport(Call call) {
        riskReports.add(call.params);
        JSONObject result = call.params.getJSONObject("resultData");
        if (result == null) throw new Failure(400, "resultData missing");
        for (String key : result.keySet()) {
            if ("1".equals(result.getString(key))) return "1";
        }
        return "0";
    }

    /**
     * aupec: the shown ad's report (ecpm), AES/ECB with the data set's ad_user_predict_ecpm_aes_key and signed by the
     * MD5 of its timestamp and data; answers its business ad type's slot and the user's completed ads of that type.
     */
    private Object adShownReport(Call call) {
        String sign = "aupecTimestamp=" + call.param("aupecTimestamp") + "&data=" + call.param("data");
        JSONObject report;
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(sign.getBytes(StandardCharsets.UTF_8));
            if (!java.util.HexFormat.of().formatHex(digest).equalsIgnoreCase(call.param("aupecKey"))) throw new Failure(400, "bad aupecKey");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = data.getJSONObject("config").getString("ad_user_predict_ecpm_aes_key").getBytes(StandardCharsets.UTF_8);
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"));
            report = JSON.parseObject(new String(cipher.doFinal(java.util.Base64.getDecoder().decode(call.param("data"))), StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            throw new Failure(400, "aupec data not readable: " + e.getMessage());
        }
        String type = report.getString("bizAdType");
        String slot = data.getJSONObject("ads").getJSONObject("adPrimeData").getString(type);
        if (slot == null) throw new Failure(400, "no ad slot for " + type);
        JSONObject answer = new JSONObject();
        answer.put("bizAdType", type);
        answer.put("adPrimeId", slot);
        answer.put("adPrimeName", type);
        answer.put("count", deviceUser(call).adShows.getOrDefault(type, 0L));
        return answer;
    }
    // ---- end ad layer ----
    // core: what the app's analytics uploaded and which intercepted quick-app starts it reported
    private final List<JSONObject> analyticsEvents = new ArrayList<>();
    private final List<JSONObject> interceptReports = new ArrayList<>();

    public synchronized List<JSONObject> analyticsEvents() {
        return new ArrayList<>(analyticsEvents);
    }

    public synchronized List<JSONObject> interceptReports() {
        return new ArrayList<>(interceptReports);
    }
    // end core

    // pay and auth (PayApi). Orders stay unpaid unless the test's own call setPaid says otherwise.
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final List<JSONObject> payErrors = new ArrayList<>();
    private final Map<Long, JSONObject> payBindings = new HashMap<>();
    private long nextTradeNo = 1;

    /** The test's own call: the payer has paid the order. */
    public synchronized void setPaid(String outTradeNo) {
        JSONObject order = orders.get(outTradeNo);
        if (order == null) throw new IllegalArgumentException("no order " + outTradeNo);
        order.put("paid", true);
    }

    public synchronized JSONObject order(String outTradeNo) {
        return orders.get(outTradeNo);
    }

    public synchronized List<JSONObject> payErrors() {
        return new ArrayList<>(payErrors);
    }

    /** The accounts (wechat, alipay, alipayLogin) bound to the device's user, each with its bind source. */
    public synchronized JSONObject payBindings(String deviceId) {
        User user = devices.get(deviceId);
        return user == null ? null : payBindings.get(user.id);
    }

    /** prePay: a new order for the product at its price, or the paid one when a once-only product is paid already. */
    private Object prePay(Call call) {
        User user = call.user();
        int payType = call.params.getIntValue("payType");
        if (payType != 1 && payType != 2) throw new Failure(400, "unknown payType " + payType);
        JSONObject pay = data.getJSONObject("pay");
        JSONObject product = pay.getJSONObject("products").getJSONObject(call.param("productId"));
        if (product == null) throw new Failure(404, "no product " + call.param("productId"));
        if (!product.getString("amount").equals(call.param("amount"))) throw new Failure(400, "amount " + call.param("amount") + " is not the price " + product.getString("amount"));
        JSONObject answer = new JSONObject();
        for (JSONObject order : orders.values()) {
            if (product.getBooleanValue("once") && order.getLongValue("userId") == user.id
                    && order.getString("productId").equals(call.param("productId")) && order.getBooleanValue("paid")) {
                answer.put("successFlag", 1);
                answer.put("outTradeNo", order.getString("outTradeNo"));
                return answer;
            }
        }
        String tradeNo = "P" + (nextTradeNo++);
        JSONObject order = new JSONObject();
        order.put("outTradeNo", tradeNo);
        order.put("userId", user.id);
        order.put("productId", call.param("productId"));
        order.put("amount", product.getString("amount"));
        order.put("payType", payType);
        order.put("paid", false);
        orders.put(tradeNo, order);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prePayStr;
        if (payType == 1) {
            JSONObject wx = new JSONObject();
            wx.put("appId", pay.getString("wechatAppId"));
            wx.put("partnerId", pay.getString("wechatPartnerId"));
            wx.put("prepayId", "wx" + timeStamp + tradeNo);
            wx.put("nonceStr", nonce);
            wx.put("timeStamp", timeStamp);
            wx.put("sign", Integer.toHexString((wx.getString("prepayId") + nonce + timeStamp).hashCode()).toUpperCase());
            prePayStr = wx.toJSONString();
        } else {
            String content = "app_id=" + pay.getString("alipayAppId") + "&out_trade_no=" + tradeNo + "&total_amount=" + product.getString("amount") + "&timestamp=" + timeStamp;
            prePayStr = content + "&sign=" + Integer.toHexString(content.hashCode());
        }
        boolean h5 = pay.getJSONArray("h5PayTypes").contains(payType);
        answer.put("successFlag", 0);
        answer.put("outTradeNo", tradeNo);
        answer.put("prePayStr", h5 ? getBaseUrl() + "/h5pay/cashier?outTradeNo=" + tradeNo : prePayStr);
        answer.put("httpExeFlag", h5 ? 1 : 0);
        if (h5) answer.put("httpReferer", pay.getString("h5Referer"));
        return answer;
    }

    /** The H5 cashier page of an order (the pay types in h5PayTypes): it hands the payer to the pay app. */
    private void cashierPage(HttpExchange exchange) throws IOException {
        JSONObject params = params(exchange);
        JSONObject order;
        synchronized (this) {
            order = orders.get(params.getString("outTradeNo"));
        }
        int status = order == null ? 404 : 200;
        String scheme = order != null && order.getIntValue("payType") == 1 ? "weixin://wap/pay?" : "alipays://platformapi/startapp?appId=20000067&";
        String html = order == null ? "<html><body>no order</body></html>"
                : "<html><head><title>收银台</title></head><body><p>订单 " + order.getString("outTradeNo") + " 应付 " + order.getString("amount")
                + " 元</p><a id=\"pay\" href=\"" + scheme + "outTradeNo=" + order.getString("outTradeNo") + "\">去支付</a>"
                + "<script>location.href=document.getElementById('pay').href</script></body></html>";
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** payResult: whether the caller's order is paid. */
    private JSONObject order(Call call) {
        JSONObject order = orders.get(call.param("outTradeNo"));
        if (order == null || order.getLongValue("userId") != call.user().id) throw new Failure(404, "no order " + call.param("outTradeNo"));
        return order;
    }

    /** alipayUserAuth: binds the Alipay user of a successful authorisation (resultStatus 9000, result holding user_id). */
    private Object alipayUserAuth(Call call) {
        if (!"9000".equals(call.param("resultStatus"))) throw new Failure(400, "alipay auth not successful: " + call.param("resultStatus"));
        for (String pair : call.param("result").split("&")) {
            if (pair.startsWith("user_id=")) return bind(call, "alipay", pair.substring("user_id=".length()));
        }
        throw new Failure(400, "alipay auth result without user_id");
    }

    /** Binds an account of the kind to the caller's user; returns the id kept for it. */
    private String bind(Call call, String kind, String code) {
        if (code.isBlank()) throw new Failure(400, kind + " code missing");
        User user = call.user();
        String id = kind.equals("wechat") ? "o" + Integer.toHexString(code.hashCode()) : code;
        JSONObject account = new JSONObject();
        account.put("id", id);
        account.put("bindSource", call.param("bindSource"));
        payBindings.computeIfAbsent(user.id, k -> user.payAccounts).put(kind, account);
        return id;
    }
    // end pay and auth

    // theme layer ------------------------------------------------------------

    /** getDialog: the operation dialogs configured for the page and position (an empty list when none). */
    private Object operationDialog(Call call) {
        String pageCode = call.param("pageCode");
        String positionCode = call.param("positionCode");
        for (Object item : data.getJSONArray("operationDialogs")) {
            JSONObject config = (JSONObject) item;
            if (config.getString("pageCode").equals(pageCode) && config.getString("positionCode").equals(positionCode)) {
                JSONObject answer = (JSONObject) config.clone();
                answer.put("extendParams", call.param("extendParams"));
                return answer;
            }
        }
        JSONObject none = new JSONObject();
        none.put("positionCode", positionCode);
        none.put("dialogList", new JSONArray());
        return none;
    }

    /** getFloatList: the floats configured for the page. */
    private Object pageFloats(Call call) {
        for (Object item : data.getJSONArray("floatViews")) {
            JSONObject page = (JSONObject) item;
            if (page.getString("pageCode").equals(call.param("pageCode"))) return page.getJSONArray("list");
        }
        return new JSONArray();
    }

    // ---- drama part: the drama detail ----
    private final List<JSONObject> dramaReports = new ArrayList<>();
    /** Per user: how many completed reward ads have already been spent on unlocking episodes. */
    private final Map<Long, Long> adUnlocksSpent = new HashMap<>();
    /** Per user and drama: the episodes watched to the end. */
    private final Map<String, Set<Integer>> watched = new HashMap<>();

    private JSONObject dramaDetail() {
        return data.getJSONObject("dramaDetail");
    }

    /** The lock-error and unshelved reports the app sent, in order. */
    public synchronized List<JSONObject> dramaReports() {
        return new ArrayList<>(dramaReports);
    }

    /** The episodes of a drama that the user watched to the end. */
    public synchronized Set<Integer> watched(User user, String videoId) {
        return new TreeSet<>(watched.getOrDefault(user.id + "/" + videoId, new TreeSet<>()));
    }

    private static String joined(Set<Integer> episodes) {
        StringBuilder text = new StringBuilder();
        for (int episode : episodes) text.append(text.length() == 0 ? "" : ",").append(episode);
        return text.toString();
    }

    /**
     * videoDetailsV4 (DramaApiBean): the drama, the user's unlocked and watched episodes and the unlock
     * offer of the drama's unlock type (1 reward ad, 2 VIP, 3 coins). With advUnluckSuccessFlag 1 the
     * requested episode and the ones after it (unlockEpisodeCount) are unlocked, once for each reward ad
     * the user completed (adCompleteV2) and has not spent yet.
     */
    private Object videoDetails(Call call) {
        User user = call.user();
        JSONObject drama = drama(call.param("videoId"));
        String videoId = drama.getString("videoId");
        int total = drama.getIntValue("videoTotal");
        int free = drama.getIntValue("videoFreeEpisode");
        int index = call.params.getIntValue("videoDataCollectNoIndex");
        Set<Integer> unlocked = user.unlocked.computeIfAbsent(videoId, k -> new TreeSet<>());
        boolean adUnlocked = false; // the popup is then the unlock success dialog (dialogType 2) with the success tip
        if ("1".equals(call.param("advUnluckSuccessFlag")) && index > free && index <= total) {
            long completed = 0;
            for (long shows : user.adShows.values()) completed += shows;
            long spent = adUnlocksSpent.getOrDefault(user.id, 0L);
            if (completed > spent) {
                adUnlocksSpent.put(user.id, spent + 1);
                for (int i = index; i < index + Math.max(1, drama.getIntValue("unlockEpisodeCount")) && i <= total; i++) unlocked.add(i);
                adUnlocked = true;
            }
        }
        JSONObject detail = dramaDetail();
        int unlockType = detail.getJSONObject("unlockPopupType").getIntValue(videoId);
        JSONObject answer = new JSONObject();
        for (String key : new String[]{"videoId", "videoTitle", "videoImg", "videoSourceCode", "videoStatus", "introduce", "videoTotal",
                "videoType", "videoTag", "unlockEpisodeCount", "videoFreeEpisode", "viewCounts"}) {
            answer.put(key, drama.get(key));
        }
        StringBuilder all = new StringBuilder();
        for (int i = 1; i <= total; i++) all.append(i == 1 ? "" : ",").append(i);
        answer.put("videoAllEpisodeNoList", all.toString());
        answer.put("videoDataCollectNo", Math.max(1, index));
        String had = joined(unlocked);
        answer.put("videoHadUnlockEpisode", had);
        answer.put("videoHadUnlockEpisodeEncode", java.util.Base64.getEncoder()
                .encodeToString((had + "@@" + user.id).getBytes(StandardCharsets.UTF_8)));
        answer.put("videoWatchedEpisode", joined(watched.getOrDefault(user.id + "/" + videoId, new TreeSet<>())));
        boolean favourite = false;
        for (JSONObject item : user.favourites) favourite |= videoId.equals(item.getString("videoId"));
        answer.put("videoUserFavoriteFlag", favourite ? 1 : 0);
        answer.put("videoBonus", detail.getString("videoBonus"));
        answer.put("unlockPopupType", unlockType);
        answer.put("unlockSuccessTip", detail.getString("unlockSuccessTip"));
        if (unlockType == 1 && adUnlocked) answer.put("advUnlockPopupBeforeVo", Map.of("dialogType", "2", "content", detail.getString("unlockSuccessTip")));
        else if (unlockType == 1) answer.put("advUnlockPopupBeforeVo", detail.getJSONObject("advUnlockPopupBeforeVo"));
        if (unlockType == 2) answer.put("memberUnlockPopupVo", detail.getJSONObject("memberUnlockPopupVo"));
        if (unlockType == 3) {
            JSONObject buy = (JSONObject) detail.getJSONObject("buyPopupConfigDto").clone();
            int price = drama.getIntValue("episodePrice");
            buy.put("totalPrice", String.valueOf(price));
            buy.put("moneyEnoughFlag", user.coins >= price ? 1 : 0);
            buy.put("topContent", "当前金币" + user.coins);
            answer.put("buyPopupConfigDto", buy);
        }
        return answer;
    }

    /** startWatchVideoV3 (WatchDramaData): the episode goes to the top of the user's history; a locked one is refused. */
    private Object startWatch(Call call) {
        User user = call.user();
        JSONObject drama = drama(call.param("videoId"));
        int index = Math.max(1, call.params.getIntValue("videoDataCollectNoIndex"));
        Set<Integer> unlocked = user.unlocked.getOrDefault(drama.getString("videoId"), new TreeSet<>());
        if (index > drama.getIntValue("videoFreeEpisode") && !unlocked.contains(index)) {
            throw new Failure(30001, "第" + index + "集未解锁");
        }
        user.history.removeIf(item -> drama.getString("videoId").equals(item.getString("videoId")));
        JSONObject item = new JSONObject();
        item.put("videoId", drama.getString("videoId"));
        item.put("videoTitle", drama.getString("videoTitle"));
        item.put("videoImg", drama.getString("videoImg"));
        item.put("videoSourceCode", drama.getString("videoSourceCode"));
        item.put("videoTotal", drama.getIntValue("videoTotal"));
        item.put("videoDataCollectNo", index);
        item.put("videoBonus", dramaDetail().getString("videoBonus"));
        item.put("updatedAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        user.history.add(0, item);
        JSONObject answer = new JSONObject();
        answer.put("stopRenderAdFlag", dramaDetail().getIntValue("stopRenderAdFlag"));
        return answer;
    }

    /** overWatchVideoV3: the episode counts as watched to the end. */
    private Object overWatch(Call call) {
        User user = call.user();
        JSONObject drama = drama(call.param("videoId"));
        int index = Math.max(1, call.params.getIntValue("videoDataCollectNoIndex"));
        watched.computeIfAbsent(user.id + "/" + drama.getString("videoId"), k -> new TreeSet<>()).add(index);
        return null;
    }

    /** updateFavorite: turns the drama's favourite on for the user, or off when it is on. */
    private Object toggleFavourite(Call call) {
        User user = call.user();
        JSONObject drama = drama(call.param("videoId"));
        String videoId = drama.getString("videoId");
        if (user.favourites.removeIf(item -> videoId.equals(item.getString("videoId")))) return null;
        JSONObject item = new JSONObject();
        item.put("videoId", videoId);
        item.put("videoTitle", drama.getString("videoTitle"));
        item.put("videoImg", drama.getString("videoImg"));
        item.put("videoSourceCode", drama.getString("videoSourceCode"));
        item.put("videoTotal", drama.getIntValue("videoTotal"));
        item.put("videoCurrentEpisode", call.param("videoCurrentEpisode"));
        item.put("videoBonus", dramaDetail().getString("videoBonus"));
        item.put("updatedAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        user.favourites.add(0, item);
        return null;
    }

    /** getCircleTaskInfo (CircleTaskInfoBean): the task's settings and how many rounds the user completed on the page. */
    private Object circleTask(Call call) {
        User user = call.user();
        JSONObject answer = (JSONObject) dramaDetail().getJSONObject("circleTask").clone();
        answer.put("circleCompleteNum", circleRounds.getOrDefault(user.id + "/" + call.param("pageCode"), 0));
        answer.put("cashTotal", cash(user.cashCents));
        return answer;
    }

    /** Per user and page: circle-task rounds completed (a reward handed out for a full circle). */
    private final Map<String, Integer> circleRounds = new HashMap<>();

    /** Marks a circle-task round done for the user on the page (rounds done earlier, as the red packets' ads count them). */
    public synchronized void completeCircleRound(String deviceId, String pageCode) {
        User user = devices.get(deviceId);
        if (user != null) circleRounds.merge(user.id + "/" + pageCode, 1, Integer::sum);
    }

    /** The circle-task rounds the user completed on the page. */
    public synchronized int circleRounds(String deviceId, String pageCode) {
        User user = devices.get(deviceId);
        return user == null ? 0 : circleRounds.getOrDefault(user.id + "/" + pageCode, 0);
    }

    /** A completed reward ad of a circle red packet's scene (circleRoundScenes: scene to page) ends a round on that page. */
    private boolean circleRound(User user, String bizParams) {
        String pageCode = dramaDetail().getJSONObject("circleRoundScenes").getString(serviceField(bizParams, "bizSceneCode"));
        if (pageCode != null) circleRounds.merge(user.id + "/" + pageCode, 1, Integer::sum);
        return pageCode != null;
    }
    // ---- end drama part ----
    // dialog part: per user, how often each gift-bag dialog type was asked for, and the bonus pops taken
    private final Map<Long, Map<String, Integer>> giftBagAsks = new HashMap<>();
    private final Map<Long, Set<String>> bonusPops = new HashMap<>();

    /** getNewGiftBagConfigV2: the gift bag of the data set; dialogFlag "1" on a user's first ask for that dialogType. */
    private Object newGiftBag(Call call) {
        User user = call.user();
        int asks = giftBagAsks.computeIfAbsent(user.id, k -> new HashMap<>()).merge(call.param("dialogType"), 1, Integer::sum);
        JSONObject bag = new JSONObject(new HashMap<>(data.getJSONObject("newGiftBag")));
        bag.remove("redPackCents");
        bag.remove("withdrawalTargetAmount");
        bag.put("dialogFlag", asks == 1 ? "1" : "0");
        return bag;
    }

    /** An answer's data with the envelope's extendData.dynamicDataList (asking the app for result dialogs and refreshes). */
    private record Extended(Object data, List<JSONObject> dynamicDataList) {
    }

    /** A dynamicDataList entry (dynamicCode 999) that asks the page to refresh itself by {@code flushType}. */
    private static JSONObject flush(String flushType) {
        JSONObject entry = new JSONObject();
        entry.put("dynamicCode", 999);
        entry.put("flushType", flushType);
        return entry;
    }

    /**
     * getBonusPopInfo: bonusType "2" pays the new-user red packet into the user's cash once (twice the amount when
     * newGiftDoubleFlag is "1", after a watched ad) and asks for the cash result dialog (dynamicCode 5); a second
     * take fails. Other types (e.g. "7", the material pop's ad shown) are only recorded.
     */
    private Object bonusPop(Call call) {
        User user = call.user();
        String type = call.param("bonusType");
        boolean first = bonusPops.computeIfAbsent(user.id, k -> new TreeSet<>()).add(type);
        if (!"2".equals(type)) return "";
        if (!first) throw new Failure(1001, "新人红包已领取");
        long cents = data.getJSONObject("newGiftBag").getLongValue("redPackCents") * ("1".equals(call.param("newGiftDoubleFlag")) ? 2 : 1);
        user.cashCents += cents;
        JSONObject result = new JSONObject();
        result.put("dynamicCode", 5);
        result.put("bonusType", type);
        result.put("redPackQuantity", cash(cents));
        result.put("redPackAmount", cash(cents));
        result.put("cashTotal", cash(user.cashCents));
        result.put("withdrawalTargetAmount", data.getJSONObject("newGiftBag").getString("withdrawalTargetAmount"));
        return new Extended(cash(cents), List.of(result));
    }

    private static String cash(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
    // end dialog part
    // home part ------------------------------------------------------------------

    /** categorys: the home tabs, by weight. */
    private Object homeCategories(Call call) {
        List<Object> list = new ArrayList<>(data.getJSONArray("categories"));
        list.sort((x, y) -> Integer.compare(((JSONObject) y).getIntValue("weight"), ((JSONObject) x).getIntValue("weight")));
        JSONObject answer = new JSONObject();
        answer.put("categoryList", list);
        return answer;
    }

    /** The dramas as the app's DramaApiBean (no episode urls), of one category (the first tab holds them all) and/or matching a title. */
    private JSONArray homeDramas(String categoryId, String title) {
        String firstTab = data.getJSONArray("categories").getJSONObject(0).getString("id");
        JSONArray list = new JSONArray();
        for (Object item : data.getJSONArray("dramas")) {
            JSONObject drama = (JSONObject) item;
            boolean inCategory = categoryId == null || categoryId.isBlank() || categoryId.equals(firstTab)
                    || categoryId.equals(drama.getString("categoryId"));
            boolean matches = title == null || drama.getString("videoTitle").contains(title.trim());
            if (inCategory && matches) {
                JSONObject bean = (JSONObject) drama.clone();
                bean.remove("episodes");
                bean.remove("categoryId");
                list.add(bean);
            }
        }
        return list;
    }

    /** One page (pageNum from 1, pageSize) of a list, as {list} with the page number. */
    private static JSONObject homePaged(Call call, List<?> all) {
        int pageNum = Math.max(1, call.params.getIntValue("pageNum"));
        int pageSize = call.params.getIntValue("pageSize") > 0 ? call.params.getIntValue("pageSize") : 20;
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JSONObject answer = new JSONObject();
        answer.put("pageNum", pageNum);
        answer.put("list", new ArrayList<>(all.subList(from, to)));
        answer.put("hasNextPage", to < all.size());
        answer.put("isFirstPage", pageNum == 1);
        return answer;
    }

    private Object homeCategoryList(Call call) {
        return homePaged(call, homeDramas(call.param("videoCategoryId"), null));
    }

    /** searchList: dramas whose title holds videoTitle. */
    private Object homeSearch(Call call) {
        return homePaged(call, homeDramas(null, call.param("videoTitle")));
    }

    /** searchConfigData: hot words are the dramas' tags, most watched first. */
    private Object homeSearchConfig(Call call) {
        List<Object> dramas = new ArrayList<>(data.getJSONArray("dramas"));
        dramas.sort((x, y) -> Long.compare(((JSONObject) y).getLongValue("viewCounts"), ((JSONObject) x).getLongValue("viewCounts")));
        List<String> words = new ArrayList<>();
        for (Object item : dramas) {
            for (String tag : ((JSONObject) item).getString("videoTag").split(",")) {
                if (!tag.isBlank() && !words.contains(tag.trim())) words.add(tag.trim());
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("guessUserLikeSearch", words);
        answer.put("recommendPageSize", 4);
        return answer;
    }

    /** A watched or favourite drama as the app's RecentlyBrowserDramaBean: the entry's own fields over the drama's. */
    private JSONObject homeBrowserItem(JSONObject entry) {
        JSONObject drama = drama(entry.getString("videoId"));
        JSONObject item = new JSONObject();
        item.put("videoId", drama.getIntValue("videoId"));
        item.put("videoTitle", drama.getString("videoTitle"));
        item.put("videoImg", drama.getString("videoImg"));
        item.put("videoSourceCode", drama.getString("videoSourceCode"));
        item.put("videoType", drama.getString("videoType"));
        item.put("videoTotal", drama.getString("videoTotal"));
        item.put("videoStatus", drama.getString("videoStatus"));
        item.put("videoCurrentEpisode", "1");
        item.putAll(entry);
        return item;
    }

    /** History or favourites, newest first (a new entry goes to the front), one page; each entry gets an id of its own the first time. */
    private Object homePage(Call call, List<JSONObject> entries) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject entry : entries) {
            if (!entry.containsKey("id")) entry.put("id", ++entryIds);
            items.add(homeBrowserItem(entry));
        }
        return homePaged(call, items);
    }

    private Object homeHistoryLast(Call call) {
        List<JSONObject> history = call.user().history;
        return history.isEmpty() ? null : homeBrowserItem(history.get(0));
    }

    /** The last id given to a history or favourite entry. */
    private int entryIds;

    /** deleteFavorite: ids is a comma list of favourite ids. */
    private Object homeDeleteFavourites(Call call) {
        Set<String> ids = new TreeSet<>();
        for (String id : call.param("ids").split(",")) {
            if (!id.isBlank()) ids.add(id.trim());
        }
        if (ids.isEmpty()) throw new Failure(400, "ids missing");
        call.user().favourites.removeIf(entry -> ids.contains(entry.getString("id")));
        return null;
    }

    /** userPackList: one premium pack per category; a pack is unlocked once the user has unlocked an episode of each of its dramas. */
    private Object homePacks(Call call) {
        User user = call.user();
        JSONArray packs = new JSONArray();
        int index = 0;
        boolean adButton = false; // the pack ad (scene 107) names no pack: only the first pack not unlocked offers it
        for (Object item : data.getJSONArray("categories")) {
            JSONObject category = (JSONObject) item;
            JSONArray dramas = homeDramas(category.getString("id"), null);
            if (index++ == 0 || dramas.isEmpty()) continue;
            JSONArray videos = new JSONArray();
            StringBuilder ids = new StringBuilder();
            int done = 0;
            for (Object d : dramas) {
                JSONObject drama = (JSONObject) d;
                JSONObject video = new JSONObject();
                video.put("videoId", drama.getIntValue("videoId"));
                video.put("videoTitle", drama.getString("videoTitle"));
                video.put("videoImg", drama.getString("videoImg"));
                video.put("videoSourceCode", drama.getString("videoSourceCode"));
                videos.add(video);
                ids.append(ids.length() == 0 ? "" : ",").append(drama.getString("videoId"));
                if (!user.unlocked.getOrDefault(drama.getString("videoId"), Set.of()).isEmpty()) done++;
            }
            JSONObject pack = new JSONObject();
            pack.put("id", category.getIntValue("id"));
            pack.put("packName", category.getString("title") + "尊享包");
            pack.put("style", videos.size() <= 2 ? 2 : 3);
            pack.put("taskNum", videos.size());
            pack.put("userCompletedTaskNum", done);
            pack.put("unlockFlag", done >= videos.size() ? 1 : 0);
            pack.put("adUnlockButtonFlag", done >= videos.size() || adButton ? 0 : 1);
            adButton |= done < videos.size();
            pack.put("videoDataIds", ids.toString());
            pack.put("videoList", videos);
            packs.add(pack);
        }
        JSONObject answer = new JSONObject();
        answer.put("list", packs);
        return answer;
    }

    /**
     * A completed pack ad: the first drama without an unlocked episode of the first pack offering the ad has all its
     * episodes unlocked (a pack task done), the ad spent on it. False when every pack is unlocked.
     */
    private boolean homePackAdUnlock(User user) {
        int index = 0;
        for (Object item : data.getJSONArray("categories")) {
            if (index++ == 0) continue;
            for (Object d : homeDramas(((JSONObject) item).getString("id"), null)) {
                JSONObject drama = (JSONObject) d;
                Set<Integer> unlocked = user.unlocked.computeIfAbsent(drama.getString("videoId"), k -> new TreeSet<>());
                if (!unlocked.isEmpty()) continue;
                for (int i = 1; i <= drama.getIntValue("videoTotal"); i++) unlocked.add(i);
                adUnlocksSpent.merge(user.id, 1L, Long::sum);
                return true;
            }
        }
        return false;
    }

    /** getWithdrawalGuideInfo: point at a withdrawal once the user's coins or cash reach the lowest level. */
    private Object homeWithdrawalGuide(Call call) {
        User user = call.user();
        long lowestCents = Long.MAX_VALUE;
        int lowestCoins = Integer.MAX_VALUE;
        for (Object item : data.getJSONArray("withdrawalLevels")) {
            JSONObject level = (JSONObject) item;
            if (level.containsKey("rmbAmount")) lowestCents = Math.min(lowestCents, Math.round(level.getDoubleValue("rmbAmount") * 100));
            if (level.containsKey("biAmount")) lowestCoins = Math.min(lowestCoins, level.getIntValue("biAmount"));
        }
        JSONObject guide = new JSONObject();
        guide.put("redPackGuideFlag", user.cashCents >= lowestCents ? 1 : 0);
        guide.put("coinGuideFlag", user.coins >= lowestCoins ? 1 : 0);
        return guide;
    }

    // end home part --------------------------------------------------------------
    // money part: group chat, report, quiz progress, withdrawal ----------------
    private final Set<Long> chatMembers = new TreeSet<>();
    private final Map<Long, Set<String>> receivedRedPackets = new HashMap<>();
    private final List<JSONObject> reports = new ArrayList<>();
    private final Map<Long, Integer> quizRedPackets = new HashMap<>();
    private long chatClock;

    private JSONObject chatGroup() {
        return data.getJSONObject("chatGroup");
    }

    /** The reports received, in order. */
    public synchronized List<JSONObject> reports() {
        return new ArrayList<>(reports);
    }

    /** Whether the user is in the group chat (entered and not left). */
    public synchronized boolean inChat(User user) {
        return chatMembers.contains(user.id);
    }

    /** The group's messages: the data set's, then what users sent, each with its time. */
    private List<JSONObject> chatMessages() {
        if (chat.isEmpty()) {
            chatClock = System.currentTimeMillis() - 60_000;
            for (Object item : chatGroup().getJSONArray("messages")) {
                JSONObject message = (JSONObject) ((JSONObject) item).clone();
                message.put("messageId", (long) chat.size() + 1);
                message.put("messageTime", ++chatClock);
                chat.add(message);
            }
        }
        return chat;
    }

    /** getChatWindowsStatus: the group's name and whether the user may write ("1"), is muted ("-1") or has no input ("0"). */
    private Object chatWindowStatus(Call call) {
        User user = call.user();
        JSONObject group = chatGroup();
        JSONObject answer = new JSONObject();
        answer.put("collageGroupKey", group.getString("collageGroupKey"));
        answer.put("collageName", group.getString("collageName"));
        answer.put("status", group.getJSONArray("mutedUsers").contains(String.valueOf(user.id)) ? "-1" : "1");
        return answer;
    }

    /** One message as the user sees it: a red packet carries the user's own state of it (0 to open, 1 opened). */
    private JSONObject messageFor(User user, JSONObject message) {
        JSONObject seen = (JSONObject) message.clone();
        seen.remove("amountCents");
        if ("6".equals(message.getString("messageType"))) {
            boolean opened = receivedRedPackets.getOrDefault(user.id, Set.of()).contains(message.getString("redPackageNo"));
            seen.put("redPackageStatus", opened ? 1 : 0);
        }
        return seen;
    }

    /**
     * getGroupMessageList: the messages after lastMessageTime, on a later ask but the caller's own (the app shows
     * what it sent itself and keeps it); reading the group joins it (the app sends enterGroupFlag 1 only when the tab is
     * resumed before its first list is drawn, 0 on a later tab switch).
     */
    private Object groupMessages(Call call) {
        User user = call.user();
        chatMembers.add(user.id);
        long after = call.params.getLongValue("lastMessageTime");
        JSONArray list = new JSONArray();
        long last = after;
        for (JSONObject message : chatMessages()) {
            long time = message.getLongValue("messageTime");
            if (time > after) {
                if (after == 0 || message.getLongValue("userId") != user.id) list.add(messageFor(user, message));
                last = Math.max(last, time);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("lastMessageTime", last);
        answer.put("userOnlineNumber", String.valueOf(data.getJSONArray("chatMembers").size() + chatMembers.size()));
        answer.put("groupMessageList", list);
        return answer;
    }

    /** userSendMessage: a member's text (type 1) or emoji (type 2, an image url) joins the group's messages. */
    private Object sendMessage(Call call) {
        User user = call.user();
        JSONObject answer = new JSONObject();
        String content = call.param("messageContent");
        String type = call.param("messageType");
        if (!chatMembers.contains(user.id) || content.isBlank() || chatGroup().getJSONArray("mutedUsers").contains(String.valueOf(user.id))) {
            answer.put("status", false);
            answer.put("type", 1);
            answer.put("message", content.isBlank() ? "请输入内容!" : "暂时无法发言");
            return answer;
        }
        chatMessages();
        JSONObject message = new JSONObject();
        message.put("messageId", (long) chat.size() + 1);
        message.put("messageTime", chatClock = Math.max(chatClock + 1, System.currentTimeMillis()));
        message.put("userId", user.id);
        message.put("userNickName", user.name);
        message.put("userAvatarUrl", data.getJSONObject("newUser").getString("headerImage"));
        message.put("messageType", type.isBlank() ? "1" : type);
        if ("2".equals(type)) message.put("messageImg", content);
        else message.put("messageContent", content);
        chat.add(message);
        answer.put("status", true);
        answer.put("message", "1".equals(call.param("todayFirstFlag")) ? chatGroup().getString("welcome") : "");
        return answer;
    }

    /** getOnlineUserList: a page of the members (pageNum, pageSize), or without a page the emojis of the input panel. */
    private Object onlineUsers(Call call) {
        if (call.param("pageNum").isBlank()) return chatGroup().getJSONArray("emojis");
        User caller = call.user();
        List<Object> members = new ArrayList<>(data.getJSONArray("chatMembers"));
        for (Long id : chatMembers) {
            for (User user : devices.values()) {
                if (user.id == id && user != caller) {
                    JSONObject member = new JSONObject();
                    member.put("userId", user.id);
                    member.put("userNickName", user.name);
                    member.put("userAvatarUrl", data.getJSONObject("newUser").getString("headerImage"));
                    members.add(member);
                }
            }
        }
        int size = Math.max(1, call.params.getIntValue("pageSize"));
        int from = Math.max(0, call.params.getIntValue("pageNum") - 1) * size;
        return new JSONArray(members.subList(Math.min(from, members.size()), Math.min(from + size, members.size())));
    }

    /** report: a report of a member with one of the data set's reasons; none or an unknown one is refused. */
    private Object report(Call call) {
        User user = call.user();
        String reportId = call.param("reportId");
        if (reportId.isBlank()) throw new Failure(400, "请选择举报原因");
        JSONObject reason = null;
        for (Object item : data.getJSONArray("reportReasons")) {
            if (reportId.equals(((JSONObject) item).getString("reportId"))) reason = (JSONObject) item;
        }
        if (reason == null) throw new Failure(400, "举报原因不存在");
        if (call.param("acceptReportUserId").isBlank()) throw new Failure(400, "举报对象不存在");
        JSONObject report = new JSONObject();
        report.put("userId", user.id);
        report.put("acceptReportUserId", call.param("acceptReportUserId"));
        report.put("reportId", reportId);
        report.put("reportContent", reason.getString("reportContent"));
        reports.add(report);
        return "举报成功，我们会尽快处理";
    }

    private JSONObject redPacket(Call call) {
        for (JSONObject message : chatMessages()) {
            if ("6".equals(message.getString("messageType")) && call.param("redPackageId").equals(message.getString("redPackageId"))
                    && call.param("redPackageNo").equals(message.getString("redPackageNo"))) {
                return message;
            }
        }
        throw new Failure(404, "no red packet " + call.param("redPackageNo"));
    }

    /** currentPackageInfo: the user's state of a red packet (0 to open, 1 opened) and its picture for that state. */
    private Object redPacketState(Call call) {
        User user = call.user();
        JSONObject packet = redPacket(call);
        boolean opened = receivedRedPackets.getOrDefault(user.id, Set.of()).contains(packet.getString("redPackageNo"));
        JSONObject answer = new JSONObject();
        answer.put("redPackageId", packet.getString("redPackageId"));
        answer.put("redPackageNo", packet.getString("redPackageNo"));
        answer.put("status", opened ? 1 : 0);
        answer.put("image", opened ? chatGroup().getString("openedRedPacketImage") : packet.getString("messageImg"));
        return answer;
    }

    /**
     * receivePackage: opens a red packet once, adding its amount to the user's cash; the answer asks the app for
     * the cash result dialog (dynamicCode 5, against the lowest cash withdrawal) and then to refresh the user
     * (999 updateUserInfo), on which the group page asks the packet's state again and shows it opened.
     */
    private Object receiveRedPacket(Call call) {
        User user = call.user();
        JSONObject packet = redPacket(call);
        if (!receivedRedPackets.computeIfAbsent(user.id, k -> new TreeSet<>()).add(packet.getString("redPackageNo"))) {
            throw new Failure(400, "红包已领取，快去抢其他红包～");
        }
        long cents = packet.getLongValue("amountCents");
        user.cashCents += cents;
        long target = Long.MAX_VALUE;
        for (Object item : data.getJSONArray("withdrawalLevels")) {
            if (!"2".equals(((JSONObject) item).getString("moneyType"))) continue;
            for (Object a : ((JSONObject) item).getJSONArray("amountList")) target = Math.min(target, ((JSONObject) a).getLongValue("amountCents"));
        }
        JSONObject result = new JSONObject();
        result.put("dynamicCode", 5);
        result.put("redPackQuantity", cash(cents));
        result.put("redPackAmount", cash(cents));
        result.put("cashTotal", cash(user.cashCents));
        result.put("withdrawalTargetAmount", cash(target));
        return new Extended(null, List.of(result, flush("updateUserInfo")));
    }

    /** guessSong progress (update: one more right answer): steps to the cash level, the cash hit at the level, a red packet every few answers. */
    private Object quizProgress(User user, boolean answered) {
        JSONObject quiz = data.getJSONObject("quiz");
        int steps = quiz.getIntValue("stepsPerLevel");
        if (answered) {
            user.quizProgress++;
            quizRedPackets.merge(user.id, 1, Integer::sum);
        }
        boolean hit = answered && user.quizProgress % steps == 0;
        JSONObject answer = new JSONObject();
        answer.put("cashLevel", steps);
        answer.put("cashProgress", hit ? steps : user.quizProgress % steps);
        answer.put("cashHitFlag", hit ? 1 : 0);
        answer.put("redPacketHitFlag", (quizRedPackets.getOrDefault(user.id, 0) + 1) % quiz.getIntValue("redPacketEvery") == 0 ? 1 : 0);
        answer.put("lotteryUrl", quiz.getString("lotteryUrl"));
        return answer;
    }

    /** getAlipayAuthInfo: the auth string the Alipay SDK signs in with, for the caller. */
    private Object alipayAuthInfo(Call call) {
        User user = call.user();
        return "apiname=com.alipay.account.auth&app_id=" + data.getJSONObject("pay").getString("alipayAppId")
                + "&auth_type=AUTHACCOUNT&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=u" + user.id;
    }


    /** The user's balance for the money type in cents: coins (10000 a yuan) for "1", cash for "2". */
    private static long balanceCents(User user, String moneyType) {
        return "1".equals(moneyType) ? user.coins / 100 : user.cashCents;
    }

    private boolean withdrawn(User user, String configId) {
        for (JSONObject record : user.withdrawals) {
            if (configId.equals(record.getString("configId"))) return true;
        }
        return false;
    }

    /** getUserWithdrawalInfoV2: the coin and cash levels with the user's balance, a once-only amount marked once withdrawn. */
    private Object withdrawalLevels(Call call) {
        User user = call.user();
        JSONArray levels = new JSONArray();
        for (Object item : data.getJSONArray("withdrawalLevels")) {
            JSONObject level = (JSONObject) ((JSONObject) item).clone();
            String moneyType = level.getString("moneyType");
            long balance = balanceCents(user, moneyType);
            level.put("biAmount", "1".equals(moneyType) ? String.valueOf(user.coins) : cash(balance));
            level.put("rmbAmount", cash(balance));
            JSONArray amounts = new JSONArray();
            for (Object a : level.getJSONArray("amountList")) {
                JSONObject amount = (JSONObject) ((JSONObject) a).clone();
                boolean done = amount.getBooleanValue("once") && withdrawn(user, amount.getString("configId"));
                amount.put("hadWithdrawalFlag", done ? "1" : "0");
                if (done) amount.put("cornerMark", "已提现");
                amounts.add(amount);
            }
            level.put("amountList", amounts);
            levels.add(level);
        }
        return levels;
    }

    private JSONObject withdrawalAmount(String moneyType, String configId) {
        for (Object item : data.getJSONArray("withdrawalLevels")) {
            JSONObject level = (JSONObject) item;
            if (!level.getString("moneyType").equals(moneyType)) continue;
            for (Object a : level.getJSONArray("amountList")) {
                if (((JSONObject) a).getString("configId").equals(configId)) return (JSONObject) a;
            }
        }
        throw new Failure(404, "no withdrawal amount " + configId);
    }

    /** submitWithdrawalApplyCheckV2: passes when the balance covers the amount (a once-only amount not yet taken), else the balance rule ("1"). */
    private JSONObject withdrawalCheck(Call call, User user) {
        String moneyType = call.param("moneyType");
        JSONObject amount = withdrawalAmount(moneyType, call.param("id"));
        long need = amount.getLongValue("amountCents");
        long balance = balanceCents(user, moneyType);
        JSONObject answer = new JSONObject();
        if (amount.getBooleanValue("once") && withdrawn(user, amount.getString("configId"))) {
            answer.put("checkPassSuccess", false);
            answer.put("ruleCheckType", "3");
            answer.put("tipContent", "该档位仅可提现一次");
        } else {
            boolean pass = balance >= need;
            answer.put("checkPassSuccess", pass);
            answer.put("ruleCheckType", pass ? "0" : "1");
            answer.put("topTitle", "提现条件");
            answer.put("content", "余额满" + cash(need) + "元可提现");
            answer.put("tipContent", pass ? null : "余额不足，继续看剧赚钱吧");
            answer.put("buttonContent", "去赚钱");
        }
        answer.put("nowVal", cash(balance));
        answer.put("targetVal", cash(need));
        answer.put("showAdFlag", 0);
        return answer;
    }

    /** submitWithdrawalApply: needs the account of the way (1 WeChat, 2 Alipay) bound and the check passed; takes the balance and records the withdrawal under review ("10"). */
    private Object withdrawalApply(Call call) {
        User user = call.user();
        String way = call.param("withdrawalWayType");
        String kind = "2".equals(way) ? "alipay" : "wechat";
        JSONObject accounts = payBindings.get(user.id);
        if (accounts == null || accounts.getJSONObject(kind) == null) {
            throw new Failure(400, "2".equals(way) ? "请先绑定支付宝" : "请先绑定微信");
        }
        JSONObject check = withdrawalCheck(call, user);
        if (!check.getBooleanValue("checkPassSuccess")) throw new Failure(400, check.getString("tipContent"));
        String moneyType = call.param("moneyType");
        JSONObject amount = withdrawalAmount(moneyType, call.param("id"));
        long cents = amount.getLongValue("amountCents");
        if ("1".equals(moneyType)) user.coins -= (int) (cents * 100);
        else user.cashCents -= cents;
        JSONObject record = new JSONObject();
        record.put("configId", amount.getString("configId"));
        record.put("remark", ("1".equals(moneyType) ? "金币提现-" : "红包提现-") + ("2".equals(way) ? "支付宝" : "微信"));
        record.put("withdrawalAmount", cash(cents));
        record.put("withdrawalStatus", "10");
        record.put("withdrawalTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        user.withdrawals.add(record);
        JSONObject answer = new JSONObject();
        answer.put("withdrawalStatus", "10");
        answer.put("withdrawalAmount", cash(cents));
        return answer;
    }

    /** withdrawalApplyRecord: a page (pageNum from 1, pageSize) of the user's withdrawals, newest first, and their total. */
    private Object withdrawalRecord(Call call) {
        User user = call.user();
        List<JSONObject> all = new ArrayList<>(user.withdrawals);
        java.util.Collections.reverse(all);
        long total = 0;
        for (JSONObject record : all) total += Math.round(record.getDoubleValue("withdrawalAmount") * 100);
        int size = Math.max(1, call.params.getIntValue("pageSize"));
        int from = Math.max(0, call.params.getIntValue("pageNum") - 1) * size;
        JSONObject page = new JSONObject();
        page.put("list", new JSONArray(new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())))));
        JSONObject answer = new JSONObject();
        answer.put("applyTotalAmount", cash(total));
        answer.put("applyDataList", page);
        return answer;
    }
    // end money part
    // money part: the new-user dialog data --------------------------------

    /**
     * getDialogData: the entry red packet of the data set's gift bag (its amount in yuan, countdown) while the user
     * has not taken the new-user bonus (getBonusPopInfo bonusType "2"); after that no gift bag is shown.
     */
    private Object newUserDialog(Call call) {
        User user = call.user();
        JSONObject bag = data.getJSONObject("newGiftBag");
        boolean taken = bonusPops.getOrDefault(user.id, Set.of()).contains("2");
        JSONObject gift = new JSONObject();
        gift.put("showNewGiftBagFlag", taken ? 0 : 1);
        gift.put("countdown", bag.getIntValue("countDown"));
        gift.put("rewardQuantity", bag.getLongValue("redPackCents") / 100.0);
        gift.put("firstSplashAdSwitch", "0");
        gift.put("secondShowAdType", "2");
        JSONObject answer = new JSONObject();
        answer.put("newUserGiftResVo", gift);
        return answer;
    }
    // end money part
    // money part: the ad-free check ------------------------------

    /**
     * checkUserAdFree: the user's ad-free time (the data set's new-user minutes from the registration, more
     * minutes for each reward ad watched), the float shown as the data set says, the first reward taken once a
     * reward ad was watched, the extensions left of the day's, and the data set's welfare dialogs.
     */
    private Object checkUserAdFree(Call call) {
        User user = call.user();
        JSONObject adFree = data.getJSONObject("adFree");
        long rewardAds = 0;
        for (long shows : user.adShows.values()) rewardAds += shows;
        long end = user.registerTime + (adFree.getLongValue("newUserMinutes") + rewardAds * adFree.getLongValue("minutesPerRewardAd")) * 60_000L;
        JSONObject answer = new JSONObject();
        answer.put("adFreeEndTime", end);
        answer.put("adFreeStatus", end > System.currentTimeMillis() ? 1 : 0);
        answer.put("moduleFloatShowFlag", adFree.getIntValue("moduleFloatShowFlag"));
        answer.put("firstRewardFlag", rewardAds > 0 ? 1 : 0);
        answer.put("stillDelayCount", Math.max(0, adFree.getIntValue("dailyDelays") - rewardAds));
        answer.put("tipsDialogList", adFree.getJSONArray("tipsDialogList"));
        return answer;
    }
    // end money part
    // app layer -------------------------------------------------

    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> wechatAccounts = new HashMap<>();
    private final Map<Long, JSONObject> privacySwitches = new HashMap<>();
    private final Set<Long> cancelledUsers = new TreeSet<>();
    private int nextSmsCode = 135790;

    /** The login code last sent to the phone (what the phone's SMS inbox shows), null when none. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The privacy switches a user last saved (messageNotifyFlag, personalRecommendationFlag), null when never. */
    public synchronized JSONObject privacySwitches(long userId) {
        return privacySwitches.get(userId);
    }

    /** Whether the user asked for the account to be cancelled. */
    public synchronized boolean isCancelled(long userId) {
        return cancelledUsers.contains(userId);
    }

    private static String phone(Call call) {
        String phone = call.param("phone");
        if (!phone.matches("1\\d{10}")) throw new Failure(400, "请输入正确的手机号");
        return phone;
    }

    private User phoneAccount(String phone) {
        for (User user : tokens.values()) {
            if (phone.equals(user.phone)) return user;
        }
        return null;
    }

    private static String wechatOpenId(String code) {
        return "o" + Integer.toHexString(code.hashCode());
    }

    /** sendPhoneLoginVerifyCode: a new 6-digit code for the phone. */
    private Object sendLoginCode(Call call) {
        String phone = phone(call);
        smsCodes.put(phone, String.valueOf(nextSmsCode));
        nextSmsCode = nextSmsCode % 900000 + 100001;
        return null;
    }

    /** The token answer (UserLoginTokenBean) of a login. */
    private JSONObject loginAnswer(User user, int loginWay) {
        JSONObject answer = new JSONObject();
        answer.put("userId", String.valueOf(user.id));
        answer.put("uaToken", user.token);
        answer.put("status", 1);
        answer.put("appUser", user.info(data));
        answer.put("loginWay", loginWay);
        return answer;
    }

    /** loginByPhoneVerify: the code sent to the phone logs in its account, or binds the phone to the caller. */
    private Object loginByPhone(Call call) {
        String phone = phone(call);
        String code = call.param("verifyCode");
        if (code.isBlank()) throw new Failure(400, "请输入验证码");
        if (!code.equals(smsCodes.get(phone))) throw new Failure(400, "验证码错误");
        smsCodes.remove(phone);
        User user = phoneAccount(phone);
        if (user == null) {
            user = call.user();
            user.phone = phone;
        }
        return loginAnswer(user, 2);
    }

    /** userLoginByWechat: the WeChat account of the code logs in, or is bound to the caller. */
    private Object loginByWechat(Call call) {
        String code = call.param("wechatCode");
        if (code.isBlank()) throw new Failure(400, "微信授权失败");
        User user = wechatAccounts.get(wechatOpenId(code));
        if (user == null) {
            user = call.user();
            user.wechatOpenId = wechatOpenId(code);
            wechatAccounts.put(wechatOpenId(code), user);
        }
        return loginAnswer(user, 3);
    }

    /** checkUserAccount (CancelBean): loginFlag 2 when the account is another device's, else 1. */
    private Object checkAccount(Call call) {
        String content = call.param("content");
        User account = switch (call.param("type")) {
            case "1" -> phoneAccount(content);
            case "3" -> wechatAccounts.get(wechatOpenId(content));
            default -> null;
        };
        String deviceId = call.header("deviceId");
        JSONObject answer = new JSONObject();
        answer.put("loginFlag", account != null && !account.deviceId.equals(deviceId) ? "2" : "1");
        answer.put("cancelFlag", account != null && cancelledUsers.contains(account.id) ? "1" : "0");
        return answer;
    }

    /** logOut: the account's token ends; the device goes on as a new guest user, whose info is the answer. */
    private Object logOut(Call call) {
        User user = call.user();
        tokens.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        devices.remove(call.header("deviceId"));
        return deviceUser(call).info(data);
    }

    /** cancel: the caller's account is cancelled; its token, phone and WeChat bindings end. */
    private Object cancelAccount(Call call) {
        User user = call.user();
        cancelledUsers.add(user.id);
        tokens.remove(user.token);
        devices.values().remove(user);
        wechatAccounts.values().removeIf(account -> account == user);
        user.phone = null;
        user.wechatOpenId = null;
        return null;
    }

    /** saveUserPrivacySwitchConfig: keeps the message and recommendation switches of the caller (its user info carries them). */
    private Object savePrivacySwitches(Call call) {
        User user = call.user();
        JSONObject switches = user.privacySwitches;
        switches.put("messageNotifyFlag", call.params.getIntValue("messageNotifyFlag"));
        switches.put("personalRecommendationFlag", call.params.getIntValue("personalRecommendationFlag"));
        privacySwitches.put(user.id, switches);
        return "success";
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** versionUpgrade (AppUpdateBean): the newer version when the caller's appVersion is older, else none. */
    private Object versionUpgrade(Call call) {
        JSONObject update = data.getJSONObject("appUpdate");
        String version = call.header("appVersion");
        if (!version.isBlank() && compareVersions(version, update.getString("versionName")) >= 0) return null;
        JSONObject answer = (JSONObject) update.clone();
        answer.put("upgradeFileUrl", getBaseUrl() + "/download/app-update.apk");
        return answer;
    }

    /** The new version's apk: the data set's apk size in bytes. */
    private void updateApk(HttpExchange exchange) throws IOException {
        byte[] apk = new byte[data.getJSONObject("appUpdate").getIntValue("apkBytes")];
        apk[0] = 'P';
        apk[1] = 'K';
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, apk.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(apk);
        }
    }
    // end app layer
    // preloads and log upload ------------------------------------------------------------

    /** The log reports the app sent after an upload check named its user (data set: logUploadRequests by user id). */
    private final List<JSONObject> logReports = new ArrayList<>();

    /** appLog/uploadCheck (LogReportBean): the log the data set asks of the calling user, none for an unknown device. */
    private Object logUploadCheck(Call call) {
        User user = tokens.get(call.header("uaToken"));
        if (user == null) user = devices.get(call.header("deviceId"));
        return user == null ? null : data.getJSONObject("logUploadRequests").getJSONObject(String.valueOf(user.id));
    }

    /** getImgModifiedVideoMap (DramaUploadBean): the data set's dramas with a changed picture (imgModified), as the app uploads them. */
    private Object imgModifiedDramas(Call call) {
        JSONArray list = new JSONArray();
        for (Object item : data.getJSONArray("dramas")) {
            JSONObject drama = (JSONObject) item;
            if (drama.getString("imgModified") == null) continue;
            JSONObject bean = new JSONObject();
            for (String key : new String[]{"videoId", "videoTitle", "videoSourceCode", "videoType", "videoTotal"}) bean.put(key, drama.get(key));
            bean.put("videoImg", drama.getString("imgModified"));
            list.add(bean);
        }
        return list;
    }
    // end preloads and log upload
    // the dramas the developer tools' sync uploaded, by source and id (a later upload replaces one)
    private final Map<String, JSONObject> syncedDramas = new java.util.LinkedHashMap<>();

    public synchronized List<JSONObject> syncedDramas() {
        return new ArrayList<>(syncedDramas.values());
    }

    /** uploadVideoDatas: keeps each drama of videoList as the app sent it; answers how many the server holds. */
    private Object syncDramas(Call call) {
        JSONArray list = call.params.getJSONArray("videoList");
        if (list == null) throw new Failure(400, "videoList missing");
        for (Object item : list) {
            JSONObject drama = (JSONObject) item;
            if (drama.getString("videoId") == null) throw new Failure(400, "videoId missing");
            syncedDramas.put(drama.getString("videoSourceCode") + "/" + drama.getString("videoId"), drama);
        }
        return syncedDramas.size();
    }
    // end drama sync
    // review mode ----------------------------------------------------------------

    /** zApprove/categoryVideoList: the home's page of a category, each drama's review id (its videoId) given as id. */
    private Object reviewCategoryList(Call call) {
        JSONObject page = (JSONObject) homeCategoryList(call);
        for (Object item : page.getJSONArray("list")) {
            ((JSONObject) item).put("id", ((JSONObject) item).getString("videoId"));
            ((JSONObject) item).put("totalSet", ((JSONObject) item).getString("videoTotal"));
        }
        return page;
    }

    /** zApprove/videoDetail (ReviewDramaDetailBean): the drama of the review id, its episodes counted. */
    private Object reviewDramaDetail(Call call) {
        JSONObject drama = drama(call.param("id"));
        JSONObject answer = new JSONObject();
        answer.put("id", drama.getString("videoId"));
        answer.put("videoId", drama.getIntValue("videoId"));
        answer.put("videoTitle", drama.getString("videoTitle"));
        answer.put("videoImg", drama.getString("videoImg"));
        answer.put("videoType", drama.getString("videoType"));
        answer.put("introduce", drama.getString("introduce"));
        answer.put("videoSourceCode", drama.getString("videoSourceCode"));
        answer.put("viewNum", String.valueOf(drama.getLongValue("viewCounts")));
        answer.put("totalSet", String.valueOf(drama.getIntValue("videoTotal")));
        answer.put("star", drama.getString("star"));
        answer.put("isCompleted", drama.getJSONArray("episodes").size() >= drama.getIntValue("videoTotal") ? 1 : 0);
        return answer;
    }

    /** zApprove/getRandomList (VestImageTextBean list): the image texts of a type (1 hot articles, 2 short-video articles, 6 atlas, 7 posters). */
    private Object reviewImageTexts(Call call) {
        JSONArray list = new JSONArray();
        for (Object item : data.getJSONArray("imageTexts")) {
            JSONObject text = (JSONObject) item;
            if (text.getString("type").equals(call.param("type"))) {
                JSONObject bean = (JSONObject) text.clone();
                bean.remove("type");
                list.add(bean);
            }
        }
        return list;
    }
    // end review mode

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        int status = 200;
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Route route = routes.get(exchange.getRequestMethod() + " " + path);
        try {
            if (route == null) throw new Failure(404, "no endpoint " + exchange.getRequestMethod() + " " + path);
            Object result;
            synchronized (this) {
                String device = exchange.getRequestHeaders().getFirst("deviceId");
                Integer refusal = route.envelope() == Envelope.APP ? refused.get(device == null ? "" : device) : null;
                if (refusal != null) throw new Failure(refusal, refusal == 10010 ? "设备已注销" : "设备异常");
                result = route.endpoint().answer(new Call(exchange, params(exchange)));
            }
            JSONObject extendData = null; // dialog part
            if (result instanceof Extended extended) {
                extendData = new JSONObject();
                extendData.put("dynamicDataList", extended.dynamicDataList());
                result = extended.data();
            }
            answer = envelope(route.envelope(), route.envelope() == Envelope.APP ? 1 : 200, "success", result);
            if (extendData != null) answer.put("extendData", extendData);
        } catch (Failure failure) {
            if (route == null) status = 404;
            answer = envelope(route == null ? Envelope.APP : route.envelope(), failure.code, failure.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = envelope(Envelope.APP, 500, String.valueOf(e), null);
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A picture of the data set: its file's name, on a dark square (a cover) or clear (a tab's icons read "home", in red for the chosen tab). */
    private void picture(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String file = path.replaceAll(".*/|\\.\\w+$", "");
        boolean tab = path.startsWith("/img/tab/");
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D canvas = image.createGraphics();
        if (!tab) {
            canvas.setColor(new Color(0x424242));
            canvas.fillRect(0, 0, 48, 48);
        }
        canvas.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        canvas.setColor(file.endsWith("_on") ? new Color(0xE53935) : tab ? new Color(0x666666) : Color.WHITE);
        canvas.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 11));
        String name = file.replaceAll("_on$", "");
        canvas.drawString(name, (48 - canvas.getFontMetrics().stringWidth(name)) / 2, 28);
        canvas.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static JSONObject envelope(Envelope envelope, int code, String message, Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put(envelope == Envelope.APP ? "message" : "msg", message);
        if (envelope != Envelope.PUSH) answer.put("data", data);
        return answer;
    }

    /** The query params and the body (JSON, or a form) in one object. */
    private static JSONObject params(HttpExchange exchange) throws IOException {
        JSONObject params = new JSONObject();
        form(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) form(body, params);
        else if (body.startsWith("{")) params.putAll(JSON.parseObject(body));
        return params;
    }

    private static void form(String text, JSONObject into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
