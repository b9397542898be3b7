/*
 * Shared helpers for the post tests: fetching a served file into the device's external cache,
 * finding the last matching row of a backend table, and reading a row's value as a string.
 */
package com.galvenex.fangjilu.post;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.function.Predicate;

/** What the post tests share: a file as a picker hands it over, a stored row and its values. */
final class Ui {
    private Ui() {
    }

    /** Saves what the URL serves as a file on the device. */
    static File file(String url, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        // Both streams close when the copy ends or fails; an existing file of the same name is
        // overwritten.
        try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return file;
    }

    /** The last row of a stand-in table that matches. */
    static JsonObject last(List<JsonObject> rows, Predicate<JsonObject> match) {
        JsonObject found = null;
        // Scans every row so the last match wins; null on no match or an empty list.
        for (JsonObject row : rows) if (match.test(row)) found = row;
        return found;
    }

    static String s(JsonObject row, String key) {
        // Missing keys and JSON null both give null; numbers come back as their text, such as
        // 65536 as "65536".
        return row.get(key) == null || row.get(key).isJsonNull() ? null : row.get(key).getAsString();
    }
}
