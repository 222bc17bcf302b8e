/*
 * Extension helpers that run org.json lookups and parsing through ToEither and return
 * Either<Throwable, _>, so callers can chain them with map and flatMap. The element getters feed
 * toList, which joins per-index results with collectRight; the parse functions turn text or a URL
 * body into a root object or array.
 */
package com.renvivel.common.extensions

import arrow.core.Either
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

object JSON {
  fun JSONArray.objectAt(i: Int): Either<Throwable, JSONObject> {
    return ToEither { getJSONObject(i) }
  }

  fun JSONArray.stringAt(i: Int): Either<Throwable, String> {
    return ToEither { getString(i) }
  }

  fun JSONObject.objectAt(name: String): Either<Throwable, JSONObject> {
    return ToEither { getJSONObject(name) }
  }

  fun JSONObject.arrayAt(name: String): Either<Throwable, JSONArray> {
    return ToEither { getJSONArray(name) }
  }

  fun JSONObject.stringAt(name: String): Either<Throwable, String> {
    return ToEither { getString(name) }
  }

  fun JSONObject.booleanAt(name: String): Either<Throwable, Boolean> {
    return ToEither { getBoolean(name) }
  }

  fun JSONObject.doubleAt(name: String): Either<Throwable, Double> {
    return ToEither { getDouble(name) }
  }

  fun JSONObject.longAt(name: String): Either<Throwable, Long> {
    return ToEither { getLong(name) }
  }

  /**
   * Calls f on every index first, then collectRight folds the results into one Either: an empty
   * array gives a Right empty list, and any Left makes the whole result a Left.
   */
  fun <A> JSONArray.toList(f: (JSONArray, Int) -> Either<Throwable, A>): Either<Throwable, List<A>> {
    return (0 until length())
        .toList()
        .map { f(this, it) }
        .collectRight()
  }

  fun JSONArray.toStringList(): Either<Throwable, List<String>> = toList { _, i -> this.stringAt(i) }

  fun arrayFrom(value: String): Either<Throwable, JSONArray> {
    return ToEither { JSONArray(value) }
  }

  fun objectFrom(value: String): Either<Throwable, JSONObject> {
    return ToEither { JSONObject(value) }
  }

  fun objectFrom(value: URL): Either<Throwable, JSONObject> {
    // readText reads the whole response body from the URL in a blocking call before parsing.
    return ToEither { JSONObject(value.readText()) }
  }
}
