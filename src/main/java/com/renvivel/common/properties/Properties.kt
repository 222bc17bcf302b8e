/*
 * Reads typed values out of a JSON configuration object by path. Each typed accessor pairs a
 * lambda that extracts one item from a JSONObject as an Either with getWithExtract. getWithExtract
 * walks Path.Step nodes through nested objects and applies the lambda at the final Path.Item,
 * turning any failure into null. The String overloads wrap the key as a single Path.Item, so they
 * read only top-level keys. The companion get loads a JSON resource from a per-environment folder
 * and hands the parsed Properties to a builder, returning any error in the Either.
 */
package com.renvivel.common.properties

import arrow.core.Either
import arrow.core.flatMap
import com.renvivel.common.extensions.JSON
import com.renvivel.common.extensions.ToEither
import com.renvivel.passport.lib.domains.environnement.Environment
import java.io.FileNotFoundException
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

class Properties(val initialProperties: JSONObject) {

    /**
     * The extractors take the object as a parameter rather than using initialProperties, so
     * getWithExtract can apply them at whatever nesting level the path reaches.
     */
    val booleanAt = { properties : JSONObject, item : String -> with(JSON) { properties.booleanAt(item) } }
    val doubleAt = { properties : JSONObject, item : String -> with(JSON) { properties.doubleAt(item) } }
    val longAt = { properties : JSONObject, item : String -> with(JSON) { properties.longAt(item) } }
    val stringAt = { properties : JSONObject, item : String -> with(JSON) { properties.stringAt(item) } }
    /**
     * The nested object is wrapped in a new Properties, so later lookups on the result are
     * relative to that object.
     */
    val propertiesAt = { properties : JSONObject, item : String ->
        with(JSON) { properties.objectAt(item).map { Properties(it) } }
    }
    /**
     * The result nests an Either inside the outer Either. A missing array makes the accessor
     * return null, while a failed conversion comes back as a Left.
     */
    val stringListAt = { properties : JSONObject, item : String ->
        with(JSON) { properties.arrayAt(item).map { it.toStringList() } }
    }

    val objectAt = { properties : JSONObject, item : String -> with(JSON) { properties.objectAt(item) } }
    val arrayAt = { properties : JSONObject, item : String -> with(JSON) { properties.arrayAt(item) } }


    /**
     * The whole string is one key and is not split, so "a.b" looks up a key literally named "a.b".
     */
    fun arrayAt(path: String): JSONArray? = getWithExtract(arrayAt, Path.Item(path), initialProperties)
    fun booleanAt(path: String): Boolean? = getWithExtract(booleanAt, Path.Item(path), initialProperties)
    fun doubleAt(path: String): Double? = getWithExtract(doubleAt, Path.Item(path), initialProperties)
    fun longAt(path: String): Long? = getWithExtract(longAt, Path.Item(path), initialProperties)
    fun objectAt(path: String): JSONObject? = getWithExtract(objectAt, Path.Item(path), initialProperties)
    fun propertiesAt(path: String): Properties? = getWithExtract(propertiesAt, Path.Item(path), initialProperties)
    fun stringAt(path: String): String? = getWithExtract(stringAt, Path.Item(path), initialProperties)
    fun stringListAt(path: String): Either<Throwable, List<String>>? = getWithExtract(stringListAt, Path.Item(path), initialProperties)

    override fun toString(): String = initialProperties.toString(0)

    fun arrayAt(path: Path): JSONArray? = getWithExtract(arrayAt, path, initialProperties)
    fun booleanAt(path: Path): Boolean? = getWithExtract(booleanAt, path, initialProperties)
    fun doubleAt(path: Path): Double? = getWithExtract(doubleAt, path, initialProperties)
    fun longAt(path: Path): Long? = getWithExtract(longAt, path, initialProperties)
    fun objectAt(path: Path): JSONObject? = getWithExtract(objectAt, path, initialProperties)
    fun propertiesAt(path: Path): Properties? = getWithExtract(propertiesAt, path, initialProperties)
    fun stringAt(path: Path): String? = getWithExtract(stringAt, path, initialProperties)
    fun stringListAt(path: Path): Either<Throwable, List<String>>? = getWithExtract(stringListAt, path, initialProperties)

    companion object {
        fun <A> get(environment: Environment, filename: String, builder: (Properties) -> A): Either<Throwable, A> {
            // The leading slash makes getResource resolve from the classpath root, in a folder
            // named by the environment's string form.
            val fullFilename = "/$environment/$filename"

            return ToEither {
                // A null resource becomes a FileNotFoundException that names the full path.
                Properties::class.java.getResource(fullFilename) ?: throw FileNotFoundException(fullFilename)
            }
                    .flatMap { resources: URL ->
                        JSON.objectFrom(resources).map { content ->
                            builder(Properties(content))
                        }
                    }
        }
    }

    // Follows the path through nested objects and extracts the last item; null if any step fails.
    fun <A> getWithExtract(function: (properties: JSONObject, item: String) -> Either<Throwable, A>,
                           path: Path,
                           obj: JSONObject): A? {
        // Each Step must name an object. For example, a Step "db" followed by an Item "port" reads
        // port inside db, and if db is missing or not an object the result is null.
        return when (path) {
            is Path.Item -> {
                // orNull drops the error, so a missing key and a value of the wrong type both give
                // null.
                function(obj, path.value).orNull()
            }

            is Path.Step -> objectAt(obj, path.value).fold({ null }, { getWithExtract(function, path.next, it) })
        }
    }
}
