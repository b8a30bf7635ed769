package com.renvivel.perfectlib.ph.template;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items a pattern's masks belong to: the pattern and the ids of its items.
 */
public final class TemplateItemGroup {
    public final String guid;
    private final List<String> itemIds;

    public TemplateItemGroup(String guid, List<String> itemIds) {
        this.guid = guid;
        this.itemIds = Collections.unmodifiableList(new ArrayList<>(itemIds));
    }

    public List<String> getItemIds() {
        return itemIds;
    }
}
