/*
 * Mixes an Int with a salt or with another hash by multiplying and xor-ing.
 */
package arrow.typeclasses

const val defaultSalt = 142591788

public fun Int.hashWithSalt(salt: Int): Int =
  this.hashCode() xor (salt * 16777619)

public fun Int.combineHashes(h: Int): Int =
  this * 16777619 xor h
