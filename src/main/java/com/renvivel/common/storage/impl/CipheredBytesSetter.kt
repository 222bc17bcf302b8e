package com.renvivel.common.storage.impl

import com.renvivel.common.storage.Setter

/** Tagging class */
class CipheredBytesSetter(b: Setter<ByteArray>) : Setter<ByteArray> by b
