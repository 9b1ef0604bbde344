// Stands in for the app's backend (not rebuilt): a small working replacement that computes every reply
// from the seed in stubs/server/data.json; changes live in memory while it runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

class Backend {
    interface Handler {
        JsonElement run(Req q) throws Fail;
    }

    static class Fail extends Exception {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Req {
        final Map<String, String> p;
        final JsonObject reply = new JsonObject();
        JsonObject user;
        String message = "成功";

        Req(Map<String, String> p) {
            this.p = p;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String uid() {
            return Backend.s(user, "user_id");
        }
    }

    private static final String[] FOLLOWED = {"", "towns", "villages", "houses"};
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Handler> api = new HashMap<>();
    private JsonObject db;

    Backend() {
        load();
        routes();
    }

    synchronized void load() {
        try (Reader r = new InputStreamReader(new FileInputStream("stubs/server/data.json"), UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
            tokens.clear();
            uploads.clear();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One API call: checks the sign-in (but for user/login and news/lists) and wraps the reply. */
    synchronized String call(String route, Map<String, String> p) {
        Req q = new Req(p);
        try {
            Handler h = api.get(route.toLowerCase());
            if (h == null) throw new Fail("404", "接口不存在");
            if (!route.equalsIgnoreCase("user/login") && !route.equalsIgnoreCase("news/lists")) {
                String token = p.containsKey("user_token") ? q.s("user_token") : q.s("access_token");
                if (token.isEmpty() || !token.equals(tokens.get(q.s("user_id")))) throw new Fail("101", "登录失效");
                q.user = one("users", "user_id", q.s("user_id"));
            }
            JsonElement data = h.run(q);
            q.reply.addProperty("code", "100");
            q.reply.addProperty("message", q.message);
            if (data != null) q.reply.add("data", data);
            return q.reply.toString();
        } catch (Fail f) {
            return obj("code", f.code, "message", f.getMessage()).toString();
        }
    }

    /** The exhibit page of a news item (type "1") or a notice (type "2"); showing a notice marks it read. */
    synchronized String exhibit(Map<String, String> p) {
        boolean notice = "2".equals(p.get("type"));
        JsonObject r = one(notice ? "notices" : "news", "id", p.get("id"));
        if (r == null) return null;
        if (notice && one("users", "user_id", p.get("user_id")) != null && !has(r, "read", p.get("user_id"))) r.getAsJsonArray("read").add(p.get("user_id"));
        return html(s(r, "title"), s(r, "content"));
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>";
    }

    private void on(String route, Handler h) {
        api.put(route.toLowerCase(), h);
    }

    private void routes() {
        on("user/login", q -> login(rows("users").stream().filter(u -> s(u, "username").equals(q.s("username")) && s(u, "password").equals(q.s("password")))
                .findFirst().orElseThrow(() -> new Fail("102", "用户名或密码错误"))));
        on("user/info", q -> {
            Map<String, Long> n = rows("records").stream().collect(Collectors.groupingBy(r -> s(r, "user_id"), Collectors.counting()));
            long mine = n.getOrDefault(q.uid(), 0L), above = rows("users").stream().filter(u -> n.getOrDefault(s(u, "user_id"), 0L) > mine).count();
            return obj("pub", "" + mine, "review", "" + where("records", r -> s(r, "user_id").equals(q.uid()) && s(r, "status").equals("0")).size(), "rank", "" + (above + 1));
        });
        on("user/edit", q -> {
            if (!Arrays.asList("name", "position", "mobile").contains(q.s("name"))) throw new Fail("102", "参数错误");
            q.user.addProperty(q.s("name"), q.s("value"));
            return null;
        });
        on("user/updatepwd", q -> {
            if (!s(q.user, "password").equals(q.s("oldpwd"))) throw new Fail("102", "原密码错误");
            if (q.s("newpwd").isEmpty()) throw new Fail("102", "新密码不能为空");
            q.user.addProperty("password", q.s("newpwd"));
            return null;
        });
        on("user/uptoken", q -> {
            JsonObject policy = obj("scope", "poverty");
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            return obj("token", sign(Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(UTF_8))));
        });

        on("town/lists", q -> page(q, list("towns", r -> (!q.s("onlymine").equals("1") || has(q.user, "towns", s(r, "code"))) && like(q, "name", r),
                r -> pick(r, "code name")), "town", true));
        on("town/detail", q -> {
            JsonObject town = get("towns", "code", q.s("code")), info = pick(town, "code name");
            List<JsonObject> villages = where("villages", v -> s(v, "town_code").equals(s(town, "code")));
            info.addProperty("village_num", "" + villages.size());
            for (String k : new String[]{"house_num", "poor_house_num", "tuopin_house_num"})
                info.addProperty(k, "" + villages.stream().mapToLong(v -> Long.parseLong(s(v, k))).sum());
            return obj("info", info);
        });
        on("village/lists", q -> page(q, list("villages", v -> (!q.s("onlymine").equals("1") || myVillage(q.user, v))
                        && (q.s("town_code").isEmpty() || s(v, "town_code").equals(q.s("town_code"))) && like(q, "name", v),
                v -> pick(v, "code name type poor_house_num house_num tuopin_year")), "villages", true));
        on("village/detail", q -> {
            JsonObject v = get("villages", "code", q.s("code")), info = pick(v, "code name");
            info.addProperty("town_name", name("towns", s(v, "town_code")));
            return obj("info", info);
        });

        on("house/lists", q -> page(q, list("houses", h -> (q.s("village_code").isEmpty() ? myVillage(q.user, one("villages", "code", s(h, "village_code")))
                : s(h, "village_code").equals(q.s("village_code"))) && like(q, "name", h),
                h -> house(h, "code name type income mobile tuopin_year")), "houses", true));
        on("house/detail", q -> {
            JsonObject h = get("houses", "code", q.s("code")), info = house(h, "code name income type mobile");
            info.add("file", h.has("file") ? h.get("file").deepCopy() : new JsonArray());
            JsonArray person = new JsonArray();
            for (JsonElement e : h.getAsJsonArray("person")) {
                JsonObject m = pick(e.getAsJsonObject(), "name relation edu health work");
                for (String k : new String[]{"yipi_yimin", "yipi_yiliao", "yipi_jiaoyu", "yipi_shengchan", "yipi_dibao"})
                    m.addProperty(k, s(e.getAsJsonObject(), k).isEmpty() ? "0" : s(e.getAsJsonObject(), k));
                person.add(m);
            }
            JsonObject d = obj();
            d.add("info", info);
            d.add("person", person);
            return d;
        });
        on("house/edit", q -> {
            JsonObject h = get("houses", "code", q.s("code"));
            if (q.s("file[0]").isEmpty()) throw new Fail("102", "请上传图片");
            h.add("file", files(q));
            return null;
        });
        on("house/addIncome", q -> {
            get("houses", "code", q.s("house_code"));
            if (q.s("year").isEmpty() || q.s("income").isEmpty()) throw new Fail("102", "年份和收入不能为空");
            add("incomes", obj("id", nextId("incomes"), "house_code", q.s("house_code"), "year", q.s("year"), "income", q.s("income"), "created_time", now()));
            return null;
        });
        on("house/incomeList", q -> arr(list("incomes", r -> s(r, "house_code").equals(q.s("house_code")), r -> pick(r, "id year income"))));
        on("house/removeIncome", q -> remove("incomes", q.s("id")));

        on("detailed/lists", q -> page(q, list("records", r -> s(r, "code").equals(q.s("code")) && s(r, "code_type").equals(q.s("code_type"))
                && s(r, "group").equals(q.s("group")), Backend::record), "detail", false));
        on("detailed/mine", q -> page(q, list("records", r -> s(r, "user_id").equals(q.uid()),
                Backend::record), "detail", false));
        on("detailed/remove", q -> remove("records", q.s("id")));
        on("detailed/add", q -> {
            if (q.s("code").isEmpty() || q.s("code_type").isEmpty() || !Arrays.asList("1", "2").contains(q.s("file_type"))) throw new Fail("102", "参数错误");
            JsonObject r = obj("id", nextId("records"), "user_id", q.uid(), "created_time", now(), "status", "0");
            for (String k : new String[]{"code", "code_type", "group", "title", "describe", "year", "file_type"}) r.addProperty(k, q.s(k));
            add("records", r).add("file", files(q));
            return null;
        });
        on("detailed/template", q -> {
            JsonElement t = db.getAsJsonObject("templates").get(q.s("code_type") + "-" + q.s("group"));
            return t == null ? new JsonArray() : t.deepCopy();
        });
        on("detailed/ranking", q -> {
            if (!Arrays.asList("2", "3").contains(q.s("type"))) throw new Fail("102", "参数错误");
            Map<String, Long> n = rows("records").stream().filter(r -> s(r, "code_type").equals(q.s("type")))
                    .collect(Collectors.groupingBy(r -> s(r, "code"), Collectors.counting()));
            List<JsonObject> l = rows(q.s("type").equals("2") ? "towns" : "villages").stream().map(r -> {
                JsonObject o = pick(r, "code name");
                o.addProperty("num", "" + n.getOrDefault(s(r, "code"), 0L));
                return o;
            }).sorted(Comparator.comparingLong((JsonObject o) -> Long.parseLong(s(o, "num"))).reversed()).collect(Collectors.toList());
            return page(q, l, "list", false);
        });

        on("news/lists", q -> page(q, list("news", r -> q.s("type_id").isEmpty() || s(r, "type_id").equals(q.s("type_id")),
                r -> pick(r, "id title town_name created_time cover")), "news", false));
        on("notice/lists", q -> page(q, list("notices", r -> q.s("status").isEmpty() || status(r, q.uid()).equals(q.s("status")), r -> {
            JsonObject o = pick(r, "id title created_time type_id");
            o.addProperty("status", status(r, q.uid()));
            return o;
        }), "notice", false));

        on("favorite/addobject", q -> {
            if (!q.s("type").matches("[123]")) throw new Fail("102", "参数错误");
            get(FOLLOWED[Integer.parseInt(q.s("type"))], "code", q.s("code"));
            if (where("favorites", f -> s(f, "user_id").equals(q.uid()) && s(f, "code").equals(q.s("code"))).isEmpty())
                add("favorites", obj("user_id", q.uid(), "type", q.s("type"), "code", q.s("code")));
            q.message = "关注成功";
            return null;
        });
        on("favorite/cancel", q -> {
            db.getAsJsonArray("favorites").asList().removeIf(f -> s(f.getAsJsonObject(), "user_id").equals(q.uid()) && s(f.getAsJsonObject(), "code").equals(q.s("code")));
            q.message = "取消关注成功";
            return null;
        });
        on("favorite/lists", q -> page(q, list("favorites", f -> s(f, "user_id").equals(q.uid()), f -> {
            JsonObject o = pick(f, "type code");
            o.addProperty("name", name(FOLLOWED[Integer.parseInt(s(f, "type"))], s(f, "code")));
            return o;
        }), "list", false));

        on("principal/getType", q -> arr(list("help_types", r -> true, r -> {
            JsonObject o = pick(r, "id name");
            o.addProperty("num", "" + where("principals", p -> s(p, "type_id").equals(s(r, "id"))).size());
            return o;
        })));
        on("principal/vilPriList", q -> {
            String k = q.s("class").equals("2") ? "house_code" : "village_code";
            return page(q, list("principals", p -> s(p, "class").equals(q.s("class")) && s(p, k).equals(q.s(k)), this::principal), "list", false);
        });
        on("principal/getHelpObj", q -> arr(list("pairs", r -> s(r, "principal_id").equals(q.s("id")), r -> {
            JsonObject o = pick(r, "class village_code house_code");
            o.addProperty("name", s(r, "class").equals("1") ? name("villages", s(r, "village_code")) : name("houses", s(r, "house_code")));
            return o;
        })));

        on("special/listProject", q -> page(q, list("specials", r -> (q.s("type").isEmpty() || s(r, "type").equals(q.s("type")))
                && (q.s("year").isEmpty() || year(s(r, "created_time")).equals(q.s("year"))) && like(q, "name", r), r -> {
            JsonObject o = pick(r, "id name created_time is_to_house money status_id desc");
            o.addProperty("num", "" + where("vilpros", v -> s(v, "special_funds_id").equals(s(r, "id"))).size());
            return o;
        }), "project_data", false));
        on("special/listVilPro", q -> {
            List<JsonObject> all = list("vilpros", r -> s(r, "special_funds_id").equals(q.s("special_funds_id")), r -> {
                JsonObject v = one("villages", "code", s(r, "village_code")), o = pick(r, "id money scale created_time");
                o.addProperty("town_name", name("towns", s(v, "town_code")));
                o.addProperty("village_name", s(v, "name"));
                return o;
            });
            JsonObject d = page(q, all.stream().filter(o -> like(q, "village_name", o)).collect(Collectors.toList()), "list_project", false);
            d.addProperty("son_nums", "" + all.size());
            return d;
        });
        on("special/detailVilPro", q -> {
            get("vilpros", "id", q.s("id"));
            return obj("son_nums", "" + where("detpros", r -> s(r, "village_project_id").equals(q.s("id"))).size());
        });
        on("special/listDetPro", q -> page(q, list("detpros", r -> s(r, "village_project_id").equals(q.s("village_project_id")) && like(q, "name", r),
                r -> pick(r, "id name money created_time status_id")), "village_project", false));
        on("special/detail", q -> pick(get("detpros", "id", q.s("id")), "id name money desc address content nature created_time status_id"));
        on("special/listProgress", q -> page(q, list("progress", r -> s(r, "detailed_project_id").equals(q.s("detailed_project_id")),
                r -> pick(r, "id file_type created_time status progress file")), "detail", false));
        on("special/addProgress", q -> {
            get("detpros", "id", q.s("detailed_project_id"));
            if (!Arrays.asList("1", "2").contains(q.s("file_type"))) throw new Fail("102", "参数错误");
            add("progress", obj("id", nextId("progress"), "detailed_project_id", q.s("detailed_project_id"), "user_id", q.uid(), "file_type", q.s("file_type"),
                    "status", "0", "progress", q.s("progress"), "created_time", now())).add("file", files(q));
            return null;
        });
        on("special/removeProgress", q -> remove("progress", q.s("id")));
    }

    private JsonObject login(JsonObject u) {
        JsonObject o = pick(u, "user_id name position mobile principal_id role_id remark");
        o.addProperty("access_token", tokens.computeIfAbsent(s(u, "user_id"), k -> UUID.randomUUID().toString().replace("-", "")));
        return o;
    }

    private JsonObject house(JsonObject h, String keys) {
        JsonObject v = one("villages", "code", s(h, "village_code")), o = pick(h, keys);
        o.addProperty("town_name", name("towns", s(v, "town_code")));
        o.addProperty("village_name", s(v, "name"));
        return o;
    }

    private static JsonObject record(JsonObject r) {
        return pick(r, "id file_type title year status describe file");
    }

    private JsonObject principal(JsonObject p) {
        JsonObject o = pick(p, "name company position mobile");
        o.addProperty("type_name", s(one("help_types", "id", s(p, "type_id")), "name"));
        return o;
    }

    private boolean myVillage(JsonObject user, JsonObject v) {
        return has(user, "towns", s(v, "town_code")) || has(user, "villages", s(v, "code"));
    }

    private static String status(JsonObject notice, String uid) {
        return has(notice, "read", uid) ? "1" : "0";
    }

    /** A Qiniu-style upload token AK:sign:policy (the policy is url-safe base64 of {scope, deadline}). */
    private static String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec("stub-secret-key".getBytes(UTF_8), "HmacSHA1"));
            return "stub-access-key:" + Base64.getUrlEncoder().encodeToString(mac.doFinal(policy.getBytes(UTF_8))) + ":" + policy;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean validToken(String token) {
        String[] part = token == null ? new String[0] : token.split(":");
        if (part.length != 3 || !token.equals(sign(part[2]))) return false;
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(part[2]), UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
    }

    // ---- generic helpers over the seed tables ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject obj(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v);
        return o;
    }

    private static JsonObject pick(JsonObject r, String keys) {
        JsonObject o = new JsonObject();
        for (String k : keys.split(" ")) o.add(k, r.has(k) ? r.get(k).deepCopy() : new JsonPrimitive(""));
        return o;
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static boolean has(JsonObject o, String k, String v) {
        return o.getAsJsonArray(k).contains(new JsonPrimitive(v == null ? "" : v));
    }

    private static boolean like(Req q, String k, JsonObject r) {
        return s(r, k).contains(q.s(k));
    }

    private List<JsonObject> rows(String t) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(t)) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> where(String t, Predicate<JsonObject> f) {
        return rows(t).stream().filter(f).collect(Collectors.toList());
    }

    /** Matching rows of a table, each shaped by {@code view}: newest first where rows carry a time, else in seed order. */
    private List<JsonObject> list(String t, Predicate<JsonObject> f, Function<JsonObject, JsonObject> view) {
        return rows(t).stream().filter(f).sorted(Comparator.comparingLong(Backend::age).reversed()).map(view).collect(Collectors.toList());
    }

    private static long age(JsonObject r) {
        return s(r, "created_time").isEmpty() ? 0 : Long.parseLong(s(r, "created_time")) * 1000000 + Long.parseLong(s(r, "id"));
    }

    private JsonObject one(String t, String k, String v) {
        return rows(t).stream().filter(r -> s(r, k).equals(v)).findFirst().orElse(null);
    }

    private JsonObject get(String t, String k, String v) throws Fail {
        JsonObject r = one(t, k, v);
        if (r == null) throw new Fail("102", "数据不存在");
        return r;
    }

    private String name(String t, String code) {
        return s(one(t, "code", code), "name");
    }

    private JsonObject add(String t, JsonObject r) {
        db.getAsJsonArray(t).add(r);
        return r;
    }

    private JsonElement remove(String t, String id) throws Fail {
        if (!db.getAsJsonArray(t).remove(get(t, "id", id))) throw new Fail("102", "数据不存在");
        return null;
    }

    private String nextId(String t) {
        return "" + (rows(t).stream().mapToLong(r -> Long.parseLong(s(r, "id"))).max().orElse(0) + 1);
    }

    private static JsonArray files(Req q) {
        JsonArray a = new JsonArray();
        for (int i = 0; q.p.containsKey("file[" + i + "]"); i++) a.add(obj("url", q.s("file[" + i + "]")));
        return a;
    }

    /** Paging by page (from 1) and page_size (10); "204" where a town/village/house list has nothing for page 1. */
    private static JsonObject page(Req q, List<JsonObject> all, String key, boolean none204) throws Fail {
        if (none204 && all.isEmpty() && q.s("page").equals("1")) throw new Fail("204", "无相关数据");
        int size = q.s("page_size").isEmpty() ? 10 : Integer.parseInt(q.s("page_size")), page = q.s("page").isEmpty() ? 1 : Integer.parseInt(q.s("page"));
        JsonObject d = obj("total_num", "" + all.size());
        d.add(key, arr(all.stream().skip((long) Math.max(page - 1, 0) * size).limit(size).collect(Collectors.toList())));
        return d;
    }

    private static String now() {
        return "" + System.currentTimeMillis() / 1000;
    }

    private static String year(String time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(Long.parseLong(time) * 1000));
    }
}
