/*
 * Turns a legacy proto-serialized key into a DeterministicAead. It checks access to the
 * serialization, gets the bare primitive from the global key manager registry by type URL, and
 * derives the ciphertext prefix from the output prefix type and key ID. It then wraps the
 * primitive, prefix type and prefix in LegacyFullDeterministicAead.
 */
package com.zendevia.analyticsevents

import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead
import com.google.crypto.tink.internal.KeyManagerRegistry
import com.google.crypto.tink.internal.LegacyProtoKey
import com.google.crypto.tink.internal.OutputPrefixUtil
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.proto.OutputPrefixType
import com.pelteno.insider.a3
import java.security.GeneralSecurityException

class LegacyFullDeterministicAeadConstructor : PrimitiveConstructor.PrimitiveConstructionFunction {
    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(
        key: a3
    ): Any {
        // The cast throws ClassCastException for any key that is not a LegacyProtoKey, since only
        // that type provides the serialization read here.
        val serialization: ProtoKeySerialization = (key as LegacyProtoKey).serialization
        // Access is checked before any key bytes are handed to a key manager.
        LegacyProtoKey.throwIfMissingAccess(serialization)
        // Only the LEGACY, CRUNCHY and TINK branches below read this ID.
        val keyId = serialization.idRequirement
        val primitive = KeyManagerRegistry.GLOBAL_INSTANCE
            .getKeyManager(DeterministicAead::class.java, serialization.typeUrl)
            .getPrimitive(serialization.value) as DeterministicAead

        val identifier: ByteArray
        val outputPrefixType: OutputPrefixType = serialization.outputPrefixType
        // RAW keys get an empty prefix, so their output carries no key ID, while LEGACY and
        // CRUNCHY share the same legacy prefix built from the key ID.
        when (outputPrefixType) {
            // Both UNKNOWN_PREFIX and any unlisted enum value are rejected, so no primitive is
            // returned without a defined prefix.
            OutputPrefixType.UNKNOWN_PREFIX -> throw GeneralSecurityException("unknown output prefix type " + outputPrefixType.getNumber())
            OutputPrefixType.RAW -> identifier = OutputPrefixUtil.EMPTY_PREFIX.toByteArray()
            OutputPrefixType.LEGACY -> identifier =
                OutputPrefixUtil.getLegacyOutputPrefix(keyId).toByteArray()

            OutputPrefixType.CRUNCHY -> identifier =
                OutputPrefixUtil.getLegacyOutputPrefix(keyId).toByteArray()

            OutputPrefixType.TINK -> identifier =
                OutputPrefixUtil.getTinkOutputPrefix(keyId).toByteArray()

            else -> throw GeneralSecurityException("unknown output prefix type " + outputPrefixType.getNumber())
        }
        return LegacyFullDeterministicAead(
            primitive,
            outputPrefixType,
            identifier
        )
    }
}
