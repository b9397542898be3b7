// Stand-in for the app's backend (not the real one): group screenings ("point mapping"). Cinemas by city and
// distance from the caller, applications (saved pending: state "-1") and the caller's list of them.
package com.galvenex.fangjilu.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.galvenex.fangjilu.backend.Store.Fail;
import static com.galvenex.fangjilu.backend.Store.d;
import static com.galvenex.fangjilu.backend.Store.i;
import static com.galvenex.fangjilu.backend.Store.is;
import static com.galvenex.fangjilu.backend.Store.s;

final class PointApi {
    private PointApi() {
    }

    static void register(BackendServer server) {
        // distance in km from geoLatitude / geoLongitude (0 when the caller sent no position), nearest first.
        server.on("POST f/cinema/query", r -> {
            String city = r.has("cityName") ? r.s("cityName") : "";
            double lat = d(r.params, "geoLatitude"), lon = d(r.params, "geoLongitude");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : r.db.where("cinemas", c -> (city.isEmpty() || city.startsWith(s(c, "cityName")) || s(c, "cityName").startsWith(city))
                    && (!"1".equals(r.s("isRecommended")) || i(c, "isRecommended") == 1))) {
                JsonObject o = c.deepCopy();
                o.addProperty("distance", lat == 0 && lon == 0 ? 0 : Math.round(km(lat, lon, d(c, "latitude"), d(c, "longitude")) * 10) / 10.0);
                rows.add(o);
            }
            rows.sort(Comparator.comparingDouble(o -> d(o, "distance")));
            return r.page(rows);
        });
        server.on("POST f/jhpoint/jhPointApply/save", r -> {
            String me = r.me();
            JsonObject film = r.db.get("films", r.need("movieId", "请选择影片"), "影片不存在");
            if (i(film, "reservationAble") != 1) throw new Fail(1, "该影片暂未开放包场");
            JsonObject cinema = r.db.get("cinemas", r.need("cinemaId", "请选择影院"), "影院不存在");
            JsonObject bak = r.has("bakCinemaId") ? r.db.get("cinemas", r.s("bakCinemaId"), "影院不存在") : null;
            JsonObject apply = new JsonObject();
            apply.addProperty("applicantId", me);
            apply.addProperty("createId", me);
            apply.addProperty("movieId", s(film, "id"));
            apply.addProperty("movieName", s(film, "name"));
            apply.addProperty("cover", s(film, "cover"));
            apply.addProperty("cinemaId", s(cinema, "id"));
            apply.addProperty("cinemaName", s(cinema, "name"));
            apply.addProperty("bakCinemaId", s(bak, "id"));
            apply.addProperty("bakCinemaName", s(bak, "name"));
            apply.addProperty("expectCount", r.need("expectCount", "请选择人数"));
            apply.addProperty("expectPrice", d(r.params, "expectPrice"));
            apply.addProperty("expectTime", r.need("expectTime", "请选择时间"));
            apply.addProperty("state", "-1");
            apply.addProperty("createTime", Store.now());
            r.db.insert("pointApplies", apply);
            r.message = "提交成功";
            return true;
        });
        server.on("POST f/jhpoint/jhPointApply/list", r -> {
            String me = r.me();
            return r.page(Rows.newest(r.db.where("pointApplies", a -> is(a, "applicantId", me))));
        });
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
