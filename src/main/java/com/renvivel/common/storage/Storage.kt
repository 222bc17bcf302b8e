/*
 * Joins Setter and Getter for one type E, so a single object both reads and writes.
 */
package com.renvivel.common.storage

interface Storage<E> : Setter<E>, Getter<E>
