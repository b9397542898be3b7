// Stand-in for the app's backend (not the real one): social. Follow / unfollow and the fans and following
// lists, likes on posts and comments, comments and replies, the black list, reports, user search.
package com.galvenex.fangjilu.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.galvenex.fangjilu.backend.Store.Fail;
import static com.galvenex.fangjilu.backend.Store.contains;
import static com.galvenex.fangjilu.backend.Store.i;
import static com.galvenex.fangjilu.backend.Store.is;
import static com.galvenex.fangjilu.backend.Store.s;

final class SocialApi {
    private SocialApi() {
    }

    static void register(BackendServer server) {
        server.on("POST f/user/jhUserFollowRecord/inserUserFollowRecor", r -> {
            String me = r.me();
            String target = s(r.db.get("users", r.need("followingUserId", "缺少用户"), "用户不存在"), "id");
            if (target.equals(me)) throw new Fail(1, "不能关注自己");
            if (!Rows.follows(r.db, me, target)) {
                JsonObject f = new JsonObject();
                f.addProperty("fanUserId", me);
                f.addProperty("followingUserId", target);
                f.addProperty("createTime", Store.now());
                r.db.insert("follows", f);
                NewsApi.notify(r.db, target, me, "关注了你", null);
            }
            r.message = "关注成功";
            return true;
        });
        server.on("POST f/user/jhUserFollowRecord/upUserFollowRecor", r -> {
            String me = r.me();
            String target = r.need("followingUserId", "缺少用户");
            r.db.removeWhere("follows", f -> is(f, "fanUserId", me) && is(f, "followingUserId", target));
            r.message = "已取消关注";
            return true;
        });
        server.on("GET f/user/jhUserFollowRecord/listFollowingByUserId", r -> {
            String uid = r.has("tUserId") ? r.s("tUserId") : r.me();
            return r.page(users(r, Rows.newest(r.db.where("follows", f -> is(f, "fanUserId", uid))), "followingUserId"));
        });
        server.on("GET f/user/jhUserFollowRecord/listFanByUserId", r -> {
            String uid = r.has("tUserId") ? r.s("tUserId") : r.me();
            return r.page(users(r, Rows.newest(r.db.where("follows", f -> is(f, "followingUserId", uid))), "fanUserId"));
        });
        // type 3 toggles my like on post postId, type 4 on comment id.
        server.on("POST f/common/jhPost/like", r -> {
            String me = r.me();
            boolean post = "3".equals(r.s("type"));
            if (!post && !"4".equals(r.s("type"))) throw new Fail(1, "不支持的点赞类型");
            JsonObject target = post ? r.db.get("posts", r.need("postId", "缺少内容"), "内容不存在")
                    : r.db.get("comments", r.need("id", "缺少评论"), "评论不存在");
            boolean liked = like(r.db, me, target, r.s("type"), !Rows.liked(r.db, me, s(target, "id"), r.s("type")));
            if (post && liked) NewsApi.notify(r.db, s(target, "userId"), me, "赞了你的作品", target);
            r.message = liked ? "点赞成功" : "已取消点赞";
            return liked;
        });
        server.on("POST f/common/jhPost/comment", r -> {
            String reply = "2".equals(r.s("type")) ? r.need("id", "缺少评论") : null;
            return comment(r, reply == null ? null : r.db.get("comments", reply, "评论不存在"));
        });
        server.on("POST f/post/sendComment", r -> comment(r, null));
        server.on("GET f/common/jhPost/ListComment", r -> {
            String me = r.meOrNull();
            String postId = s(r.db.get("posts", r.need("postId", "缺少内容"), "内容不存在"), "id");
            JsonObject out = new JsonObject();
            out.add("list", Store.list(comments(r.db, postId, me)));
            return out;
        });
        server.on("GET f/post/queryPostComment", r -> {
            String postId = s(r.db.get("posts", r.need("postId", "缺少内容"), "内容不存在"), "id");
            return r.page(comments(r.db, postId, r.meOrNull()));
        });
        // action 3 like, 4 unlike, 5 delete (the comment's author or the post's author).
        server.on("POST f/post/commentOper", r -> {
            String me = r.me();
            JsonObject c = r.db.get("comments", r.need("commentId", "缺少评论"), "评论不存在");
            int action = r.i("action", 0);
            if (action == 3 || action == 4) {
                like(r.db, me, c, "4", action == 3);
                r.message = action == 3 ? "点赞成功" : "已取消点赞";
                return true;
            }
            if (action != 5) throw new Fail(1, "不支持的操作");
            JsonObject post = r.db.find("posts", s(c, "postId"));
            if (!is(c, "userId", me) && !is(post, "userId", me)) throw new Fail(403, "只能删除自己的评论");
            r.db.removeWhere("comments", x -> x == c);
            if (post != null) Store.add(post, "commentNum", -1);
            r.message = "删除成功";
            return true;
        });
        server.on("POST f/common/jhPost/postBlock", r -> {
            String me = r.me();
            String other = s(r.db.get("users", r.need("userId", "缺少用户"), "用户不存在"), "id");
            if (other.equals(me)) throw new Fail(1, "不能拉黑自己");
            if (!Rows.blocked(r.db, me, other)) {
                JsonObject b = new JsonObject();
                b.addProperty("userId", me);
                b.addProperty("blackUserId", other);
                b.addProperty("createTime", Store.now());
                r.db.insert("blacks", b);
            }
            r.message = "已拉黑";
            return true;
        });
        server.on("GET f/common/jhPost/postBlackList", r -> {
            String me = r.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : Rows.newest(r.db.where("blacks", b -> is(b, "userId", me)))) {
                JsonObject u = r.db.find("users", s(b, "blackUserId"));
                if (u == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("blackUserId", s(u, "id"));
                o.addProperty("nickName", s(u, "nickName"));
                o.addProperty("avatarUrl", s(u, "avatarUrl"));
                rows.add(o);
            }
            return r.page(rows);
        });
        server.on("POST f/common/jhPost/postCancelBlack", r -> {
            String me = r.me();
            String other = r.need("userId", "缺少用户");
            r.db.removeWhere("blacks", b -> is(b, "userId", me) && is(b, "blackUserId", other));
            r.message = "已移出黑名单";
            return true;
        });
        server.on("POST f/common/jhPost/postReport", r -> {
            JsonObject report = new JsonObject();
            report.addProperty("userId", r.me());
            report.addProperty("reportId", s(r.db.get("reportReasons", r.need("reportId", "请选择举报理由"), "举报理由不存在"), "id"));
            if (r.has("postId")) Store.add(r.db.get("posts", r.s("postId"), "内容不存在"), "reportNum", 1);
            if (r.has("movieId")) r.db.get("films", r.s("movieId"), "影片不存在");
            if (r.has("commentId")) r.db.get("comments", r.s("commentId"), "评论不存在");
            if (r.has("userId")) report.addProperty("reportedUserId", s(r.db.get("users", r.s("userId"), "用户不存在"), "id"));
            for (String k : new String[]{"postId", "movieId", "commentId", "content"}) report.addProperty(k, r.s(k));
            report.addProperty("createTime", Store.now());
            r.db.insert("reports", report);
            r.message = "举报成功";
            return true;
        });
        server.on("GET f/user/jhUser/listHomeUserInfo", r -> {
            String me = r.meOrNull();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : r.db.where("users", u -> !r.has("nickName") || contains(u, "nickName", r.s("nickName")))) rows.add(Rows.user(r.db, u, me));
            return r.page(rows);
        });
    }

    private static List<JsonObject> users(Store.Req r, List<JsonObject> follows, String key) {
        String me = r.meOrNull();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : follows) {
            JsonObject u = r.db.find("users", s(f, key));
            if (u != null) rows.add(Rows.user(r.db, u, me));
        }
        return rows;
    }

    /** Sets my like on a post (type 3) or comment (type 4) and keeps its likeNum in step; returns the new state. */
    private static boolean like(Store db, String me, JsonObject target, String type, boolean on) {
        String id = s(target, "id");
        boolean had = Rows.liked(db, me, id, type);
        if (on && !had) {
            JsonObject l = new JsonObject();
            l.addProperty("userId", me);
            l.addProperty("targetId", id);
            l.addProperty("type", type);
            l.addProperty("createTime", Store.now());
            db.insert("likes", l);
            Store.add(target, "likeNum", 1);
        } else if (!on && had) {
            db.removeWhere("likes", l -> is(l, "userId", me) && is(l, "targetId", id) && is(l, "type", type));
            Store.add(target, "likeNum", -1);
        }
        return on;
    }

    /** A comment on postId, or (replyTo given) a reply to that comment. */
    private static Object comment(Store.Req r, JsonObject replyTo) {
        String me = r.me();
        String content = r.need("content", "评论内容不能为空");
        JsonObject post = r.db.get("posts", r.need("postId", "缺少内容"), "内容不存在");
        JsonObject c = new JsonObject();
        c.addProperty("postId", s(post, "id"));
        c.addProperty("userId", me);
        c.addProperty("content", content);
        c.addProperty("type", replyTo == null ? 1 : 2);
        c.addProperty("replyId", s(replyTo, "id"));
        c.addProperty("replyUserId", s(replyTo, "userId"));
        c.addProperty("likeNum", 0);
        c.addProperty("createTime", Store.now());
        r.db.insert("comments", c);
        Store.add(post, "commentNum", 1);
        NewsApi.notify(r.db, s(post, "userId"), me, content, post);
        if (replyTo != null && !is(replyTo, "userId", s(post, "userId"))) NewsApi.notify(r.db, s(replyTo, "userId"), me, content, post);
        r.message = "评论成功";
        return s(c, "id");
    }

    private static List<JsonObject> comments(Store db, String postId, String me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Rows.newest(db.where("comments", c -> is(c, "postId", postId)))) {
            JsonObject u = db.find("users", s(c, "userId"));
            if (u == null || Rows.blocked(db, me, s(u, "id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s(c, "id"));
            o.addProperty("postId", postId);
            o.addProperty("type", i(c, "type"));
            o.addProperty("nickName", s(u, "nickName"));
            o.addProperty("avatarUrl", s(u, "avatarUrl"));
            o.addProperty("replyNickName", s(db.find("users", s(c, "replyUserId")), "nickName"));
            o.addProperty("content", s(c, "content"));
            o.addProperty("time", s(c, "createTime"));
            o.addProperty("likeNum", i(c, "likeNum"));
            o.addProperty("isLike", Rows.liked(db, me, s(c, "id"), "4") ? 1 : 0);
            rows.add(o);
        }
        return rows;
    }
}
