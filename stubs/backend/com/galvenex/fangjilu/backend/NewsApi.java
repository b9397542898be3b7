// Stand-in for the app's backend (not the real one): the news centre. Interactions (type 1, made here when
// someone follows, likes or comments) and notices (type 2, from the seed), read marks and unread counts.
package com.galvenex.fangjilu.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.galvenex.fangjilu.backend.Store.Fail;
import static com.galvenex.fangjilu.backend.Store.i;
import static com.galvenex.fangjilu.backend.Store.is;
import static com.galvenex.fangjilu.backend.Store.s;

final class NewsApi {
    private NewsApi() {
    }

    static void register(BackendServer server) {
        server.on("GET f/message/getUnReadNum", r -> {
            String me = r.me();
            JsonObject o = new JsonObject();
            o.addProperty("interactNum", r.db.where("messages", m -> is(m, "userId", me) && i(m, "type") == 1 && i(m, "readFlag") == 0).size());
            o.addProperty("noticeNum", r.db.where("messages", m -> is(m, "userId", me) && i(m, "type") == 2 && i(m, "readFlag") == 0).size());
            return o;
        });
        server.on("GET f/message/query", r -> {
            String me = r.me();
            int type = r.i("type", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : Rows.newest(r.db.where("messages", m -> is(m, "userId", me) && i(m, "type") == type))) {
                JsonObject o = m.deepCopy();
                o.addProperty("time", s(m, "createTime"));
                rows.add(o);
            }
            return r.page(rows);
        });
        server.on("POST f/message/read", r -> {
            String me = r.me();
            JsonObject m = r.db.get("messages", r.need("id", "缺少消息"), "消息不存在");
            if (!is(m, "userId", me)) throw new Fail(404, "消息不存在");
            m.addProperty("readFlag", 1);
            return true;
        });
    }

    /** An interaction for user to from user from; with a post it opens that post (jumpType 3, jumpTo "pid" + id). */
    static void notify(Store db, String to, String from, String content, JsonObject post) {
        if (to == null || to.equals(from)) return;
        JsonObject u = db.find("users", from);
        JsonObject sender = new JsonObject();
        sender.addProperty("nickName", s(u, "nickName"));
        sender.addProperty("avatar", s(u, "avatarUrl"));
        JsonObject target = new JsonObject();
        target.addProperty("cover", post != null ? s(post, "cover") : s(u, "avatarUrl"));
        String title = s(post, "title");
        target.addProperty("content", post == null ? s(u, "userAutograph") : title != null && !title.isEmpty() ? title : Rows.plain(s(post, "content")));
        JsonObject m = new JsonObject();
        m.addProperty("userId", to);
        m.addProperty("type", 1);
        m.addProperty("content", content);
        m.addProperty("createTime", Store.now());
        m.addProperty("readFlag", 0);
        m.addProperty("jumpType", post == null ? 0 : 3);
        m.addProperty("jumpTo", post == null ? "" : "pid" + s(post, "id"));
        m.addProperty("targetType", 1);
        m.add("sender", sender);
        m.add("target", target);
        db.insert("messages", m);
    }
}
