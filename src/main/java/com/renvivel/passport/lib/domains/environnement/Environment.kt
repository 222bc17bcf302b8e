package com.renvivel.passport.lib.domains.environnement

/**
 * fromExternal matches external first, then the enum name.
 */
enum class Environment(val external: String) {
    PRODUCTION("production"),
    VALIDATION("validation");


    companion object {
        // Matches the external value first, then the enum name; anything else falls back to PRODUCTION.
        fun fromExternal(external: String): Environment = try {
            values().firstOrNull { it.external == external } ?: valueOf(external)
        } catch (cause: IllegalArgumentException) {
            PRODUCTION
        }
    }
}
