package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

/**
 * The server's answer to NetworkCacheRequests' SkuGuids request.
 */
@Gsonlizable
public final class SkuGuidsResponse extends GsonBaseResponse {
}
