/*
 * Base64 helpers built on Android's Base64 with NO_PADDING and returned as Either. String decoding
 * first maps URL-safe characters to the standard alphabet.
 */
package com.renvivel.common.extensions

import android.util.Base64
import arrow.core.Either

fun ByteArray.decodeBase64(): Either<Throwable, ByteArray> {
  return ToEither { Base64.decode(this, Base64.NO_PADDING) }
}

fun ByteArray.encodeBase64(): Either<Throwable, ByteArray> {
  return ToEither { Base64.encode(this, Base64.NO_PADDING) }
}

/**
 * Lets text in the URL-safe alphabet go to the standard decoder.
 */
fun String.urlDecode(): String {
  return this
      .replace('_', '/')
      .replace('-', '+')
}

fun String.decodeBase64(): Either<Throwable, String> {
  return this.urlDecode().run {
    val bytes: ByteArray = this.toByteArray(Charsets.UTF_8)
    return@run bytes.decodeBase64().map { String(it, Charsets.UTF_8) }
  }
}

fun String.encodeBase64(): Either<Throwable, String> {
  // Output uses the standard '+' and '/' alphabet. NO_WRAP is not set, so Android's encoder adds
  // line terminators.
  return ToEither { Base64.encode(this.toByteArray(Charsets.UTF_8), Base64.NO_PADDING).toString(charset = Charsets.UTF_8) }
}
