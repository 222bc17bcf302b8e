package com.renvivel.common.storage.impl

import com.renvivel.common.storage.Setter

/** Tagging class */
class PersistentBytesSetter(b: Setter<ByteArray>) : Setter<ByteArray> by b
