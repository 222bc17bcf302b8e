package com.briviza.wayload.utils.helpers

import android.util.Base64
import com.briviza.wayload.model.remote.CertificateApiEntity
import java.security.KeyFactory
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * Builds the client for the M2M token server, which authenticates the machine by its TLS client
 * certificate: cer and ca are PEM X.509 certificates, key the PEM (PKCS#8) private key of cer.
 */
object NetworkHelper {

    fun generateHttpClientAccordingToCertificate(certificate: CertificateApiEntity?): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Without a certificate the client cannot authenticate, the server then refuses the call.
        certificate ?: return builder.build()

        val certificateFactory = CertificateFactory.getInstance("X.509")
        val chain = (listOf(certificateFactory.generateCertificate(certificate.cer.byteInputStream())) +
                certificateFactory.generateCertificates(certificate.ca.byteInputStream())).toTypedArray()
        val privateKey = KeyFactory.getInstance(chain[0].publicKey.algorithm)
            .generatePrivate(PKCS8EncodedKeySpec(decodePem(certificate.key)))

        val password = CharArray(0)
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            setKeyEntry("m2m", privateKey, password, chain)
        }
        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, password) }
        // The platform's own trust store checks the server.
        val trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.first { it is X509TrustManager } as X509TrustManager
        val sslContext = SSLContext.getInstance("TLS")
            .apply { init(keyManagerFactory.keyManagers, arrayOf(trustManager), null) }

        return builder.sslSocketFactory(sslContext.socketFactory, trustManager).build()
    }

    private fun decodePem(pem: String): ByteArray =
        Base64.decode(pem.lines().filterNot { it.startsWith("-----") }.joinToString(""), Base64.DEFAULT)
}
