/*
 * Holds the backend's data in memory as one JSON object of named arrays, read from the file the
 * system property backend.data names (by default stubs/backend-data.json), plus maps of session
 * tokens to user ids and of phones to their last SMS code. Row lookups match a key's string value;
 * asking for a missing collection adds an empty one. Follows and likes are two-element arrays,
 * follower or user first. The view methods answer deep copies of rows, adding counts recomputed
 * from the other collections on every call, and flags of 1 or -1 for whether the caller `me`
 * follows, liked or voted today. Points are a ledger: the balance adds way-1 rows and subtracts
 * way-2 rows, and `task` awards a rule's points only while today's count for that behavior is
 * below the rule's behaviorNum. `page` cuts one page from a full list and adds the page counts,
 * for example 25 rows at size 10 give intmaxPage 3.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The backend stand-in's state: the collections of the data file, held as JSON objects whose
 * keys are the field names the app's beans read, plus the tokens and SMS codes of this run.
 * Counts (likes, comments, fans, votes, points) are worked out from the rows when answering.
 */
class Store {

    final JsonObject db;
    final Map<String, String> tokens = new HashMap<>();   // token -> user id
    final Map<String, String> smsCodes = new HashMap<>(); // phone -> last code
    private int seq = 1000;

    private Store(JsonObject db) {
        this.db = db;
    }

    static Store load() throws IOException {
        Path file = Paths.get(System.getProperty("backend.data", "stubs/backend-data.json"));
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        }
    }

    // ---- rows ----

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) if (test.test(o)) out.add(o);
        return out;
    }

    List<JsonObject> where(String name, String key, String value) {
        return where(name, o -> value != null && value.equals(str(o, key)));
    }

    JsonObject find(String name, String key, String value) {
        List<JsonObject> l = where(name, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject byId(String name, String id) {
        return find(name, "id", id);
    }

    /** The row, or an answer saying it doesn't exist. */
    JsonObject need(String name, String id) {
        JsonObject o = byId(name, id);
        if (o == null) throw new BackendServer.Answer("500", "数据不存在");
        return o;
    }

    void remove(String name, JsonElement row) {
        arr(name).remove(row);
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** Newest first by createDate. */
    static List<JsonObject> newest(List<JsonObject> l) {
        l.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, "createDate"))).reversed());
        return l;
    }

    // ---- pairs: follows [follower, followed], likes [user, video] ----

    boolean has(String name, String a, String b) {
        for (JsonElement e : arr(name)) {
            JsonArray p = e.getAsJsonArray();
            if (p.get(0).getAsString().equals(a) && p.get(1).getAsString().equals(b)) return true;
        }
        return false;
    }

    void link(String name, String a, String b) {
        JsonArray p = new JsonArray();
        p.add(a);
        p.add(b);
        arr(name).add(p);
    }

    void unlink(String name, String a, String b) {
        arr(name).asList().removeIf(e -> e.getAsJsonArray().get(0).getAsString().equals(a) && e.getAsJsonArray().get(1).getAsString().equals(b));
    }

    /** The other ends of the pairs whose end number `side` (0 or 1) is id. */
    List<String> linked(String name, int side, String id) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            JsonArray p = e.getAsJsonArray();
            if (p.get(side).getAsString().equals(id)) out.add(p.get(1 - side).getAsString());
        }
        return out;
    }

    // ---- views: rows as the app's beans read them ----

    JsonObject user(String id, String me) {
        JsonObject u = byId("users", id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("nickName", u == null ? "已注销用户" : str(u, "nickName"));
        if (u != null) {
            for (String k : new String[]{"userId", "userHeadPortrait", "sex"}) o.add(k, u.get(k));
        }
        o.addProperty("follow", me != null && has("follows", me, id) ? 1 : -1);
        return o;
    }

    /** A user with counts and babies, as on a profile. */
    JsonObject userFull(String id, String me) {
        JsonObject o = user(id, me);
        int likes = 0;
        for (JsonObject v : where("videos", "userInfoId", id)) likes += linked("likes", 1, str(v, "id")).size();
        o.addProperty("getThumbsupNum", String.valueOf(likes));
        o.addProperty("myFans", String.valueOf(linked("follows", 1, id).size()));
        o.addProperty("myNotice", String.valueOf(linked("follows", 0, id).size()));
        JsonArray babys = new JsonArray();
        for (JsonObject b : where("babies", "userInfoId", id)) {
            JsonObject x = new JsonObject();
            x.add("id", b.get("id"));
            x.add("baby_name", b.get("babyName"));
            x.add("userHeadPortrait", b.get("headPortrait"));
            x.addProperty("photoNum", String.valueOf(where("attachments", "babyInfoId", str(b, "id")).size()));
            x.addProperty("videoNum", String.valueOf(where("videos", "babyInfoId", str(b, "id")).size()));
            babys.add(x);
        }
        o.add("babys", babys);
        return o;
    }

    JsonObject competition(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("form");
        o.remove("pay");
        int n = where("signups", "competitionId", str(c, "id")).size();
        o.addProperty("signUpNumber", n);
        // applyNumber (the places) is the data's; the countdowns run to the start and past the end day.
        long now = System.currentTimeMillis() / 1000;
        o.addProperty("disStartSeconds", Math.max(0, LocalDate.parse(str(c, "startDate")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() - now));
        o.addProperty("disEndSeconds", Math.max(0, LocalDate.parse(str(c, "endDate")).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() - now));
        return o;
    }

    List<JsonObject> competitions(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : l) out.add(competition(c));
        return out;
    }

    /** A sign-up as the app's SignupBodyBean, with its number as text and its video's likes. */
    JsonObject signup(JsonObject s) {
        JsonObject o = s.deepCopy();
        o.addProperty("signUpNumberStr", String.format("%04d", num(s, "signUpNumber")));
        JsonObject v = find("videos", "signupBodyId", str(s, "id"));
        o.addProperty("videoId", v == null ? "" : str(v, "id"));
        o.addProperty("thumbsNum", v == null ? 0 : linked("likes", 1, str(v, "id")).size());
        return o;
    }

    JsonObject video(JsonObject v, String me) {
        JsonObject o = v.deepCopy();
        String id = str(v, "id");
        o.remove("tags");
        o.addProperty("thumbsNum", linked("likes", 1, id).size());
        o.addProperty("thumbs", me != null && has("likes", me, id) ? 1 : -1);
        o.addProperty("commentNum", where("comments", "videoId", id).size());
        o.add("userInfo", user(str(v, "userInfoId"), me));
        o.addProperty("videoShareUrl", "/page/video-" + id + "?videoId=" + id);
        JsonArray tags = new JsonArray();
        for (JsonElement t : v.has("tags") ? v.getAsJsonArray("tags") : new JsonArray()) {
            JsonObject tag = find("videoTags", "videoTagId", t.getAsString());
            if (tag != null) tags.add(tag);
        }
        o.add("videoTagList", tags);
        JsonObject s = byId("signups", str(v, "signupBodyId"));
        if (s != null) {
            o.add("signupBody", signup(s));
            o.addProperty("vote", me != null && votedToday(me, str(s, "id")) ? 1 : -1);
        } else {
            o.addProperty("vote", -1);
        }
        return o;
    }

    List<JsonObject> videos(List<JsonObject> l, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : l) out.add(video(v, me));
        return out;
    }

    boolean votedToday(String me, String signupId) {
        for (JsonObject x : where("votes", "userInfoId", me)) {
            if (signupId.equals(str(x, "signupBodyId")) && str(x, "createDate").startsWith(today())) return true;
        }
        return false;
    }

    /** A comment as the app's CommentDataBean. */
    JsonObject comment(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject u = byId("users", str(c, "userInfoId"));
        o.addProperty("userNikeName", str(u, "nickName"));
        o.addProperty("userHeadPhoto", str(u, "userHeadPortrait"));
        JsonObject v = byId("videos", str(c, "videoId"));
        o.addProperty("isAuthor", v != null && str(c, "userInfoId").equals(str(v, "userInfoId")) ? 1 : 0);
        o.addProperty("statu", 1);
        JsonObject parent = byId("comments", str(c, "parentCommentId"));
        JsonObject reply = byId("comments", str(c, "replyCommentId"));
        if (parent != null) o.addProperty("parentCommentUserId", str(parent, "userInfoId"));
        if (reply != null) {
            JsonObject ru = byId("users", str(reply, "userInfoId"));
            o.addProperty("replyCommentUserId", str(reply, "userInfoId"));
            o.addProperty("replyCommentUserNickName", str(ru, "nickName"));
            o.addProperty("replyCommentUserHeadPhoto", str(ru, "userHeadPortrait"));
        }
        JsonArray at = new JsonArray();
        for (String uid : String.valueOf(str(c, "atUserInfoId")).split(",")) {
            JsonObject au = byId("users", uid);
            if (au == null) continue;
            JsonObject a = new JsonObject();
            a.addProperty("atUserInfoId", uid);
            a.addProperty("atUserNickName", str(au, "nickName"));
            at.add(a);
        }
        o.add("atCustomerInfoList", at);
        return o;
    }

    // ---- points ----

    JsonObject rule(int behavior) {
        for (JsonObject r : list("rules")) if (num(r, "behavior") == behavior) return r;
        return null;
    }

    int balance(String uid) {
        int n = 0;
        for (JsonObject p : where("points", "userInfoId", uid)) n += num(p, "way") == 2 ? -num(p, "integralNum") : num(p, "integralNum");
        return n;
    }

    /** Records points earned (way 1) or spent (way 2). */
    void addPoints(String uid, int way, int behavior, String name, int amount, String reason) {
        JsonObject p = new JsonObject();
        p.addProperty("userInfoId", uid);
        p.addProperty("way", way);
        p.addProperty("behavior", behavior);
        p.addProperty("integralName", name);
        p.addProperty("useIntegralReason", reason);
        p.addProperty("integralNum", amount);
        p.addProperty("createDate", now());
        arr("points").add(p);
    }

    int doneOn(String uid, int behavior, String day) {
        int n = 0;
        for (JsonObject p : where("points", "userInfoId", uid)) {
            if (num(p, "way") == 1 && num(p, "behavior") == behavior && str(p, "createDate").startsWith(day)) n++;
        }
        return n;
    }

    /** Days in a row the user checked in, ending today or, if not yet today, yesterday. */
    int signInStreak(String uid) {
        LocalDate d = LocalDate.now();
        if (doneOn(uid, 1, d.toString()) == 0) d = d.minusDays(1);
        int n = 0;
        while (doneOn(uid, 1, d.toString()) > 0) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** A task done: earns the rule's points while today's count is below its limit (VideoMisson). */
    JsonObject task(String uid, int behavior) {
        JsonObject m = new JsonObject();
        m.addProperty("isComplete", 0);
        m.addProperty("completeTaskMessage", "");
        JsonObject r = rule(behavior);
        if (uid == null || r == null || doneOn(uid, behavior, today()) >= num(r, "behaviorNum")) return m;
        addPoints(uid, 1, behavior, str(r, "integralName"), num(r, "integralAmount"), null);
        m.addProperty("isComplete", 1);
        m.addProperty("completeTaskMessage", "完成任务「" + str(r, "integralName") + "」，获得" + num(r, "integralAmount") + "积分");
        return m;
    }

    // ---- paging ----

    /** Puts page `r.page()` of `all` under `key` in data, with intmaxPage and the other counts. */
    static JsonObject page(JsonObject data, String key, List<?> all, BackendServer.Req r) {
        int size = r.size(), page = r.page();
        int from = Math.min(all.size(), (page - 1) * size);
        data.add(key, BackendServer.GSON.toJsonTree(all.subList(from, Math.min(all.size(), from + size))));
        data.addProperty("intmaxPage", (all.size() + size - 1) / size);
        data.addProperty("intmaxCount", all.size());
        data.addProperty("intcurrentPage", page);
        data.addProperty("intpageSize", size);
        return data;
    }
}
