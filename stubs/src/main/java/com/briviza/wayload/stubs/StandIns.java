// Starts the stand-ins for the app's outside servers on loopback, for runs and tests on this machine:
//   REST backend     http://127.0.0.1:18080/api/mobile/   (point the app at it with -Dwayload.api.url=...)
//   sign-in service  http://127.0.0.1:18081/               (authorize, token, jwks, as/token)
//   M2M token server http://127.0.0.1:18082/as/            (token.oauth2)
// The backend accepts a bearer token issued by the sign-in stand-in or by the M2M token stand-in.
package com.briviza.wayload.stubs;

import java.io.IOException;

public final class StandIns {
    public static final String HOST = "127.0.0.1";
    public static final int BACKEND_PORT = 18080, SIGN_IN_PORT = 18081, M2M_PORT = 18082;
    public static final String API_URL = "http://" + HOST + ":" + BACKEND_PORT + Backend.BASE;
    public static final String M2M_URL = "http://" + HOST + ":" + M2M_PORT + M2MToken.BASE;

    /** What the backend needs from a token issuer (the sign-in stand-in and M2MToken). */
    public interface TokenIssuer { boolean issued(String accessToken); }

    public final M2MToken m2m;
    public final SignIn signIn;
    public final Backend backend;

    private StandIns() throws IOException {
        m2m = new M2MToken(HOST, M2M_PORT);
        try {
            signIn = new SignIn(HOST, SIGN_IN_PORT);
        } catch (IOException | RuntimeException e) { m2m.stop(); throw e; }
        try {
            backend = new Backend(HOST, BACKEND_PORT, t -> m2m.issued(t) || signIn.issued(t), m2m::register);
        } catch (IOException | RuntimeException e) { m2m.stop(); signIn.stop(); throw e; }
    }

    public static StandIns start() throws IOException { return new StandIns(); }

    public void stop() {
        backend.stop();
        m2m.stop();
        signIn.stop();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend " + API_URL + "\nsign-in http://" + HOST + ":" + SIGN_IN_PORT + "/\nM2M token server " + M2M_URL + "token.oauth2");
    }
}
