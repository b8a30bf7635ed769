// Pigeon API of the try-on plugin (perfect_lib), in the form of the tree's other Pigeon files.
// (errorClassName: PerfectLibError, dartPackageName: perfect_lib)
@file:Suppress("UNCHECKED_CAST", "ArrayInDataClass")

package unnamed

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Builds the success envelope: a one-element list holding the value, which is null for Unit
 * methods. log and logEvent below read replies the same way: one element means success.
 */
private fun wrapResult(result: Any?): List<Any?> {
  return listOf(result)
}

/**
 * Builds the error envelope of three elements: code, message and details. A PerfectLibError passes
 * its own fields through. Any other Throwable is described by its simple class name (for example
 * IllegalStateException), its toString, and a details string that joins its cause with the full
 * stack trace from Log.getStackTraceString.
 */
private fun wrapError(exception: Throwable): List<Any?> {
  if (exception is PerfectLibError) {
    return listOf(
      exception.code,
      exception.message,
      exception.details
    )
  } else {
    return listOf(
      exception.javaClass.simpleName,
      exception.toString(),
      "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
    )
  }
}

/**
 * Used when a send gets back something other than a list. The message quotes the channel name, and
 * details is an empty string.
 */
private fun createConnectionError(channelName: String): PerfectLibError {
  return PerfectLibError("channel-error",  "Unable to establish connection on channel: '$channelName'.", "")}

/**
 * Error class for passing custom error details to Flutter via a thrown PlatformException.
 */
class PerfectLibError (
  val code: String,
  override val message: String? = null,
  val details: Any? = null
) : Throwable()

/**
 * Each constant carries its wire number in raw. The codec writes raw and reads it back through
 * ofRaw, so the numbers, not the declaration order, must agree with the Dart side.
 */
enum class LogLevel(val raw: Int) {
  DEBUG(0),
  INFO(1),
  WARNING(2),
  ERROR(3);

  companion object {
    fun ofRaw(raw: Int): LogLevel? {
      // Searches the constants one by one. An unknown number such as 7 gives null instead of
      // throwing.
      return values().firstOrNull { it.raw == raw }
    }
  }
}

/**
 * Passed to preInit, isSyncRequired and syncWithServer to choose between the two device kinds. Raw
 * numbers 0 and 1 are what goes on the wire.
 */
enum class VTODevice(val raw: Int) {
  WATCH(0),
  RING(1);

  companion object {
    fun ofRaw(raw: Int): VTODevice? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}

/**
 * Used as VTOColor.colorOf to say which part a color applies to. It is encoded by raw like the
 * other enums.
 */
enum class ColorOf(val raw: Int) {
  WATCH_CASE(0),
  BAND(1);

  companion object {
    fun ofRaw(raw: Int): ColorOf? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}

/** Generated class from Pigeon that represents data sent in messages. */
data class VTOWatch (
  val name: String,
  val imageUrl: String? = null,
  val relatedGuids: List<String>
) {
  companion object {
    /**
     * Decodes the positional list written by toList: index 0 is name, 1 is imageUrl, 2 is
     * relatedGuids. A null or wrongly typed required field makes its cast throw. The List cast is
     * unchecked, so element types are not verified here.
     */
    fun fromList(pigeonVar_list: List<Any?>): VTOWatch {
      val name = pigeonVar_list[0] as String
      val imageUrl = pigeonVar_list[1] as String?
      val relatedGuids = pigeonVar_list[2] as List<String>
      return VTOWatch(name, imageUrl, relatedGuids)
    }
  }
  /**
   * The field order must match fromList and the Dart class, because fields travel by position, not
   * by name. The trailing comma adds no element.
   */
  fun toList(): List<Any?> {
    return listOf(
      name,
      imageUrl,
      relatedGuids,
    )
  }
}

/** Generated class from Pigeon that represents data sent in messages. */
data class VTOCase (
  val watchName: String,
  val size: String,
  val relatedGuids: List<String>
) {
  companion object {
    /**
     * Uses the same positional scheme: watchName, size, relatedGuids, and all three are required.
     */
    fun fromList(pigeonVar_list: List<Any?>): VTOCase {
      val watchName = pigeonVar_list[0] as String
      val size = pigeonVar_list[1] as String
      val relatedGuids = pigeonVar_list[2] as List<String>
      return VTOCase(watchName, size, relatedGuids)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      watchName,
      size,
      relatedGuids,
    )
  }
}

/** Generated class from Pigeon that represents data sent in messages. */
data class VTOBand (
  val name: String,
  val watchName: String,
  val relatedGuids: List<String>,
  val caseSize: String,
  val caseColorName: String? = null,
  val colorName: String? = null,
  val imageUrl: String? = null
) {
  companion object {
    /**
     * Reads seven positions in constructor order. Indices 0 to 3 are required, while
     * caseColorName, colorName and imageUrl at 4 to 6 may be null.
     */
    fun fromList(pigeonVar_list: List<Any?>): VTOBand {
      val name = pigeonVar_list[0] as String
      val watchName = pigeonVar_list[1] as String
      val relatedGuids = pigeonVar_list[2] as List<String>
      val caseSize = pigeonVar_list[3] as String
      val caseColorName = pigeonVar_list[4] as String?
      val colorName = pigeonVar_list[5] as String?
      val imageUrl = pigeonVar_list[6] as String?
      return VTOBand(name, watchName, relatedGuids, caseSize, caseColorName, colorName, imageUrl)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      name,
      watchName,
      relatedGuids,
      caseSize,
      caseColorName,
      colorName,
      imageUrl,
    )
  }
}

/** Generated class from Pigeon that represents data sent in messages. */
data class VTOColor (
  val guids: List<String>,
  val watchName: String? = null,
  val caseSize: String? = null,
  val bandName: String? = null,
  val color: String,
  val name: String,
  val caseColorName: String? = null,
  val colorOf: ColorOf? = null
) {
  companion object {
    /**
     * Required and optional fields are interleaved: guids, color and name at indices 0, 4 and 5
     * must be present, and the rest may be null. colorOf at index 7 already arrives as a ColorOf,
     * because the codec decodes nested values by their own type byte before this list is handed
     * over.
     */
    fun fromList(pigeonVar_list: List<Any?>): VTOColor {
      val guids = pigeonVar_list[0] as List<String>
      val watchName = pigeonVar_list[1] as String?
      val caseSize = pigeonVar_list[2] as String?
      val bandName = pigeonVar_list[3] as String?
      val color = pigeonVar_list[4] as String
      val name = pigeonVar_list[5] as String
      val caseColorName = pigeonVar_list[6] as String?
      val colorOf = pigeonVar_list[7] as ColorOf?
      return VTOColor(guids, watchName, caseSize, bandName, color, name, caseColorName, colorOf)
    }
  }
  /**
   * colorOf goes into the list as the enum itself. writeValue then walks the list and tags that
   * element with byte 131 and its raw number.
   */
  fun toList(): List<Any?> {
    return listOf(
      guids,
      watchName,
      caseSize,
      bandName,
      color,
      name,
      caseColorName,
      colorOf,
    )
  }
}

/** Generated class from Pigeon that represents data sent in messages. */
data class VTORing (
  val guid: String,
  val color: String,
  val colorId: String,
  val colorName: String
) {
  companion object {
    /**
     * All four ring fields are required strings.
     */
    fun fromList(pigeonVar_list: List<Any?>): VTORing {
      val guid = pigeonVar_list[0] as String
      val color = pigeonVar_list[1] as String
      val colorId = pigeonVar_list[2] as String
      val colorName = pigeonVar_list[3] as String
      return VTORing(guid, color, colorId, colorName)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      guid,
      color,
      colorId,
      colorName,
    )
  }
}

/** Generated class from Pigeon that represents data sent in messages. */
data class VTOProduct (
  val guid: String,
  val name: String,
  val price: Double
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): VTOProduct {
      val guid = pigeonVar_list[0] as String
      val name = pigeonVar_list[1] as String
      // price must decode as a Double. A value written as an integer would decode as Int or Long,
      // and this cast would fail.
      val price = pigeonVar_list[2] as Double
      return VTOProduct(guid, name, price)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      guid,
      name,
      price,
    )
  }
}

/**
 * Extends the standard codec with one type byte per custom class, 129 to 137, above the bytes the
 * standard codec uses for its own types. writeValue and readValueOfType must use the same byte for
 * each class, and so must the Dart codec.
 */
private open class PerfectLibPigeonCodec : StandardMessageCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    // Each custom branch first reads the nested payload with the standard reader and then rebuilds
    // the object: enums from their raw Int, data classes from their list. A null payload gives
    // null. Any other type byte falls through to the standard types.
    return when (type) {
      129.toByte() -> {
        // The enum branches cast with as Int?, which throws on a non-Int payload. The list
        // branches below use as?, which yields null for a non-list instead.
        return (readValue(buffer) as Int?)?.let {
          LogLevel.ofRaw(it)
        }
      }
      130.toByte() -> {
        return (readValue(buffer) as Int?)?.let {
          VTODevice.ofRaw(it)
        }
      }
      131.toByte() -> {
        return (readValue(buffer) as Int?)?.let {
          ColorOf.ofRaw(it)
        }
      }
      132.toByte() -> {
        // A payload that is not a list decodes to null here rather than throwing.
        return (readValue(buffer) as? List<Any?>)?.let {
          VTOWatch.fromList(it)
        }
      }
      133.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          VTOCase.fromList(it)
        }
      }
      134.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          VTOBand.fromList(it)
        }
      }
      135.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          VTOColor.fromList(it)
        }
      }
      136.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          VTORing.fromList(it)
        }
      }
      137.toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          VTOProduct.fromList(it)
        }
      }
      else -> super.readValueOfType(type, buffer)
    }
  }
  /**
   * Tags each custom value with its type byte and then writes its payload through writeValue
   * again. An enum becomes its byte followed by a standard Int, and a data class becomes its byte
   * followed by a standard list. For example, VTODevice.RING is written as byte 130 and then the
   * Int 1, and a VTOProduct as byte 137 and then the list of guid, name and price.
   */
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
    when (value) {
      is LogLevel -> {
        stream.write(129)
        writeValue(stream, value.raw)
      }
      is VTODevice -> {
        stream.write(130)
        writeValue(stream, value.raw)
      }
      is ColorOf -> {
        stream.write(131)
        writeValue(stream, value.raw)
      }
      is VTOWatch -> {
        stream.write(132)
        writeValue(stream, value.toList())
      }
      is VTOCase -> {
        stream.write(133)
        writeValue(stream, value.toList())
      }
      is VTOBand -> {
        stream.write(134)
        writeValue(stream, value.toList())
      }
      is VTOColor -> {
        stream.write(135)
        writeValue(stream, value.toList())
      }
      is VTORing -> {
        stream.write(136)
        writeValue(stream, value.toList())
      }
      is VTOProduct -> {
        stream.write(137)
        writeValue(stream, value.toList())
      }
      else -> super.writeValue(stream, value)
    }
  }
}

/** Generated interface from Pigeon that represents a handler of messages from Flutter. */
interface PerfectLibPlugin {
  /**
   * In setUp, the methods without a callback are run inside try: after the call returns, the reply
   * is a one-null list, or wrapError's three-element list if the call threw.
   */
  fun setUITexts(textMap: Map<String, String>)
  fun setUIColorsLight(uiColorMap: Map<String, String>)
  fun setUIColorsDark(uiColorMap: Map<String, String>)
  fun preInit(vtoDevice: VTODevice, enableDarkTheme: Boolean)
  /**
   * The methods that take a callback reply only when the callback is invoked, so an implementation
   * must call it exactly once and report failure through Result.failure. The call itself is not
   * wrapped in try.
   */
  fun openVTO(productId: String?, isRtl: Boolean, pageSource: String?, callback: (Result<Unit>) -> Unit)
  fun setWatchData(watchList: List<VTOWatch>, caseList: List<VTOCase>, colorList: List<VTOColor>, bandList: List<VTOBand>)
  fun setRingData(ringList: List<VTORing>)
  fun isSyncRequired(vtoDevice: VTODevice, callback: (Result<Boolean>) -> Unit)
  fun syncWithServer(vtoDevice: VTODevice, callback: (Result<Unit>) -> Unit)
  fun getWatches(callback: (Result<List<VTOProduct>>) -> Unit)
  fun getRings(callback: (Result<List<VTOProduct>>) -> Unit)
  /**
   * apiKey and productPATH are required strings, and both flags are required.
   */
  fun initialisePerfectSDK(apiKey: String, productPATH: String, isDebugMode: Boolean, isUAT: Boolean, callback: (Result<Unit>) -> Unit)

  companion object {
    /** The codec used by PerfectLibPlugin. */
    val codec: MessageCodec<Any?> by lazy {
      // Created on first use and shared by every channel that setUp binds.
      PerfectLibPigeonCodec()
    }
    /** Sets up an instance of `PerfectLibPlugin` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: PerfectLibPlugin?, messageChannelSuffix: String = "") {
      // A non-empty suffix is joined with a dot, so suffix "a" makes the names end in
      // ".setUITexts.a", ".openVTO.a" and so on. An empty suffix leaves the base names, which lets
      // separate instances share one messenger under distinct names.
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      // Each run block binds one channel. With a null api the handler is cleared instead, so
      // setUp(messenger, null) detaches whatever instance was bound before.
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.setUITexts$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // Arguments arrive as a positional list in the Dart method's parameter order. Index 0
            // is the text map, and this cast does not check its key and value types.
            val textMapArg = args[0] as Map<String, String>
            val wrapped: List<Any?> = try {
              api.setUITexts(textMapArg)
              // A Unit method replies with a one-element list of null, the same envelope
              // wrapResult(null) builds.
              listOf(null)
            } catch (exception: Throwable) {
              wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        // Same shape as setUITexts, for the light-theme color map.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.setUIColorsLight$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val uiColorMapArg = args[0] as Map<String, String>
            val wrapped: List<Any?> = try {
              api.setUIColorsLight(uiColorMapArg)
              listOf(null)
            } catch (exception: Throwable) {
              wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        // Same shape again, for the dark-theme color map.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.setUIColorsDark$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val uiColorMapArg = args[0] as Map<String, String>
            val wrapped: List<Any?> = try {
              api.setUIColorsDark(uiColorMapArg)
              listOf(null)
            } catch (exception: Throwable) {
              wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.preInit$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The codec has already turned type byte 130 into a VTODevice. An unknown raw number
            // decodes as null, and this non-null cast then throws before the try below is reached.
            val vtoDeviceArg = args[0] as VTODevice
            val enableDarkThemeArg = args[1] as Boolean
            val wrapped: List<Any?> = try {
              api.preInit(vtoDeviceArg, enableDarkThemeArg)
              listOf(null)
            } catch (exception: Throwable) {
              wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.openVTO$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // productId and pageSource may be null, while isRtl at index 1 is required.
            val productIdArg = args[0] as String?
            val isRtlArg = args[1] as Boolean
            val pageSourceArg = args[2] as String?
            api.openVTO(productIdArg, isRtlArg, pageSourceArg) { result: Result<Unit> ->
              val error = result.exceptionOrNull()
              // The reply is sent from the callback, whenever the implementation calls it. A
              // failure becomes the three-element error list, and a success becomes the one-null
              // list.
              if (error != null) {
                reply.reply(wrapError(error))
              } else {
                reply.reply(wrapResult(null))
              }
            }
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.setWatchData$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The four lists come in the fixed order watches, cases, colors, bands. Their elements
            // are already data classes, rebuilt by the codec from type bytes 132 to 135.
            val watchListArg = args[0] as List<VTOWatch>
            val caseListArg = args[1] as List<VTOCase>
            val colorListArg = args[2] as List<VTOColor>
            val bandListArg = args[3] as List<VTOBand>
            val wrapped: List<Any?> = try {
              api.setWatchData(watchListArg, caseListArg, colorListArg, bandListArg)
              listOf(null)
            } catch (exception: Throwable) {
              wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.setRingData$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // Each ring element was rebuilt by the codec from type byte 136.
            val ringListArg = args[0] as List<VTORing>
            val wrapped: List<Any?> = try {
              api.setRingData(ringListArg)
              listOf(null)
            } catch (exception: Throwable) {
              wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.isSyncRequired$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val vtoDeviceArg = args[0] as VTODevice
            api.isSyncRequired(vtoDeviceArg) { result: Result<Boolean> ->
              val error = result.exceptionOrNull()
              if (error != null) {
                reply.reply(wrapError(error))
              } else {
                // The failure case is handled above, so getOrNull here returns the Boolean result
                // itself.
                reply.reply(wrapResult(result.getOrNull()))
              }
            }
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.syncWithServer$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val vtoDeviceArg = args[0] as VTODevice
            api.syncWithServer(vtoDeviceArg) { result: Result<Unit> ->
              val error = result.exceptionOrNull()
              if (error != null) {
                reply.reply(wrapError(error))
              } else {
                reply.reply(wrapResult(null))
              }
            }
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.getWatches$separatedMessageChannelSuffix", codec)
        if (api != null) {
          // This method takes no arguments, so the incoming message is ignored.
          channel.setMessageHandler { _, reply ->
            api.getWatches { result: Result<List<VTOProduct>> ->
              val error = result.exceptionOrNull()
              if (error != null) {
                reply.reply(wrapError(error))
              } else {
                // The product list is sent as it is, and each VTOProduct inside it is written with
                // type byte 137.
                reply.reply(wrapResult(result.getOrNull()))
              }
            }
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.getRings$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { _, reply ->
            api.getRings { result: Result<List<VTOProduct>> ->
              val error = result.exceptionOrNull()
              if (error != null) {
                reply.reply(wrapError(error))
              } else {
                reply.reply(wrapResult(result.getOrNull()))
              }
            }
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.perfect_lib.PerfectLibPlugin.initialisePerfectSDK$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val apiKeyArg = args[0] as String
            val productPATHArg = args[1] as String
            val isDebugModeArg = args[2] as Boolean
            // There are four required positional arguments, with isUAT at index 3.
            val isUATArg = args[3] as Boolean
            api.initialisePerfectSDK(apiKeyArg, productPATHArg, isDebugModeArg, isUATArg) { result: Result<Unit> ->
              val error = result.exceptionOrNull()
              if (error != null) {
                reply.reply(wrapError(error))
              } else {
                reply.reply(wrapResult(null))
              }
            }
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
/** Generated class from Pigeon that represents Flutter messages that can be called from Kotlin. */
class PerfectLibLogger(private val binaryMessenger: BinaryMessenger, private val messageChannelSuffix: String = "") {
  companion object {
    /** The codec used by PerfectLibLogger. */
    val codec: MessageCodec<Any?> by lazy {
      // A separate lazily built codec of the same class as the plugin's, so both encode
      // identically.
      PerfectLibPigeonCodec()
    }
  }
  /**
   * Sends the level and message as a two-element list, with the level tagged by byte 129. The
   * callback gets success for a one-element reply, a PerfectLibError built from code, message and
   * details for a longer one, and a channel-error failure naming this channel for anything that is
   * not a list.
   */
  fun log(levelArg: LogLevel, messageArg: String, callback: (Result<Unit>) -> Unit)
{
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.perfect_lib.PerfectLibLogger.log$separatedMessageChannelSuffix"
    // Creates a new channel object on each call. The channel name alone ties it to the Dart
    // handler.
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    channel.send(listOf(levelArg, messageArg)) {
      if (it is List<*>) {
        // Only the size decides the outcome, so a success reply must have exactly one element and
        // an error reply must have three.
        if (it.size > 1) {
          callback(Result.failure(PerfectLibError(it[0] as String, it[1] as String, it[2] as String?)))
        } else {
          callback(Result.success(Unit))
        }
      } else {
        callback(Result.failure(createConnectionError(channelName)))
      }
    }
  }
}
/** Generated class from Pigeon that represents Flutter messages that can be called from Kotlin. */
class EventLogger(private val binaryMessenger: BinaryMessenger, private val messageChannelSuffix: String = "") {
  companion object {
    /** The codec used by EventLogger. */
    val codec: MessageCodec<Any?> by lazy {
      // Another separate instance of the same codec class, so event payloads encode exactly like
      // the logger's.
      PerfectLibPigeonCodec()
    }
  }
  fun logEvent(nameArg: String, propertiesArg: Map<String, String>, callback: (Result<Unit>) -> Unit)
{
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.perfect_lib.EventLogger.logEvent$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    // Uses the same reply handling as log, sending the event name and its map of string properties
    // as a two-element list.
    channel.send(listOf(nameArg, propertiesArg)) {
      if (it is List<*>) {
        if (it.size > 1) {
          callback(Result.failure(PerfectLibError(it[0] as String, it[1] as String, it[2] as String?)))
        } else {
          callback(Result.success(Unit))
        }
      } else {
        callback(Result.failure(createConnectionError(channelName)))
      }
    }
  }
}
