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
            info.put("guestFlag", phone == null ? "1" : "0");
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
        // issue 5 (theme layer): operation dialogs and floats of a page
        on("GET", "/api/dialogNew/v2/getDialog", Envelope.APP, this::operationDialog);
        on("GET", "/api/dialogNew/v2/getFloatList", Envelope.APP, this::pageFloats);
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

    /** recall: the event server keeps each event it is sent. */
    private Object recordEvent(Call call) {
        events.add(call.params);
        return null;
    }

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
