package com.renvivel.common.storage.impl

import com.renvivel.common.storage.Storage

/** Tagging class */
class PersistentBytesStorage(b: Storage<ByteArray?>) : Storage<ByteArray?> by b
