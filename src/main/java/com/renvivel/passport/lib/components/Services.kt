package com.renvivel.passport.lib.components

class Services(val services: MutableMap<Class<*>, Any> = mutableMapOf()) {

    // Returns the instance cached for M, building and caching it when absent
    inline operator fun <reified M : Any> invoke(builder: () -> M): M {
        // Keyed by class, so each type holds at most one instance.
        return services[M::class.java] as? M ?: builder().also { services[M::class.java] = it }
    }

}
