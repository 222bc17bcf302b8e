package com.renvivel.common.serdes

import arrow.core.Either

/**
 * The interface for SerDes.
 */
interface Serdes<A> {

    /**
     * Serializes a value of type A to bytes, or gives a Throwable on failure.
     * @param value value to serialize.
     */
    fun serialize(value: A): Either<Throwable, ByteArray>

    /**
     * Deserializes bytes to a value of type A, or gives a Throwable on failure.
     * @param bytes data to deserialize as an array of bytes.
     */
    fun deserialize(bytes: ByteArray): Either<Throwable, A>
}
