/*
 * Checks the passport library's token, session, refresh and credential-storage rules against HTTP
 * endpoints named by the production authentication properties. signIn runs the authorization-code
 * exchange by hand and gives each test its id_token, refresh_token or whole JSON answer. The
 * material helper turns the library's callback-based security services into a plain return value
 * for the password test.
 */
package com.briviza.wayload

import android.net.Uri
import com.renvivel.common.cipher.DecryptionMaterial
import com.renvivel.common.cipher.EncryptionMaterial
import com.renvivel.common.extensions.unsafeRight
import com.renvivel.common.http.HttpClient
import com.renvivel.common.jwt.JSonWebKeyStore
import com.renvivel.common.jwt.JSonWebToken
import com.renvivel.common.security.AuthenticationCallback
import com.renvivel.common.security.SecurityService
import com.renvivel.passport.lib.adapters.configuration.properties.AuthenticationProperties
import com.renvivel.passport.lib.adapters.session.NetworkAuthenticationRepository
import com.renvivel.passport.lib.components.Factory
import com.renvivel.passport.lib.domains.credential.data.Credential
import com.renvivel.passport.lib.domains.environnement.Environment
import com.renvivel.passport.lib.domains.session.data.AuthenticatedSession
import com.renvivel.passport.lib.domains.session.data.IdToken
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The passport library's rules that login (job 1) and authorization rest on, against the sign-in stand-in. */
class LibraryRulesTest : AppTest() {
    /**
     * Resolved once, on first use, so only tests that touch the properties look them up.
     */
    private val props by lazy { AuthenticationProperties.get(Environment.PRODUCTION).unsafeRight() }
    /**
     * URL-safe Base64 without '=' padding, the JWT segment encoding, used here to rebuild payloads
     * and signatures.
     */
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    /** What the sign-in stand-in answers to a code flow (the WebView's part done by hand): id_token, refresh_token... */
    private fun signIn(): JSONObject {
        // Evaluated only for its effect before any connection is opened; its value is discarded.
        standIns
        val page = URL("${props.oidcProviderAZCode}?client_id=${props.clientId}&response_type=code&redirect_uri=${props.redirectionScheme}")
            .openConnection() as HttpURLConnection
        // Set before getHeaderField connects: with redirects left unfollowed, the provider's
        // Location header stays readable and its code parameter can be taken from it.
        page.instanceFollowRedirects = false
        val code = Uri.parse(page.getHeaderField("Location")).getQueryParameter("code")!!
        // The token request repeats the client_id and redirect_uri of the first request alongside
        // the code.
        val form = mapOf("grant_type" to "authorization_code", "code" to code, "client_id" to props.clientId!!, "redirect_uri" to props.redirectionScheme!!)
        // The second element of the answer holds the body bytes, decoded into the token JSON.
        return JSONObject(String(HttpClient.postForm(props.oidcProviderToken!!, null, form).unsafeRunSync().second))
    }

    @Test
    fun idTokenNeedsTheKeySetsSignatureAndEveryRequiredClaim() {
        val idToken = signIn().getString("id_token")
        // A compact JWT splits into header, payload and signature; the signature is reattached
        // from idToken where a test needs it.
        val (header, payload, _) = idToken.split(".")
        val store = JSonWebKeyStore.create(HttpClient.get(props.jsonWebKeyStore!!, null).unsafeRunSync().second).unsafeRight()
        assertTrue(store.validateSignature(idToken).isRight())
        assertTrue(IdToken.create(JSonWebToken(idToken)).isRight())

        val claims = JSONObject(String(Base64.getUrlDecoder().decode(payload)))
        // The sub claim is replaced and the payload re-encoded, while the original signature is
        // kept, so the key set must reject it.
        val tampered = "$header.${b64.encodeToString(claims.put("sub", "someone.else").toString().toByteArray())}"
        assertTrue(store.validateSignature("$tampered.${idToken.substringAfterLast('.')}").isLeft())
        // A freshly generated 2048-bit RSA key, absent from the key set, signs the untouched
        // header and payload, so the signature must be refused.
        val foreign = Signature.getInstance("SHA256withRSA").run {
            initSign(KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().private)
            update("$header.$payload".toByteArray())
            "$header.$payload.${b64.encodeToString(sign())}"
        }
        assertTrue(store.validateSignature(foreign).isLeft())

        // claims still carries the changed sub from above; without pir_key as well, IdToken.create
        // must give a Left. The third segment is a bare "x".
        claims.remove("pir_key")
        assertTrue(IdToken.create(JSonWebToken("$header.${b64.encodeToString(claims.toString().toByteArray())}.x")).isLeft())
    }

    @Test
    fun sessionIsValidUntilThirtySecondsBeforeItsLeaseEnds() {
        val session = AuthenticatedSession.getSession(signIn().toString()).unsafeRight()
        val lease = session.totalDuration().value
        val now = System.currentTimeMillis()
        // localCreationDate is in milliseconds. With a 3600 s lease, 3569 s elapsed leaves 31 s,
        // which passes, while 3571 s elapsed leaves 29 s, which fails.
        assertTrue(session.copy(localCreationDate = now - (lease - 31) * 1000).checkValidity())
        assertFalse(session.copy(localCreationDate = now - (lease - 29) * 1000).checkValidity())
    }

    @Test
    fun storedRefreshTokenGivesANewSessionOnceAndAnUnknownOneFails() {
        val factory = Factory.get(app, Environment.PRODUCTION)
        // The repository's WebView callback throws, so any fallback to interactive login fails the
        // test.
        val service = factory.authentication { NetworkAuthenticationRepository.create(it.authenticationProperties, {}, { error("no WebView on refresh") }) }
        val credential = Credential.create(Credential.refresh(signIn().getString("refresh_token"), emptyList()))

        val (session, renewed) = service.authenticate(credential).unsafeRunSync()
        assertTrue(session.checkValidity() && factory.authenticationContext().isAuthenticated())
        // The returned credential must differ from the one sent, showing the refresh token was
        // replaced.
        assertNotEquals(credential, renewed)
        // The stand-in rotates refresh tokens: the one just used is now unknown.
        assertTrue(runCatching { service.authenticate(credential).unsafeRunSync() }.isFailure)
    }

    /**
     * Works only if use calls the callback before returning; otherwise result stays null and the
     * !! throws. Every outcome but onSuccess becomes a failure that getOrThrow rethrows.
     */
    private fun <M> SecurityService.material(use: (SecurityService, AuthenticationCallback<M>) -> Unit): M {
        var result: Result<M>? = null
        use(this, object : AuthenticationCallback<M> {
            override fun onSuccess(coreMaterial: M) { result = Result.success(coreMaterial) }
            override fun onFailure(message: String?) { result = Result.failure(Exception(message)) }
            override fun onCancel() { result = Result.failure(Exception("cancelled")) }
            override fun onHelp(helpCode: Int, helpString: String?) { result = Result.failure(Exception(helpString)) }
        })
        return result!!.getOrThrow()
    }

    @Test
    fun passwordEncryptsTheStoredCredentialAndOnlyThatPasswordReadsItBack() {
        val factory = Factory.get(app, Environment.PRODUCTION)
        val credential = Credential.create(Credential.refresh("refresh-1", listOf("sid=1")))
        // Encryption material from password "1234" protects the stored credential.
        val save = factory.passwordService("1234").material<EncryptionMaterial> { s, c -> s.save(c) }
        factory.credentials().set(save, credential).unsafeRunSync()
        assertTrue(factory.credentials().hasCredential().unsafeRunSync())

        // Each read builds a new password service; runCatching catches a failure from retrieval or
        // from get alike.
        fun read(password: String) = runCatching {
            factory.credentials().get(factory.passwordService(password).material<DecryptionMaterial> { s, c -> s.retrieve(c) }).unsafeRunSync()
        }
        assertEquals(credential, read("1234").getOrThrow())
        assertTrue(read("4321").isFailure)
    }
}
