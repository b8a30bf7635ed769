/*
 * Runnable that writes one color palette to the given SQLite database. It clears the color rows
 * for the effect's color set id, inserts each supplied color, then builds a PaletteTemplate from
 * the effect and extras and passes it to PaletteDao.replaceTemplate. All inputs come in through
 * the constructor and are held until run is called, on whatever thread executes the task.
 */
package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.ColorInfo;
import com.renvivel.perfectlib.makeupcam.template.EffectInfo;
import com.renvivel.perfectlib.makeupcam.template.LocalizedString;
import com.renvivel.perfectlib.ph.database.ymk.color.ColorDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteDao;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette;

import java.util.Collection;
import java.util.Collections;

import javax.annotation.Nonnull;

@Instrumented
final class PaletteSaveTask implements Runnable {

  /**
   * Each field is set once in the constructor and never reassigned, though none is declared final.
   */
  @Nonnull
  private SQLiteDatabase database;

  @Nonnull
  private EffectInfo effectInfo;

  @Nonnull
  private Collection<ColorInfo> colors;

  @Nonnull
  private EffectInfo.Extras extras;

  PaletteSaveTask(@Nonnull SQLiteDatabase database,
                  @Nonnull EffectInfo effectInfo,
                  @Nonnull Collection<ColorInfo> colors,
                  @Nonnull EffectInfo.Extras extras) {
    this.database = database;
    this.effectInfo = effectInfo;
    this.colors = colors;
    this.extras = extras;
  }

  @Override
  public final void run() {
    // Order matters: the clear runs first, then each color is inserted in the collection's
    // iteration order.
    ColorDao.clearTable(this.database, this.effectInfo.getColorSetID());
    for (ColorInfo colorInfo : this.colors) {
      ColorDao.insert(this.database, colorInfo);
    }

    // The stored count is colors.size(), so three ColorInfo entries give 3. The template also gets
    // the palette and color set ids, an empty LocalizedString as JSON, the DEFAULT source type's
    // name, the extras' version and the effect type. The other arguments are a default
    // FinishSettings serialized with GSON_NO_EMPTY_STRING, empty strings and false.
    PaletteTemplate template = new PaletteTemplate(this.extras.getPaletteID(),
                                                   this.effectInfo.getColorSetID(),
                                                   this.colors.size(),
                                                   new LocalizedString().toJSON().toString(),
                                                   "",
                                                   YMKPrimitiveData.SourceType.DEFAULT.name(),
                                                   this.extras.getVersion(),
                                                   false,
                                                   "",
                                                   this.effectInfo.getEffectType(),
                                                   "",
                                                   "",
                                                   GsonHelper.GSON_NO_EMPTY_STRING.toJson(new IdcPalette.FinishSettings.FinishSettingsBuilder().build()));
    PaletteDao.replaceTemplate(this.database, template, Collections.emptyList());
  }

}
