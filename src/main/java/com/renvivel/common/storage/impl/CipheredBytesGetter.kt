package com.renvivel.common.storage.impl

import com.renvivel.common.storage.Getter

/** Tagging class */
class CipheredBytesGetter(b: Getter<ByteArray?>) : Getter<ByteArray?> by b
