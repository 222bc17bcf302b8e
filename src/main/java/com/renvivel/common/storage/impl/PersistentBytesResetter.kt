package com.renvivel.common.storage.impl

import com.renvivel.common.storage.Resetter

/** Tagging class */
class PersistentBytesResetter(b: Resetter) : Resetter by b
