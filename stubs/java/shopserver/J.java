/*
 * Stand-in for the app's shop server (a small working replacement for tests and local runs):
 * small JSON, number and date helpers, and the error a handler throws to answer with a 4xx.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class J {
    private J() {
    }

    /** A refused request: HTTP status, Status.Code and the Desc the app shows. */
    static class Fail extends RuntimeException {
        final int http;
        final String code;

        Fail(int http, String code, String desc) {
            super(desc);
            this.http = http;
            this.code = code;
        }
    }

    static Fail bad(String desc) {
        return new Fail(400, "400", desc);
    }

    static Fail notFound(String desc) {
        return new Fail(404, "404", desc);
    }

    static Fail denied(String desc) {
        return new Fail(403, "403", desc);
    }

    /** Value of key k as text ("" when absent or null); the key is matched exactly, else ignoring case. */
    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null) {
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                if (en.getKey().equalsIgnoreCase(k)) {
                    e = en.getValue();
                    break;
                }
            }
        }
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject o, String k) {
        String v = str(o, k).trim();
        if (v.isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw bad(k + " 不是有效的数字");
        }
    }

    static boolean bool(JsonObject o, String k) {
        String v = str(o, k).trim();
        return v.equalsIgnoreCase("true") || v.equals("1") || v.equals("是");
    }

    /** A JSON array that may arrive as a JSON string ("[{...}]"), as an array, or as one object. */
    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null) {
            String v = str(o, k);
            e = v.isEmpty() ? null : new com.google.gson.JsonPrimitive(v);
        }
        if (e == null || e.isJsonNull()) {
            return new JsonArray();
        }
        if (e.isJsonPrimitive()) {
            String v = e.getAsString().trim();
            if (v.isEmpty()) {
                return new JsonArray();
            }
            try {
                e = JsonParser.parseString(v);
            } catch (RuntimeException ex) {
                throw bad(k + " 不是有效的JSON");
            }
        }
        if (e.isJsonObject()) {
            JsonArray a = new JsonArray();
            a.add(e);
            return a;
        }
        if (!e.isJsonArray()) {
            throw bad(k + " 不是有效的JSON");
        }
        return e.getAsJsonArray();
    }

    /** "yyyy-MM-dd" or "y-M-d" (local midnight) or epoch ms; null for empty or unreadable text. */
    static Long date(String v) {
        v = v == null ? "" : v.trim();
        if (v.isEmpty() || v.equals("null") || v.equals("0")) {
            return null;
        }
        if (v.matches("-?\\d{6,}")) {
            return Long.parseLong(v);
        }
        String[] p = v.split("[-/]");
        if (p.length != 3) {
            return null;
        }
        try {
            return LocalDate.of(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim().split(" ")[0]))
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(ms));
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** An ordered map from key, value pairs; the reply bodies are built from these. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    /** text of a page request: 1-based index, size limited to 1..100 */
    static int[] page(String index, String size, int defSize) {
        int i = parseInt(index, 1);
        int s = parseInt(size, defSize);
        return new int[] {Math.max(1, i), Math.min(100, Math.max(1, s))};
    }

    static int parseInt(String v, int def) {
        v = v == null ? "" : v.trim();
        if (v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw bad("参数不是数字：" + v);
        }
    }

    static <T> java.util.List<T> slice(java.util.List<T> all, int[] page) {
        int from = (page[0] - 1) * page[1];
        if (from >= all.size()) {
            return new java.util.ArrayList<>();
        }
        return new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + page[1])));
    }
}
