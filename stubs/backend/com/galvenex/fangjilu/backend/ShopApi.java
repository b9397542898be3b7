// Stand-in for the app's backend (not the real one): shop, coupons, VIP and orders. Goods and activities
// (items) with category, city, price, filter-field and sort queries; categories, filters, cities; vouchers
// and the ones users received; VIP info, plans, interests and VIP orders (created unpaid: nothing here ever
// marks an order paid); order count; number tickets and their write-off codes.
package com.galvenex.fangjilu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.galvenex.fangjilu.backend.Store.Fail;
import static com.galvenex.fangjilu.backend.Store.arr;
import static com.galvenex.fangjilu.backend.Store.contains;
import static com.galvenex.fangjilu.backend.Store.d;
import static com.galvenex.fangjilu.backend.Store.i;
import static com.galvenex.fangjilu.backend.Store.is;
import static com.galvenex.fangjilu.backend.Store.s;

final class ShopApi {
    private ShopApi() {
    }

    static void register(BackendServer server) {
        // sortType 2 newest, 3 price up, 4 price down, otherwise the store's order.
        server.on("GET f/api/commodity/item/list", r -> {
            List<JsonObject> items = items(r, true);
            String sort = String.valueOf(r.s("sortType"));
            if (sort.equals("2")) items = Rows.newest(items);
            if (sort.equals("3")) items.sort(Comparator.comparingDouble(it -> d(it, "salePrice")));
            if (sort.equals("4")) items.sort(Comparator.comparingDouble(it -> -d(it, "salePrice")));
            return r.page(items);
        });
        server.on("GET f/api/commodity/item/recommendList", r -> {
            String type = r.need("itemType", "缺少类型");
            return r.page(r.db.where("items", it -> is(it, "itemType", type) && i(it, "recommend") == 1));
        });
        server.on("GET f/common/jhBanner/listApply", r -> Store.list(r.db.rows("shopRecommends")));
        server.on("GET f/api/commodity/frontcategory/list", r -> {
            List<JsonObject> tops = new ArrayList<>();
            for (JsonObject c : r.db.where("categories", c -> s(c, "parentId") == null && shown(r, c) && (!r.has("type") || is(c, "type", r.s("type"))))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(c, "id"));
                o.addProperty("name", s(c, "name"));
                o.addProperty("checked", false);
                JsonArray kids = new JsonArray();
                for (JsonObject k : r.db.where("categories", k -> is(k, "parentId", s(c, "id")) && shown(r, k))) {
                    JsonObject kid = new JsonObject();
                    kid.addProperty("id", s(k, "id"));
                    kid.addProperty("name", s(k, "name"));
                    kid.addProperty("icon", s(k, "icon"));
                    kids.add(kid);
                }
                o.add("kidFrontCategorySOs", kids);
                tops.add(o);
            }
            return r.page(tops);
        });
        // Each filter group keeps the values that occur among the goods the query finds.
        server.on("GET f/api/commodity/item/filters", r -> {
            List<JsonObject> items = items(r, false);
            JsonArray out = new JsonArray();
            for (JsonObject f : r.db.rows("filters")) {
                Set<String> present = new HashSet<>();
                for (JsonObject it : items) present.add(s(it, s(f, "field")));
                JsonObject o = f.deepCopy();
                JsonArray values = new JsonArray();
                for (JsonElement v : arr(f, "items")) {
                    if (!present.contains(s(v.getAsJsonObject(), "value"))) continue;
                    JsonObject value = v.getAsJsonObject().deepCopy();
                    value.addProperty("checked", false);
                    values.add(value);
                }
                o.add("items", values);
                if (values.size() > 0) out.add(o);
            }
            return out;
        });
        server.on("GET f/api/commodity/item/getVoucherItem", r -> {
            Set<String> ids = new HashSet<>();
            List<JsonObject> vouchers = r.has("voucherId") ? Arrays.asList(r.db.get("vouchers", r.s("voucherId"), "券不存在")) : r.db.rows("vouchers");
            for (JsonObject v : vouchers) for (JsonElement id : arr(v, "itemIds")) ids.add(id.getAsString());
            return r.page(r.db.where("items", it -> ids.contains(s(it, "id"))));
        });
        server.on("GET f/api/commodity/item/getServiceCitys", r -> Store.list(r.db.rows("cities")));
        server.on("GET f/new/voucher/jhApiVoucher/queryCouponList", r -> {
            String me = r.meOrNull();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : r.db.where("vouchers", v -> !"1".equals(r.s("isVipOnly")) || i(v, "isVipOnly") == 1)) {
                JsonObject o = coupon(v);
                o.addProperty("voucherId", s(v, "id"));
                o.addProperty("time", i(v, "time"));
                o.addProperty("receiving", received(r.db, me, s(v, "id")));
                rows.add(o);
            }
            return r.page(rows);
        });
        server.on("GET f/new/voucher/jhApiVoucher/receiveVoucher", r -> {
            String me = r.me();
            JsonObject v = r.db.get("vouchers", r.need("voucherId", "缺少券"), "券不存在");
            if (i(v, "isVipOnly") == 1 && !Rows.isVip(r.db.find("users", me))) throw new Fail(1, "该券仅限会员领取");
            if (received(r.db, me, s(v, "id"))) throw new Fail(1, "您已领取过该券");
            JsonObject got = new JsonObject();
            got.addProperty("userId", me);
            got.addProperty("voucherId", s(v, "id"));
            got.addProperty("createTime", Store.now());
            r.db.insert("userCoupons", got);
            r.message = "领取成功";
            return true;
        });
        server.on("GET f/new/voucher/jhApiVoucher/queryUserFullReduction", r -> {
            String me = r.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject got : Rows.newest(r.db.where("userCoupons", c -> is(c, "userId", me)))) {
                JsonObject v = r.db.find("vouchers", s(got, "voucherId"));
                if (v != null && (!"1".equals(r.s("isVipOnly")) || i(v, "isVipOnly") == 1)) rows.add(coupon(v));
            }
            return r.page(rows);
        });
        server.on("GET f/vip/mainInfo", r -> {
            JsonObject u = r.db.find("users", r.me());
            JsonObject user = new JsonObject();
            user.addProperty("nickName", s(u, "nickName"));
            user.addProperty("avatarUrl", s(u, "avatarUrl"));
            user.addProperty("vipExpTime", s(u, "vipExpTime"));
            JsonObject o = new JsonObject();
            o.addProperty("vipIntroductionUrl", s(r.db.rows("config").get(0), "vipIntroductionUrl"));
            o.add("user", user);
            return o;
        });
        server.on("GET f/vip/queryPlans", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject plan : r.db.rows("vipPlans")) {
                JsonObject o = plan.deepCopy();
                o.addProperty("checked", false);
                out.add(o);
            }
            return out;
        });
        server.on("GET f/vip/queryInterests", r -> Store.list(r.db.rows("vipInterests")));
        // A VIP order, created unpaid, and the pay object for the chosen channel (never null: the app reads null as paid).
        server.on("POST f/order/jhorder/vip/create", r -> {
            String me = r.me();
            String itemId = r.need("itemId", "请选择套餐");
            JsonObject plan = r.db.first("vipPlans", p -> is(p, "itemId", itemId));
            if (plan == null) throw new Fail(404, "套餐不存在");
            String channel = r.need("payChannel", "请选择支付方式");
            if (!channel.equals("0") && !channel.equals("1")) throw new Fail(1, "不支持的支付方式");
            JsonObject order = new JsonObject();
            order.addProperty("userId", me);
            order.addProperty("type", "vip");
            order.addProperty("itemId", s(plan, "itemId"));
            order.addProperty("title", "会员" + s(plan, "durationStr"));
            order.addProperty("amount", d(plan, "price"));
            order.addProperty("payChannel", channel);
            order.addProperty("status", 0);
            order.addProperty("createTime", Store.now());
            r.db.insert("orders", order);
            JsonObject config = r.db.rows("config").get(0);
            JsonObject pay = new JsonObject();
            if (channel.equals("1")) {
                JsonObject zfb = new JsonObject();
                // Unlike Alipay's app pay, whose order string also carries fields such as
                // sign_type, timestamp and version, is URL-encoded and is signed with the
                // merchant's RSA key, this stub builds the string by hand and its sign is only a
                // hex SHA-256 of the order id and amount.
                zfb.addProperty("rsaPay", "app_id=" + s(config, "alipayAppId") + "&method=alipay.trade.app.pay&charset=utf-8"
                        + "&biz_content={\"out_trade_no\":\"" + s(order, "id") + "\",\"total_amount\":\"" + s(order, "amount")
                        + "\",\"subject\":\"" + s(order, "title") + "\"}&sign=" + sign(s(order, "id") + s(order, "amount")));
                pay.add("jhOrderPayZfbSO", zfb);
            } else {
                JsonObject wx = new JsonObject();
                String nonce = r.db.token();
                String time = String.valueOf(new Date().getTime() / 1000);
                wx.addProperty("appid", s(config, "wxAppId"));
                wx.addProperty("partnerid", s(config, "wxPartnerId"));
                // Unlike WeChat Pay, where prepayid comes back from the unified order call and
                // sign is taken over the sorted key=value pairs with the merchant's API key, this
                // stub sets prepayid to "wx" plus the order id and makes sign a hex SHA-256 of
                // four joined values.
                wx.addProperty("prepayid", "wx" + s(order, "id"));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", nonce);
                wx.addProperty("timestamp", time);
                wx.addProperty("sign", sign(s(wx, "appid") + s(wx, "prepayid") + nonce + time));
                pay.add("jhOrderPayWxSO", wx);
            }
            r.message = "下单成功";
            return pay;
        });
        server.on("GET f/order/jhorder/orderNum", r -> {
            String me = r.me();
            JsonObject o = new JsonObject();
            o.addProperty("processingNum", r.db.where("orders", x -> is(x, "userId", me) && i(x, "status") < 2).size());
            return o;
        });
        server.on("GET f/ticket/list", r -> {
            String me = r.me();
            return r.page(Rows.newest(r.db.where("tickets", t -> is(t, "userId", me))));
        });
        server.on("POST f/order/jhPay/barCode", r -> {
            String me = r.me();
            JsonObject ticket = r.db.get("tickets", r.need("ticketId", "缺少票券"), "票券不存在");
            if (!is(ticket, "userId", me)) throw new Fail(403, "不是您的票券");
            JsonObject code = new JsonObject();
            code.addProperty("code", String.format("%08d%08d", r.db.random.nextInt(100000000), r.db.random.nextInt(100000000)));
            code.addProperty("ticketId", s(ticket, "id"));
            code.addProperty("ticketName", r.has("ticketName") ? r.s("ticketName") : s(ticket, "title"));
            code.addProperty("type", r.s("type"));
            code.addProperty("userId", me);
            code.addProperty("createTime", Store.now());
            r.db.insert("barcodes", code);
            return s(code, "code");
        });
        server.on("GET f/write/off/getBarCode", r -> {
            r.me();
            String barCode = r.need("barCode", "缺少券码");
            JsonObject code = r.db.first("barcodes", c -> is(c, "code", barCode));
            JsonObject ticket = code == null ? null : r.db.find("tickets", s(code, "ticketId"));
            if (ticket == null) throw new Fail(404, "无效的券码");
            JsonObject o = new JsonObject();
            o.addProperty("shopId", s(ticket, "shopId"));
            o.addProperty("shopName", s(ticket, "shopName"));
            o.addProperty("ticketName", s(code, "ticketName"));
            o.addProperty("voucherRemark", s(ticket, "voucherRemark"));
            return o;
        });
    }

    /** Items matching the query: type, category (or its parent), city, VIP flags, name, price range, pre-sale, filter fields. */
    private static List<JsonObject> items(Store.Req r, boolean withFilters) {
        return r.db.where("items", it -> (!r.has("itemType") || is(it, "itemType", r.s("itemType")))
                && (!r.has("frontCategoryId") || is(it, "frontCategoryId", r.s("frontCategoryId"))
                || is(r.db.find("categories", s(it, "frontCategoryId")), "parentId", r.s("frontCategoryId")))
                && (!r.has("cityName") || is(it, "cityName", r.s("cityName")))
                && (!"1".equals(r.s("isVipOnly")) || i(it, "isVipOnly") == 1)
                && (!"1".equals(r.s("isVipDiscount")) || i(it, "isVipDiscount") == 1)
                && (!r.has("itemName") || contains(it, "name", r.s("itemName")) || contains(it, "itemTitle", r.s("itemName")))
                && (!r.has("minPrice") || d(it, "salePrice") >= Double.parseDouble(r.s("minPrice")))
                && (!r.has("maxPrice") || d(it, "salePrice") <= Double.parseDouble(r.s("maxPrice")))
                && (!r.has("isPreSale") || i(it, "isPreSale") == r.i("isPreSale", 0))
                && (!withFilters || fieldsMatch(r, it)));
    }

    private static boolean fieldsMatch(Store.Req r, JsonObject item) {
        for (JsonObject f : r.db.rows("filters")) {
            String field = s(f, "field");
            if (r.has(field) && !Arrays.asList(r.s(field).split("\\|")).contains(s(item, field))) return false;
        }
        return true;
    }

    private static boolean shown(Store.Req r, JsonObject category) {
        return !r.has("showStatus") || is(category, "showStatus", r.s("showStatus"));
    }

    private static boolean received(Store db, String me, String voucherId) {
        return me != null && db.first("userCoupons", c -> is(c, "userId", me) && is(c, "voucherId", voucherId)) != null;
    }

    /** A voucher as the coupon rows show it; endDate empty when it never expires. */
    private static JsonObject coupon(JsonObject v) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"name", "amount", "fullAmount", "remark"}) o.addProperty(k, s(v, k));
        o.addProperty("endDate", i(v, "time") == -1 ? "" : s(v, "endDate"));
        return o;
    }

    private static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
