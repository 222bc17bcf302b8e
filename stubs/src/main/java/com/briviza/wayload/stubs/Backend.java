// Stand-in for the app's REST backend (services/ApiService.kt, served under /api/mobile/), for runs and tests on
// this machine. State lives in memory, seeded at start; every answer is computed from it. Errors use the body the app
// parses (utils/HttpErrorHelper.kt): {"message": "<JSON string of {message, messageCode}>"}.
package com.briviza.wayload.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Backend {
    public static final String BASE = "/api/mobile/";
    public static final String M2M_SCOPE = "SCO_2H66_WAY_LOAD";
    static final Gson GSON = new Gson();

    static final class Asset {
        String id, name, category, familyId, status;
        Integer capacity;
        List<String> sections, content = new ArrayList<>();
        String location;
    }
    static final class Cert { String status; Instant expiry; Cert(String s, Instant e) { status = s; expiry = e; } }
    static final class Machine {
        String id, machineId, mail, name, company, phoneModel, phoneNum, airbusId, clientId;
        String validatedBy = "", validatedAt = "", rejectedBy = "", rejectedAt = "", deletedBy = "", deletedAt = "";
        Cert current, next;
        byte[] totpSecret;
    }
    static final class ApiError extends RuntimeException {
        final int status; final String code;
        ApiError(int status, String code, String message) { super(message); this.status = status; this.code = code; }
    }

    private final Map<String, String[]> families = new LinkedHashMap<>();   // id -> {name, category}
    private final Map<String, Asset> assets = new LinkedHashMap<>();
    private final Map<String, String[]> trackers = new LinkedHashMap<>();   // sn -> {tracker id, asset id or null}
    private final Map<String, List<String>> sections = new LinkedHashMap<>(); // section -> MSNs
    private final Set<String> categoryRights = new LinkedHashSet<>(), familyRights = new LinkedHashSet<>();
    private final Map<String, Machine> machines = new LinkedHashMap<>();    // by machineId (the device id)
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private int minVersion = 1;
    private boolean firstLoginDone, useValidated;
    private String lastConnection;
    private final SecureRandom random = new SecureRandom();
    private final KeyPair caKey;
    private final String caPem;
    private final Predicate<String> tokenCheck;
    private final BiConsumer<String, String> clientIssued;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public Backend(String host, int port, Predicate<String> tokenCheck, BiConsumer<String, String> clientIssued) throws IOException {
        this.tokenCheck = tokenCheck;
        this.clientIssued = clientIssued;
        try {
            caKey = rsa();
            Instant now = Instant.now();
            caPem = pem("CERTIFICATE", certificate("Wayload M2M stand-in CA", caKey.getPublic(), "Wayload M2M stand-in CA",
                    caKey.getPrivate(), now.minus(1, ChronoUnit.DAYS), now.plus(3650, ChronoUnit.DAYS), true));
        } catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
        seed();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext(BASE, this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    private void seed() {
        family("F-JIG-A350-S15", "A350 S15 jigs", "jig");
        family("F-JIG-A320-S13", "A320 S13 jigs", "jig");
        family("F-JIG-A380-S19", "A380 S19 jigs", "jig");
        family("F-VESSEL", "Vessels", "vessel");
        family("F-BELUGA", "Beluga XL", "beluga");
        family("F-TRAILER", "Trailers", "trailer");
        family("F-GENERIC-TRAILER", "Generic trailers", "generic-trailer");
        asset("J-1001", "JIG S15-01", "F-JIG-A350-S15", 2, "in_service", "SN100101", "S15");
        asset("J-1002", "JIG S15-02", "F-JIG-A350-S15", 2, "in_service", "SN100201", "S15", "S16").content.add("S15|0412");
        asset("J-1003", "JIG S15-03", "F-JIG-A350-S15", 2, "quarantine", "SN100301", "S15");
        asset("J-2001", "JIG S13-01", "F-JIG-A320-S13", 4, "maintenance", "SN200101", "S13", "S14").content.addAll(List.of("S13|10501", "S14|10502"));
        asset("J-3001", "JIG S19-01", "F-JIG-A380-S19", 1, "in_service", "SN300101", "S19");
        asset("V-01", "Ville de Bordeaux", "F-VESSEL", 40, "in_service", "SN500101").content.add("J-2001");
        asset("V-02", "Ciudad de Cadiz", "F-VESSEL", 40, "in_service", "SN500201");
        asset("B-01", "Beluga XL1", "F-BELUGA", 4, "in_service", "SN600101");
        asset("B-02", "Beluga XL2", "F-BELUGA", 4, "maintenance", "SN600201");
        asset("T-01", "Trailer 01", "F-TRAILER", 2, "in_service", "SN700101").content.add("J-1002");
        asset("T-02", "Trailer 02", "F-TRAILER", 2, "in_service", "SN700201");
        asset("G-01", "Generic trailer", "F-GENERIC-TRAILER", null, "in_service", null);
        trackers.put("SN999001", new String[]{"TRK-SN999001", null});
        sections.put("S13", List.of("10501", "10502", "10503", "10504"));
        sections.put("S14", List.of("10501", "10502", "10503"));
        sections.put("S15", List.of("0410", "0411", "0412", "0413"));
        sections.put("S16", List.of("0410", "0411", "0412"));
        sections.put("S19", List.of("0268", "0269"));
        categoryRights.addAll(List.of("jig", "vessel", "trailer", "generic-trailer"));
        familyRights.addAll(families.keySet());
        familyRights.remove("F-JIG-A380-S19");
    }

    private void family(String id, String name, String category) { families.put(id, new String[]{name, category}); }

    private Asset asset(String id, String name, String familyId, Integer capacity, String status, String sn, String... compatible) {
        Asset a = new Asset();
        a.id = id; a.name = name; a.familyId = familyId; a.category = families.get(familyId)[1];
        a.capacity = capacity; a.status = status; a.sections = List.of(compatible);
        assets.put(id, a);
        if (sn != null) trackers.put(sn, new String[]{"TRK-" + sn, id});
        return a;
    }

    // ---- test-facing ----
    public synchronized void reset() {
        families.clear(); assets.clear(); trackers.clear(); sections.clear(); categoryRights.clear(); familyRights.clear();
        machines.clear(); calls.clear();
        minVersion = 1; firstLoginDone = false; useValidated = false; lastConnection = null;
        seed();
    }
    public synchronized void setMinVersion(int v) { minVersion = v; }
    public synchronized void setUseValidated(boolean v) { useValidated = v; }
    public synchronized void setFirstLoginDone(boolean v) { firstLoginDone = v; }
    public synchronized void revokeCategory(String category) { categoryRights.remove(category); }
    public synchronized List<String> contentOf(String assetId) { return new ArrayList<>(find(assetId).content); }
    public synchronized String statusOf(String assetId) { return find(assetId).status; }
    public synchronized String locationOf(String assetId) { return find(assetId).location; }
    /** Puts tracker sn on assetId (its former tracker is left associated with nothing); assetId null: a tracker on no asset. */
    public synchronized void addTracker(String sn, String assetId) {
        if (assetId != null) trackers.values().forEach(t -> { if (assetId.equals(t[1])) t[1] = null; });
        trackers.put(sn, new String[]{"TRK-" + sn, assetId});
    }
    /** Every call received, as "METHOD path" (path relative to /api/mobile/). */
    public List<String> calls() { synchronized (calls) { return new ArrayList<>(calls); } }
    public void setMachineStatus(String machineId, String status) { setMachineStatus(machineId, status, null); }

    /** on_hold/available/pending/rejected apply to the new certificate; activated/deleted/expired to the current one. */
    public synchronized void setMachineStatus(String machineId, String status, Instant expiry) {
        Machine m = machines.get(machineId);
        if (m == null) throw new IllegalArgumentException("no machine " + machineId);
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        if (List.of("on_hold", "available", "pending", "rejected").contains(status)) {
            m.next = new Cert(status, "available".equals(status) ? (expiry != null ? expiry : Instant.now().plus(365, ChronoUnit.DAYS)) : expiry);
            if (status.equals("available")) { m.validatedBy = "focal.point"; m.validatedAt = now; }
            if (status.equals("rejected")) { m.rejectedBy = "focal.point"; m.rejectedAt = now; }
            if (status.equals("on_hold")) m.totpSecret = randomBytes(20);
        } else if (List.of("activated", "deleted", "expired").contains(status)) {
            if (m.current == null) m.current = m.next != null ? m.next : new Cert(status, expiry);
            if (m.current == m.next) m.next = null;
            m.current.status = status;
            if (expiry != null) m.current.expiry = expiry;
            if (status.equals("deleted")) { m.deletedBy = "focal.point"; m.deletedAt = now; }
        } else throw new IllegalArgumentException("unknown status " + status);
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try (ex) {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().substring(BASE.length());
            calls.add(method + " " + path);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (auth == null || !auth.startsWith("Bearer ") || !tokenCheck.test(auth.substring(7).trim()))
                    throw new ApiError(401, "UNAUTHORIZED", "Missing or invalid access token");
                String[] p = Arrays.stream(path.split("/")).map(s -> URLDecoder.decode(s, StandardCharsets.UTF_8)).toArray(String[]::new);
                synchronized (this) { answer = route(method, p, body.isBlank() ? null : JsonParser.parseString(body)); }
            } catch (ApiError e) {
                status = e.status; answer = message(e.getMessage(), e.code);
            } catch (RuntimeException e) {
                status = 400; answer = message("Bad request: " + e, "BAD_REQUEST");
            }
            byte[] out = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
        }
    }

    private static Map<String, Object> message(String text, String code) {
        return Map.of("message", GSON.toJson(Map.of("message", text, "messageCode", code)));
    }

    private static boolean is(String method, String[] p, String m, String pattern) {
        String[] q = pattern.split("/");
        if (!method.equals(m) || q.length != p.length) return false;
        for (int i = 0; i < q.length; i++) if (!q[i].equals("*") && !q[i].equals(p[i])) return false;
        return true;
    }

    private Object route(String m, String[] p, JsonElement body) {
        if (is(m, p, "POST", "assets/trackers")) return byTrackers(body.getAsJsonObject());
        if (is(m, p, "GET", "assets/offline")) return offline();
        if (is(m, p, "POST", "assets/load")) {
            for (JsonElement e : body.getAsJsonArray()) { JsonObject o = e.getAsJsonObject();
                operate(find(str(o, "assetId")), arr(o, "loadList"), arr(o, "unloadList"), o.get("assetLocation")); }
            return message(body.getAsJsonArray().size() + " offline load operation(s) applied", "LOAD_OK");
        }
        if (is(m, p, "POST", "assets/unload")) {
            for (JsonElement e : body.getAsJsonArray()) { JsonObject o = e.getAsJsonObject();
                operate(find(str(o, "asset_id")), new JsonArray(), arr(o, "unload_list"), o.get("asset_location")); }
            return message(body.getAsJsonArray().size() + " offline unload operation(s) applied", "UNLOAD_OK");
        }
        if (is(m, p, "GET", "assets/*/loading")) { Asset a = find(p[1]); checkRights(a); return tracker(a); }
        if (is(m, p, "PUT", "assets/*/load")) {
            JsonObject o = body.getAsJsonObject(); Asset a = find(p[1]);
            operate(a, arr(o, "loadList"), arr(o, "unloadList"), o.get("assetLocation"));
            return message(a.name + " now holds " + a.content.size() + " element(s)", "LOAD_OK");
        }
        if (is(m, p, "PUT", "assets/*/unload")) {
            JsonObject o = body.getAsJsonObject(); Asset a = find(p[1]);
            operate(a, new JsonArray(), arr(o, "children"), o.get("asset_location"));
            return message(a.name + " now holds " + a.content.size() + " element(s)", "UNLOAD_OK");
        }
        if (is(m, p, "PUT", "assets/*/status")) {
            Asset a = find(p[1]); checkRights(a);
            String s = str(body.getAsJsonObject(), "status");
            if (!List.of("in_service", "maintenance", "quarantine").contains(s)) throw new ApiError(400, "UNKNOWN_STATUS", "Unknown status " + s);
            a.status = s;
            return message(a.name + " is now " + s, "STATUS_OK");
        }
        if (is(m, p, "GET", "categories/*/assets")) return byCategory(p[1]);
        if (is(m, p, "GET", "planning/sections/*/msn")) {
            List<String> l = sections.get(p[2]);
            if (l == null) throw new ApiError(404, "SECTION_NOT_FOUND", "Unknown section " + p[2]);
            return l;
        }
        if (is(m, p, "GET", "profiles")) return profile();
        if (is(m, p, "GET", "minversion")) return Map.of("versionCode", minVersion);
        if (is(m, p, "GET", "auth/firstTime")) {
            Map<String, Object> r = user();
            r.put("is_first_login", firstLoginDone);
            r.put("insert_time", "2024-01-15T08:30:00Z");
            lastConnection = Instant.now().toString();
            return r;
        }
        if (is(m, p, "POST", "auth/setFirstTime")) { firstLoginDone = true; Map<String, Object> r = user(); r.put("sucess", "true"); return r; }
        if (is(m, p, "GET", "auth/checkValidation")) { Map<String, Object> r = user(); r.put("validation", useValidated); return r; }
        if (is(m, p, "POST", "auth/setUserValidation")) { useValidated = true; Map<String, Object> r = user(); r.put("sucess", "true"); return r; }
        if (is(m, p, "POST", "machines")) return demand(body.getAsJsonObject());
        if (is(m, p, "GET", "machines/*")) return registered(p[1]) == null ? null : machineJson(machine(p[1]));   // no demand yet: empty
        if (is(m, p, "GET", "machines/*/totp")) {
            Machine x = machine(p[1]);
            if (x.next == null || !x.next.status.equals("on_hold")) throw new ApiError(409, "MACHINE_NOT_ON_HOLD", "No certificate demand on hold for " + x.machineId);
            return Map.of("code", totp(x.totpSecret, Instant.now().getEpochSecond() / 30),
                    "focalPoint", Map.of("name", "Marie Focal", "email", "m2m.focal-point@corp.example", "phoneNumber", "+33 5 61 00 00 00"));
        }
        if (is(m, p, "GET", "machines/*/certificate")) return download(machine(p[1]));
        throw new ApiError(404, "NOT_FOUND", "No endpoint " + m + " " + String.join("/", p));
    }

    private static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    private static JsonArray arr(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray(); }

    private Asset find(String id) {
        Asset a = id == null ? null : assets.get(id);
        if (a == null) throw new ApiError(404, "ASSET_NOT_FOUND", "Unknown asset " + id);
        return a;
    }

    private void checkRights(Asset a) {
        if (!familyRights.contains(a.familyId)) throw new ApiError(403, "UNAUTHORIZED_FAMILY", "You are not authorized on the family " + families.get(a.familyId)[0]);
        if (!categoryRights.contains(a.category)) throw new ApiError(403, "LOAD_NO_RIGHTS_CATEGORY", "You have no rights on the category " + a.category);
    }

    // ---- assets ----
    private List<Object> byTrackers(JsonObject req) {
        if (!"load".equals(str(req, "project")) || !"oversize".equals(str(req, "scope")))
            throw new ApiError(400, "BAD_REQUEST", "Unknown project/scope " + str(req, "project") + "/" + str(req, "scope"));
        List<Object> out = new ArrayList<>();
        for (JsonElement e : arr(req, "trackersSN")) {
            String sn = str(e.getAsJsonObject(), "id");
            String[] t = trackers.get(sn);
            if (t == null) t = trackers.values().stream().filter(x -> x[0].equals(sn)).findFirst().orElse(null);
            if (t == null) throw new ApiError(404, "TRACKER_NOT_FOUND", "Tracker " + sn + " not found");
            if (t[1] == null || !assets.containsKey(t[1])) throw new ApiError(404, "ASSET_NOT_ASSOCIATE", "Tracker " + sn + " is not associated with an asset");
            Asset a = assets.get(t[1]);
            if (!familyRights.contains(a.familyId)) throw new ApiError(403, "UNAUTHORIZED_FAMILY", "You are not authorized on the family " + families.get(a.familyId)[0]);
            out.add(tracker(a));
        }
        return out;
    }

    private Map<String, Object> tracker(Asset a) {
        Map<String, Object> r = new LinkedHashMap<>();
        String sn = trackers.entrySet().stream().filter(e -> a.id.equals(e.getValue()[1])).map(Map.Entry::getKey).findFirst().orElse(null);
        boolean jig = a.category.equals("jig");
        r.put("id", a.id); r.put("name", a.name); r.put("category", a.category);
        r.put("tracker_id", sn == null ? null : trackers.get(sn)[0]); r.put("trackerSn", sn);
        r.put("family", Map.of("id", a.familyId, "name", families.get(a.familyId)[0]));
        r.put("capacity", a.capacity); r.put("isJig", jig);
        r.put("compatible_section", jig ? a.sections : List.of());
        r.put("status", a.status);
        List<Object> loaded = new ArrayList<>();
        for (String c : a.content) {
            Map<String, Object> e = new LinkedHashMap<>();
            if (jig) {
                String[] sm = c.split("\\|", 2);
                e.put("asset_id", c); e.put("asset_name", sm[0] + " " + sm[1]);
                e.put("section_msn", c); e.put("section", sm[0]); e.put("msn", sm[1]);
            } else {
                Asset child = assets.get(c);
                e.put("asset_id", c); e.put("asset_name", child.name);
                e.put("loaded_msn", msnsIn(child).stream().map(k -> { String[] sm = k.split("\\|", 2);
                    return Map.of("msn", sm[1], "section_msn", k, "section", sm[0]); }).collect(Collectors.toList()));
            }
            loaded.add(e);
        }
        r.put("loaded_elements", loaded);
        return r;
    }

    private List<String> msnsIn(Asset a) {
        if (a.category.equals("jig")) return a.content;
        List<String> l = new ArrayList<>();
        for (String c : a.content) l.addAll(msnsIn(assets.get(c)));
        return l;
    }

    private List<Object> offline() {
        List<Object> out = new ArrayList<>();
        families.forEach((id, f) -> {
            if (!familyRights.contains(id)) return;
            out.add(Map.of("id", id, "name", f[0], "type", f[1], "assets",
                    assets.values().stream().filter(a -> a.familyId.equals(id)).map(this::tracker).collect(Collectors.toList())));
        });
        return out;
    }

    private List<Object> byCategory(String category) {
        if (families.values().stream().noneMatch(f -> f[1].equals(category))) throw new ApiError(404, "CATEGORY_NOT_FOUND", "Unknown category " + category);
        if (!categoryRights.contains(category)) throw new ApiError(403, "LOAD_NO_RIGHTS_CATEGORY", "You have no rights on the category " + category);
        List<Object> out = new ArrayList<>();
        families.forEach((id, f) -> {
            if (!f[1].equals(category) || !familyRights.contains(id)) return;
            out.add(Map.of("id", id, "name", f[0], "assets", assets.values().stream().filter(a -> a.familyId.equals(id))
                    .map(a -> Map.of("id", a.id, "name", a.name)).collect(Collectors.toList())));
        });
        return out;
    }

    /** Applies unloads then loads to a's content; a loaded element leaves any other asset holding it. Idempotent. */
    private void operate(Asset a, JsonArray loads, JsonArray unloads, JsonElement location) {
        checkRights(a);
        if (a.status.equals("quarantine")) throw new ApiError(409, "ASSET_IN_QUARANTINE", a.name + " is in quarantine");
        boolean jig = a.category.equals("jig");
        List<String> next = new ArrayList<>(a.content);
        for (JsonElement e : unloads) next.remove(str(e.getAsJsonObject(), "id"));
        List<String> added = new ArrayList<>();
        for (JsonElement e : loads) {
            JsonObject o = e.getAsJsonObject();
            String key = str(o, "id");
            if (jig) {
                String[] sm = key == null ? new String[0] : key.split("\\|", 2);
                String section = str(o, "sectionName") != null ? str(o, "sectionName") : sm.length > 0 ? sm[0] : null;
                String msn = str(o, "msn") != null ? str(o, "msn") : sm.length > 1 ? sm[1] : null;
                if (section == null || msn == null || msn.isBlank()) throw new ApiError(400, "BAD_REQUEST", "A jig element needs a section and an MSN");
                if (!a.sections.contains(section)) throw new ApiError(400, "LOAD_INCOMPATIBLE_SECTION", "Section " + section + " is not compatible with " + a.name);
                key = section + "|" + msn;
            } else {
                Asset child = find(key);
                boolean ok = a.category.equals("vessel") || a.category.equals("beluga")
                        ? List.of("jig", "trailer", "generic-trailer").contains(child.category) : child.category.equals("jig");
                if (!ok || child == a) throw new ApiError(400, "LOAD_INCOMPATIBLE_ASSET", child.name + " cannot be loaded on " + a.name);
            }
            if (!next.contains(key)) next.add(key);
            added.add(key);
        }
        if (a.capacity != null && next.size() > a.capacity)
            throw new ApiError(400, "LOAD_CAPACITY_EXCEEDED", a.name + " holds at most " + a.capacity + " element(s)");
        for (Asset other : assets.values()) if (other != a) other.content.removeAll(added);
        a.content = next;
        if (location != null && location.isJsonObject())
            a.location = str(location.getAsJsonObject(), "latitude") + "," + str(location.getAsJsonObject(), "longitude");
    }

    // ---- user ----
    private Map<String, Object> user() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", "ld00001"); r.put("pk", "ld00001"); r.put("ng", "NG5501234");
        return r;
    }

    private Map<String, Object> profile() {
        List<Object> fams = familyRights.stream().map(id -> Map.of("id", id, "level", "family", "parent", families.get(id)[1], "scope", "oversize")).collect(Collectors.toList());
        List<Object> parents = categoryRights.stream().map(c -> Map.of("id", c, "level", "category", "parent", "", "scope", "oversize")).collect(Collectors.toList());
        return Map.of("families", fams, "parentFamilies", parents,
                "userRights", Map.of("isAdmin", false, "scope", List.of("oversize")), "isMobileUser", true);
    }

    // ---- machines (M2M certificates) ----
    private Machine registered(String machineId) {
        Machine m = machines.get(machineId);
        return m != null ? m : machines.values().stream().filter(x -> x.id.equals(machineId)).findFirst().orElse(null);
    }

    private Machine machine(String machineId) {
        Machine m = registered(machineId);
        if (m == null) throw new ApiError(404, "MACHINE_NOT_FOUND", "No machine registered for " + machineId);
        if (m.current != null && m.current.status.equals("activated") && m.current.expiry != null && m.current.expiry.isBefore(Instant.now()))
            m.current.status = "expired";
        return m;
    }

    private Map<String, Object> demand(JsonObject o) {
        String id = str(o, "machineId");
        if (id == null || id.isBlank()) throw new ApiError(400, "BAD_REQUEST", "machineId is required");
        Machine m = machines.get(id);
        if (m != null) {
            machine(id);
            if ((m.next != null && List.of("on_hold", "available").contains(m.next.status)) || (m.current != null && m.current.status.equals("activated")))
                throw new ApiError(409, "MACHINE_ALREADY_REQUESTED", "A certificate is already requested or active for " + id);
        } else {
            m = new Machine();
            m.id = "M-" + (machines.size() + 1); m.machineId = id;
            machines.put(id, m);
        }
        m.phoneModel = or(str(o, "phoneModel"));
        m.phoneNum = or(str(o, "phoneNum"));
        m.mail = or(str(o, "mail"));
        m.airbusId = or(str(o, "airbusId"));
        m.name = or(str(o, "name"));
        m.company = or(str(o, "company"));
        m.next = new Cert("pending", null);   // a demand waits for the focal point (M2MActivity: "Certificate requested")
        m.totpSecret = randomBytes(20);
        return machineJson(m);
    }

    private static String or(String a) { return a != null ? a : ""; }

    private Map<String, Object> machineJson(Machine m) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", m.id); r.put("machineId", m.machineId); r.put("mail", m.mail); r.put("name", m.name);
        r.put("company", m.company); r.put("phoneModel", m.phoneModel); r.put("phoneNum", m.phoneNum); r.put("userPhoneNum", m.phoneNum);
        r.put("validatedBy", m.validatedBy); r.put("validatedAt", m.validatedAt); r.put("rejectedBy", m.rejectedBy);
        r.put("rejectedAt", m.rejectedAt); r.put("deletedBy", m.deletedBy); r.put("deletedAt", m.deletedAt);
        r.put("currentCertificate", certJson(m.current)); r.put("newCertificate", certJson(m.next));
        return r;
    }

    private static Map<String, Object> certJson(Cert c) {
        if (c == null) return null;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", c.status);
        r.put("certificateExpirationDate", c.expiry == null ? null : iso(c.expiry));
        return r;
    }

    private static String iso(Instant t) { return t.truncatedTo(ChronoUnit.SECONDS).toString(); }

    /** The new certificate, once available: a fresh RSA key and an X.509 certificate signed by the stand-in CA, all PEM. */
    private Map<String, Object> download(Machine m) {
        if (m.next == null || !m.next.status.equals("available")) throw new ApiError(409, "CERTIFICATE_NOT_AVAILABLE", "No certificate available for " + m.machineId);
        try {
            KeyPair kp = rsa();
            Instant expiry = m.next.expiry, from = Instant.now().minus(1, ChronoUnit.HOURS);
            if (!from.isBefore(expiry)) from = expiry.minus(1, ChronoUnit.DAYS);
            String cer = pem("CERTIFICATE", certificate("wayload-m2m-" + m.machineId, kp.getPublic(), "Wayload M2M stand-in CA", caKey.getPrivate(), from, expiry, false));
            m.clientId = "wayload-m2m-" + m.machineId;
            clientIssued.accept(m.clientId, M2M_SCOPE);
            m.current = new Cert("activated", expiry);
            m.next = null;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("cer", cer); r.put("key", pem("PRIVATE KEY", kp.getPrivate().getEncoded())); r.put("ca", caPem);
            r.put("clientId", m.clientId); r.put("scopeId", M2M_SCOPE); r.put("certificateExpirationDate", iso(expiry));
            return r;
        } catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
    }

    private byte[] randomBytes(int n) { byte[] b = new byte[n]; random.nextBytes(b); return b; }

    /** RFC 6238 TOTP, HMAC-SHA1, 6 digits. */
    static String totp(byte[] secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
    }

    // ---- minimal DER for a v3 X.509 certificate signed with SHA256withRSA ----
    private static KeyPair rsa() throws GeneralSecurityException {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        return g.generateKeyPair();
    }

    static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts) body.writeBytes(p);
        int n = body.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (n < 128) out.write(n);
        else { byte[] len = BigInteger.valueOf(n).toByteArray(); int skip = len[0] == 0 ? 1 : 0;
            out.write(0x80 | (len.length - skip)); out.write(len, skip, len.length - skip); }
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    static byte[] seq(byte[]... parts) { return der(0x30, parts); }

    static byte[] oid(String dotted) {
        String[] s = dotted.split("\\.");
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(Integer.parseInt(s[0]) * 40 + Integer.parseInt(s[1]));
        for (int i = 2; i < s.length; i++) {
            long v = Long.parseLong(s[i]);
            int shift = 63 - Long.numberOfLeadingZeros(v | 1);
            for (int k = shift / 7; k > 0; k--) o.write((int) (0x80 | (v >> (7 * k)) & 0x7f));
            o.write((int) (v & 0x7f));
        }
        return der(0x06, o.toByteArray());
    }

    private static byte[] name(String cn) {
        return seq(der(0x31, seq(oid("2.5.4.10"), der(0x0c, "Briviza".getBytes(StandardCharsets.UTF_8)))),
                der(0x31, seq(oid("2.5.4.3"), der(0x0c, cn.getBytes(StandardCharsets.UTF_8)))));
    }

    private static byte[] time(Instant t) {
        boolean utc = t.atZone(ZoneOffset.UTC).getYear() < 2050;
        String s = DateTimeFormatter.ofPattern(utc ? "yyMMddHHmmss'Z'" : "yyyyMMddHHmmss'Z'").withZone(ZoneOffset.UTC).format(t);
        return der(utc ? 0x17 : 0x18, s.getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] ext(String oid, boolean critical, byte[] value) {
        return critical ? seq(oid(oid), der(0x01, new byte[]{(byte) 0xff}), der(0x04, value)) : seq(oid(oid), der(0x04, value));
    }

    static byte[] certificate(String subject, PublicKey key, String issuer, PrivateKey signer, Instant from, Instant to, boolean ca)
            throws GeneralSecurityException {
        byte[] alg = seq(oid("1.2.840.113549.1.1.11"), new byte[]{5, 0});
        byte[] exts = ca
                ? seq(ext("2.5.29.19", true, seq(der(0x01, new byte[]{(byte) 0xff}))), ext("2.5.29.15", true, new byte[]{3, 2, 1, 6}))
                : seq(ext("2.5.29.19", true, seq()), ext("2.5.29.15", true, new byte[]{3, 2, 5, (byte) 0xa0}),
                      ext("2.5.29.37", false, seq(oid("1.3.6.1.5.5.7.3.2"))));
        byte[] tbs = seq(der(0xa0, der(0x02, new byte[]{2})), der(0x02, new BigInteger(63, new SecureRandom()).add(BigInteger.ONE).toByteArray()),
                alg, name(issuer), seq(time(from), time(to)), name(subject), key.getEncoded(), der(0xa3, exts));
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(signer);
        s.update(tbs);
        byte[] sig = s.sign(), bits = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bits, 1, sig.length);
        return seq(tbs, alg, der(0x03, bits));
    }

    static String pem(String type, byte[] der) {
        return "-----BEGIN " + type + "-----\n" + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der) + "\n-----END " + type + "-----\n";
    }
}
