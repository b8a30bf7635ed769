package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.tagging;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

/**
 * The server's answer to NetworkCacheRequests' tag request.
 */
@Gsonlizable
public final class TagResponse extends GsonBaseResponse {
}
