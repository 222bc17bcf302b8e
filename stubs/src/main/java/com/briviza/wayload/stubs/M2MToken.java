// Stand-in for the app's M2M token server (services/M2MApiService.kt: POST {base}token.oauth2, client_credentials),
// for runs and tests on this machine. Plain HTTP under /as/. Issues random opaque tokens and remembers them; only
// clients registered (by the backend when it hands out a machine certificate, or by a test) get one.
package com.briviza.wayload.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class M2MToken implements StandIns.TokenIssuer {
    public static final String BASE = "/as/";
    public static final int EXPIRES_IN = 3600;
    private final Map<String, String> clients = new ConcurrentHashMap<>();   // client_id -> scope
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();      // access token -> expiry (ms)
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public M2MToken(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext(BASE + "token.oauth2", this::handle);
        server.start();
    }

    public void stop() { server.stop(0); }

    public void register(String clientId, String scope) { clients.put(clientId, scope); }

    @Override public boolean issued(String accessToken) {
        Long exp = tokens.get(accessToken);
        return exp != null && exp > System.currentTimeMillis();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Map<String, String> form = new HashMap<>();
            for (String kv : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) form.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            int status = 200;
            Map<String, Object> answer;
            // Only client_id identifies the caller, and the check below only asks whether it is
            // registered. No secret, Basic header or certificate is checked, whereas OAuth 2.0
            // requires the token endpoint to authenticate a client that uses the
            // client_credentials grant.
            String client = form.get("client_id"), scope = form.get("scope");
            if (!ex.getRequestMethod().equals("POST")) { status = 405; answer = Map.of("error", "invalid_request"); }
            else if (!"client_credentials".equals(form.get("grant_type"))) { status = 400; answer = Map.of("error", "unsupported_grant_type"); }
            else if (client == null || !clients.containsKey(client)) { status = 401; answer = Map.of("error", "invalid_client"); }
            else if (scope != null && !scope.isBlank() && !clients.get(client).equals(scope)) { status = 400; answer = Map.of("error", "invalid_scope"); }
            else {
                byte[] b = new byte[32];
                random.nextBytes(b);
                String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
                tokens.put(token, System.currentTimeMillis() + EXPIRES_IN * 1000L);
                answer = Map.of("access_token", token, "token_type", "Bearer", "expires_in", EXPIRES_IN);
            }
            byte[] out = Backend.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        }
    }
}
