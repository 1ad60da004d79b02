package cz.o2.smartbox.security.ecies

import org.spongycastle.crypto.engines.AESEngine
import org.spongycastle.crypto.modes.GCMBlockCipher

/**
 * AES in GCM mode: the authenticated cipher of the ECIES scheme, its tag taking the place of a
 * separate MAC.
 */
class AESGCMBlockCipher : GCMBlockCipher(AESEngine())
