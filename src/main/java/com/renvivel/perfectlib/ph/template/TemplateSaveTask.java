/*
 * Runnable that, when run, passes its database and TemplateResult to TemplateUtils.saveTemplate.
 * Both are fixed at creation through create, so the task can go to an executor and run later.
 */
package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;

import javax.annotation.Nonnull;

final class TemplateSaveTask implements Runnable {

  @Nonnull
  private final SQLiteDatabase database;

  @Nonnull
  private final TemplateUtils.TemplateResult callback;

  private TemplateSaveTask(@Nonnull SQLiteDatabase database, @Nonnull TemplateUtils.TemplateResult callback) {
    this.database = database;
    this.callback = callback;
  }

  public static Runnable create(@Nonnull SQLiteDatabase database, @Nonnull TemplateUtils.TemplateResult callback) {
    return new TemplateSaveTask(database, callback);
  }

  @Override
  public final void run() {
    TemplateUtils.saveTemplate(this.database, this.callback);
  }

}
