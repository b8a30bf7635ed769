package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

/**
 * The server's answer to the SKU-set store-item list; SkuSetIdListResponse reads its ids.
 */
@Gsonlizable
public class SkuSetListResponse extends GsonBaseResponse {
}
