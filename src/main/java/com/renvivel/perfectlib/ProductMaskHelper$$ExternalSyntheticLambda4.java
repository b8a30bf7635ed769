/*
 * Holds two unrelated functions. As an RxJava Function, apply is the per-feature-type step of
 * ProductMaskHelper.checkNeedToUpdate: it builds a product-list query for the type and pairs it
 * with a SeiReader function created with the same type. As a Tink key parser, parseKey turns a
 * proto serialization of an AES-CMAC key into a Tink AesCmacKey. It checks the type URL and key
 * version and derives the parameters from the stored key.
 */
package com.renvivel.perfectlib;

import androidx.media3.extractor.ts.SeiReader$$ExternalSyntheticLambda0;

import com.google.crypto.tink.KeysetHandle$$ExternalSyntheticBUOutline0;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.internal.AesCmacProtoSerialization;
import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductListResult;
import com.renvivel.perfectlib.ph.utility.networkcache.NetworkCacheRequests;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.t;
import com.pelteno.insider.a3;

import java.security.GeneralSecurityException;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public final class ProductMaskHelper$$ExternalSyntheticLambda4 implements KeyParser.KeyParsingFunction, Function {
    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        Log.println(3, "ProductMaskHelper", "[checkNeedToUpdate] query product list for featureType=" + str);
        Single<ProductListResult> productList = new NetworkCacheRequests.ProductListQuery(str).build();
        SeiReader$$ExternalSyntheticLambda0 checkProducts = new SeiReader$$ExternalSyntheticLambda0(str);
        t result = new t<>();
        result.a_6 = productList;
        result.b = checkProducts;
        return result;
    }

    @Override
    public a3 parseKey(Serialization serialization) throws GeneralSecurityException {
        ProtoKeySerialization key = (ProtoKeySerialization) serialization;
        // Any other type URL falls through to the wrong-type message at the end and yields null.
        if (key.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            try {
                AesCmacKey protoKey = AesCmacKey.parseFrom(key.value, ExtensionRegistryLite.getEmptyRegistry());
                // Only key version 0 is accepted. Other versions throw GeneralSecurityException,
                // which the catch below does not handle because it takes only parse and argument
                // errors.
                if (protoKey.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                AesCmacParameters.Builder builder = AesCmacParameters.builder();
                // The key size comes from the actual key bytes, so a 32-byte key gives parameters
                // with a 32-byte key size. The tag size comes from the stored params.
                builder.setKeySizeBytes(protoKey.getKeyValue().size());
                builder.setTagSizeBytes(protoKey.getParams().getTagSize());
                // The serialization's output prefix type decides the variant, and its
                // idRequirement is copied onto the key below.
                builder.variant = AesCmacProtoSerialization.toVariant(key.outputPrefixType);
                AesCmacParameters parameters = builder.build();
                com.google.crypto.tink.mac.AesCmacKey.Builder builder2 = new com.google.crypto.tink.mac.AesCmacKey.Builder();
                builder2.aesKeyBytes = null;
                builder2.idRequirement = null;
                builder2.parameters = parameters;
                byte[] byteArray = protoKey.getKeyValue().toByteArray();
                builder2.aesKeyBytes = new SecretBytes(Bytes.copyFrom(byteArray));
                builder2.idRequirement = key.idRequirement;
                return builder2.build();
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                KeysetHandle$$ExternalSyntheticBUOutline0.m("Parsing AesCmacKey failed");
                return null;
            }
        }
        Buffer$$ExternalSyntheticBUOutline0.m("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
        return null;
    }
}
