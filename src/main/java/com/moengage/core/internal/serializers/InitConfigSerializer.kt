/*
 * Converts InitConfig to and from a structured serialized form, field by field, with
 * kotlinx.serialization. The descriptor declares sixteen elements at indices 0 to 15. deserialize
 * and serialize map each index to the same InitConfig property and nested serializer, so the
 * descriptor order, the when branches and the encode calls must stay in step. Decoding starts from
 * a new InitConfig and overwrites only the fields present in the input. Encoding writes all
 * sixteen elements in index order.
 */
package com.moengage.core.internal.serializers

import com.moengage.core.DataCenter
import com.moengage.core.config.CardConfig
import com.moengage.core.config.DataSyncConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NetworkRequestConfig
import com.moengage.core.config.ProjectConfig
import com.moengage.core.config.PushConfig
import com.moengage.core.config.RttConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.config.TrackingOptOutConfig
import com.moengage.core.config.UserRegistrationConfig
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.model.initialisation.InitialisationConfigSource
import com.moengage.core.model.IntegrationPartner
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class InitConfigSerializer : KSerializer<InitConfig> {

    /**
     * An element's position in this list is its index below: "inApp" is the eighth entry, so it is
     * index 7 in both deserialize and serialize. Inserting an element in the middle shifts every
     * later index, and both methods would then need the same shift.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "InitConfig",
        typeParameters = *emptyArray(),
        builderAction = {
            element<String>("appId")
            element<DataCenter>("dataCenter")
            element<CardConfig>("cardConfig")
            element<PushConfig>("push")
            element<LogConfig>("log")
            element<TrackingOptOutConfig>("trackingOptOut")
            element<RttConfig>("rtt")
            element<InAppConfig>("inApp")
            element<DataSyncConfig>("dataSync")
            element<String>("integrationPartner", isOptional = true)
            element<StorageSecurityConfig>("storageSecurityConfig")
            element<NetworkRequestConfig>("networkRequestConfig")
            element<UserRegistrationConfig>("userRegistrationConfig")
            element<MoEngageEnvironmentConfig>("environmentConfig")
            element<InitialisationConfigSource>("source")
            element<ProjectConfig>("projectConfig")
        })

    /**
     * Reads elements in whatever order the decoder reports them until DECODE_DONE; each index seen
     * replaces the matching value on the config.
     */
    override fun deserialize(decoder: Decoder): InitConfig {
        // Starts from a freshly built config, so any element missing from the input keeps the
        // value InitConfig gives it on construction.
        val initConfig = InitConfig("")
        val dataInput = decoder.beginStructure(descriptor)
        // The label lets the DECODE_DONE branch leave the while loop itself, not just the when.
        loop@ while (true) {
            // An index with no branch below matches nothing and is skipped, and the loop then asks
            // the decoder for the next index.
            when (val index = dataInput.decodeElementIndex(descriptor)) {
                0 -> initConfig.appId = dataInput.decodeStringElement(descriptor, index)
                1 -> initConfig.dataCenter =
                    dataInput.decodeSerializableElement(descriptor, index, DataCenter.serializer())

                2 -> initConfig.cardConfig =
                    dataInput.decodeSerializableElement(descriptor, index, CardConfig.serializer())

                3 -> initConfig.push =
                    dataInput.decodeSerializableElement(descriptor, index, PushConfig.serializer())

                4 -> initConfig.log =
                    dataInput.decodeSerializableElement(descriptor, index, LogConfig.serializer())

                5 -> initConfig.trackingOptOut = dataInput.decodeSerializableElement(
                    descriptor,
                    index,
                    TrackingOptOutConfig.serializer()
                )

                6 -> initConfig.rtt =
                    dataInput.decodeSerializableElement(descriptor, index, RttConfig.serializer())

                7 -> initConfig.inApp =
                    dataInput.decodeSerializableElement(descriptor, index, InAppConfig.serializer())

                8 -> initConfig.dataSync = dataInput.decodeSerializableElement(
                    descriptor,
                    index,
                    DataSyncConfig.serializer()
                )

                // Decoded with a nullable serializer, so an explicit null in the input sets
                // integrationPartner to null. The element is optional in the descriptor, so it may
                // also be absent and keep its initial value.
                9 -> initConfig.integrationPartner = dataInput.decodeSerializableElement(
                    descriptor, index, IntegrationPartner.serializer().nullable
                )

                10 -> initConfig.storageSecurityConfig = dataInput.decodeSerializableElement(
                    descriptor,
                    index,
                    StorageSecurityConfig.serializer()
                )

                11 -> initConfig.networkRequestConfig = dataInput.decodeSerializableElement(
                    descriptor,
                    index,
                    NetworkRequestConfig.serializer()
                )

                12 -> initConfig.userRegistrationConfig = dataInput.decodeSerializableElement(
                    descriptor,
                    index,
                    UserRegistrationConfig.serializer()
                )

                13 -> initConfig.environmentConfig = dataInput.decodeSerializableElement(
                    descriptor,
                    index,
                    MoEngageEnvironmentConfig.serializer()
                )

                14 -> initConfig.source = dataInput.decodeSerializableElement(
                    descriptor,
                    index,
                    InitialisationConfigSource.serializer()
                )

                15 -> initConfig.projectConfig =
                    dataInput.decodeSerializableElement(descriptor, index, ProjectConfig.serializer())

                // The decoder returns DECODE_DONE once it has no more elements to report, which
                // ends the loop.
                CompositeDecoder.DECODE_DONE -> break@loop
            }
        }
        // Must follow the loop to close the structure opened by beginStructure, so the format can
        // finish reading the object's end.
        dataInput.endStructure(descriptor)
        return initConfig
    }

    /**
     * Writes every element in index order, using the same serializer per index as deserialize, so
     * output that is read back restores each field.
     */
    override fun serialize(encoder: Encoder, value: InitConfig) {
        val dataOutput = encoder.beginStructure(descriptor)
        dataOutput.encodeStringElement(descriptor, 0, value.appId)
        dataOutput.encodeSerializableElement(descriptor, 1, DataCenter.serializer(), value.dataCenter)
        dataOutput.encodeSerializableElement(descriptor, 2, CardConfig.serializer(), value.cardConfig)
        dataOutput.encodeSerializableElement(descriptor, 3, PushConfig.serializer(), value.push)
        dataOutput.encodeSerializableElement(descriptor, 4, LogConfig.serializer(), value.log)
        dataOutput.encodeSerializableElement(descriptor, 5, TrackingOptOutConfig.serializer(), value.trackingOptOut)
        dataOutput.encodeSerializableElement(descriptor, 6, RttConfig.serializer(), value.rtt)
        dataOutput.encodeSerializableElement(descriptor, 7, InAppConfig.serializer(), value.inApp)
        dataOutput.encodeSerializableElement(descriptor, 8, DataSyncConfig.serializer(), value.dataSync)
        // The nullable serializer lets a null integrationPartner be written as an explicit null
        // rather than failing.
        dataOutput.encodeSerializableElement(descriptor, 9, IntegrationPartner.serializer().nullable, value.integrationPartner)
        dataOutput.encodeSerializableElement(descriptor, 10, StorageSecurityConfig.serializer(), value.storageSecurityConfig)
        dataOutput.encodeSerializableElement(descriptor, 11, NetworkRequestConfig.serializer(), value.networkRequestConfig)
        dataOutput.encodeSerializableElement(descriptor, 12, UserRegistrationConfig.serializer(), value.userRegistrationConfig)
        dataOutput.encodeSerializableElement(descriptor, 13, MoEngageEnvironmentConfig.serializer(), value.environmentConfig)
        dataOutput.encodeSerializableElement(descriptor, 14, InitialisationConfigSource.serializer(), value.source)
        dataOutput.encodeSerializableElement(descriptor, 15, ProjectConfig.serializer(), value.projectConfig)
        // Closes the structure opened by beginStructure; every encode call must come before it.
        dataOutput.endStructure(descriptor)
    }
}
