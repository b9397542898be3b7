// Stand-in for the app's backend (not the real one): uploads. Images come as multipart part "file" and are
// stored and served under /files/; a video gets an upload address on this server that the app PUTs it to.
package com.galvenex.fangjilu.backend;

import com.google.gson.JsonObject;

import static com.galvenex.fangjilu.backend.Store.Fail;
import static com.galvenex.fangjilu.backend.Store.s;

final class UploadApi {
    private UploadApi() {
    }

    static void register(BackendServer server) {
        server.on("POST f/ysmall/images/uploadImage", r -> {
            BackendServer.Part file = r.parts.get("file");
            if (file == null || file.data.length == 0) throw new Fail(1, "请选择图片");
            String id = r.db.newId();
            String name = "img" + id + ext(file.fileName, ".jpg");
            r.db.files.put(name, file.data);
            JsonObject upload = new JsonObject();
            upload.addProperty("id", id);
            upload.addProperty("userId", r.meOrNull());
            upload.addProperty("dict", r.s("dict"));
            upload.addProperty("fileName", file.fileName);
            upload.addProperty("contentType", file.contentType);
            upload.addProperty("size", file.data.length);
            upload.addProperty("fullUrl", r.db.url("/files/" + name));
            r.db.insert("uploads", upload);
            JsonObject o = new JsonObject();
            o.addProperty("fullUrl", s(upload, "fullUrl"));
            r.message = "上传成功";
            return o;
        });
        server.on("GET f/ysmall/video/getUploadAddress", r -> {
            JsonObject video = new JsonObject();
            video.addProperty("userId", r.me());
            String fileName = r.need("fileName", "缺少文件名");
            video.addProperty("fileName", fileName);
            video.addProperty("title", r.s("title"));
            video.addProperty("coverUrl", r.s("coverUrl"));
            video.addProperty("uploadAuth", r.db.token());
            r.db.insert("videos", video);
            video.addProperty("uploadAddress", r.db.url("/files/video" + s(video, "id") + ext(fileName, ".mp4")));
            JsonObject o = new JsonObject();
            o.addProperty("videoId", s(video, "id"));
            o.addProperty("uploadAddress", s(video, "uploadAddress"));
            o.addProperty("uploadAuth", s(video, "uploadAuth"));
            return o;
        });
    }

    private static String ext(String fileName, String def) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 || !fileName.substring(dot).matches("\\.[A-Za-z0-9]{1,5}") ? def : fileName.substring(dot).toLowerCase();
    }
}
