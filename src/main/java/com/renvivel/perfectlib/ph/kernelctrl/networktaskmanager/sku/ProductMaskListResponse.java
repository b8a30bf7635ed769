package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

/**
 * The server's answer to NetworkCacheRequests' ProductMaskList request.
 */
@Gsonlizable
public final class ProductMaskListResponse extends GsonBaseResponse {
}
