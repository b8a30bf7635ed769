/*
 * Holds two unrelated functions. apply reduces the result set collected by checkNeedToUpdate to
 * one answer. serializeParameters converts Tink HMAC parameters into a proto key-template
 * serialization carrying tag size, hash type, key size and output prefix type.
 */
package com.renvivel.perfectlib;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.HmacProtoSerialization;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKeyFormat;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import io.reactivex.functions.Function;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class ProductMaskHelper$$ExternalSyntheticLambda6 implements ParametersSerializer.ParametersSerializationFunction, Function {
    @Override
    public Object apply(Object obj) {
        // True when any feature type reported true; an empty set, from an empty feature-type list,
        // gives false.
        return ((Set) obj).contains(true);
    }

    @Override
    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        HmacParameters hmacParameters = (HmacParameters) parameters;
        KeyTemplate.Builder newBuilder = KeyTemplate.newBuilder();
        newBuilder.setTypeUrl$1("type.googleapis.com/google.crypto.tink.HmacKey");
        GeneratedMessageLite.Builder newBuilder2 = HmacKeyFormat.newBuilder();
        GeneratedMessageLite.Builder newBuilder3 = HmacParams.newBuilder();
        int tagSizeBytes = hmacParameters.tagSizeBytes;
        // Each copyOnWrite comes before a write to the builder's message, so messages already
        // built from this builder stay unchanged.
        newBuilder3.copyOnWrite();
        HmacParams._access$400((HmacParams) newBuilder3.instance, tagSizeBytes);
        HashType hashType = HmacProtoSerialization.HASH_TYPE_CONVERTER.toProtoEnum(hmacParameters.hashType);
        newBuilder3.copyOnWrite();
        HmacParams._access$200((HmacParams) newBuilder3.instance, hashType);
        HmacParams hmacParams = (HmacParams) newBuilder3.build$1();
        newBuilder2.copyOnWrite();
        HmacKeyFormat._access$100((HmacKeyFormat) newBuilder2.instance, hmacParams);
        int keySizeBytes = hmacParameters.keySizeBytes;
        newBuilder2.copyOnWrite();
        HmacKeyFormat._access$400((HmacKeyFormat) newBuilder2.instance, keySizeBytes);
        // The key format is stored in the template value as serialized bytes, not as a nested
        // message.
        newBuilder.setValue$1(((HmacKeyFormat) newBuilder2.build$1()).toByteString());
        // The parameters' variant is mapped to the proto output prefix type.
        newBuilder.setOutputPrefixType(HmacProtoSerialization.OUTPUT_PREFIX_TYPE_CONVERTER.toProtoEnum(hmacParameters.variant));
        return ProtoParametersSerialization.create(newBuilder.build$1());
    }
}
