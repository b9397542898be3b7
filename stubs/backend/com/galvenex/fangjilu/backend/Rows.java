// Stand-in for the app's backend (not the real one): the answer shapes several areas share (post rows, films,
// users) and the relations they are computed from (follows, likes, black list, VIP).
package com.galvenex.fangjilu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.galvenex.fangjilu.backend.Store.add;
import static com.galvenex.fangjilu.backend.Store.arr;
import static com.galvenex.fangjilu.backend.Store.d;
import static com.galvenex.fangjilu.backend.Store.i;
import static com.galvenex.fangjilu.backend.Store.is;
import static com.galvenex.fangjilu.backend.Store.s;

final class Rows {
    private Rows() {
    }

    static boolean follows(Store db, String fan, String following) {
        return fan != null && db.first("follows", f -> is(f, "fanUserId", fan) && is(f, "followingUserId", following)) != null;
    }

    static boolean blocked(Store db, String me, String other) {
        return me != null && db.first("blacks", b -> is(b, "userId", me) && is(b, "blackUserId", other)) != null;
    }

    static boolean liked(Store db, String me, String targetId, String type) {
        return me != null && db.first("likes", l -> is(l, "userId", me) && is(l, "targetId", targetId) && is(l, "type", type)) != null;
    }

    static boolean isVip(JsonObject user) {
        String exp = s(user, "vipExpTime");
        return exp != null && exp.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0;
    }

    /** Published, and not by someone the caller has blocked. */
    static boolean visible(Store db, JsonObject post, String me) {
        return i(post, "postStatus") == 0 && !blocked(db, me, s(post, "userId"));
    }

    /** Latest createTime first; rows added later come first among equal times. */
    static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        Collections.sort(out, (a, b) -> String.valueOf(s(b, "createTime")).compareTo(String.valueOf(s(a, "createTime"))));
        return out;
    }

    static String plain(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    static List<String> images(String html) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(html == null ? "" : html);
        while (m.find()) out.add(m.group(1));
        return out;
    }

    /** A post as the lists and details read it: author, time, summary, images as [{img}], my like. */
    static JsonObject post(Store db, JsonObject post, String me) {
        JsonObject o = post.deepCopy();
        JsonObject author = db.find("users", s(post, "userId"));
        o.addProperty("nickName", s(author, "nickName"));
        o.addProperty("avatarUrl", s(author, "avatarUrl"));
        o.addProperty("time", s(post, "createTime"));
        String text = plain(s(post, "content"));
        o.addProperty("summary", i(post, "postType") == 1 || text.length() <= 60 ? text : text.substring(0, 60) + "…");
        JsonArray imgs = new JsonArray();
        for (JsonElement e : arr(post, "postImgList")) {
            JsonObject img = new JsonObject();
            img.addProperty("img", e.getAsString());
            imgs.add(img);
        }
        o.add("postImgList", imgs);
        o.add("topicList", arr(post, "topicList"));
        o.addProperty("movieScore", d(post, "movieScore"));
        o.addProperty("isLike", liked(db, me, s(post, "id"), "3") ? 1 : 0);
        return o;
    }

    static double score(JsonObject film) {
        JsonObject detail = film.getAsJsonObject("scoreDetail");
        int n = 0, sum = 0;
        for (int k = 1; k <= 5; k++) {
            n += i(detail, "stars" + k);
            sum += k * i(detail, "stars" + k);
        }
        return n == 0 ? 0 : Math.round(sum * 20.0 / n) / 10.0;
    }

    /** A film with its score from the star counts, my rating and whether I collected it. */
    static JsonObject film(Store db, JsonObject film, String me) {
        JsonObject o = film.deepCopy();
        String id = s(film, "id");
        o.addProperty("score", score(film));
        JsonObject mine = me == null ? null : db.first("ratings", x -> is(x, "userId", me) && is(x, "movieId", id));
        o.addProperty("myScore", mine == null ? 0 : (int) Math.round(d(mine, "score")));
        o.addProperty("collectFlag", me != null && db.first("collects", c -> is(c, "userId", me) && is(c, "type", "movie") && is(c, "targetId", id)) != null ? 1 : 0);
        return o;
    }

    /** A rating moves one count between star levels (or adds one, a first rating also counts as watched). */
    static void rate(Store db, JsonObject film, String me, double score) {
        int stars = Math.max(1, Math.min(5, (int) Math.ceil(score / 2)));
        JsonObject detail = film.getAsJsonObject("scoreDetail");
        String id = s(film, "id");
        JsonObject old = db.first("ratings", x -> is(x, "userId", me) && is(x, "movieId", id));
        if (old == null) {
            old = new JsonObject();
            old.addProperty("userId", me);
            old.addProperty("movieId", id);
            db.insert("ratings", old);
            add(film, "watchedNum", 1);
        } else {
            add(detail, "stars" + i(old, "stars"), -1);
        }
        old.addProperty("score", score);
        old.addProperty("stars", stars);
        add(detail, "stars" + stars, 1);
    }

    /** A user row of the fans / following / search lists; status 1 when the caller follows that user. */
    static JsonObject user(Store db, JsonObject u, String me) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", s(u, "id"));
        o.addProperty("nickName", s(u, "nickName"));
        o.addProperty("avatarUrl", s(u, "avatarUrl"));
        o.addProperty("userAutograph", s(u, "userAutograph"));
        o.addProperty("status", follows(db, me, s(u, "id")) ? 1 : 0);
        return o;
    }
}
