// Stand-in for the app's backend (not the real one): content. Banners, home top row and feeds, films (filters,
// detail, collect, search, linked activities), topics, report reasons, posts (detail, read, the lists by user /
// likes / collections / film / search), publish and delete.
package com.galvenex.fangjilu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static com.galvenex.fangjilu.backend.Store.Fail;
import static com.galvenex.fangjilu.backend.Store.arr;
import static com.galvenex.fangjilu.backend.Store.contains;
import static com.galvenex.fangjilu.backend.Store.d;
import static com.galvenex.fangjilu.backend.Store.i;
import static com.galvenex.fangjilu.backend.Store.is;
import static com.galvenex.fangjilu.backend.Store.s;

final class ContentApi {
    private ContentApi() {
    }

    static void register(BackendServer server) {
        server.on("GET f/common/jhBanner/listOnlyBanner", r -> {
            String position = r.need("position", "缺少位置");
            return Store.list(r.db.where("banners", b -> is(b, "position", position) && (!r.has("status") || is(b, "status", r.s("status")))));
        });
        server.on("GET f/apphome/queryTopRecommend", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : r.db.where("topRecommends", t -> is(t, "position", r.s("position")))) {
                JsonObject o = new JsonObject();
                o.addProperty("targetType", i(t, "targetType"));
                JsonObject target = r.db.find(i(t, "targetType") == 2 ? "films" : "items", s(t, "targetId"));
                if (target == null) continue;
                JsonObject ref = new JsonObject();
                ref.addProperty("id", s(target, "id"));
                if (i(t, "targetType") == 2) {
                    ref.addProperty("name", s(target, "name"));
                    ref.addProperty("cover", s(target, "cover"));
                    o.add("movie", ref);
                } else {
                    ref.addProperty("title", s(target, "name"));
                    ref.addProperty("cover", s(target, "itemPic"));
                    o.add("item", ref);
                }
                out.add(o);
            }
            return out;
        });
        // The feed: newest visible posts, a recommended film after every third post, then the remaining films.
        server.on("GET f/apphome/queryRecommend", r -> {
            String me = r.meOrNull();
            List<JsonObject> films = new ArrayList<>(r.db.rows("films"));
            films.sort(Comparator.comparingInt(f -> -i(f, "recommend")));
            List<JsonObject> feed = new ArrayList<>();
            int next = 0;
            List<JsonObject> posts = Rows.newest(r.db.where("posts", p -> Rows.visible(r.db, p, me)));
            for (int k = 0; k < posts.size(); k++) {
                feed.add(entry(1, "post", Rows.post(r.db, posts.get(k), me)));
                if (k % 3 == 2 && next < films.size()) feed.add(entry(2, "movie", Rows.film(r.db, films.get(next++), me)));
            }
            while (next < films.size()) feed.add(entry(2, "movie", Rows.film(r.db, films.get(next++), me)));
            return r.page(feed);
        });
        server.on("GET f/apphome/followsTimeline", r -> {
            String me = r.me();
            return r.page(posts(r, Rows.newest(r.db.where("posts", p -> Rows.follows(r.db, me, s(p, "userId")) && Rows.visible(r.db, p, me)))));
        });
        server.on("GET f/apphome/config", r -> r.db.rows("config").get(0));
        server.on("GET f/movie/getQueryConditions", r -> {
            JsonObject out = new JsonObject();
            for (String group : new String[]{"canPlay", "sortType", "catgory", "area", "years", "tags"}) {
                JsonArray codes = new JsonArray();
                for (JsonObject c : r.db.where("conditions", c -> is(c, "group", group))) {
                    JsonObject code = new JsonObject();
                    code.addProperty("code", s(c, "code"));
                    code.addProperty("label", s(c, "label"));
                    codes.add(code);
                }
                out.add(group, codes);
            }
            return out;
        });
        server.on("GET f/movie/query", r -> {
            List<JsonObject> films = r.db.where("films", f -> (!"1".equals(r.s("canPlay")) || arr(f, "playList").size() > 0)
                    && (!r.has("catgory") || Arrays.asList(String.valueOf(s(f, "catgory")).split("/")).contains(r.s("catgory")))
                    && (!r.has("area") || is(f, "countryName", r.s("area")))
                    && (!r.has("years") || String.valueOf(s(f, "releaseDate")).startsWith(r.s("years")))
                    && (!r.has("tag") || arr(f, "tags").contains(new JsonPrimitive(r.s("tag")))));
            String sort = String.valueOf(r.s("sortType"));
            Comparator<JsonObject> by = sort.equals("hot") ? Comparator.comparingInt(f -> -(i(f, "wantNum") + i(f, "watchedNum")))
                    : sort.equals("score") ? Comparator.comparingDouble(f -> -Rows.score(f))
                    : sort.equals("new") ? (a, b) -> String.valueOf(s(b, "releaseDate")).compareTo(String.valueOf(s(a, "releaseDate")))
                    : Comparator.comparingInt(f -> -i(f, "recommend"));
            films.sort(by);
            return r.page(films(r, films));
        });
        server.on("GET f/movie/detail", r -> Rows.film(r.db, r.db.get("films", r.need("id", "缺少影片"), "影片不存在"), r.meOrNull()));
        server.on("POST f/movie/collect", r -> {
            String me = r.me();
            String id = s(r.db.get("films", r.need("movieId", "缺少影片"), "影片不存在"), "id");
            r.db.removeWhere("collects", c -> is(c, "userId", me) && is(c, "type", "movie") && is(c, "targetId", id));
            if (r.i("action", 1) == 1) {
                r.db.insert("collects", collect(me, "movie", id));
                r.message = "收藏成功";
            } else {
                r.message = "已取消收藏";
            }
            return true;
        });
        server.on("GET f/movie/queryCollectMovie", r -> {
            String me = r.me();
            List<JsonObject> films = new ArrayList<>();
            for (JsonObject c : Rows.newest(r.db.where("collects", c -> is(c, "userId", me) && is(c, "type", "movie")))) {
                JsonObject f = r.db.find("films", s(c, "targetId"));
                if (f != null) films.add(f);
            }
            return r.page(films(r, films));
        });
        server.on("GET f/movie/search", r -> r.page(films(r, r.db.where("films", f -> !r.has("key") || contains(f, "name", r.s("key"))))));
        server.on("GET f/api/fjlMovieToItem/list", r -> Store.list(r.db.where("items", it -> is(it, "itemType", "2")
                && (r.has("movieId") ? is(it, "movieId", r.s("movieId")) : s(it, "movieId") != null))));
        server.on("GET f/topic/hot", r -> {
            List<JsonObject> topics = new ArrayList<>(r.db.rows("topics"));
            topics.sort(Comparator.comparingInt(t -> -heat(r.db, t)));
            return Store.list(topics);
        });
        server.on("GET f/topic/search", r -> r.page(r.db.where("topics", t -> !r.has("key") || contains(t, "title", r.s("key")))));
        server.on("GET f/common/jhPost/listTopicNoPage", r -> Store.list(r.db.rows("topics")));
        server.on("GET f/common/jhPost/reportMsg", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject reason : r.db.rows("reportReasons")) {
                JsonObject o = reason.deepCopy();
                o.addProperty("checked", false);
                out.add(o);
            }
            return out;
        });
        server.on("GET f/post/detail", r -> {
            String me = r.meOrNull();
            JsonObject post = r.db.get("posts", r.need("id", "缺少内容"), "内容不存在");
            JsonObject o = Rows.post(r.db, post, me);
            String author = s(post, "userId");
            o.addProperty("fansNum", r.db.where("follows", f -> is(f, "followingUserId", author)).size());
            o.addProperty("isFollow", !Rows.follows(r.db, me, author) ? 0 : Rows.follows(r.db, author, me) ? 2 : 1);
            return o;
        });
        server.on("GET f/common/jhPost/detail", r -> Rows.post(r.db, r.db.get("posts", r.need("id", "缺少内容"), "内容不存在"), r.meOrNull()));
        server.on("POST f/common/jhPost/read", r -> {
            JsonObject post = r.db.get("posts", r.need("id", "缺少内容"), "内容不存在");
            Store.add(post, "readNum", 1);
            String me = r.meOrNull();
            if (me != null && r.db.first("reads", x -> is(x, "userId", me) && is(x, "postId", s(post, "id"))) == null) {
                JsonObject read = new JsonObject();
                read.addProperty("userId", me);
                read.addProperty("postId", s(post, "id"));
                read.addProperty("createTime", Store.now());
                r.db.insert("reads", read);
            }
            return true;
        });
        server.on("GET f/post/queryMyMoments", r -> r.page(posts(r, byUser(r, p -> i(p, "postType") == 1))));
        server.on("GET f/post/queryMyMoviePost", r -> r.page(posts(r, byUser(r, p -> i(p, "postType") == 3))));
        server.on("GET f/post/queryMyPost", r -> {
            String uid = r.has("tuid") ? r.s("tuid") : r.me();
            return r.page(posts(r, works(r.db, uid, r.meOrNull())));
        });
        server.on("GET f/post/queryLikesPost", r -> {
            String uid = r.has("tuid") ? r.s("tuid") : r.me();
            return r.page(posts(r, targets(r, r.db.where("likes", l -> is(l, "userId", uid) && is(l, "type", "3")), p -> true)));
        });
        server.on("GET f/post/queryCollectPost", r -> {
            String me = r.me();
            return r.page(posts(r, targets(r, r.db.where("collects", c -> is(c, "userId", me) && is(c, "type", "post")), p -> i(p, "postType") != 3)));
        });
        server.on("GET f/post/queryCollectMoviePost", r -> {
            String me = r.me();
            return r.page(posts(r, targets(r, r.db.where("collects", c -> is(c, "userId", me) && is(c, "type", "post")), p -> i(p, "postType") == 3)));
        });
        server.on("GET f/post/search", r -> {
            String me = r.meOrNull();
            String key = r.has("key") ? r.s("key") : "";
            return r.page(posts(r, Rows.newest(r.db.where("posts", p -> Rows.visible(r.db, p, me)
                    && (!r.has("postType") || i(p, "postType") == r.i("postType", 0))
                    && (contains(p, "title", key) || Rows.plain(s(p, "content")).contains(key))))));
        });
        // Reviews of a film: "hot" by likes and comments, "new" newest first; content as plain text.
        server.on("GET f/post/queryMoviePost", r -> {
            String me = r.meOrNull();
            String movieId = r.need("movieId", "缺少影片");
            List<JsonObject> reviews = Rows.newest(r.db.where("posts", p -> i(p, "postType") == 3 && is(p, "movieId", movieId) && Rows.visible(r.db, p, me)));
            if ("hot".equals(r.s("sortType"))) reviews.sort(Comparator.comparingInt(p -> -(i(p, "likeNum") + i(p, "commentNum"))));
            List<JsonObject> rows = posts(r, reviews);
            for (JsonObject o : rows) o.addProperty("content", Rows.plain(s(o, "content")));
            return r.page(rows);
        });
        server.on("POST f/post/save", ContentApi::publish);
        server.on("POST f/post/oper", r -> {
            String me = r.me();
            if (r.i("action", 0) != 5) throw new Fail(1, "不支持的操作");
            JsonObject post = r.db.get("posts", r.need("postId", "缺少内容"), "内容不存在");
            if (!is(post, "userId", me)) throw new Fail(403, "只能删除自己的内容");
            r.db.removeWhere("posts", p -> p == post);
            r.db.removeWhere("comments", c -> is(c, "postId", s(post, "id")));
            r.message = "删除成功";
            return true;
        });
    }

    /** A user's works (everything but moments); others see only published ones. */
    static List<JsonObject> works(Store db, String uid, String me) {
        return Rows.newest(db.where("posts", p -> is(p, "userId", uid) && i(p, "postType") != 1 && (uid.equals(me) || Rows.visible(db, p, me))));
    }

    private static Object publish(Store.Req r) {
        String me = r.me();
        int type = r.i("postType", 0);
        if (type < 1 || type > 3) throw new Fail(1, "发布类型错误");
        String content = r.s("content") == null ? "" : r.s("content");
        JsonObject post = new JsonObject();
        post.addProperty("userId", me);
        post.addProperty("postType", type);
        post.addProperty("title", r.s("title") == null ? "" : r.s("title"));
        post.addProperty("content", content);
        JsonArray imgs = new JsonArray();
        if (r.params.has("postImgList") && r.params.get("postImgList").isJsonArray()) {
            imgs = r.params.getAsJsonArray("postImgList");
        } else {
            for (String src : Rows.images(content)) imgs.add(src);
        }
        post.add("postImgList", imgs);
        JsonArray topics = r.params.has("topicList") && r.params.get("topicList").isJsonArray() ? r.params.getAsJsonArray("topicList") : new JsonArray();
        post.add("topicList", topics);
        for (JsonElement t : topics) {
            if (r.db.first("topics", x -> is(x, "title", t.getAsString())) == null) {
                JsonObject topic = new JsonObject();
                topic.addProperty("title", t.getAsString());
                topic.addProperty("heat", 0);
                r.db.insert("topics", topic);
            }
        }
        JsonObject film = null;
        if (type == 3) {
            film = r.db.get("films", r.need("movieId", "请选择影片"), "影片不存在");
            post.addProperty("movieId", s(film, "id"));
            post.addProperty("movieScore", d(r.params, "movieScore"));
        }
        JsonObject video = r.has("videoId") ? r.db.get("videos", r.s("videoId"), "视频不存在") : null;
        post.addProperty("videoId", s(video, "id"));
        post.addProperty("videoUrl", r.has("videoUrl") ? r.s("videoUrl") : video != null ? s(video, "uploadAddress") : "");
        post.addProperty("videoCover", video == null ? "" : s(video, "coverUrl"));
        post.addProperty("cover", imgs.size() > 0 ? imgs.get(0).getAsString() : video != null ? s(video, "coverUrl") : film != null ? s(film, "cover") : "");
        if (r.params.has("items") && r.params.get("items").isJsonArray()) post.add("items", r.params.get("items"));
        post.addProperty("createTime", Store.now());
        for (String k : new String[]{"readNum", "likeNum", "commentNum", "reportNum", "postStatus"}) post.addProperty(k, 0);
        r.db.insert("posts", post);
        if (film != null) Rows.rate(r.db, film, me, d(r.params, "movieScore"));
        r.message = "发布成功";
        return s(post, "id");
    }

    private static JsonObject entry(int type, String key, JsonObject value) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add(key, value);
        return o;
    }

    static JsonObject collect(String me, String type, String id) {
        JsonObject c = new JsonObject();
        c.addProperty("userId", me);
        c.addProperty("type", type);
        c.addProperty("targetId", id);
        c.addProperty("createTime", Store.now());
        return c;
    }

    private static int heat(Store db, JsonObject topic) {
        return i(topic, "heat") + db.where("posts", p -> arr(p, "topicList").contains(topic.get("title"))).size();
    }

    private static List<JsonObject> films(Store.Req r, List<JsonObject> films) {
        List<JsonObject> out = new ArrayList<>();
        String me = r.meOrNull();
        for (JsonObject f : films) out.add(Rows.film(r.db, f, me));
        return out;
    }

    private static List<JsonObject> posts(Store.Req r, List<JsonObject> posts) {
        List<JsonObject> out = new ArrayList<>();
        String me = r.meOrNull();
        for (JsonObject p : posts) out.add(Rows.post(r.db, p, me));
        return out;
    }

    /** The posts of tuid (the caller when absent) that match; others see only published ones. */
    private static List<JsonObject> byUser(Store.Req r, Predicate<JsonObject> match) {
        String uid = r.has("tuid") ? r.s("tuid") : r.me();
        String me = r.meOrNull();
        return Rows.newest(r.db.where("posts", p -> is(p, "userId", uid) && match.test(p) && (uid.equals(me) || Rows.visible(r.db, p, me))));
    }

    /** The visible posts that likes / collections point at, latest first. */
    private static List<JsonObject> targets(Store.Req r, List<JsonObject> marks, Predicate<JsonObject> match) {
        String me = r.meOrNull();
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> latest = new ArrayList<>(marks);
        Collections.reverse(latest);
        for (JsonObject m : latest) {
            JsonObject p = r.db.find("posts", s(m, "targetId"));
            if (p != null && match.test(p) && Rows.visible(r.db, p, me)) out.add(p);
        }
        return out;
    }
}
