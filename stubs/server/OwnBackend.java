// Stand-in for the app's own backend (form posts under /index.php/home/...: account, user, order,
// feedback, system, trial, secret keys, text review) and the store's account service (mall): keeps
// users, verification codes, sessions, feedback, uploads and the content lists in memory.
// Pay data is signed as WeChat's pay server signs it (MD5 over the sorted fields and a key held here);
// payment never completes: every order stays unpaid. Trial activation is refused. Secret keys are
// not handed out (the list is empty), so nothing hidden can be decoded from this stand-in.
package server;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class OwnBackend {
    // error codes, as com.dalravik.shesheng.data.response.ResponseCode reads them
    static final int USER_ALREADY_REGISTER = 2001;
    static final int PASSWORD_ERROR = 2002;
    static final int ACCOUNT_NOT_EXIST = 2003;
    static final int VCODE_ERROR = 2004;
    static final int OLD_PASSWORD_ERROR = 2005;
    static final int NOT_LOGIN = 2006;
    static final int FORMAT_ERROR = 2007;

    static final class User {
        String uid;
        String uuid = UUID.randomUUID().toString();
        String openId = "";
        String areaCode;
        String userName;
        String password;
        String nickName = "";
        String iconUrl = "";
        String sex = "0";
        String birth = "";
        String location = "";
        String email = "";
    }

    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    /** the merchant key the stand-in signs its pay data with */
    private final String payKey = UUID.randomUUID().toString().replace("-", "");
    private final AtomicInteger nextUid = new AtomicInteger(10001);
    private final AtomicInteger nextId = new AtomicInteger(1);
    /** userName -> user */
    final Map<String, User> users = new ConcurrentHashMap<>();
    /** userName -> the last verification code sent to it */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** token -> uid */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final List<Map<String, Object>> feedback = Collections.synchronizedList(new ArrayList<>());
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();

    OwnBackend(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    void handle(Exchange ex) throws IOException {
        String p = ex.path;
        if (p.startsWith("/files/")) {
            byte[] data = files.get(p.substring(7));
            if (data == null) ex.reply(404, Exchange.envelope(404, "not found", null));
            else ex.replyBytes("application/octet-stream", data);
            return;
        }
        if (p.equals("/stub/vcode")) {
            // what the SMS or mail would carry: the last code sent to userName
            ex.reply(200, Exchange.map("userName", ex.param("userName"), "vcode", codes.get(ex.param("userName"))));
            return;
        }
        String op = p.substring(p.indexOf("/home/") + 6);
        ex.reply(200, answer(op, ex));
    }

    private Object answer(String op, Exchange ex) {
        switch (op) {
            case "account/sendVerify": return sendVerify(ex);
            case "account/register": return register(ex);
            case "account/login": return login(ex);
            case "account/thirdLogin": return thirdLogin(ex);
            case "account/forgetPwd": return forgetPwd(ex);
            case "system/getBannerList": return ok(list("banner"));
            case "product/getAllProductList": return ok(products());
            case "product/getProductInfo": return productInfo(ex.param("pid"));
            case "question/getQuestionList": return ok(Exchange.map("allData", page(list("question"), ex)));
            case "video/getVideoList": return ok(Exchange.map("allData", page(list("video"), ex)));
            case "music/getMusicList": return ok(Exchange.map("recommendList", list("music")));
            case "system/getSetInfo": return ok(Exchange.map("demoVideoUrl", baseUrl + "files/demo.mp4"));
            case "test/TextReview": return ok(Exchange.map("through", !ex.param("text").trim().isEmpty()));
            case "secretKey/getSecretKey": return ok(Exchange.map("appConfig", Exchange.map("salt", ""), "secretKeyList", new ArrayList<>()));
            case "order/getChargeList": return chargeList(ex);
            // the signed start-up requests (app check and start report): acknowledged
            case "index/a":
            case "index/b": return ok(Exchange.map("timestamp", ex.param("timestamp"), "signed", !ex.param("sign").isEmpty()));
            case "trial/isUserEligibleForTrial": return Exchange.envelope(1, "not eligible for a trial", null);
            case "trial/userTrialActivationV2": return Exchange.envelope(1, "trial refused", new ArrayList<>());
            default: break;
        }
        User user = sessionUser(ex);
        switch (op) {
            case "system/picUpload": return upload(ex, "image", "path");
            case "feedback/fileUpload": return upload(ex, "file", "url");
            case "feedback/feedback": return submitFeedback(ex, user);
            default: break;
        }
        if (user == null) {
            return Exchange.envelope(NOT_LOGIN, "please log in", null);
        }
        switch (op) {
            case "user/logout":
                sessions.values().removeIf(user.uid::equals);
                return ok(null);
            case "user/logoff":
                sessions.values().removeIf(user.uid::equals);
                users.remove(user.userName);
                return ok(null);
            case "user/getOtherinfo": {
                User other = byUid(ex.param("uid").isEmpty() ? user.uid : ex.param("uid"));
                return other == null ? Exchange.envelope(ACCOUNT_NOT_EXIST, "account does not exist", null)
                        : ok(Exchange.map("userInfo", info(other)));
            }
            case "user/editUserinfo":
                if (ex.form.containsKey("nickName")) user.nickName = ex.param("nickName");
                if (ex.form.containsKey("iconUrl")) user.iconUrl = ex.param("iconUrl");
                if (ex.form.containsKey("sex")) user.sex = ex.param("sex");
                if (ex.form.containsKey("birth")) user.birth = ex.param("birth");
                if (ex.form.containsKey("location")) user.location = ex.param("location");
                return ok(null);
            case "user/editAccount": return editAccount(ex, user);
            case "user/editPwd":
                if (!user.password.equals(ex.param("oldPassword"))) return Exchange.envelope(OLD_PASSWORD_ERROR, "old password is wrong", null);
                user.password = ex.param("password");
                return ok(null);
            case "feedback/getMyFeedbackList": {
                List<Map<String, Object>> mine = new ArrayList<>();
                synchronized (feedback) {
                    for (Map<String, Object> f : feedback) if (user.uid.equals(f.get("uid"))) mine.add(f);
                }
                return ok(mine);
            }
            case "system/getDeviceList": return ok(new ArrayList<>());
            case "order/getChargePayDataV2": return payData(ex, user);
            case "order/getOrderInfo": {
                Map<String, Object> order = orders.get(ex.param("orderId"));
                return order == null ? Exchange.envelope(1, "no such order", null) : ok(order);
            }
            case "mall/editPhone":
                user.userName = ex.param("phone");
                return ok(null);
            default:
                return Exchange.envelope(404, "unknown call " + op, null);
        }
    }

    private Object sendVerify(Exchange ex) {
        String userName = ex.param("userName").trim();
        if (userName.isEmpty()) return Exchange.envelope(FORMAT_ERROR, "userName is empty", null);
        String type = ex.param("vcodeType");
        boolean known = users.containsKey(userName);
        // 1 register: the account must be new; 2 reset password, 4 log in by code: it must exist
        if ("1".equals(type) && known) return Exchange.envelope(USER_ALREADY_REGISTER, "account already registered", null);
        if (("2".equals(type) || "4".equals(type)) && !known) return Exchange.envelope(ACCOUNT_NOT_EXIST, "account does not exist", null);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(userName, code);
        System.out.println("[stand-in] verification code for " + userName + ": " + code);
        return ok(null);
    }

    private boolean takeCode(String userName, String vcode) {
        String sent = codes.get(userName);
        if (sent == null || !sent.equals(vcode)) return false;
        codes.remove(userName);
        return true;
    }

    private Object register(Exchange ex) {
        String userName = ex.param("userName").trim();
        if (userName.isEmpty() || ex.param("password").isEmpty()) return Exchange.envelope(FORMAT_ERROR, "userName and password are needed", null);
        if (users.containsKey(userName)) return Exchange.envelope(USER_ALREADY_REGISTER, "account already registered", null);
        if (!takeCode(userName, ex.param("vcode"))) return Exchange.envelope(VCODE_ERROR, "wrong verification code", null);
        User user = new User();
        user.uid = String.valueOf(nextUid.getAndIncrement());
        user.areaCode = ex.param("areaCode");
        user.userName = userName;
        user.password = ex.param("password");
        if (userName.contains("@")) user.email = userName;
        users.put(userName, user);
        return ok(null);
    }

    private Object login(Exchange ex) {
        User user = users.get(ex.param("userName").trim());
        if (user == null) return Exchange.envelope(ACCOUNT_NOT_EXIST, "account does not exist", null);
        if ("2".equals(ex.param("loginType"))) {
            if (!takeCode(user.userName, ex.param("vcode"))) return Exchange.envelope(VCODE_ERROR, "wrong verification code", null);
        } else if (!user.password.equals(ex.param("password"))) {
            return Exchange.envelope(PASSWORD_ERROR, "wrong password", null);
        }
        return session(user);
    }

    private Object thirdLogin(Exchange ex) {
        String openId = ex.param("openId");
        if (openId.isEmpty()) return Exchange.envelope(FORMAT_ERROR, "openId is empty", null);
        String key = ex.param("fromType") + ":" + openId;
        User user = users.get(key);
        if (user == null) {
            user = new User();
            user.uid = String.valueOf(nextUid.getAndIncrement());
            user.userName = ""; // no phone bound yet: the app asks for one
            user.password = UUID.randomUUID().toString();
            user.openId = openId;
            user.nickName = ex.param("nickName");
            user.iconUrl = ex.param("iconUrl");
            users.put(key, user);
        }
        return session(user);
    }

    private Object forgetPwd(Exchange ex) {
        User user = users.get(ex.param("userName").trim());
        if (user == null) return Exchange.envelope(ACCOUNT_NOT_EXIST, "account does not exist", null);
        if (!ex.param("password").equals(ex.param("surePassword"))) return Exchange.envelope(FORMAT_ERROR, "passwords differ", null);
        if (!takeCode(user.userName, ex.param("vcode"))) return Exchange.envelope(VCODE_ERROR, "wrong verification code", null);
        user.password = ex.param("password");
        return ok(null);
    }

    private Object editAccount(Exchange ex, User user) {
        String userName = ex.param("userName").trim();
        if (userName.isEmpty()) return Exchange.envelope(FORMAT_ERROR, "userName is empty", null);
        if (users.containsKey(userName)) return Exchange.envelope(USER_ALREADY_REGISTER, "account already registered", null);
        if (!takeCode(userName, ex.param("vcode"))) return Exchange.envelope(VCODE_ERROR, "wrong verification code", null);
        if (userName.contains("@")) {
            user.email = userName;
        } else {
            users.remove(user.userName);
            user.userName = userName;
            user.areaCode = ex.param("areaCode");
            users.put(userName, user);
        }
        return ok(null);
    }

    private Object upload(Exchange ex, String field, String key) {
        Exchange.Part part = ex.parts.isEmpty() ? null : ex.parts.getOrDefault(field, ex.parts.values().iterator().next());
        if (part == null || part.data.length == 0) return Exchange.envelope(FORMAT_ERROR, "no file", null);
        String name = nextId.getAndIncrement() + "_" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, part.data);
        return ok(Exchange.map(key, baseUrl + "files/" + name));
    }

    private Object submitFeedback(Exchange ex, User user) {
        if (ex.param("content").trim().isEmpty()) return Exchange.envelope(FORMAT_ERROR, "content is empty", null);
        List<String> images = new ArrayList<>();
        // the app joins the picture URLs with ';' (FeedbackActivity.submitFeedback); the list goes back as imageList
        for (String s : ex.param("image").split(";")) if (!s.trim().isEmpty()) images.add(s.trim());
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", String.valueOf(nextId.getAndIncrement()));
        f.put("uid", user == null ? "" : user.uid);
        f.put("content", ex.param("content"));
        f.put("contact", ex.param("contact"));
        f.put("type", ex.param("type").isEmpty() ? "0" : ex.param("type"));
        f.put("pid", ex.param("pid").isEmpty() ? "0" : ex.param("pid"));
        f.put("addDate", String.valueOf(System.currentTimeMillis() / 1000));
        f.put("imageList", images);
        feedback.add(f);
        return ok(null);
    }

    private Object chargeList(Exchange ex) {
        // As AuthPayActivity reads them: four plans (timeType 1 permanent, 2-4 counted in timeCount
        // units), then the same four discounted (isDiscount "1").
        List<Object> charges = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            int type = i % 4 + 1;
            boolean discount = i >= 4;
            charges.add(Exchange.map("chargeId", String.valueOf(i + 1), "title", "AI plan " + (i + 1),
                    "salePrice", discount ? String.valueOf(type * 5) : String.valueOf(type * 10), "oldPrice", String.valueOf(type * 10),
                    "timeType", String.valueOf(type), "timeCount", type == 1 ? "0" : "1", "status", "1", "isDiscount", discount ? "1" : "0"));
        }
        return ok(charges);
    }

    private Object payData(Exchange ex, User user) {
        String orderId = "O" + nextId.getAndIncrement();
        // status "0": unpaid. Nothing here ever marks an order paid.
        orders.put(orderId, Exchange.map("orderId", orderId, "status", "0", "chargeId", ex.param("chargeId"), "uid", user.uid));
        Map<String, Object> pay = Exchange.map("appId", "stand-in", "partnerId", "stand-in", "prepayId", "prepay_" + orderId,
                "package", "Sign=WXPay", "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("sign", paySign(pay));
        return ok(Exchange.map("orderId", orderId, "payData", pay));
    }

    /** WeChat's pay sign: the fields by lower-case name, key=value joined with '&', then the merchant key; MD5, upper-case hex. */
    private String paySign(Map<String, Object> fields) {
        Map<String, Object> sorted = new TreeMap<>();
        fields.forEach((k, v) -> sorted.put(k.toLowerCase(), v));
        StringBuilder s = new StringBuilder();
        sorted.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((s + "key=" + payKey).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object productInfo(String pid) {
        for (Map<String, Object> p : products()) {
            if (p.get("pid").equals(pid)) return ok(p);
        }
        return Exchange.envelope(1, "no such product", null);
    }

    private List<Map<String, Object>> products() {
        List<Map<String, Object>> list = new ArrayList<>();
        String version = "1.0.1";
        for (int pid = 1; pid <= 8; pid++) {
            String file = "firmware_" + pid + ".bin";
            files.computeIfAbsent(file, f -> firmware(f.hashCode(), version));
            List<Object> firmware = new ArrayList<>();
            firmware.add(Exchange.map("url", baseUrl + "files/" + file));
            list.add(Exchange.map("pid", String.valueOf(pid), "name", "Earbuds " + pid,
                    "image", Collections.singletonList(baseUrl + "files/product_" + pid + ".png"),
                    "instructionsPage", baseUrl + "files/manual_" + pid + ".html",
                    "firmwareVersion", version, "firmwareUpdateDesc", "Stability fixes",
                    "firmwareList", firmware));
        }
        return list;
    }

    private List<Map<String, Object>> list(String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String id = kind + "_" + i;
            switch (kind) {
                case "banner":
                    list.add(Exchange.map("image", baseUrl + "files/" + id + ".png", "url", baseUrl + "files/" + id + ".html"));
                    break;
                case "question":
                    list.add(Exchange.map("id", id, "question", "Question " + i, "questionPage", baseUrl + "files/" + id + ".html"));
                    break;
                default:
                    if (kind.equals("music")) files.computeIfAbsent(id + ".mp3", f -> silentMp3());
                    list.add(Exchange.map("id", id, "name", kind + " " + i, "image", baseUrl + "files/" + id + ".png",
                            "filePath", baseUrl + "files/" + id + (kind.equals("music") ? ".mp3" : ".mp4")));
                    break;
            }
        }
        return list;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Exchange ex) {
        int page = Math.max(1, parse(ex.param("page"), 1));
        int size = Math.max(1, parse(ex.param("pageSize"), 10));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private User sessionUser(Exchange ex) {
        String token = ex.header("token");
        String uid = token == null ? null : sessions.get(token);
        return uid == null ? null : byUid(uid);
    }

    private User byUid(String uid) {
        for (User u : users.values()) if (u.uid.equals(uid)) return u;
        return null;
    }

    private Object session(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.uid);
        return ok(Exchange.map("token", token, "userInfo", info(user)));
    }

    private static Map<String, Object> info(User u) {
        return Exchange.map("uid", u.uid, "uuid", u.uuid, "openId", u.openId, "userName", u.userName,
                "nickName", u.nickName, "iconUrl", u.iconUrl, "sex", u.sex, "birth", u.birth,
                "location", u.location, "email", u.email);
    }

    /** A 4096-byte image that begins with its version (ASCII, ended by a zero byte), which the earbuds stand-in reports once it runs it. */
    private static byte[] firmware(int seed, String version) {
        byte[] data = new byte[4096];
        new java.util.Random(seed).nextBytes(data);
        byte[] v = version.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        System.arraycopy(v, 0, data, 0, v.length);
        data[v.length] = 0;
        return data;
    }

    /** Two seconds of silence: MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz) with empty audio data. */
    private static byte[] silentMp3() {
        byte[] data = new byte[417 * 77];
        for (int i = 0; i < data.length; i += 417) {
            data[i] = (byte) 0xFF; data[i + 1] = (byte) 0xFB; data[i + 2] = (byte) 0x90; data[i + 3] = (byte) 0x64;
        }
        return data;
    }

    private static Map<String, Object> ok(Object data) {
        return Exchange.envelope(0, "success", data);
    }
}
