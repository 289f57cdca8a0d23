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
        public int coins;
        public long cashCents;
        public int reports;
        public int quizProgress;
        public final Map<String, Set<Integer>> unlocked = new HashMap<>();
        public final List<JSONObject> history = new ArrayList<>();
        public final List<JSONObject> favourites = new ArrayList<>();
        public final List<JSONObject> withdrawals = new ArrayList<>();
        public final Map<String, Long> adShows = new HashMap<>();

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
            info.put("guestFlag", phone == null ? "1" : "2");
            info.put("loginType", phone == null ? 0 : 2);
            info.put("userName", name);
            info.put("phone", phone);
            info.put("headerImage", data.getJSONObject("newUser").getString("headerImage"));
            info.put("status", 0);
            info.put("memberFlag", 0);
            info.put("newUserFlag", reports <= 1 ? 1 : 0);
            info.put("coinTotal", String.valueOf(coins));
            info.put("cashTotal", String.format("%d.%02d", cashCents / 100, cashCents % 100));
            info.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(registerTime)));
            info.put("deviceId", deviceId);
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
    private long nextUserId = 10001;

    private AppServer(JSONObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        routes();
    }

    /** Loads the data set and starts serving on a free loopback port. */
    public static AppServer start() {
        try (InputStream in = AppServer.class.getResourceAsStream("/server-data.json")) {
            if (in == null) throw new IllegalStateException("server-data.json is not on the classpath");
            AppServer server = new AppServer(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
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
        // issue 6 (ad layer): reward orders, ad report rules, ad event and risk reports
        on("POST", "/api/order/orderPreV2", Envelope.APP, this::adOrderPre);
        on("POST", "/api/order/adCompleteV2", Envelope.APP, this::adComplete);
        on("POST", "/api/adunpack/collConfigListV2", Envelope.APP, c -> adLayer().getJSONObject("ruleConfig"));
        on("POST", "/apiclient/addt/zcoll", Envelope.APP, this::adEvent);
        on("POST", "/api/apprch/fxjc", Envelope.APP, this::riskReport);
        // end issue 6
        // issue 7: pay and auth (PayApi)
        on("POST", "/api/pay/prePay", Envelope.APP, this::prePay);
        on("GET", "/api/pay/payResult", Envelope.APP, c -> order(c).getBooleanValue("paid"));
        on("POST", "/api/pay/payErrorNotify", Envelope.APP, c -> { payErrors.add(c.params); return null; });
        on("GET", "/api/pay/authAliLogin", Envelope.APP, c -> bind(c, "alipayLogin", c.param("authCode")) != null);
        on("POST", "/api/pay/alipayUserAuth", Envelope.APP, this::alipayUserAuth);
        on("POST", "/api/pay/wechatUserAuth", Envelope.APP, c -> bind(c, "wechat", c.param("wechatCode")));
        http.createContext("/h5pay/cashier", this::cashierPage);
        // end issue 7
        // issue 5 (theme layer): operation dialogs and floats of a page
        on("GET", "/api/dialogNew/v2/getDialog", Envelope.APP, this::operationDialog);
        on("GET", "/api/dialogNew/v2/getFloatList", Envelope.APP, this::pageFloats);
        // issue 13 (app layer, part cui): login, log out, account cancel, privacy switches, mine functions, update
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
        // end issue 13
    }

    private void on(String method, String path, Envelope envelope, Endpoint endpoint) {
        routes.put(method + " " + path, new Route(envelope, endpoint));
    }

    private boolean reviewMode() {
        return "1".equals(examinePackageFlag);
    }

    /** The device user of the deviceId header, made on its first report. */
    private User deviceUser(Call call) {
        String deviceId = call.header("deviceId");
        if (deviceId.isBlank()) throw new Failure(400, "deviceId header missing");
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
        throw new Failure(404, "no drama " + videoId);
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

    // issue 8 (push and recall): what the push server keeps for a device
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

    // ---- issue 6 (ad layer) ----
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
        JSONObject answer = new JSONObject();
        answer.put("orderNo", orderNo);
        answer.put("transId", call.param("transId"));
        answer.put("quantity", String.valueOf(coins));
        answer.put("cashTotal", String.format("%d.%02d", user.cashCents / 100, user.cashCents % 100));
        return answer;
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
    // ---- end issue 6 ----
    // issue 7: pay and auth (PayApi). Orders stay unpaid unless the test's own call setPaid says otherwise.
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
        payBindings.computeIfAbsent(user.id, k -> new JSONObject()).put(kind, account);
        return id;
    }
    // end issue 7

    // issue 5 (theme layer) ------------------------------------------------------------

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

    // issue 13 (app layer, part cui) -------------------------------------------------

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
        return null;
    }

    /** saveUserPrivacySwitchConfig: keeps the message and recommendation switches of the caller. */
    private Object savePrivacySwitches(Call call) {
        User user = call.user();
        JSONObject switches = new JSONObject();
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
    // end issue 13

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        int status = 200;
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Route route = routes.get(exchange.getRequestMethod() + " " + path);
        try {
            if (route == null) throw new Failure(404, "no endpoint " + exchange.getRequestMethod() + " " + path);
            Object result;
            synchronized (this) {
                result = route.endpoint().answer(new Call(exchange, params(exchange)));
            }
            answer = envelope(route.envelope(), route.envelope() == Envelope.APP ? 1 : 200, "success", result);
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
