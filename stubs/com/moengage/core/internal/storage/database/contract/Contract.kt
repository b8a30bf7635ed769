// Stand-in for the published marketing SDK's table projections; the column order is the one its
// readers (MarshallingHelper, CampaignsCoreRepository, DatabaseMigrationHandler) index by.
package com.moengage.core.internal.storage.database.contract

public val CRASH_DATA_PROJECTION: Array<String> = arrayOf("_id", "trace", "crash_time", "crash_id")

public val UNIVERSAL_LINK_DATA_POINTS_PROJECTION: Array<String> =
    arrayOf("_id", "campaign_info", "event_timestamp", "debug_meta", "meta")
