/*
 * Registers each backend call in the static map ALL by its path after "prod-api/", which
 * BackendServer.api looks up. Each handler reads the request's fields and the uid that api set
 * from token_id, changes or reads the in-memory Store while api holds the store lock, and returns
 * the envelope's data or throws an Answer carrying another ret.
 */
package backend;

import backend.BackendServer.Answer;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import static backend.Store.newest;
import static backend.Store.num;
import static backend.Store.page;
import static backend.Store.str;

/**
 * The backend stand-in's calls, by the path after "prod-api/" (see the project's endpoint notes;
 * E-numbers below). Each answers the `data` of the envelope or throws an Answer with another ret.
 */
class Routes {

    /** Token: not read / wrong one answers 202, none is a guest / needed, else 202. */
    static final int NONE = 0, OPT = 1, REQ = 2;

    interface Handler {
        Object handle(Req r);
    }

    static class Route {
        final int auth;
        final Handler handler;

        Route(int auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    static final Map<String, Route> ALL = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Upload signatures given out and not used yet. */
    private static final Set<String> SIGNATURES = ConcurrentHashMap.newKeySet();

    private static void on(String path, int auth, Handler h) {
        ALL.put(path, new Route(auth, h));
    }

    private static Store db() {
        return BackendServer.store;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], BackendServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static boolean has(String text, String part) {
        return part == null || (text != null && text.toLowerCase().contains(part.toLowerCase()));
    }

    private static List<JsonObject> adverts(int type) {
        return db().where("adverts", a -> num(a, "advertType") == type);
    }

    private static JsonObject advertising(int type) {
        List<JsonObject> l = adverts(type);
        return obj("enableAdvert", !l.isEmpty(), "singleAdvert", l.isEmpty() ? null : l.get(0));
    }

    /** The user's own row, by id. */
    private static JsonObject mine(String name, String id, Req r, String ownerKey) {
        JsonObject o = db().need(name, id);
        if (!r.uid.equals(str(o, ownerKey))) throw new Answer("403", "没有权限");
        return o;
    }

    private static JsonObject babyOf(Req r, String babyId) {
        return mine("babies", babyId, r, "userInfoId");
    }

    /** Accepts only the last SMS code sent to the phone. */
    private static void checkCode(String phone, String code) {
        if (!code.equals(db().smsCodes.get(phone))) throw new Answer("400", "验证码错误");
    }

    static {
        // ---- launch, adverts, rules, regions ----
        on("advert/advert/fetch-single-advert.do", NONE, r -> advertising(r.num("advertType", 5)));
        on("customer-service/open-app-record.do", NONE, r -> {
            if (r.uid != null) db().byId("users", r.uid).addProperty("lastOpenDate", Store.now());
            return null;
        });
        on("adver/update/list", NONE, r -> {
            JsonObject a = db().need("adverts", r.need("adverId"));
            a.addProperty("clickCount", num(a, "clickCount") + 1);
            return null;
        });
        on("float-advert-service/fetch-single-float-advert.do", NONE, r -> advertising(6));
        on("adver/adver/list", NONE, r -> page(new JsonObject(), "list", adverts(r.num("adverType", 4)), r));
        on("user/fetchCurrentBehaviorRule.do", NONE, r -> db().rule(r.num("behavior", 0)));
        on("area/city/list", NONE, r -> obj("list", db().list("cities")));
        on("app-service/province-city-area-service/findAllProvinceList.do", NONE, r -> obj("list", db().where("regions", "parentId", "0")));
        on("app-service/province-city-area-service/findAllCityList.do", NONE, r -> obj("list", db().where("regions", "parentId", r.need("parentId"))));
        on("app-service/province-city-area-service/findAllAreaList.do", NONE, r -> obj("list", db().where("regions", "parentId", r.need("parentId"))));

        // ---- competitions ----
        on("match/fetch-match-activity-data.do", NONE, r -> {
            String city = r.s("cityId");
            Predicate<JsonObject> inCity = c -> city == null || str(c, "cityId") == null || str(c, "cityId").isEmpty() || city.equals(str(c, "cityId"));
            JsonArray groups = new JsonArray(), classes = new JsonArray();
            for (JsonObject k : db().list("competitionClasses")) {
                JsonObject g = k.deepCopy();
                g.add("competitionList", BackendServer.GSON.toJsonTree(db().competitions(db().where("competitions",
                        c -> inCity.test(c) && str(k, "competitionClassId").equals(str(c, "competitionClassId"))))));
                groups.add(g);
                classes.add(k);
            }
            JsonObject hot = obj("catalogName", "热门赛事", "competitionClassId", "hot", "competitionList",
                    db().competitions(db().where("competitions", c -> inCity.test(c) && c.has("hot") && c.get("hot").getAsBoolean())));
            return obj("advertList", adverts(1), "sponsorList", db().list("sponsors"), "activityDataList", groups,
                    "activityListCenterAdvertList", adverts(2), "hotTopCompetitionList", hot, "matchClassAppVOList", classes);
        });
        on("match/view-more-match-activity-list.do", NONE, r -> {
            String k = r.need("competitionClassId");   // "hot": the hot category of the home tab
            List<JsonObject> l = db().competitions(db().where("competitions", c -> k.equals(str(c, "competitionClassId"))
                    || k.equals("hot") && c.has("hot") && c.get("hot").getAsBoolean()));
            return page(obj("currentCompetitionListTotalCount", l.size()), "currentCompetitionList", l, r);
        });
        on("match/list", NONE, r -> page(new JsonObject(), "competitionList",
                db().competitions(db().where("competitions", "sponsorId", r.need("sponsorId"))), r));
        on("search/v1.4.0/singleMatchSearchApi.do", NONE, r -> page(new JsonObject(), "competitionList",
                db().competitions(db().where("competitions", c -> has(str(c, "title"), r.s("searchText")))), r));
        on("match/details", OPT, r -> {
            JsonObject c = db().need("competitions", r.need("competitionId"));
            JsonObject pay = c.getAsJsonObject("pay");
            boolean signed = r.uid != null && !db().where("signups", s -> str(c, "id").equals(str(s, "competitionId")) && r.uid.equals(str(s, "userInfoId"))).isEmpty();
            return obj("competition", db().competition(c), "sponsor", db().byId("sponsors", str(c, "sponsorId")), "sysDictList", new JsonArray(),
                    "haveSignUpRecordFlag", signed, "supportAliPay", pay.get("supportAliPay"), "supportWebChatPay", pay.get("supportWxPay"),
                    "supportReceiveAddress", false, "supportGoodsDiscountFree", pay.get("supportOrderDiscount"));
        });
        on("match/video/list", OPT, r -> {
            JsonObject c = db().need("competitions", r.need("competitionId"));
            String name = r.s("babyName"), number = r.s("signUpNumberStr");
            List<JsonObject> l = db().where("videos", v -> {
                JsonObject s = db().byId("signups", str(v, "signupBodyId"));
                if (s == null || !str(c, "id").equals(str(s, "competitionId")) || num(v, "statu") != 1) return false;
                JsonObject b = db().byId("babies", str(s, "babyId"));
                return has(str(b, "babyName"), name) && (number == null || number.replaceFirst("^0+", "").equals(str(s, "signUpNumber")));
            });
            String sort = String.valueOf(r.s("displaySortMethod"));
            if (sort.equals("2")) newest(l);
            else if (sort.equals("3")) l.sort(Comparator.comparing(v -> str(v, "createDate")));
            else l.sort(Comparator.comparingDouble((JsonObject v) -> support(c, db().byId("signups", str(v, "signupBodyId")))).reversed());
            return page(obj("competition", db().competition(c)), "videoList", db().videos(l, r.uid), r);
        });
        on("match-app-service/fetch-match-rankingList.do", NONE, r -> {
            JsonObject c = db().need("competitions", r.need("matchId"));
            List<JsonObject> l = db().where("signups", "competitionId", str(c, "id"));
            l.sort(Comparator.comparingDouble((JsonObject s) -> support(c, s)).reversed());
            List<JsonObject> rows = new ArrayList<>(), mine = new ArrayList<>();
            for (JsonObject s : l) {
                JsonObject b = db().byId("babies", str(s, "babyId"));
                double n = support(c, s);
                JsonObject row = obj("rankList", rows.size() + 1, "babyHeadPortrait", str(b, "headPortrait"), "babyName", str(b, "babyName"),
                        "supportCount", n == Math.floor(n) ? String.valueOf((int) n) : String.valueOf(n), "signupBodyId", str(s, "id"));
                rows.add(row);
                if (str(s, "userInfoId").equals(r.uid)) mine.add(row);
            }
            return page(obj("competition", db().competition(c), "currentBabyRankData", mine), "rankingList", rows, r);
        });
        // The entry (baby) detail, which the sources don't name: one sign-up with its baby, video and rank.
        on("signupbody/details", OPT, r -> {
            JsonObject s = db().need("signups", r.need("signupBodyId"));
            JsonObject c = db().byId("competitions", str(s, "competitionId")), b = db().byId("babies", str(s, "babyId"));
            JsonObject v = db().find("videos", "signupBodyId", str(s, "id"));
            int rank = 1;
            for (JsonObject o : db().where("signups", "competitionId", str(c, "id"))) if (support(c, o) > support(c, s)) rank++;
            JsonObject info = obj("babyName", str(b, "babyName"), "babyHeadPortrait", str(b, "headPortrait"), "babyInfoId", str(b, "id"),
                    "competitionId", str(c, "id"), "userInfoId", str(s, "userInfoId"), "voteNum", num(s, "voteNum"),
                    "thumbsUpNum", num(db().signup(s), "thumbsNum"), "teacherScore", str(s, "teacherScore"), "rankList", rank,
                    "signupShareUrl", str(c, "signupBabyShareUrl"), "video", v == null ? null : db().video(v, r.uid));
            return obj("isVote", r.uid != null && db().votedToday(r.uid, str(s, "id")) ? 1 : 0,
                    "isThumbsUp", r.uid != null && v != null && db().has("likes", r.uid, str(v, "id")) ? 1 : 0,
                    "signupBabyInfo", info, "competition", db().competition(c));
        });
        on("videovote/insert", REQ, r -> {
            JsonObject s = db().need("signups", r.need("signupBodyId"));
            if (num(db().byId("competitions", str(s, "competitionId")), "compActivtyStatus") == -1) throw new Answer("400", "活动已结束");
            if (db().votedToday(r.uid, str(s, "id"))) throw new Answer("201", "今天已经为TA投过票了");
            db().arr("votes").add(obj("userInfoId", r.uid, "signupBodyId", str(s, "id"), "createDate", Store.now()));
            s.addProperty("voteNum", num(s, "voteNum") + 1);
            return null;
        });
        on("match/mylist", REQ, r -> {
            String status = r.s("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : newest(db().where("signups", "userInfoId", r.uid))) {
                JsonObject c = db().byId("competitions", str(s, "competitionId"));
                int st = num(c, "compActivtyStatus");
                if (c == null || (status != null && (status.equals("-1") ? st != -1 : st == -1))) continue;
                JsonObject b = db().byId("babies", str(s, "babyId"));
                rows.add(obj("signupBodyId", str(s, "id"), "competitionId", str(c, "id"), "babyInfoId", str(s, "babyId"), "title", str(c, "title"),
                        "cityName", str(c, "cityName"), "compstartDate", str(c, "startDate"), "compEndDate", str(c, "endDate"),
                        "headPortrait", str(b, "headPortrait"), "competitionImage", str(c, "imgBigUrl"), "compActivtyStatus", st, "status", num(s, "status")));
            }
            return page(new JsonObject(), "myCompetitionList", rows, r);
        });

        // ---- sign-up and payment ----
        on("match-app-service/findSignUpBodyStepOne.do", REQ, r -> {
            JsonObject c = db().need("competitions", r.need("matchId"));
            JsonArray babies = new JsonArray();
            for (JsonObject b : db().where("babies", "userInfoId", r.uid)) babies.add(obj("id", str(b, "id"), "babyName", str(b, "babyName"), "headPortrait", str(b, "headPortrait")));
            List<JsonObject> addresses = db().where("receivingAddresses", "userInfoId", r.uid);
            return obj("babyShortList", babies, "sysDictList", new JsonArray(), "charge", c.get("charge"), "supportAgeTagFlag", false,
                    "supportReceiveAddressFlag", false, "receivingAddress", addresses.isEmpty() ? null : addresses.get(0),
                    "supportExtendInfoFlag", false, "supportInvitationCodeFlag", false);
        });
        on("match-app-service/findSignUpBodyStepTwo.do", REQ, r -> {
            JsonObject c = db().need("competitions", r.need("matchId"));
            JsonObject o = c.getAsJsonObject("form").deepCopy();
            for (String k : new String[]{"charge", "instructorTeacher", "enableInstructorOrganization"}) o.add(k, c.get(k));
            return o;
        });
        on("instructor-organization-service/fetch-instructor-organization-page-list.do", OPT, r -> page(new JsonObject(), "instructorOrganizationList",
                db().where("organizations", o -> has(str(o, "organizationName"), r.s("organizationName"))), r));
        on("app-service/fetch-address-option-service/findFetchAddressOptionList.do", OPT, r -> page(new JsonObject(), "fetchAddressOptionVOList",
                db().where("fetchAddresses", o -> has(str(o, "fetchAddressDetail"), r.s("fetchAddressDetail"))), r));
        on("match-app-service/findSignUpBodyStepThree.do", REQ, r -> {
            JsonObject c = db().need("competitions", r.need("matchId"));
            JsonObject o = c.getAsJsonObject("pay").deepCopy();
            o.add("chargePrice", c.get("chargePrice"));
            return o;
        });
        on("signupbody/matchBabySignUp.do", REQ, r -> {
            JsonObject c = db().need("competitions", r.need("competitionId"));
            JsonObject b = babyOf(r, r.need("babyId"));
            if (num(c, "compActivtyStatus") == -1) throw new Answer("400", "活动已结束");
            List<JsonObject> all = db().where("signups", "competitionId", str(c, "id"));
            for (JsonObject s : all) {
                if (!str(b, "id").equals(str(s, "babyId"))) continue;
                if (num(s, "status") != 0) throw new Answer("201", "该宝贝已经报名参加当前活动!");
                db().arr("signups").remove(s); // an unpaid sign-up gives way to the next try
            }
            int payMode = r.num("payMode", 3);
            if (payMode == 4 && !db().arr("redeemCodes").remove(new JsonPrimitive(r.need("goodsOrderId")))) {
                throw new Answer("400", "兑换码无效");
            }
            JsonObject s = new JsonObject();
            for (Map.Entry<String, String> e : r.p.entrySet()) if (!e.getKey().equals("token_id")) s.addProperty(e.getKey(), e.getValue());
            int max = 0;
            for (JsonObject x : all) max = Math.max(max, num(x, "signUpNumber"));
            int charge = num(c, "charge");
            s.addProperty("id", db().newId("sb"));
            s.addProperty("userInfoId", r.uid);
            s.addProperty("payMode", payMode);
            s.addProperty("charge", charge);
            s.addProperty("status", charge == 1 && payMode != 4 ? 0 : 1); // a charged one is paid only by a valid code
            s.addProperty("signUpNumber", max + 1);
            s.addProperty("voteNum", 0);
            s.addProperty("teacherScore", "0");
            s.addProperty("createDate", Store.now());
            db().arr("signups").add(s);
            JsonObject o = db().signup(s);
            o.addProperty("enableAdvert", false);
            o.addProperty("supportContinueDonate", false);
            o.addProperty("defaultGoodsId", "");
            return o;
        });
        on("match/pay/getzfbPayInfo", REQ, r -> {
            JsonObject s = mine("signups", r.need("signupBodyId"), r, "userInfoId");
            JsonObject c = db().byId("competitions", str(s, "competitionId"));
            // Alipay's app payment takes an order string that the merchant's server has signed,
            // with sign and sign_type among its fields. This stub returns an unsigned string with
            // a fixed app_id, so it matches no real Alipay order.
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + str(s, "id") + "&total_amount=" + str(c, "chargePrice")
                    + "&subject=" + str(c, "title");
        });
        on("match/pay/getWxPayInfo", REQ, r -> {
            JsonObject s = mine("signups", r.need("signupBodyId"), r, "userInfoId");
            // WeChat Pay's app call takes parameters whose sign is computed over the other fields
            // with the merchant key. Here appid and the merchant id are fixed and sign is random
            // hex, so the result matches no real prepay order.
            return obj("appid", "wx-stand-in", "machid", "1000000001", "wxPayId", "prepay-" + str(s, "id"), "nonceStr", Long.toHexString(RANDOM.nextLong()),
                    "timeStamp", String.valueOf(Instant.now().getEpochSecond()), "sign", Long.toHexString(RANDOM.nextLong()));
        });

        // ---- videos ----
        on("videoClassTypeAppService/fetch-video-class-type-list.do", NONE, r -> db().list("videoClassTypes"));
        on("video-app-service/fetch-video-page-list.do", NONE, r -> {
            String type = r.s("videoClassTypeId");
            return videoPage(r, db().where("videos", v -> num(v, "statu") == 1 && (type == null || type.equals(str(v, "videoClassTypeId")))));
        });
        on("video/videosearch/list", OPT, r -> videoPage(r, db().where("videos", v -> num(v, "statu") == 1
                && (has(str(db().byId("users", str(v, "userInfoId")), "nickName"), r.s("nickName")) || has(str(v, "videoIntroduction"), r.s("nickName"))))));
        on("video/mythumbsup/videolist", REQ, r -> videoPage(r, db().where("videos", v -> db().has("likes", r.uid, str(v, "id")))));
        on("video/my/videolist", REQ, r -> videoPage(r, db().where("videos", v -> r.uid.equals(str(v, "userInfoId"))
                && (r.s("status") == null || r.num("status", 9) == num(v, "statu")))));
        on("video/video/byid", NONE, r -> {
            String to = r.need("toUserInfoId");
            return videoPage(r, db().where("videos", v -> to.equals(str(v, "userInfoId")) && (num(v, "statu") == 1 || to.equals(r.uid))));
        });
        on("video/videoThumbs", REQ, r -> {
            JsonObject v = db().need("videos", r.need("videoId"));
            boolean liked = db().has("likes", r.uid, str(v, "id"));
            if (r.num("status", 1) == -1) {
                if (!liked) throw new Answer("201", "还没有点赞");
                db().unlink("likes", r.uid, str(v, "id"));
                return db().task(null, 5);
            }
            if (liked) throw new Answer("201", "已经点过赞了");
            db().link("likes", r.uid, str(v, "id"));
            return db().task(r.uid, 5);
        });
        on("integral/record/lookvideo", NONE, r -> {
            db().need("videos", r.need("videoId"));
            return db().task(r.uid, 2);
        });
        on("integral/record/sharevideo", NONE, r -> {
            JsonObject v = db().need("videos", r.need("videoId"));
            v.addProperty("shareNum", num(v, "shareNum") + 1);
            return db().task(r.uid, 4);
        });
        on("integral/record/sharecomp", REQ, r -> db().task(r.uid, 7));

        // ---- comments ----
        on("video/v1.4.0/fetchVideoCommentList.do", NONE, r -> {
            String videoId = r.need("videoId");
            List<JsonObject> all = db().where("comments", "videoId", videoId);
            List<JsonObject> tops = newest(db().where("comments", c -> videoId.equals(str(c, "videoId")) && num(c, "commentLevel") == 1));
            JsonObject wanted = db().byId("comments", r.s("videoCommentId"));
            if (wanted != null && str(wanted, "parentCommentId") != null) wanted = db().byId("comments", str(wanted, "parentCommentId"));
            if (wanted != null && tops.remove(wanted)) tops.add(0, wanted);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : tops) {
                List<JsonObject> replies = new ArrayList<>();
                for (JsonObject x : db().where("comments", "parentCommentId", str(c, "id"))) replies.add(db().comment(x));
                replies.sort(Comparator.comparing(x -> str(x, "createDate")));
                rows.add(obj("videoFirstLevelComment", db().comment(c), "videoSecondLevelCommentList", replies));
            }
            JsonObject o = page(new JsonObject(), "commentList", rows, r);
            o.addProperty("intmaxCount", all.size());
            o.addProperty("totalCommentCount", all.size());
            return o;
        });
        on("app-service/video-comment-service/fetchAboutMeVideoCommentPageList.do", REQ, Routes::aboutMe);
        on("video/v1.4.0/watchVideoCommentMethodTwo.do", REQ, Routes::aboutMe);
        on("video/v1.4.0/addedVideoComments.do", REQ, r -> {
            JsonObject v = db().need("videos", r.need("videoId"));
            String text = r.need("commentText");
            int level = r.num("commentLevel", 1);
            JsonObject c = obj("id", db().newId("k"), "videoId", str(v, "id"), "userInfoId", r.uid, "commentText", text,
                    "commentLevel", level, "atUserInfoId", r.s("atUserInfoId"), "createDate", Store.now());
            if (level == 2) {
                JsonObject reply = db().need("comments", r.s("replyCommentId") != null ? r.s("replyCommentId") : r.need("parentCommentId"));
                String parent = r.s("parentCommentId") != null ? r.s("parentCommentId")
                        : str(reply, "parentCommentId") != null ? str(reply, "parentCommentId") : str(reply, "id");
                c.addProperty("parentCommentId", parent);
                if (r.s("replyCommentId") != null) c.addProperty("replyCommentId", str(reply, "id"));
            }
            db().arr("comments").add(c);
            return db().task(r.uid, 6);
        });

        // ---- publishing ----
        on("app-service/video-tag-service/findAllVideoTagListAndTips.do", NONE, r -> obj("videoTagList", db().list("videoTags"),
                "videoTagUseTipsPicUrl", str(db().db, "videoTagUseTipsPicUrl")));
        on("tencent-vod-provider/app-service/tencent-vod-service/applyUploadMediaFileSignature.do", REQ, r -> {
            String signature = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
            SIGNATURES.add(signature);
            return obj("signature", signature);
        });
        // The video store's upload (the UGCKit stand-in's multipart POST): one upload per signature.
        on("vod/upload", NONE, r -> {
            if (r.s("signature") == null || !SIGNATURES.remove(r.s("signature"))) throw new Answer("403", "上传签名无效");
            Object[] video = null, cover = null;
            for (Object[] f : r.uploads) {
                if ("video".equals(f[0])) video = f;
                if ("cover".equals(f[0])) cover = f;
            }
            if (video == null) throw new Answer("400", "请选择视频");
            String id = db().newId("vod");
            return obj("videoId", id, "videoURL", keep(id, video), "coverURL", cover == null ? "/img/cover-" + id + ".png" : keep(id + "-cover", cover));
        });
        on("tencent-vod-provider/app-service/tencent-vod-service/uploadMediaFile.do", REQ, r -> {
            JsonObject v = newVideo(r.uid, "2".equals(r.s("businessType")) ? null : r.s("babyInfoId"), r.need("mediaURL"), r.s("coverURL"));
            v.addProperty("videoIntroduction", r.s("desc") == null ? "" : r.s("desc"));
            v.addProperty("aliyunVideoId", r.s("mediaId"));
            if (r.s("cityId") != null) v.addProperty("cityId", r.num("cityId", 0));
            for (String t : String.valueOf(r.s("videoTagIds")).split(",")) if (db().find("videoTags", "videoTagId", t) != null) v.getAsJsonArray("tags").add(t);
            String sb = "2".equals(r.s("businessType")) ? null : r.s("signupBodyId");
            if (sb != null) {
                mine("signups", sb, r, "userInfoId");
                for (JsonObject old : db().where("videos", "signupBodyId", sb)) old.addProperty("signupBodyId", "");
                v.addProperty("signupBodyId", sb);
            }
            return db().task(r.uid, 3);
        });

        // ---- users and follows ----
        on("user/userinfo/byid", NONE, r -> {
            String to = r.need("toUserInfoId");
            db().need("users", to);
            return obj("isFollow", r.uid != null && db().has("follows", r.uid, to) ? 1 : -1, "isUserBlackMy", -1, "isMyBlackUser", -1,
                    "myInfo", db().userFull(to, r.uid));
        });
        on("video/fllowUser", REQ, r -> {
            String to = db().need("users", r.need("atUserInfoId")).get("id").getAsString();
            if (to.equals(r.uid)) throw new Answer("400", "不能关注自己");
            if (db().has("follows", r.uid, to)) throw new Answer("201", "已经关注过了");
            db().link("follows", r.uid, to);
            return null;
        });
        on("video/unFllowUser", REQ, r -> {
            String to = r.need("atUserInfoId");
            if (!db().has("follows", r.uid, to)) throw new Answer("201", "还没有关注");
            db().unlink("follows", r.uid, to);
            return null;
        });
        on("my/getFans/byid", OPT, r -> users(r, "fansList", db().linked("follows", 1, r.need("toUserInfoId"))));
        on("video/getFllowersList/byid", OPT, r -> users(r, "userList", db().linked("follows", 0, r.need("toUserInfoId"))));
        on("my/getMyFans", REQ, r -> users(r, "fansList", db().linked("follows", 1, r.uid)));
        on("video/getMyFllowers", REQ, r -> users(r, "userList", db().linked("follows", 0, r.uid)));
        on("search/v1.4.0/singleCustomerSearchApi.do", OPT, r -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject u : db().list("users")) {
                if (has(str(u, "nickName"), r.s("searchText")) || String.valueOf(str(u, "userId")).equals(r.s("searchText"))) ids.add(str(u, "id"));
            }
            return users(r, "userInfoList", ids);
        });

        // ---- babies: profile, photo and video wall ----
        on("app-service/baby-info-service/viewBabyInfo.do", NONE, r -> {
            JsonObject b = db().need("babies", r.need("babyId"));
            return obj("editAccessFlag", str(b, "userInfoId").equals(r.uid), "babyInfo", b);
        });
        // Not in the sources (the add/edit baby screen is missing from them): babyId edits, none adds.
        on("app-service/baby-info-service/saveBabyInfo.do", REQ, r -> {
            JsonObject b = r.s("babyId") == null ? null : babyOf(r, r.s("babyId"));
            if (b == null) {
                b = obj("id", db().newId("b"), "userInfoId", r.uid, "headPortrait", "");
                db().arr("babies").add(b);
            }
            for (String k : new String[]{"babyName", "weight", "height", "birthday", "cityId", "cityName", "skillIntroduce"}) b.addProperty(k, r.s(k));
            b.addProperty("sex", r.num("sex", 0));
            b.addProperty("age", java.time.Period.between(java.time.LocalDate.parse(r.need("birthday")), java.time.LocalDate.now()).getYears());
            b.add("skillLabelGroup", BackendServer.GSON.toJsonTree(r.s("skillLabelGroup") == null ? new String[0] : r.s("skillLabelGroup").split(",")));
            for (Object[] f : r.uploads) b.addProperty("headPortrait", keep(str(b, "id") + "-" + db().newId("h"), f));
            return obj("babyId", str(b, "id"));
        });
        on("app-service/baby-info-service/fetchBabyPictureOrVideoPageList.do", NONE, r -> {
            JsonObject b = db().need("babies", r.need("babyInfoId"));
            boolean photos = !"2".equals(r.s("fileType"));
            List<JsonObject> items = newest(db().where(photos ? "attachments" : "videos", "babyInfoId", str(b, "id")));
            JsonObject d = page(obj("editAccessFlag", str(b, "userInfoId").equals(r.uid)), "items", items, r);
            JsonArray groups = new JsonArray();
            JsonObject g = null;
            for (JsonElement e : d.remove("items").getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                String month = str(x, "createDate").substring(0, 7).replace("-", "年") + "月";
                if (g == null || !month.equals(str(g, "timelineGroupName"))) {
                    g = obj("timelineGroupName", month, "babyAttachmentAppVOList", new JsonArray(), "videoList", new JsonArray());
                    groups.add(g);
                }
                if (photos) g.getAsJsonArray("babyAttachmentAppVOList").add(x);
                else g.getAsJsonArray("videoList").add(db().video(x, r.uid));
            }
            d.add("babyInfoAttachmentList", groups);
            return d;
        });
        on("babyinfo/babyAttachment/uplaodimage", REQ, r -> {
            JsonObject b = babyOf(r, r.need("babyInfoId"));
            if (r.uploads.isEmpty()) throw new Answer("400", "请选择图片");
            for (Object[] f : r.uploads) {
                String id = db().newId("p");
                db().arr("attachments").add(obj("id", id, "babyInfoId", str(b, "id"), "imgBigUrl", keep(id, f), "createDate", Store.now()));
            }
            return null;
        });
        on("babyinfo/babyAttachment/uplaodvideo", REQ, r -> {
            JsonObject b = babyOf(r, r.need("babyInfoId"));
            if (r.uploads.isEmpty()) throw new Answer("400", "请选择视频");
            JsonObject v = newVideo(r.uid, str(b, "id"), null, null);
            v.addProperty("videoLink", keep(str(v, "id"), r.uploads.get(0)));
            return null;
        });
        on("babyinfo/babyAttachment/deletevideoorimage", REQ, r -> {
            String id = r.need("id");
            JsonObject a = db().byId("attachments", id);
            if (a != null) {
                babyOf(r, str(a, "babyInfoId"));
                db().remove("attachments", a);
                BackendServer.files.remove(String.valueOf(str(a, "imgBigUrl")).replace("/files/", ""));
                return null;
            }
            JsonObject v = mine("videos", id, r, "userInfoId");
            db().remove("videos", v);
            db().arr("comments").asList().removeIf(c -> id.equals(str(c.getAsJsonObject(), "videoId")));
            db().arr("likes").asList().removeIf(l -> id.equals(l.getAsJsonArray().get(1).getAsString()));
            return null;
        });

        // ---- mall ----
        on("goods-app-service/fetch-goods-page-list.do", NONE, r -> obj("mallHomePageTopPic", str(db().db, "mallHomePageTopPic"),
                "goodsPrimaryTypeList", db().list("goodsTypes"), "integralRangeList", db().list("integralRanges")));
        on("goods-app-service/search-goods-page-list.do", NONE, r -> {
            String type = r.s("goodsType"), word = r.s("keyWord"), id = r.s("goodsId");
            int min = r.num("minIntegral", 0), max = r.num("maxIntegral", Integer.MAX_VALUE);
            if (word != null && r.uid != null) {
                db().arr("searchRecords").asList().removeIf(e -> r.uid.equals(str(e.getAsJsonObject(), "userInfoId")) && word.equals(str(e.getAsJsonObject(), "displayName")));
                db().arr("searchRecords").add(obj("userInfoId", r.uid, "displayName", word));
            }
            List<JsonObject> l = db().where("goods", g -> (type == null || type.equals(str(g, "goodsType"))) && has(str(g, "goodsName"), word)
                    && (id == null || id.equals(str(g, "id")))
                    && num(g, "goodsIntegral") >= min && num(g, "goodsIntegral") <= max);
            return page(obj("mallHomeBannerAdvertList", adverts(3)), "goodsPageList", l, r);
        });
        on("goods-app-service/search-goods-before.do", NONE, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject s : db().where("searchRecords", "userInfoId", r.uid)) mine.add(0, obj("displayName", str(s, "displayName")));
            List<JsonObject> guess = new ArrayList<>();
            for (JsonElement e : db().arr("guessYouSearch")) guess.add(obj("displayName", e.getAsString()));
            return obj("searchRecordList", mine, "guessYouSearchList", guess);
        });
        on("goods-app-service/removed-goods-search-record.do", REQ, r -> {
            db().arr("searchRecords").asList().removeIf(e -> r.uid.equals(str(e.getAsJsonObject(), "userInfoId")));
            return null;
        });
        on("goodscomment/save", REQ, r -> {
            JsonObject order = db().byId("orders", r.need("orderId"));
            if (order != null) order.addProperty("isEvaluate", 1);
            db().arr("goodsComments").add(obj("id", db().newId("gc"), "orderId", r.need("orderId"), "goodsId", str(order, "goodsId"),
                    "userInfoId", r.uid, "commentText", r.need("commentText"), "createDate", Store.now()));
            return null;
        });

        // ---- goods comments, orders and after-sale: paths the sources don't name (README) ----
        on("goodscomment/list", NONE, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : newest(db().where("goodsComments", "goodsId", r.need("goodsId")))) {
                JsonObject o = c.deepCopy();
                o.add("userInfo", db().user(str(c, "userInfoId"), r.uid));
                rows.add(o);
            }
            return rows;
        });
        // Points-only goods are paid on the spot (status 10, to ship); others wait for payment (1).
        on("goods-order/submit", REQ, r -> {
            JsonObject g = db().need("goods", r.need("goodsId"));
            int n = Math.max(1, r.num("goodsNum", 1)), way = num(g, "waysPurchasing"), points = num(g, "goodsIntegral") * n;
            JsonObject a = db().where("receivingAddresses", "userInfoId", r.uid).stream().min(Comparator.comparingInt((JsonObject x) -> -num(x, "isDefault"))).orElse(null);
            if (num(g, "stock") < n) throw new Answer("400", "库存不足");
            if (way != 1 && db().balance(r.uid) < points) throw new Answer("400", "积分不足");
            if (a == null) throw new Answer("400", "请先添加收货地址");
            g.addProperty("stock", num(g, "stock") - n);
            String id = db().newId("o");
            JsonObject sub = obj("goodsId", str(g, "id"), "goodsName", str(g, "goodsName"), "goodsImageUrl", str(g, "imgBigUrl"), "goodsPrice", str(g, "goodsPrice"),
                    "goodsIntegra", String.valueOf(num(g, "goodsIntegral")), "goodsNum", String.valueOf(n), "waysPurchasing", way);
            JsonObject o = obj("id", id, "userInfoId", r.uid, "goodsId", str(g, "id"), "orderNum", Store.now().replaceAll("\\D", "") + id.substring(1),
                    "orderStatus", way == 2 ? 10 : 1, "isEvaluate", -1, "createDate", Store.now(),
                    "orderPrice", way == 2 ? "0" : new java.math.BigDecimal(str(g, "goodsPrice")).multiply(java.math.BigDecimal.valueOf(n)).toPlainString(),
                    "orderIntegral", way == 1 ? "0" : String.valueOf(points), "consigneeName", str(a, "consigneeName"), "consigneeMobile", str(a, "consigneeMobile"),
                    "address", str(a, "provinceName") + str(a, "cityName") + str(a, "areaName") + str(a, "address"), "subOrderList", List.of(sub), "logisticsDataList", List.of());
            if (way == 2) {
                db().addPoints(r.uid, 2, 0, "兑换商品", points, "兑换 " + str(g, "goodsName"));
                o.addProperty("payDate", Store.now());
            }
            db().arr("orders").add(o);
            return obj("order", o, "showFirstOrderPictureFlag", false);
        });
        on("goods-order/getzfbPayInfo", REQ, r -> {
            JsonObject o = mine("orders", r.need("orderId"), r, "userInfoId");
            if (num(o, "orderStatus") != 1) throw new Answer("400", "订单无需支付");
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + str(o, "orderNum") + "&total_amount=" + str(o, "orderPrice");
        });
        // orderStatus: one status or several split by commas; isEvaluate: -1 not yet reviewed.
        on("goods-order/list", REQ, r -> newest(db().where("orders", o -> r.uid.equals(str(o, "userInfoId"))
                && (r.s("orderStatus") == null || Arrays.asList(r.s("orderStatus").split(",")).contains(str(o, "orderStatus")))
                && (r.s("isEvaluate") == null || r.s("isEvaluate").equals(str(o, "isEvaluate"))))));
        on("goods-order/detail", REQ, r -> mine("orders", r.need("orderId"), r, "userInfoId"));
        on("goods-order/logistics", REQ, r -> obj("logisticsDataList", mine("orders", r.need("orderId"), r, "userInfoId").get("logisticsDataList")));
        on("after-sale/apply", REQ, r -> {
            JsonObject o = mine("orders", r.need("orderId"), r, "userInfoId");
            int st = num(o, "orderStatus");
            if (st != 10 && st != 30 && st != 40) throw new Answer("400", "该订单不能申请售后");
            JsonArray pics = new JsonArray();
            for (Object[] f : r.uploads) pics.add(keep(db().newId("f"), f));
            db().arr("afterSales").add(obj("id", db().newId("as"), "orderId", str(o, "id"), "userInfoId", r.uid, "reason", r.need("reason"),
                    "pictures", pics, "statusId", "0", "orderStatusBefore", st, "createDate", Store.now()));
            o.addProperty("orderStatus", 60);
            return null;
        });
        on("after-sale/list", REQ, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : newest(db().where("afterSales", "userInfoId", r.uid))) {
                JsonObject x = a.deepCopy();
                x.add("order", db().byId("orders", str(a, "orderId")));
                rows.add(x);
            }
            return rows;
        });
        on("after-sale/cancel", REQ, r -> {
            JsonObject a = mine("afterSales", r.need("id"), r, "userInfoId");
            if (!"0".equals(str(a, "statusId"))) throw new Answer("400", "售后已处理，不能取消");
            a.addProperty("statusId", "-2");
            a.addProperty("dealDate", Store.now());
            db().need("orders", str(a, "orderId")).add("orderStatus", a.get("orderStatusBefore"));
            return null;
        });

        // ---- points, welfare, games, certificates ----
        on("customer-service/fetch-integral-benefits-page-data.do", NONE, r -> {
            boolean signed = r.uid != null && db().doneOn(r.uid, 1, Store.today()) > 0;
            int streak = r.uid == null ? 0 : db().signInStreak(r.uid);
            int done = signed ? (streak - 1) % 7 + 1 : streak % 7;
            JsonArray strip = db().arr("signInStrip"), days = new JsonArray(), rules = new JsonArray();
            for (int i = 0; i < strip.size(); i++) {
                int n = strip.get(i).getAsInt();
                days.add(obj("itemDayDisplayMessage", "第" + (i + 1) + "天", "itemDayIntegral", n, "itemDaySignFlag", i < done,
                        "itemSpecialFlag", i == strip.size() - 1, "itemSpecialType", n >= 30 ? 3 : n >= 10 ? 2 : 1));
            }
            for (JsonObject rule : db().list("rules")) {
                JsonObject o = rule.deepCopy();
                int n = r.uid == null ? 0 : db().doneOn(r.uid, num(rule, "behavior"), Store.today());
                o.addProperty("currentTaskFinishedNum", n);
                o.addProperty("finishedIntegralFlag", n >= num(rule, "behaviorNum"));
                o.addProperty("enableIntegralRuleDetail", true);
                rules.add(o);
            }
            List<JsonObject> ads = adverts(7);
            return obj("myIntegral", r.uid == null ? 0 : db().balance(r.uid), "todaySignInFlag", signed, "signInDayCount", streak,
                    "signInRecordVOList", days, "integralRuleAppVOList", rules, "advertAppVO", ads.isEmpty() ? null : ads.get(0));
        });
        on("my/sign", REQ, r -> {
            if (db().doneOn(r.uid, 1, Store.today()) > 0) throw new Answer("201", "今天已经签到过了");
            JsonArray strip = db().arr("signInStrip");
            int amount = strip.get(db().signInStreak(r.uid) % strip.size()).getAsInt();
            JsonObject o = db().rule(1).deepCopy();
            db().addPoints(r.uid, 1, 1, str(o, "integralName"), amount, null);
            o.addProperty("integralAmount", amount);
            o.addProperty("completeTaskMessage", "签到成功，获得" + amount + "积分");
            return o;
        });
        on("mall/getMyintegral", REQ, r -> obj("integral", db().balance(r.uid)));
        on("mall/getIntegralDetails", REQ, r -> {
            int way = r.num("way", 1);
            return page(new JsonObject(), way == 2 ? "usingsList" : "recordsList",
                    newest(db().where("points", p -> r.uid.equals(str(p, "userInfoId")) && num(p, "way") == way)), r);
        });
        on("game-center-provider/fetchGameInfoPageList.do", NONE, r -> page(new JsonObject(), "gameInfoPageList", db().list("games"), r));
        on("game-center-provider/fetchGameIntegralTaskPageList.do", NONE, r -> page(new JsonObject(), "gameIntegralTaskRuleAppVOList", db().list("gameTasks"), r));
        on("customer-certificate-service/fetchCustomerCertificateListByCustomerId.do", REQ, r -> page(new JsonObject(), "customerCertificateList",
                newest(db().where("certificates", "userInfoId", r.uid)), r));

        // ---- account ----
        on("user/mobile/getcode", NONE, r -> {
            String phone = r.need("mobileNumber");
            if (!phone.matches("1\\d{10}")) throw new Answer("400", "请输入正确的手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            db().smsCodes.put(phone, code);
            // No text message is sent. The code exists only in smsCodes, where checkCode and
            // BackendServer.lastSmsCode read it, and on standard output.
            System.out.println("SMS code for " + phone + ": " + code);
            return null;
        });
        // My unread messages, for the badge on my page: the other call the sources don't name.
        on("app-service/push-user-service/fetchUnReadMessageCount.do", REQ, r -> {
            int n = db().where("messages", m -> r.uid.equals(str(m, "userInfoId")) && m.get("unReadMessageStatus").getAsBoolean()).size();
            return obj("haveUnReadMessage", n > 0, "unReadMessageCount", n);
        });
        // Log in (or sign up) with the SMS code: the login screen's call, which the sources don't name.
        on("user/mobile/login", NONE, r -> {
            String phone = r.need("mobileNumber");
            checkCode(phone, r.need("verificationCode"));
            JsonObject u = db().find("users", "mobileNumber", phone);
            if (u == null) {
                String id = db().newId("u");
                u = obj("id", id, "userId", String.valueOf(10000000 + db().arr("users").size() + 1), "nickName", "用户" + phone.substring(7),
                        "mobileNumber", phone, "userHeadPortrait", "/img/avatar-" + id + ".png", "sex", 0, "createDate", Store.now());
                db().arr("users").add(u);
            }
            String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
            db().tokens.put(token, str(u, "id"));
            JsonObject o = u.deepCopy();
            o.addProperty("tokenId", token);
            return o;
        });
        on("customer-service/destroyCustomerAccount.do", NONE, r -> {
            String phone = r.need("mobilePhone").trim();
            checkCode(phone, r.need("verificationCode"));
            JsonObject u = db().find("users", "mobileNumber", phone);
            if (u == null || (r.uid != null && !r.uid.equals(str(u, "id")))) throw new Answer("400", "手机号与当前账号不符");
            String id = str(u, "id");
            db().remove("users", u);
            db().tokens.values().removeIf(id::equals);
            db().arr("follows").asList().removeIf(f -> id.equals(f.getAsJsonArray().get(0).getAsString()) || id.equals(f.getAsJsonArray().get(1).getAsString()));
            return null;
        });

        // ---- my page: profile, receiving addresses, messages; paths the sources don't name (README) ----
        on("user/userinfo/my", REQ, Routes::me);
        on("user/userinfo/update", REQ, r -> {
            JsonObject u = db().need("users", r.uid);
            if (r.p.containsKey("nickName") && r.s("nickName") == null) throw new Answer("400", "请输入昵称");
            String phone = r.s("mobileNumber");
            if (phone != null && !phone.equals(str(u, "mobileNumber"))) {
                if (!phone.matches("1\\d{10}")) throw new Answer("400", "请输入正确的手机号");
                if (db().find("users", "mobileNumber", phone) != null) throw new Answer("400", "该手机号已被使用");
            }
            for (String k : new String[]{"nickName", "mobileNumber", "provinceId", "provinceName", "cityId", "cityName"}) {
                if (r.s(k) != null) u.addProperty(k, r.s(k));
            }
            u.addProperty("sex", r.num("sex", num(u, "sex")));
            if (!r.uploads.isEmpty()) u.addProperty("userHeadPortrait", keep(db().newId("h"), r.uploads.get(0)));
            return me(r);
        });
        on("receivingaddress/list", REQ, r -> {
            List<JsonObject> l = db().where("receivingAddresses", "userInfoId", r.uid);
            l.sort(Comparator.comparingInt((JsonObject a) -> -num(a, "isDefault")));
            return l;
        });
        // The first address is the default; marking one default unmarks the others.
        on("receivingaddress/save", REQ, r -> {
            String name = r.s("consigneeName"), phone = r.s("consigneeMobile");
            if (name == null || phone == null) throw new Answer("400", name == null ? "请输入收货人姓名" : "请输入手机号");
            List<JsonObject> own = db().where("receivingAddresses", "userInfoId", r.uid);
            JsonObject a = r.s("id") == null ? null : mine("receivingAddresses", r.s("id"), r, "userInfoId");
            if (a == null) {
                a = obj("id", db().newId("r"), "userInfoId", r.uid);
                db().arr("receivingAddresses").add(a);
            }
            for (String k : new String[]{"consigneeName", "consigneeMobile", "provinceName", "cityName", "areaName", "address"}) a.addProperty(k, r.s(k));
            boolean dflt = r.num("isDefault", 0) == 1 || own.isEmpty() || (own.size() == 1 && own.contains(a));
            if (dflt) for (JsonObject o : own) o.addProperty("isDefault", 0);
            a.addProperty("isDefault", dflt ? 1 : num(a, "isDefault"));
            return a;
        });
        on("receivingaddress/delete", REQ, r -> {
            JsonObject a = mine("receivingAddresses", r.need("id"), r, "userInfoId");
            db().remove("receivingAddresses", a);
            List<JsonObject> rest = db().where("receivingAddresses", "userInfoId", r.uid);
            if (num(a, "isDefault") == 1 && !rest.isEmpty()) rest.get(0).addProperty("isDefault", 1);
            return null;
        });
        on("app-service/push-user-service/fetchPushUserList.do", REQ, r -> newest(db().where("messages", "userInfoId", r.uid)));
        on("app-service/push-user-service/readPushUser.do", REQ, r -> {
            mine("messages", r.need("id"), r, "userInfoId").addProperty("unReadMessageStatus", false);
            return null;
        });
        on("customer-service/feedback", REQ, r -> {
            db().arr("feedback").add(obj("userInfoId", r.uid, "content", r.need("content"), "createDate", Store.now()));
            return null;
        });
        on("app-service/push-user-service/removePushUser.do", REQ, r -> {
            for (String id : r.need("ids").split(",")) db().remove("messages", mine("messages", id, r, "userInfoId"));
            return null;
        });
    }

    /** My own row (the login's UserData), with my invitation code. */
    private static JsonObject me(Req r) {
        JsonObject o = db().need("users", r.uid).deepCopy();
        o.addProperty("myInvitationCode", "YS" + str(o, "userId"));
        return o;
    }

    /** A sign-up's score by the competition's type: 1 likes of its video, 2 votes, 3 the judges' score. */
    private static double support(JsonObject c, JsonObject s) {
        if (s == null) return 0;
        String type = str(c, "compType");
        if ("2".equals(type)) return num(s, "voteNum");
        if ("3".equals(type)) return Double.parseDouble(String.valueOf(str(s, "teacherScore")).replace("null", "0"));
        return num(db().signup(s), "thumbsNum");
    }

    private static JsonObject videoPage(Req r, List<JsonObject> l) {
        return page(new JsonObject(), "videoList", db().videos(newest(l), r.uid), r);
    }

    private static JsonObject users(Req r, String key, List<String> ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids) if (db().byId("users", id) != null) l.add(db().user(id, r.uid));
        return page(new JsonObject(), key, l, r);
    }

    /** Comments on my videos, or replying to or mentioning me, by others. */
    private static JsonObject aboutMe(Req r) {
        String videoId = r.s("videoId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : newest(db().list("comments"))) {
            JsonObject x = db().comment(c);
            JsonObject v = db().byId("videos", str(c, "videoId"));
            boolean aboutMe = r.uid.equals(str(v, "userInfoId")) || r.uid.equals(str(x, "replyCommentUserId")) || r.uid.equals(str(x, "parentCommentUserId"))
                    || Arrays.asList(String.valueOf(str(c, "atUserInfoId")).split(",")).contains(r.uid);
            if (aboutMe && !r.uid.equals(str(c, "userInfoId")) && (videoId == null || videoId.equals(str(c, "videoId")))) {
                rows.add(obj("videoFirstLevelComment", x, "videoSecondLevelCommentList", new JsonArray()));
            }
        }
        return page(new JsonObject(), "commentList", rows, r);
    }

    private static JsonObject newVideo(String uid, String babyId, String link, String cover) {
        String id = db().newId("v");
        JsonObject v = obj("id", id, "userInfoId", uid, "babyInfoId", babyId == null ? "" : babyId, "signupBodyId", "", "videoClassTypeId",
                db().list("videoClassTypes").get(0).get("id").getAsString(), "videoIntroduction", "", "videoLink", link,
                "videoCoverImgUrl", cover == null ? "/img/cover-" + id + ".png" : cover, "statu", 1, "isVideo", 1, "shareNum", 0,
                "createDate", Store.now(), "tags", new JsonArray());
        db().arr("videos").add(v);
        return v;
    }

    /** Keeps an uploaded file and returns its local URL. */
    private static String keep(String id, Object[] f) {
        String name = String.valueOf(f[1]);
        String file = id + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        BackendServer.files.put(file, new Object[]{f[2], f[3]});
        return "/files/" + file;
    }
}
