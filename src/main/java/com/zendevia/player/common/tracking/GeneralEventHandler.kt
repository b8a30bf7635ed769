/*
 * Translates each general tracking event into one or two visitor events for the current play and
 * sends them through the context's track methods. Impression, pause, resume, mute and fullscreen
 * enter and exit send an older event through trackOldVastEvent and a VAST event through
 * trackNewVastEvent. Create-view sends only the older event. Empty, CTA and engaged events go
 * through trackCommonEvent. Every event is built from the context's playable and playId, so it
 * belongs to that commander's play.
 */
package com.zendevia.player.common.tracking

import com.zendevia.datatracking.PlaybackEvent
import com.zendevia.datatracking.VastEvent
import com.zendevia.datatracking.VisitorEvent
import com.zendevia.datatracking.analytics.GeneralTrackingEvent

internal class GeneralEventHandler : EventHandlingStrategy<GeneralTrackingEvent> {

    override fun handle(event: GeneralTrackingEvent, context: VastCommanderContext) {
        // This when has no subject. It mixes equality checks for object events with an is-check
        // for VideoMute, which carries isMuted, and an event that matches no branch is dropped.
        when {

            event == GeneralTrackingEvent.Empty -> {
                context.trackCommonEvent(VisitorEvent.EmptyEvent(context.playable, context.playId))
            }

            event == GeneralTrackingEvent.CREATE_VIEW -> {
                context.trackOldVastEvent(VisitorEvent.OnVideoCreativeView(context.playable, context.playId))
            }

            event == GeneralTrackingEvent.IMPRESSION -> {
                context.trackOldVastEvent(VisitorEvent.OnVideoImpression(context.playable, context.playId))
                context.trackNewVastEvent(VastEvent.Impression(context.playable, context.playId))
            }

            event == GeneralTrackingEvent.VideoPaused -> {
                context.trackOldVastEvent(PlaybackEvent.OnVideoPaused(context.playable, context.playId))
                context.trackNewVastEvent(VastEvent.Pause(context.playable, context.playId))
            }

            event == GeneralTrackingEvent.VideoResumed -> {
                context.trackOldVastEvent(PlaybackEvent.OnVideoResumed(context.playable, context.playId))
                context.trackNewVastEvent(VastEvent.Resume(context.playable, context.playId))
            }

            // isMuted is passed to both events, so this one branch covers mute and unmute.
            event is GeneralTrackingEvent.VideoMute -> {
                context.trackOldVastEvent(VisitorEvent.OnVideoMute(context.playable, context.playId, event.isMuted))
                context.trackNewVastEvent(VastEvent.VideoMute(context.playable, context.playId, event.isMuted))
            }

            event == GeneralTrackingEvent.VideoEnterFullScreen -> {
                context.trackOldVastEvent(VisitorEvent.OnVideoEnterFullScreen(context.playable, context.playId))
                context.trackNewVastEvent(VastEvent.FullScreen(context.playable, context.playId))
            }

            event == GeneralTrackingEvent.VideoGoneFullScreen -> {
                context.trackOldVastEvent(VisitorEvent.OnVideoGoneFullScreen(context.playable, context.playId))
                context.trackNewVastEvent(VastEvent.ExitFullScreen(context.playable, context.playId))
            }

            event == GeneralTrackingEvent.CtaVisited -> {
                context.trackCommonEvent(VisitorEvent.CtaVisited(context.playable, context.playId))
            }

            // When videoForCta or its callToAction is null, the click is dropped silently.
            // Otherwise the call to action's URL, type and track URL go into the event.
            event == GeneralTrackingEvent.CtaClicked -> {
                context.videoForCta?.callToAction?.let {
                    context.trackCommonEvent(
                        VisitorEvent.CtaClicked(
                            playable = context.playable,
                            playId = context.playId,
                            actionUrl = it.actionUrl,
                            actionType = it.type,
                            trackUrl = it.trackUrl
                        )
                    )
                }
            }

            // These go through trackCommonEvent, which AutoPlayTrackingCommander sends with
            // trackAutoPlayEvent, unlike the commander's own engaged events, which use track.
            event == GeneralTrackingEvent.EngagedV1 -> {
                context.trackCommonEvent(VisitorEvent.OnUserEngaged(context.playable, context.playId))
            }

            event == GeneralTrackingEvent.EngagedV2 -> {
                context.trackCommonEvent(VisitorEvent.OnUserEngagedV2(context.playable, context.playId))
            }
        }
    }

}
