package com.samsung.ecomm.api.krypton.model;

import java.util.List;

/**
 * Search hits, with list of hit, found, and start
 */
public class KryptonSearchHits {
    /* number of hits found */
    public int found;

    /* hit offset */
    public int start;

    /* array of hits */
    public List<KryptonSearchHitItem> hit;
}
