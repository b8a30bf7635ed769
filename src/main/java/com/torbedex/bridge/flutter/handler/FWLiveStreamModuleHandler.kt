/*
 * Forwards livestream activity from the SDK to Dart over one method channel, and lets Dart choose
 * which of it to receive. Init installs an interaction listener. Its giveaway, poll, question,
 * like and chat callbacks each build the livestream details through eventDetails and eventMap,
 * then send them. The three Set…Enabled calls install or remove one listener each for link and
 * terms taps, and these send title, url and the video's playback map through send. Every call
 * first needs FireworkSdk.livestream, so nothing is set up before the SDK is started.
 */
package com.torbedex.bridge.flutter.handler

import com.torbedex.bridge.flutter.models.FWLiveStreamModuleCallMethod
import com.torbedex.bridge.flutter.utils.FWEventUtils
import com.torbedex.bridge.models.FWLiveStreamEventDetailsModel
import com.torbedex.bridge.models.FWLiveStreamMessageDetailsModel
import com.torbedex.bridge.models.enums.FWLiveStreamEventName
import com.torbedex.bridge.utils.FWModelUtils
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.player.pager.livestreamplayer.internal.widget.WidgetType
import com.zendevia.sdk.FireworkSdk
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/**
 * Handles the live stream module's channel (`FWChannelName.FireworkLiveStreamModule`): the viewer's
 * interactions in a livestream (giveaway, poll, question, chat, like) and the link and terms taps
 * Dart handles itself, all sent to Dart on [methodChannel]. The SDK goes on with its own handling
 * of each interaction.
 */
internal class FWLiveStreamModuleHandler(private val methodChannel: MethodChannel?) : MethodCallHandler {

  override fun onMethodCall(call: MethodCall, result: Result) {
    val livestream = FireworkSdk.livestream
    // Checked before the method name, so while the livestream is absent even an unknown method
    // gets this error rather than notImplemented.
    if (livestream == null) {
      result.error("SDK_NOT_INITIALIZED", "The video SDK is not started", null)
      return
    }
    // Only a Boolean true enables; false, null or any other value makes the Set…Enabled branches
    // pass null instead of a listener.
    val enabled = call.arguments == true
    when (call.method) {
      FWLiveStreamModuleCallMethod.Init.rawValue -> {
        // Each Init call installs a fresh listener in place of the previous one.
        livestream.setOnInteractionListener(InteractionListener())
        result.success(null)
      }

      FWLiveStreamModuleCallMethod.SetCustomLinkInteractionClickEnabled.rawValue -> {
        // When disabled, null goes in place of a listener, so no link tap reaches Dart from this
        // handler.
        livestream.setOnLinkClicked(
          if (enabled) {
            object : Livestream.OnLinkClickListener {
              override fun onLinkClick(title: String?, url: String?, videoInfo: VideoInfo) =
                send(FWLiveStreamEventName.LinkInteractionClick, title, url, videoInfo)
            }
          } else {
            null
          },
        )
        result.success(null)
      }

      FWLiveStreamModuleCallMethod.SetCustomGiveawayTermsAndConditionsClickEnabled.rawValue -> {
        livestream.setOnGiveawayTermsAndConditionsClickListener(
          if (enabled) {
            object : Livestream.OnGiveawayTermsAndConditionsClickListener {
              /**
               * The widget type is not forwarded; Dart gets the same title, url and video payload
               * as for a link tap.
               */
              override fun onGiveawayTermsAndConditionsClick(type: WidgetType, title: String, url: String?, videoInfo: VideoInfo) =
                send(FWLiveStreamEventName.GiveawayTermsAndConditionsClick, title, url, videoInfo)
            }
          } else {
            null
          },
        )
        result.success(null)
      }

      FWLiveStreamModuleCallMethod.SetCustomQuestionTermsAndConditionsClickEnabled.rawValue -> {
        livestream.setOnQuestionTermsAndConditionsClickListener(
          if (enabled) {
            object : Livestream.OnQuestionTermsAndConditionsClickListener {
              override fun onQuestionTermsAndConditionsClick(title: String, url: String?, videoInfo: VideoInfo) =
                send(FWLiveStreamEventName.QuestionTermsAndConditionsClick, title, url, videoInfo)
            }
          } else {
            null
          },
        )
        result.success(null)
      }

      else -> result.notImplemented()
    }
  }

  /**
   * Sends the event under its raw name with title and url, either of which may be null, plus the
   * video's playback details under "video".
   */
  private fun send(event: FWLiveStreamEventName, title: String?, url: String?, videoInfo: VideoInfo) {
    FWEventUtils.sendEvent(methodChannel, event.rawValue, mapOf("title" to title, "url" to url, "video" to videoMap(videoInfo)))
  }

  /** Each interaction goes to Dart; false: the SDK handles it as usual. */
  private inner class InteractionListener : Livestream.OnInteractionListener {
    /**
     * The giveaway's name becomes the event id; poll and question send their prompt, and a like
     * sends a null id.
     */
    override fun onUserJoinGiveaway(videoInfo: VideoInfo, giveaway: Livestream.GiveawayInteraction) =
      sendEvent("userDidjoinGiveaway", giveaway.name, videoInfo)

    override fun onUserSelectOptionForPoll(videoInfo: VideoInfo, poll: Livestream.PollInteraction) =
      sendEvent("userDidAnswerPoll", poll.prompt, videoInfo)

    override fun onUserSubmitAnswerToQuestion(videoInfo: VideoInfo, question: Livestream.QuestionInteraction) =
      sendEvent("userDidAnswerQuestion", question.prompt, videoInfo)

    override fun onUserSendLike(videoInfo: VideoInfo) = sendEvent("userSendLike", null, videoInfo)

    /**
     * Chat goes under its own event name, with the message's id, user name and text next to the
     * livestream details, whose id stays null.
     */
    override fun onUserSendMessage(videoInfo: VideoInfo, message: Livestream.ChatMessage): Boolean {
      val details = FWLiveStreamMessageDetailsModel(message.messageId, message.username, message.text)
      FWEventUtils.sendEvent(
        methodChannel, FWLiveStreamEventName.LiveStreamChatEvent.rawValue,
        mapOf(
          "eventName" to "userSendChat",
          "liveStream" to eventMap(eventDetails(null, videoInfo)),
          "message" to mapOf("messageId" to details.messageId, "username" to details.username, "text" to details.text),
        ),
      )
      return false
    }

    /**
     * Wraps the livestream details under "liveStream" together with the interaction's eventName,
     * and sends them as a LiveStreamEvent.
     */
    private fun sendEvent(eventName: String, id: String?, videoInfo: VideoInfo): Boolean {
      FWEventUtils.sendEvent(
        methodChannel, FWLiveStreamEventName.LiveStreamEvent.rawValue,
        mapOf("eventName" to eventName, "liveStream" to eventMap(eventDetails(id, videoInfo))),
      )
      return false
    }
  }

  /**
   * Gathers what Dart needs about the livestream from videoInfo: its feed id, its video type and
   * live status as the bridge's model utilities map them, and its playback details.
   */
  private fun eventDetails(id: String?, videoInfo: VideoInfo) = FWLiveStreamEventDetailsModel(
    id = id,
    feedId = videoInfo.feedId,
    videoType = FWModelUtils.getInternalVideoType(videoInfo),
    liveStreamStatus = FWModelUtils.getInternalLiveStreamStatus(videoInfo),
    playbackDetails = FWModelUtils.convertVideoInfo2PlaybackDetails(videoInfo),
  )

  /**
   * Flattens the details into the map Dart reads; missing playback details become a null entry
   * instead of a nested map.
   */
  private fun eventMap(details: FWLiveStreamEventDetailsModel): Map<String, Any?> = mapOf(
    "id" to details.id,
    "feedId" to details.feedId,
    "videoType" to details.videoType,
    "liveStreamStatus" to details.liveStreamStatus,
    "videoPlaybackDetails" to details.playbackDetails?.let { FWEventUtils.convertVideoPlaybackDetails2Map(it) },
  )

  /**
   * The same playback map the link and terms events carry under "video".
   */
  private fun videoMap(videoInfo: VideoInfo) =
    FWEventUtils.convertVideoPlaybackDetails2Map(FWModelUtils.convertVideoInfo2PlaybackDetails(videoInfo))
}
