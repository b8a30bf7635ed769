/*
 * Data holders marked @Gsonlizable for a template listing, plus a check on whether a
 * TemplateBuilder holds anything. A TemplateContainer holds a list of TemplateEntry, and each
 * entry carries an id, a timestamp and a TemplatePayload whose pattern, palette and texture start
 * as their types' shared INSTANCE objects. The getters walk the entries and keep the part of each
 * entry only when the id is non-empty, the part differs from its INSTANCE default and its
 * attr_guid is non-empty, optionally paired with lastModified.
 */
package com.renvivel.perfectlib.ph.template;

import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette;
import com.renvivel.perfectlib.ph.template.idc.IdcTexture;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class TemplateHelper {
  /**
   * The Optional holds the builder itself, so later changes to the builder stay visible through
   * it.
   */
  @Nonnull
  public static Optional optionalIfNotEmpty(@Nullable TemplateUtils.TemplateBuilder builder) {
    // && binds tighter than ||. So the result is absent when the builder is null or when its
    // template items, palette templates and references are all empty, and present otherwise.
    return builder == null || builder.templateItems.isEmpty() && builder.paletteTemplates.isEmpty() && builder.references.isEmpty() ? Optional.absent() : Optional.of(builder);
  }

  @Gsonlizable
  static final class TemplatePayload {
    /**
     * Each part starts as its type's shared INSTANCE, which hasPattern and the container getters
     * treat as not set; the constructor never replaces them, so a payload made through it reports
     * no parts.
     */
    final TemplatePattern pattern = TemplatePattern.INSTANCE;
    final IdcPalette palette = IdcPalette.INSTANCE;
    final IdcTexture texture = IdcTexture.INSTANCE;

    private TemplatePayload() {
    }

    final boolean hasPattern() {
      // Reference comparison, not equals: a pattern with the same contents as INSTANCE but held in
      // a different object still counts as present.
      return this.pattern != TemplatePattern.INSTANCE;
    }
  }

  @Gsonlizable
  public static final class TemplateEntry {
    final String id;
    final long lastModified;

    @Nonnull
    final TemplatePayload payload;

    /**
     * These defaults give an empty id, so an entry left as constructed is skipped by every
     * TemplateContainer getter.
     */
    public TemplateEntry() {
      this.id = "";
      this.payload = new TemplatePayload();
      this.lastModified = 0L;
    }
  }

  @Gsonlizable
  public static class TemplateContainer {
    /**
     * Starts as the immutable empty list; the getters return a shared empty list when result is
     * empty and a new ArrayList otherwise.
     */
    List<TemplateEntry> result = Collections.emptyList();

    @Nonnull
    public final List getPatternPairs() {
      if (MoreCollections.isEmpty(this.result)) {
        return Collections.emptyList();
      }

      List<Pair<TemplatePattern, Long>> pairs = new ArrayList<>();
      for (TemplateEntry entry : this.result) {
        // Example: entry a (pattern with attr_guid g, lastModified 5), an entry with an empty id,
        // and entry b with the default pattern yield one pair, (a's pattern, 5).
        if ((!TextUtils.isEmpty(entry.id)) && (entry.payload.hasPattern())) {
          TemplatePattern pattern = entry.payload.pattern;
          if (!TextUtils.isEmpty(pattern.attr_guid)) {
            pairs.add(Pair.create(pattern, Long.valueOf(entry.lastModified)));
          }
        }
      }

      return pairs;
    }

    @Nonnull
    public final List getPatterns() {
      if (MoreCollections.isEmpty(this.result)) {
        return Collections.emptyList();
      }

      // Same filter as getPatternPairs without the timestamps, so the two lists line up element
      // for element.
      List<TemplatePattern> patterns = new ArrayList<>();
      for (TemplateEntry entry : this.result) {
        if ((!TextUtils.isEmpty(entry.id)) && (entry.payload.hasPattern())) {
          TemplatePattern pattern = entry.payload.pattern;
          if (!TextUtils.isEmpty(pattern.attr_guid)) {
            patterns.add(pattern);
          }
        }
      }

      return patterns;
    }

    @Nonnull
    public final List getPalettePairs() {
      if (MoreCollections.isEmpty(this.result)) {
        return Collections.emptyList();
      }

      List<Pair<IdcPalette, Long>> pairs = new ArrayList<>();
      for (TemplateEntry entry : this.result) {
        if (!TextUtils.isEmpty(entry.id)) {
          // The same identity test as hasPattern, written inline for the palette.
          boolean isNotDefaultPalette = (entry.payload.palette != IdcPalette.INSTANCE);
          if (isNotDefaultPalette) {
            IdcPalette palette = entry.payload.palette;
            if (!TextUtils.isEmpty(palette.attr_guid)) {
              pairs.add(Pair.create(palette, Long.valueOf(entry.lastModified)));
            }
          }
        }
      }

      return pairs;
    }

    @Nonnull
    public final List getTexturePairs() {
      if (MoreCollections.isEmpty(this.result)) {
        return Collections.emptyList();
      }

      List<Pair<IdcTexture, Long>> pairs = new ArrayList<>();
      for (TemplateEntry entry : this.result) {
        if (!TextUtils.isEmpty(entry.id)) {
          boolean isNotDefaultTexture = (entry.payload.texture != IdcTexture.INSTANCE);
          if (isNotDefaultTexture) {
            IdcTexture texture = entry.payload.texture;
            if (!TextUtils.isEmpty(texture.attr_guid)) {
              pairs.add(Pair.create(texture, Long.valueOf(entry.lastModified)));
            }
          }
        }
      }

      return pairs;
    }

    private TemplateContainer() {
    }
  }
}
