/*
 * Holds one palette's id, texture id and extra settings, and turns them into a ContentValues row
 * with PaletteID, TextureID and ExtraData columns. The nested extra type wraps a JSON object
 * parsed from stored text and reads glow, shimmer and metallic settings from it by key, with
 * defaults.
 */
package com.renvivel.perfectlib.ph.database.ymk.palette;

import android.content.ContentValues;
import android.text.TextUtils;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

public final class PaletteData {
  /**
   * Shared instance that parseExtra returns for every null or empty input.
   */
  private static PaletteExtra EMPTY = new PaletteExtra(new JsonObject(), false);
  private final String guid;
  private final String textureId;
  private final PaletteExtra extra;

  public PaletteData(
      String guid,
      String textureId,
      PaletteExtra extra) {
    this.guid = guid;
    this.textureId = textureId;
    this.extra = extra;
  }

  /**
   * Null or empty text yields EMPTY; any other text is parsed by Gson into a JsonObject.
   */
  public static PaletteExtra parseExtra(String json) {
    return
        TextUtils.isEmpty(json) ? EMPTY
            : new PaletteExtra(GsonHelper.GSON.fromJson(json, JsonObject.class), false);
  }

  public final String getPaletteId() {
    return this.guid;
  }

  public final String getTextureId() {
    return this.textureId;
  }

  public final PaletteExtra getExtra() {
    return this.extra;
  }

  public final ContentValues toContentValues() {
    ContentValues result = new ContentValues();
    result.put("PaletteID", this.guid);
    result.put("TextureID", this.textureId);
    PaletteExtra extra = this.extra;
    // ExtraData is null when there is no extra; otherwise a copy of its JSON is serialized with
    // the helper's no-empty-string Gson.
    result.put(
        "ExtraData", extra != null ?
            GsonHelper.GSON_NO_EMPTY_STRING.toJson(extra.getJson(), JsonObject.class) :
            null);
    return result;
  }

  public static final class PaletteExtra {
    private final JsonObject json;

    public PaletteExtra(JsonObject json, boolean unused) {
      // A null object throws NullPointerException here, so the getters can read json without a
      // null check.
      this.json = Objects.requireNonNull(json);
    }

    /**
     * Hands out a deep copy, so callers such as toContentValues cannot change the wrapped object.
     */
    final JsonObject getJson() {
      return json.deepCopy();
    }

    public final int getGlowStrength() {
      return
          GsonHelper.getInt(this.json, "glow_strength", 0);
    }

    public final int getShimmerColor() {
      // Both an empty value and the "" default for a missing key give -1; any other text goes
      // through TemplateUtils.parseColor.
      String c = GsonHelper.getString(this.json, "shimmer_color", "");
      return
          Objects.equals(c, "") ? -1 : TemplateUtils.parseColor(c);
    }

    public final int getShimmerDensity() {
      return
          GsonHelper.getInt(this.json, "shimmer_density", 0);
    }

    public final int getShimmerGranularity() {
      return
          GsonHelper.getInt(this.json, "shimmer_granularity", 0);
    }

    /**
     * The String getters return the raw JSON value as text, or null when the key is absent, while
     * the int getters fall back to 0.
     */
    public final String getGlowStrengthString() {
      JsonElement e = this.json.get("glow_strength");
      return e != null ? e.getAsString() : null;
    }

    public final int getMetallicIntensity() {
      return
          GsonHelper.getInt(this.json, "metallic_intensity", 0);
    }

    public final int getShimmerIntensity() {
      return
          GsonHelper.getInt(this.json, "shimmer_intensity", 0);
    }

    public final String getShimmerColorString() {
      JsonElement e = this.json.get("shimmer_color");
      return e != null ? e.getAsString() : null;
    }

    public final String getShimmerDensityString() {
      JsonElement e = this.json.get("shimmer_density");
      return e != null ? e.getAsString() : null;
    }
  }
}
