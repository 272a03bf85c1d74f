package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import backend.BackendServer.Call;
import backend.BackendServer.Failure;
import backend.BackendServer.Raw;

/**
 * The endpoints of the backend stand-in, each computed from the seed data the server holds.
 * Form fields and JSON field names are the ones the app's protocol classes use. Here: accounts,
 * profile and system, plus the helpers; the other endpoints are in Complaints, Community, Shop, Maps.
 */
final class Api {
    private static final Random RANDOM = new Random();

    private Api() {
    }

    static void register(BackendServer s) {
        // Accounts: SMS codes are printed, never sent; passwords arrive as the app encodes them.
        s.routes.put("user/getRegNum", c -> sendSmsCode(c, "register", true, s));
        s.routes.put("user/getRetNum", c -> sendSmsCode(c, "reset", false, s));
        s.routes.put("member/getVerifyPhoneNum", c -> {
            requireUser(c);
            return sendSmsCode(c, "verify", null, s);
        });
        s.routes.put("user/register", c -> {
            checkSmsCode(c, "register");
            if (findUser(s, "mobile", c.get("mobile")) != null) {
                throw new Failure(1, "该手机号已注册");
            }
            JSONObject user = new JSONObject(true);
            user.put("user_id", s.table("users").size() + 1);
            user.put("mobile", c.get("mobile"));
            user.put("password_hash", c.get("password"));
            user.put("nickname", "用户" + c.get("mobile").substring(Math.max(0, c.get("mobile").length() - 4)));
            user.put("face_image", "");
            user.put("level_name", "绿芽");
            user.put("score", "0");
            user.put("sex", "1");
            user.put("region", "全深圳");
            user.put("em_value", "0");
            s.table("users").add(user);
            return logIn(s, c, user);
        });
        s.routes.put("user/ret_password", c -> {
            checkSmsCode(c, "reset");
            JSONObject user = findUser(s, "mobile", c.get("mobile"));
            if (user == null) {
                throw new Failure(1, "该手机号未注册");
            }
            user.put("password_hash", c.get("password"));
            user.remove("password");
            return logIn(s, c, user);
        });
        s.routes.put("user/login", c -> {
            JSONObject user;
            if (!c.get("openid").isEmpty()) {
                throw new Failure(1, "第三方账号未绑定");
            }
            if (c.get("mobile").isEmpty() || c.get("password").isEmpty()) {
                throw new Failure(1, "请输入手机号和密码");
            }
            user = findUser(s, "mobile", c.get("mobile"));
            if (user == null || !c.get("password").equals(passwordOf(user))) {
                throw new Failure(1, "手机号或密码错误");
            }
            return logIn(s, c, user);
        });
        s.routes.put("member/verifyPhone", c -> {
            JSONObject user = requireUser(c);
            checkSmsCode(c, "verify");
            user.put("mobile", c.get("mobile"));
            return userDataAns(c);
        });
        // Read as CloudDisclose$LoginUserInfo (flat); token and user_info are there too for UserDataAns readers.
        s.routes.put("member/getUser", c -> {
            requireUser(c);
            JSONObject ans = userDataAns(c);
            ans.putAll(ans.getJSONObject("user_info"));
            return ans;
        });
        s.routes.put("member/perfect", c -> {
            JSONObject user = requireUser(c);
            copyIfSet(c, user, "nickname", "face_image");
            return userDataAns(c);
        });
        s.routes.put("member/update_user_info", c -> {
            JSONObject user = requireUser(c);
            copyIfSet(c, user, "nickname", "face_image", "sex");
            if (!c.get("area_id").isEmpty()) {
                // The area screen hands back the area's name under this field; an id is taken too.
                JSONObject area = findById(s.table("areas"), c.get("area_id"));
                area = area != null ? area : find(s.table("areas"), "name", c.get("area_id"));
                JSONObject city = s.data().getJSONObject("city");
                if (c.get("area_id").equals(city.getString("id")) || c.get("area_id").equals(city.getString("name"))) {
                    area = city;
                }
                if (area == null) {
                    throw new Failure(1, "没有这个区域");
                }
                user.put("region", area.getString("name"));
            }
            return userDataAns(c);
        });

        // System.
        s.routes.put("system/agreement", c -> new Raw("text/html; charset=utf-8",
                s.data().getString("agreement_html").getBytes(StandardCharsets.UTF_8)));
        s.routes.put("system/feedback", c -> {
            if (c.get("content").trim().isEmpty()) {
                throw new Failure(1, "请输入反馈内容");
            }
            JSONObject row = new JSONObject(true);
            row.put("content", c.get("content"));
            row.put("user_id", c.session.user == null ? null : c.session.user.get("user_id"));
            row.put("create_time", now());
            s.table("feedback").add(row);
            return null;
        });
        // The map web service's route-plan page: the trip the query asks for, as a page.
        s.routes.put("uri/v1/routeplan", c -> new Raw("text/html; charset=utf-8", ("<html><body><h3>"
                + c.get("type") + "</h3><p>" + c.get("from") + " (" + c.get("fromcoord") + ") → " + c.get("to")
                + " (" + c.get("tocoord") + ")</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        s.routes.put("system/appVersionUpgrade", c -> s.data().getJSONObject("app_version"));
        // The update package app_version.app_url may name: laid out as an APK (a zip with the entries
        // an installer looks for), its manifest and note made from app_version.
        s.routes.put("app/update.apk", c -> new Raw("application/vnd.android.package-archive", apk(s.data().getJSONObject("app_version"))));
        s.routes.put("tcy/sign", c -> {
            JSONObject sign = new JSONObject(true);
            sign.put("appId", "local");
            sign.put("bucket", "uploads");
            sign.put("sign", UUID.randomUUID().toString());
            return sign;
        });
        // Uploads (the cloud-upload stand-in): the body is the file; it is served back under files/.
        s.routes.put("upload", c -> {
            if (c.body.length == 0) {
                throw new Failure(1, "没有文件");
            }
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            s.files.put(name, new Raw("image/jpeg", c.body));
            JSONObject file = new JSONObject(true);
            file.put("url", s.baseUrl() + "files/" + name);
            return file;
        });

        Complaints.register(s);
        Community.register(s);
        Shop.register(s);
        Maps.register(s);
    }

    // ----- helpers shared by the endpoints -----

    /** A zip laid out as an APK, for the version described by v. */
    static byte[] apk(JSONObject v) throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            String manifest = "<manifest package=\"cn.com.zenvinia.mlsz\" android:versionName=\"" + v.getString("version") + "\"/>";
            String[][] entries = {{"AndroidManifest.xml", manifest}, {"classes.dex", "dex\n035\n" + v.getString("content")},
                {"resources.arsc", v.toJSONString()}, {"META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n"}, {"META-INF/CERT.RSA", "standin"}};
            for (String[] entry : entries) {
                java.util.zip.ZipEntry zipEntry = new java.util.zip.ZipEntry(entry[0]);
                zipEntry.setTime(0L);
                zip.putNextEntry(zipEntry);
                zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** An ordered object from name, value pairs. */
    static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** The named fields of a row, in that order (absent ones as null). */
    static JSONObject pick(JSONObject row, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String key : keys) {
            o.put(key, row.get(key));
        }
        return o;
    }

    static JSONArray where(JSONArray rows, Predicate<JSONObject> test) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            if (test.test(rows.getJSONObject(i))) {
                out.add(rows.getJSONObject(i));
            }
        }
        return out;
    }

    /** One page of rows (see page) shown through view, each view carrying its page_flag. */
    static JSONArray list(JSONArray rows, Call c, int defaultRows, Function<JSONObject, JSONObject> view) {
        JSONArray out = new JSONArray();
        for (Object row : page(rows, c, defaultRows)) {
            JSONObject shown = view.apply((JSONObject) row);
            shown.put("page_flag", ((JSONObject) row).getString("page_flag"));
            out.add(shown);
        }
        return out;
    }

    /** {listKey: one page, page_flag: the cursor for the next page} (here the rows carry no page_flag). */
    static JSONObject pageAns(String listKey, JSONArray rows, Call c, int defaultRows, Function<JSONObject, JSONObject> view) {
        JSONArray items = list(rows, c, defaultRows, view);
        String next = nextFlag(items, rows);
        items.forEach(item -> ((JSONObject) item).remove("page_flag"));
        return obj(listKey, items, "page_flag", next);
    }

    /** The row whose key is value, or the error the app shows. */
    static JSONObject require(JSONArray rows, String key, String value, String msg) throws Failure {
        JSONObject row = find(rows, key, value);
        if (row == null) {
            throw new Failure(1, msg);
        }
        return row;
    }

    /** A non-blank form field, or the error the app shows. */
    static String need(Call c, String name, String msg) throws Failure {
        if (c.get(name).trim().isEmpty()) {
            throw new Failure(1, msg);
        }
        return c.get(name).trim();
    }

    /** One more than the largest numeric key in the table. */
    static String nextId(JSONArray rows, String key) {
        long max = 0;
        for (int i = 0; i < rows.size(); i++) {
            try {
                max = Math.max(max, Long.parseLong(rows.getJSONObject(i).getString(key)));
            } catch (NumberFormatException e) {
                // not numeric: skipped
            }
        }
        return String.valueOf(max + 1);
    }

    static int count(JSONArray rows, String key, String value) {
        return where(rows, r -> value.equals(r.getString(key))).size();
    }

    static String idOf(JSONObject user) {
        return user == null ? "" : user.getString("user_id");
    }

    /** Whether the user's id is in the array of user ids. */
    static boolean has(JSONArray ids, JSONObject user) {
        if (ids == null || user == null) {
            return false;
        }
        for (Object id : ids) {
            if (String.valueOf(id).equals(idOf(user))) {
                return true;
            }
        }
        return false;
    }

    /** Adds the user to the array of user ids when absent, else removes; true when now present. */
    static boolean toggle(JSONObject row, String key, JSONObject user) {
        JSONArray ids = row.getJSONArray(key);
        if (ids == null) {
            ids = new JSONArray();
            row.put(key, ids);
        }
        if (has(ids, user)) {
            ids.removeIf(id -> String.valueOf(id).equals(idOf(user)));
            return false;
        }
        ids.add(user.get("user_id"));
        return true;
    }

    /** CloudDisclose$LoginUserInfo of the user with this id ("匿名用户" when anonymous). */
    static JSONObject userInfo(BackendServer s, Object userId, boolean anonymous) {
        JSONObject user = find(s.table("users"), "user_id", String.valueOf(userId));
        if (user == null || anonymous) {
            return obj("user_id", 0, "nickname", "匿名用户", "face_image", "", "level_name", "", "region", "", "sex", "",
                    "mobile", "", "score", "0", "em_value", "0");
        }
        return pick(user, "user_id", "nickname", "face_image", "level_name", "mobile", "score", "sex", "region", "em_value");
    }

    /**
     * Adds flowers (score) to the user and records why (CloudMine$MyFlowerDataAns): rule_type "0" earned, "1" spent;
     * type is what obj_id names: 1 a complaint, 2 an activity, 3 an exchange.
     */
    static void award(BackendServer s, JSONObject user, int score, String why, int type, String objId) {
        user.put("score", String.valueOf(user.getIntValue("score") + score));
        user.put("em_value", String.valueOf(user.getIntValue("em_value") + Math.max(score, 0)));
        s.table("score_records").add(0, obj("id", nextId(s.table("score_records"), "id"), "user_id", user.get("user_id"),
                "type", type, "rule_type", score >= 0 ? "0" : "1", "way", why,
                "score", String.valueOf(Math.abs(score)), "content", why, "obj_id", objId, "create_time", now()));
    }

    /** CloudDisclose$OperInfo list telling the app what a post earned. */
    static JSONArray operInfo(int score, String why) {
        JSONArray out = new JSONArray();
        out.add(obj("num", String.valueOf(score), "oper", why, "type", "1"));
        return out;
    }

    /** A reply that is plain JSON, not the envelope (the map web service). */
    static Raw json(Object value) {
        return new Raw("application/json; charset=utf-8", com.alibaba.fastjson.JSON.toJSONString(value).getBytes(StandardCharsets.UTF_8));
    }

    /** The logged-in user of this call, or the error the app shows when there is none. */
    static JSONObject requireUser(Call c) throws Failure {
        if (c.session.user == null) {
            throw new Failure(401, "请先登录");
        }
        return c.session.user;
    }

    /**
     * One page of rows: page_flag is the cursor the client sends back (empty for the first page);
     * each row carries its own page_flag, the row's cursor, so the next page starts after that row
     * wherever new rows have been put.
     */
    static JSONArray page(JSONArray rows, Call c, int defaultRows) {
        int size = c.getInt("rows", defaultRows);
        JSONArray out = new JSONArray();
        for (int i = after(rows, c.get("page_flag")); i < rows.size() && out.size() < size; i++) {
            JSONObject row = (JSONObject) rows.getJSONObject(i).clone();
            row.put("page_flag", cursor(rows.getJSONObject(i)));
            out.add(row);
        }
        return out;
    }

    /** A row's cursor: its id (or comment_id); a row without one, the row itself, kept in memory. */
    static String cursor(JSONObject row) {
        String id = row.containsKey("id") ? row.getString("id") : row.getString("comment_id");
        return id != null ? id : "@" + Integer.toHexString(System.identityHashCode(row));
    }

    /** The index after the row whose cursor is flag (0 for no flag or "0", the end when that row is gone). */
    static int after(JSONArray rows, String flag) {
        if (flag.isEmpty() || flag.equals("0")) {
            return 0;
        }
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (flag.equals(cursor(rows.getJSONObject(i)))) {
                return i + 1;
            }
        }
        return rows.size();
    }

    /** The page_flag to send for the page after this one ("" when the list is done). */
    static String nextFlag(JSONArray page, JSONArray rows) {
        if (page.isEmpty()) {
            return "";
        }
        String last = page.getJSONObject(page.size() - 1).getString("page_flag");
        return after(rows, last) >= rows.size() ? "" : last;
    }

    static JSONObject findById(JSONArray rows, String id) {
        return find(rows, "id", id);
    }

    static JSONObject find(JSONArray rows, String key, String value) {
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (value != null && value.equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The password as the app sends it: the lower-case hex MD5 of what the user types. */
    static String encodePassword(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String passwordOf(JSONObject user) {
        String hash = user.getString("password_hash");
        return hash != null ? hash : encodePassword(user.getString("password"));
    }

    private static JSONObject findUser(BackendServer s, String key, String value) {
        return find(s.table("users"), key, value);
    }

    private static void copyIfSet(Call c, JSONObject target, String... names) {
        for (String name : names) {
            if (!c.get(name).isEmpty()) {
                target.put(name, c.get(name));
            }
        }
    }

    private static Object sendSmsCode(Call c, String purpose, Boolean mustBeNew, BackendServer s) throws Failure {
        String mobile = c.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Failure(1, "请输入正确的手机号");
        }
        boolean known = findUser(s, "mobile", mobile) != null;
        if (mustBeNew != null && mustBeNew == known) {
            throw new Failure(1, known ? "该手机号已注册" : "该手机号未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.session.smsCodes.put(purpose + ":" + mobile, code);
        System.out.println("[backend] SMS code for " + mobile + " (" + purpose + "): " + code);
        return null;
    }

    /** The SMS code must be the one sent to this mobile in the session named by session_id. */
    private static void checkSmsCode(Call c, String purpose) throws Failure {
        BackendServer.Session session = c.session;
        String sid = c.get("session_id");
        if (!sid.isEmpty() && !sid.equals(session.id)) {
            throw new Failure(1, "验证码已失效，请重新获取");
        }
        String code = session.smsCodes.get(purpose + ":" + c.get("mobile"));
        if (code == null || !code.equals(c.get("verify"))) {
            throw new Failure(1, "验证码错误");
        }
        session.smsCodes.remove(purpose + ":" + c.get("mobile"));
    }

    private static JSONObject logIn(BackendServer s, Call c, JSONObject user) {
        if (c.session.token != null) {
            s.tokens.remove(c.session.token);
        }
        c.session.user = user;
        c.session.token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(c.session.token, c.session);
        return userDataAns(c);
    }

    /** CloudMine$UserDataAns: {token, user_info: CloudDisclose$LoginUserInfo}. */
    static JSONObject userDataAns(Call c) {
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"user_id", "nickname", "face_image", "level_name", "mobile", "score", "sex", "region", "em_value"}) {
            info.put(key, c.session.user.get(key));
        }
        JSONObject ans = new JSONObject(true);
        ans.put("token", c.session.token);
        ans.put("user_info", info);
        return ans;
    }
}
