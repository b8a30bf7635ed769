/*
 * Base class for Gson-mapped response objects: it declares a private status field initialised to
 * "OK" and holds one static Gson, built with default settings when the class loads, for subclasses
 * and callers to share.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.common.gson.Gsonlizable;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Gsonlizable
public class GsonBaseResponse {
    public static final Gson GSON;
    private final String status = "OK";

    static {
        Map hashMap = new HashMap();
        List arrayList = new ArrayList();
        List arrayList1 = new ArrayList();
        List arrayList2 = new ArrayList();
        arrayList2.addAll(arrayList);
        Collections.reverse(arrayList2);
        arrayList2.addAll(arrayList1);
        GSON = new Gson();
    }
}
