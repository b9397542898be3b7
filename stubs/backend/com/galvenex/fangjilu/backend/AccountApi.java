// Stand-in for the app's backend (not the real one): accounts. SMS codes (getCode issues, smsLogin and
// userLogOut check), sessions (the x-record-session-id / x-record-user-id headers), WeChat login by code,
// profile read and update, pay password, account deletion.
package com.galvenex.fangjilu.backend;

import com.google.gson.JsonObject;

import static com.galvenex.fangjilu.backend.Store.Fail;
import static com.galvenex.fangjilu.backend.Store.i;
import static com.galvenex.fangjilu.backend.Store.is;
import static com.galvenex.fangjilu.backend.Store.s;

final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer server) {
        server.on("GET f/user/jhUser/getCode", r -> {
            String phone = r.need("phone", "请输入手机号");
            String template = r.has("code") ? r.s("code") : "APP_LOGIN";
            if ("USER_LOG_OUT".equals(template) && r.db.first("users", u -> is(u, "phone", phone)) == null) {
                throw new Fail(1, "该手机号未注册");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("template", template);
            sms.addProperty("code", String.format("%06d", r.db.random.nextInt(1000000)));
            sms.addProperty("used", false);
            sms.addProperty("time", Store.now());
            r.db.insert("smsCodes", sms);
            // The code is only printed here and no SMS is sent, whereas a real backend texts it to
            // the phone.
            System.out.println("SMS to " + phone + ": " + s(sms, "code"));
            r.message = "验证码已发送";
            return true;
        });
        server.on("POST f/user/jhUser/smsLogin", r -> {
            String phone = r.need("phone", "请输入手机号");
            checkCode(r, phone, "APP_LOGIN");
            JsonObject user = r.db.first("users", u -> is(u, "phone", phone));
            if (user == null) {
                user = newUser(r.db, "用户" + phone.substring(Math.max(0, phone.length() - 4)), r.db.url("/files/avatar_new.png"));
                user.addProperty("phone", phone);
            }
            JsonObject login = new JsonObject();
            login.addProperty("sessionId", session(r.db, s(user, "id")));
            login.addProperty("userId", s(user, "id"));
            login.addProperty("nickName", s(user, "nickName"));
            login.addProperty("avatarUrl", s(user, "avatarUrl"));
            login.addProperty("phone", s(user, "phone"));
            login.addProperty("isVip", Rows.isVip(user) ? 1 : 0);
            login.addProperty("vipExpTime", s(user, "vipExpTime"));
            r.message = "登录成功";
            return login;
        });
        // The code stands for the WeChat account that authorised the app: the same code logs in the same user.
        server.on("GET f/user/jhUser/wxuserLogin", r -> {
            String openId = "wx_" + r.need("code", "微信授权失败");
            JsonObject user = r.db.first("users", u -> is(u, "wxOpenId", openId));
            if (user == null) {
                user = newUser(r.db, "微信用户" + openId.substring(Math.max(3, openId.length() - 4)), r.db.url("/files/avatar_wx.png"));
                user.addProperty("wxOpenId", openId);
            }
            JsonObject wx = new JsonObject();
            wx.addProperty("id", s(user, "id"));
            wx.addProperty("sessionId", session(r.db, s(user, "id")));
            wx.addProperty("nickname", s(user, "nickName"));
            wx.addProperty("headimgurl", s(user, "avatarUrl"));
            r.message = "登录成功";
            return wx;
        });
        server.on("POST f/user/jhUser/userLogOut", r -> {
            String me = r.me();
            String phone = r.need("phone", "请输入手机号");
            if (!is(r.db.find("users", me), "phone", phone)) throw new Fail(1, "手机号与当前账号不符");
            checkCode(r, phone, "USER_LOG_OUT");
            r.db.removeWhere("users", u -> is(u, "id", me));
            r.db.removeWhere("sessions", x -> is(x, "userId", me));
            r.db.removeWhere("follows", f -> is(f, "fanUserId", me) || is(f, "followingUserId", me));
            r.db.removeWhere("blacks", b -> is(b, "userId", me) || is(b, "blackUserId", me));
            r.db.removeWhere("comments", c -> is(c, "userId", me) || r.db.find("posts", s(c, "postId")) == null
                    || is(r.db.find("posts", s(c, "postId")), "userId", me));
            r.db.removeWhere("posts", p -> is(p, "userId", me));
            for (String t : new String[]{"likes", "collects", "userCoupons", "messages", "ratings"}) r.db.removeWhere(t, x -> is(x, "userId", me));
            r.message = "账号已注销";
            return true;
        });
        server.on("GET f/user/jhUser", r -> {
            JsonObject u = r.db.find("users", r.me());
            JsonObject o = new JsonObject();
            o.addProperty("nickName", s(u, "nickName"));
            o.addProperty("avatarUrl", s(u, "avatarUrl"));
            o.addProperty("phoneNumber", s(u, "phone"));
            o.addProperty("buildingId", s(u, "buildingId"));
            o.addProperty("buildingName", s(u, "buildingName"));
            o.addProperty("merchant", i(u, "merchant"));
            return o;
        });
        server.on("GET f/user/jhUser/getUserInfoById", r -> info(r, r.db.find("users", r.me())));
        server.on("GET f/user/jhUser/getOtherUserInfoByUserId", r -> info(r, r.db.get("users", r.need("tUserId", "缺少用户"), "用户不存在")));
        server.on("POST f/user/jhUser/updateUserInfo", r -> {
            JsonObject u = r.db.find("users", r.me());
            for (String k : new String[]{"avatarUrl", "nickName", "birthday", "userAutograph", "realName"}) {
                if (r.s(k) != null) u.addProperty(k, r.s(k));
            }
            if (r.has("sex")) u.addProperty("sex", r.i("sex", 0));
            if (r.s("phoneNumber") != null) u.addProperty("phone", r.s("phoneNumber"));
            r.message = "保存成功";
            return true;
        });
        server.on("GET f/user/jhUser/set/password", r -> {
            JsonObject u = r.db.find("users", r.me());
            u.addProperty("payPwd", r.need("pwd", "请输入密码"));
            r.message = "设置成功";
            return true;
        });
    }

    private static void checkCode(Store.Req r, String phone, String template) {
        String code = r.need("code", "请输入验证码");
        JsonObject sms = null;
        for (JsonObject x : r.db.rows("smsCodes")) {
            if (is(x, "phone", phone) && is(x, "template", template) && !x.get("used").getAsBoolean()) sms = x;
        }
        if (sms == null || !is(sms, "code", code)) throw new Fail(1, "验证码错误");
        sms.addProperty("used", true);
    }

    private static JsonObject newUser(Store db, String nickName, String avatarUrl) {
        JsonObject u = new JsonObject();
        u.addProperty("nickName", nickName);
        u.addProperty("avatarUrl", avatarUrl);
        u.addProperty("phone", "");
        u.addProperty("userAutograph", "");
        u.addProperty("birthday", "");
        u.addProperty("sex", 1);
        u.addProperty("merchant", 0);
        u.addProperty("createTime", Store.now());
        return db.insert("users", u);
    }

    private static String session(Store db, String userId) {
        JsonObject session = new JsonObject();
        session.addProperty("id", db.token());
        session.addProperty("userId", userId);
        session.addProperty("time", Store.now());
        return s(db.insert("sessions", session), "id");
    }

    /** UserInfoBean: isFollow 1 when the caller follows this user, else 2; counts from the store. */
    private static JsonObject info(Store.Req r, JsonObject u) {
        String id = s(u, "id");
        String me = r.meOrNull();
        JsonObject o = new JsonObject();
        o.addProperty("userId", id);
        o.addProperty("nickName", s(u, "nickName"));
        o.addProperty("avatarUrl", s(u, "avatarUrl"));
        o.addProperty("phoneNumber", s(u, "phone"));
        o.addProperty("userAutograph", s(u, "userAutograph"));
        o.addProperty("birthday", s(u, "birthday"));
        o.addProperty("sex", i(u, "sex"));
        o.addProperty("isVip", Rows.isVip(u) ? 1 : 0);
        o.addProperty("isFollow", Rows.follows(r.db, me, id) ? 1 : 2);
        o.addProperty("workNum", ContentApi.works(r.db, id, me).size());
        o.addProperty("fanNum", r.db.where("follows", f -> is(f, "followingUserId", id)).size());
        o.addProperty("followingNum", r.db.where("follows", f -> is(f, "fanUserId", id)).size());
        return o;
    }
}
