/*
 * Stand-in for the SDK vendor's back end (sign-in, accounts, orders, collection), for the tests
 * and the start command. It is a plain HTTP server on 127.0.0.1 that answers by path (the SDK's
 * OpenHttpUtils keeps path and query and swaps only the host when "thirdsdk.server" is set),
 * checks each request's sign with the game key and keeps all state in memory: accounts, visitor
 * accounts per device, issued SMS codes (printed), tokens, f_tokens, bound phones, real-name
 * records and orders. Its cashier page never reports a payment.
 */
package standin;

import com.brivirix.thirdsdk.framework.device.CryptoUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class StandInServer {

    /**
     * One account; a visitor has reg_type "3" and a generated password that is sent back as mpwd.
     */
    private static class Account {
        String uid;
        String uname;
        String vname;
        String password;
        String regType;
        boolean visitor;
        String mobile = "";
        String realName = "";
        String idNumber = "";
        /** app_ids the account has registered or logged in under ("bound to this game"). */
        final Set<String> apps = new HashSet<>();
    }

    private static final String TEXT_JSON = "application/json; charset=UTF-8";
    private static final String TEXT_HTML = "text/html; charset=UTF-8";

    private final HttpServer server;
    private final String gameKey;
    private final SecureRandom random = new SecureRandom();

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> visitorsByDevice = new HashMap<>();
    private final Set<String> loginTokens = new HashSet<>();
    private final Map<String, Account> accessTokens = new HashMap<>();
    private final Map<String, Account> fTokens = new HashMap<>();
    /** Issued codes by phone + "|" + type. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> requests = new HashMap<>();
    private int nextUid = 10001;
    private int nextOrder = 1;

    private StandInServer(int port, String gameKey) throws IOException {
        this.gameKey = gameKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes any free port (see {@link #baseUrl()}).
     */
    public static StandInServer start(int port, String gameKey) throws IOException {
        StandInServer standIn = new StandInServer(port, gameKey);
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * E.g. "http://127.0.0.1:8765", the value for the system property "thirdsdk.server".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The last SMS code issued for this phone, or null.
     */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /**
     * Adds an account made through another game (a phone number as name makes a phone account), so
     * query-bind answers 200 for it here.
     */
    public synchronized void addOtherGameAccount(String name, String password) {
        Account account = newAccount(name, password, isPhone(name) ? "2" : "1");
        if (isPhone(name)) {
            account.mobile = name;
        }
    }

    /**
     * The parameters of every request received on this path, oldest first.
     */
    public synchronized List<Map<String, String>> requests(String path) {
        List<Map<String, String>> list = requests.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        int status = 200;
        String type = TEXT_JSON;
        String body;
        synchronized (this) {
            requests.computeIfAbsent(path, k -> new ArrayList<>()).add(params);
            try {
                if (path.endsWith(".html")) {
                    type = TEXT_HTML;
                    body = page(path, params);
                } else if (path.equals("/v1/trade/order-commit")) {
                    type = TEXT_HTML;
                    body = cashier(params);
                } else {
                    body = answer(path, params);
                    if (body == null) {
                        status = 404;
                        body = envelope(404, "unknown path " + path, "");
                    }
                }
            } catch (JSONException e) {
                status = 500;
                body = "{\"code\":500,\"msg\":\"server error\",\"data\":\"\"}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The JSON answer for an API path, or null for an unknown path.
     */
    private String answer(String path, Map<String, String> p) throws JSONException {
        // Node tracking (Dot/cl) is the only API request the SDK sends unsigned.
        if (!path.equals("/v1/Dot/cl") && !signOk(p)) {
            return envelope(1001, "签名错误", "");
        }
        switch (path) {
            case "/v1/init":
                // Moves the service page and the role report to addresses of their own.
                return ok("初始化成功", new JSONObject()
                        .put("web_page", new JSONObject().put("kf", baseUrl() + "/kf/service.html"))
                        .put("api", new JSONObject().put("log", new JSONObject().put("role", baseUrl() + "/v1/log/role"))));
            case "/v1/token":
                String token = randomHex(16);
                loginTokens.add(token);
                return ok("ok", token);
            case "/v1/login":
            case "/v1/reg/account-reg":
            case "/v1/reg/mobile-reg":
            case "/v1/reg/visitor-reg":
                return signIn(path, p);
            case "/v1/reg/get-account":
                String name;
                do {
                    name = "sy" + (100000 + random.nextInt(900000));
                } while (find(name) != null);
                return ok("ok", new JSONObject().put("account", name));
            case "/v1/vcode/mobile-vcode":
                return sendCode(p);
            case "/v1/vcode/vcode-check":
                return checkCode(p);
            case "/v1/bind/query-bind":
                return queryBind(p);
            case "/v1/bind/info":
                return bindInfo(p);
            case "/v1/pwd/pwd-find":
            case "/v1/pwd/pwd-check":
            case "/v1/pwd/pwd-change":
                return password(path, p);
            case "/v1/per/mobile-per":
            case "/v1/per/visitor-per":
            case "/v1/per/common-per":
                return promoteVisitor(path, p);
            case "/v1/bind/mobile-bind":
            case "/v1/bind/mobile-change":
                return bindMobile(path, p);
            case "/v1/id/bind-id":
            case "/v1/id/confirm-id":
            case "/v1/id/report-id":
            case "/v1/active/active-check":
                return identity(path, p);
            case "/v1/app-order":
            case "/v1/channel-order":
                return order(p);
            case "/v1/log/role":
                JSONObject user = decode(p.get("uinfo"));
                if (user == null || findUid(user.optString("uid")) == null) {
                    return envelope(1004, "请先登录", "");
                }
                if (decodeJson(p.get("role_info")) == null) {
                    return envelope(1002, "角色信息无效", "");
                }
                return ok("ok", "");
            case "/v1/Device/cl":
            case "/v1/SdkRunLog/cl":
            case "/v1/SdkRunLog/exceptions":
            case "/v1/Xyz/cl":
            case "/v1/Dot/cl":
                return ok("ok", "");
            default:
                return null;
        }
    }

    /** Login and the three registrations; each answers a login object. */
    private String signIn(String path, Map<String, String> p) throws JSONException {
        if (!loginTokens.remove(p.get("token"))) {
            return envelope(1003, "token无效，请重试", "");
        }
        String appId = p.get("app_id");
        Account account;
        if (path.equals("/v1/reg/visitor-reg")) {
            String deviceId = p.get("device_id");
            if (isEmpty(deviceId)) {
                return envelope(1002, "缺少设备号", "");
            }
            account = visitorsByDevice.get(deviceId);
            if (account == null) {
                account = newAccount("yk" + nextUid, randomHex(4), "3");
                account.visitor = true;
                visitorsByDevice.put(deviceId, account);
            }
        } else {
            JSONObject info = decode(p.get("u_info"));
            if (info == null || isEmpty(info.optString("vname")) || isEmpty(info.optString("pwd"))) {
                return envelope(1002, "请输入账号和密码", "");
            }
            String vname = info.optString("vname");
            String pwd = info.optString("pwd");
            if (path.equals("/v1/login")) {
                account = find(vname);
                if (account == null) {
                    return envelope(1005, "账号不存在", "");
                }
                if (!account.password.equals(pwd)) {
                    return envelope(1006, "密码错误", "");
                }
            } else if (find(vname) != null) {
                return envelope(1007, "账号已存在", "");
            } else if (path.equals("/v1/reg/mobile-reg")) {
                if (!isPhone(vname)) {
                    return envelope(1002, "手机号格式不正确", "");
                }
                if (!useCode(vname, "reg", p.get("vcode"))) {
                    return envelope(1008, "验证码错误", "");
                }
                account = newAccount(vname, pwd, "2");
                account.mobile = vname;
            } else {
                account = newAccount(vname, pwd, "1");
            }
        }
        account.apps.add(appId);
        String accessToken = randomHex(16);
        accessTokens.put(accessToken, account);
        JSONObject info = new JSONObject()
                .put("uid", account.uid)
                .put("uname", account.uname)
                .put("vname", account.vname)
                .put("reg_type", account.regType);
        if (account.visitor) {
            info.put("mpwd", account.password);
        }
        boolean verified = !account.idNumber.isEmpty();
        info.put("id_card", new JSONObject().put("id_confirm", verified ? 1 : 0).put("state", verified ? 0 : 2).put("force", 0));
        info.put("bind_info", new JSONObject().put("mobile", account.mobile).put("email", "").put("id", account.idNumber));
        String msg = path.equals("/v1/login") ? "登录成功" : "注册成功";
        return ok(msg, new JSONObject()
                .put("access_token", accessToken)
                .put("u_info", CryptoUtils.encodeUrlSafe(info.toString(), gameKey)));
    }

    /** Issues a 6-digit code for phone + type and prints it. */
    private String sendCode(Map<String, String> p) throws JSONException {
        String mobile = p.get("mobile");
        String type = p.get("type");
        if (!isPhone(mobile) || !Arrays.asList("reg", "findpwd", "bind", "confirm").contains(type)) {
            return envelope(1002, "手机号格式不正确", "");
        }
        Account owner = find(mobile);
        if (type.equals("reg") && owner != null) {
            return envelope(1007, "该手机号已注册", "");
        }
        if (type.equals("findpwd") && (owner == null || !mobile.equals(owner.mobile))) {
            return envelope(1509, "该手机号未绑定账号", "");
        }
        if (type.equals("confirm")) {
            Account account = accessTokens.get(p.get("access_token"));
            if (account == null || !mobile.equals(account.mobile)) {
                return envelope(1009, "手机号与绑定手机不一致", "");
            }
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile + "|" + type, code);
        lastSms.put(mobile, code);
        System.out.println("[stand-in] SMS code for " + mobile + " (" + type + "): " + code);
        return ok("验证码已发送", "");
    }

    /** Checks an SMS code (find password, confirm the bound phone) and answers an f_token. */
    private String checkCode(Map<String, String> p) throws JSONException {
        JSONObject info = decode(p.get("u_info"));
        if (info == null) {
            return envelope(1002, "参数错误", "");
        }
        String phone = info.optString("bind_val");
        String type = p.get("type");
        Account account = "confirm".equals(type) ? accessTokens.get(p.get("access_token")) : find(phone);
        if (account == null || !phone.equals(account.mobile)) {
            return envelope(1509, "该手机号未绑定账号", "");
        }
        if (!useCode(phone, type, p.get("vcode"))) {
            return envelope(1008, "验证码错误", "");
        }
        return ok("验证成功", new JSONObject().put("f_token", newFToken(account)));
    }

    /** query-bind: 200 registered but not in this game, 201 unknown, 202 already in this game. */
    private String queryBind(Map<String, String> p) throws JSONException {
        String vname = p.get("vname");
        if (isEmpty(vname)) {
            return envelope(1002, "参数错误", "");
        }
        if ("mobile".equals(p.get("type")) && !isPhone(vname)) {
            return envelope(1002, "手机号格式不正确", "");
        }
        Account account = find(vname);
        String code = account == null ? "201" : account.apps.contains(p.get("app_id")) ? "202" : "200";
        return ok("ok", new JSONObject().put("code", code));
    }

    private String bindInfo(Map<String, String> p) throws JSONException {
        JSONObject info = decode(p.get("u_info"));
        Account account = info == null ? null : find(info.optString("vname"));
        if (account == null) {
            return envelope(1005, "账号不存在", "");
        }
        if (account.mobile.isEmpty()) {
            return envelope(1509, "该账号未绑定手机", "");
        }
        return ok("ok", new JSONObject().put("mobile", account.mobile));
    }

    /** pwd-find (f_token from vcode-check), pwd-check (answers an f_token), pwd-change. */
    private String password(String path, Map<String, String> p) throws JSONException {
        JSONObject info = decode(p.get("u_info"));
        if (info == null || isEmpty(info.optString("pwd"))) {
            return envelope(1002, "请输入密码", "");
        }
        String pwd = info.optString("pwd");
        if (path.equals("/v1/pwd/pwd-find")) {
            Account account = fTokens.get(p.get("f_token"));
            if (account == null || find(info.optString("vname")) != account) {
                return envelope(1009, "验证已失效，请重新验证", "");
            }
            fTokens.remove(p.get("f_token"));
            account.password = pwd;
            return ok("密码已重置，请重新登录", "");
        }
        Account account = accessTokens.get(p.get("access_token"));
        if (account == null) {
            return envelope(1004, "请先登录", "");
        }
        if (path.equals("/v1/pwd/pwd-check")) {
            if (!account.password.equals(pwd)) {
                return envelope(1006, "密码错误", "");
            }
            return ok("验证成功", new JSONObject().put("f_token", newFToken(account)));
        }
        if (fTokens.get(p.get("f_token")) != account) {
            return envelope(1009, "验证已失效，请重新验证", "");
        }
        fTokens.remove(p.get("f_token"));
        account.password = pwd;
        return ok("密码修改成功", "");
    }

    /**
     * mobile-per / visitor-per / common-per: the logged-in visitor becomes a phone or named
     * account. A new name takes over the visitor; an existing one (its password must match)
     * replaces it.
     */
    private String promoteVisitor(String path, Map<String, String> p) throws JSONException {
        Account visitor = accessTokens.get(p.get("access_token"));
        if (visitor == null) {
            return envelope(1004, "请先登录", "");
        }
        if (!visitor.visitor) {
            return envelope(1010, "当前账号不是游客账号", "");
        }
        JSONObject info = decode(p.get("u_info"));
        if (info == null || isEmpty(info.optString("vname")) || isEmpty(info.optString("pwd"))) {
            return envelope(1002, "请输入账号和密码", "");
        }
        String vname = info.optString("vname");
        String pwd = info.optString("pwd");
        boolean mobile = path.equals("/v1/per/mobile-per")
                || (path.equals("/v1/per/common-per") && "mobile".equals(p.get("type")));
        if (mobile && !isPhone(vname)) {
            return envelope(1002, "手机号格式不正确", "");
        }
        Account existing = find(vname);
        if (existing == visitor) {
            return envelope(1007, "账号已存在", "");
        }
        if (existing != null) {
            if (!existing.password.equals(pwd)) {
                return envelope(1006, "密码错误", "");
            }
            existing.apps.addAll(visitor.apps);
            accounts.remove(visitor);
            accessTokens.replaceAll((k, v) -> v == visitor ? existing : v);
        } else {
            if (mobile) {
                if (!useCode(vname, "bind", p.get("vcode"))) {
                    return envelope(1008, "验证码错误", "");
                }
                visitor.mobile = vname;
                visitor.regType = "2";
            } else {
                visitor.uname = vname;
                visitor.regType = "1";
            }
            visitor.vname = vname;
            visitor.password = pwd;
            visitor.visitor = false;
        }
        visitorsByDevice.values().remove(visitor);
        return ok("绑定成功", "");
    }

    /** mobile-bind (no phone yet) and mobile-change (replaces the bound phone). */
    private String bindMobile(String path, Map<String, String> p) throws JSONException {
        Account account = accessTokens.get(p.get("access_token"));
        if (account == null) {
            return envelope(1004, "请先登录", "");
        }
        if (fTokens.get(p.get("f_token")) != account) {
            return envelope(1009, "验证已失效，请重新验证", "");
        }
        JSONObject info = decode(p.get("u_info"));
        String phone = info == null ? "" : info.optString("mobile");
        if (!isPhone(phone)) {
            return envelope(1002, "手机号格式不正确", "");
        }
        boolean change = path.equals("/v1/bind/mobile-change");
        if (change == account.mobile.isEmpty()) {
            return change ? envelope(1509, "该账号未绑定手机", "") : envelope(1011, "已绑定手机，请更换手机", "");
        }
        Account owner = find(phone);
        if (owner != null) {
            return envelope(1007, "该手机号已被使用", "");
        }
        if (!useCode(phone, "bind", p.get("vcode"))) {
            return envelope(1008, "验证码错误", "");
        }
        fTokens.remove(p.get("f_token"));
        account.mobile = phone;
        return ok(change ? "手机更换成功" : "手机绑定成功", "");
    }

    /** bind-id records the real name, confirm-id reads it, report-id answers the state. */
    private String identity(String path, Map<String, String> p) throws JSONException {
        Account account = accessTokens.get(p.get("access_token"));
        if (account == null) {
            return envelope(1004, "请先登录", "");
        }
        boolean verified = !account.idNumber.isEmpty();
        switch (path) {
            case "/v1/id/bind-id":
                JSONObject info = decode(p.get("u_info"));
                String name = info == null ? "" : info.optString("real_name").trim();
                String number = info == null ? "" : info.optString("id_number").trim();
                if (name.isEmpty() || !number.matches("\\d{17}[\\dXx]")) {
                    return envelope(1012, "请输入正确的姓名和身份证号", "");
                }
                account.realName = name;
                account.idNumber = number;
                return ok("实名认证成功", "true");
            case "/v1/id/confirm-id":
                return ok("ok", new JSONObject().put("real_name", account.realName).put("id_number", account.idNumber));
            case "/v1/id/report-id":
                return ok("ok", new JSONObject().put("state", verified ? 0 : 2).put("id_confirm", verified ? 1 : 0).put("force", 0));
            default:
                return ok("ok", "");
        }
    }

    /** Creates an unpaid order for a logged-in account that is not a visitor and has a real-name record. */
    private String order(Map<String, String> p) throws JSONException {
        Account account = accessTokens.get(p.get("access_token"));
        if (account == null) {
            return envelope(1004, "请先登录", "");
        }
        if (account.visitor) {
            return envelope(5014, "游客账号请先绑定手机", "");
        }
        if (account.idNumber.isEmpty()) {
            return envelope(-5014, "请先完成实名认证", "");
        }
        String orderNo = "SO" + System.currentTimeMillis() + nextOrder++;
        Map<String, String> order = new LinkedHashMap<>();
        order.put("order_no", orderNo);
        order.put("uid", account.uid);
        for (String key : new String[]{"order_money", "app_order_no", "app_subject", "role_name", "sname"}) {
            order.put(key, p.get(key) == null ? "" : p.get(key));
        }
        orders.put(orderNo, order);
        return ok("下单成功", new JSONObject().put("trade_data", new JSONObject(order)));
    }

    /** The cashier: shows the order as unpaid and never reports a payment. */
    private String cashier(Map<String, String> p) {
        Map<String, String> order = orders.get(p.get("order_no"));
        if (order == null) {
            return html("收银台", "<p>订单不存在</p>");
        }
        return html("收银台", "<p>订单号：" + escape(order.get("order_no")) + "</p>"
                + "<p>商品：" + escape(order.get("app_subject")) + "</p>"
                + "<p>金额：" + escape(order.get("order_money")) + "</p>"
                + "<p>状态：未支付</p>"
                + "<button onclick=\"window.ThirdSdkPay && window.ThirdSdkPay.payClose()\">关闭</button>");
    }

    private String page(String path, Map<String, String> p) {
        switch (path) {
            case "/agreement/agreement.html":
                return html("用户协议", "<p>用户协议（测试服务）</p>");
            case "/agreement/private.html":
                return html("隐私政策", "<p>隐私政策（测试服务）</p>");
            case "/agreement/help.html":
                return html("帮助", "<p>帮助（测试服务）</p>");
            case "/kf/service.html":
                if (!signOk(p)) {
                    return html("客服", "<p>签名错误</p>");
                }
                return html("客服", "<p>客服中心：" + escape(p.get("role_name")) + "</p>");
            default:
                return html("404", "<p>页面不存在</p>");
        }
    }

    // ---- state helpers ----

    private Account newAccount(String name, String password, String regType) {
        Account account = new Account();
        account.uid = String.valueOf(nextUid++);
        account.uname = name;
        account.vname = name;
        account.password = password;
        account.regType = regType;
        accounts.add(account);
        return account;
    }

    /** The account whose uname, vname or bound phone is this name. */
    private Account find(String name) {
        if (isEmpty(name)) {
            return null;
        }
        for (Account a : accounts) {
            if (name.equals(a.uname) || name.equals(a.vname) || name.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    private Account findUid(String uid) {
        for (Account a : accounts) {
            if (a.uid.equals(uid)) {
                return a;
            }
        }
        return null;
    }

    /** True (and the code is used up) when it is the code last issued for phone + type. */
    private boolean useCode(String phone, String type, String code) {
        String key = phone + "|" + type;
        if (isEmpty(code) || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    private String newFToken(Account account) {
        String fToken = randomHex(16);
        fTokens.put(fToken, account);
        return fToken;
    }

    // ---- protocol helpers ----

    /** Drop sign and empty values, sort, join "k=v&", append the game key, lower-case MD5. */
    private boolean signOk(Map<String, String> p) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign") && !isEmpty(e.getValue())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append(gameKey);
        return md5(sb.toString()).equals(p.get("sign"));
    }

    /** A url-safe ZipUtils field (u_info, uinfo) decoded to JSON, or null. */
    private JSONObject decode(String value) {
        return isEmpty(value) ? null : decodeJson(CryptoUtils.decodeUrlSafe(value, gameKey));
    }

    private static JSONObject decodeJson(String text) {
        try {
            return isEmpty(text) ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static String ok(String msg, Object data) throws JSONException {
        return envelope(200, msg, data);
    }

    private static String envelope(int code, String msg, Object data) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data).toString();
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (isEmpty(form)) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * By hand: {@code StandInServer <gameKey> [port]} (port 8765 by default); prints the base URL.
     */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.out.println("usage: StandInServer <gameKey> [port]");
            return;
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        StandInServer standIn = start(port, args[0]);
        System.out.println("[stand-in] listening on " + standIn.baseUrl());
    }
}
