package com.zendevia.channelconn.link

import kotlinx.coroutines.flow.Flow

/**
 * Provides access to livestream link data as flows.
 */
public interface LivestreamLinkDataSource {

    /**
     * Flow emitting each new [LivestreamLink] received from the source.
     */
    public val newLinkFlow: Flow<LivestreamLink>

    /**
     * Flow emitting the initial list of [LivestreamLink].
     */
    public val initialLinksFlow: Flow<List<LivestreamLink>>

    /**
     * Element type is nullable, so collectors of this flow must handle null emissions.
     */
    public val linkHighlightEventFlow: Flow<LivestreamLinkHighlightEvent?>
}
