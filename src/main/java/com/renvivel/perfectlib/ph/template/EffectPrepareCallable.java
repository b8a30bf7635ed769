/*
 * Prepares camera data for a list of effects on the calling thread and returns the same list.
 * Prepared data goes into the LiveSettingCtrl held by EffectListPrepareFunction. Effects are taken
 * in order: any effect with a pattern GUID first has its pattern data prepared, and then palette
 * colors and sku data are loaded according to its type. Face contour, eye shadow, eye lines, blush
 * and face art let the walk go on. The first effect of any other type is still fully prepared, but
 * it ends the loop.
 */
package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Effect;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Mask;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData.Mask.Position;
import com.renvivel.perfectlib.ymk.debug.DebugLog;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

final class EffectPrepareCallable implements Callable<List<Effect>> {
    private EffectListPrepareFunction parent;
    private List<Effect> list;

    EffectPrepareCallable(EffectListPrepareFunction parent, List<Effect> list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public final List<Effect> call() {
        // Sku data of these types is prepared only once per list.
        boolean eyeShadowPrepared = false;
        boolean eyeLinesPrepared = false;
        boolean blushPrepared = false;
        List<Effect> list = this.list;

        for (Effect effect : list) {
            // Effects without a pattern GUID skip pattern preparation and go straight to the sku
            // step.
            if (effect.getPatternGUID() != null) {
                DebugLog.Tracer effectTracer = DebugLog.execution("PanelDataCenter", "prepareMakeupCamEffectData");
                EffectTemplates.prepareMakeupCamEffectData(parent.ctrl, effect.getEffectType(), effect.getPatternGUID());
                effectTracer.close();
            }
            DebugLog.Tracer skuTracer = DebugLog.execution("PanelDataCenter", "prepareMakeupCamSkuData");
            if (effect.getEffectType() == BeautyMode.FACE_CONTOUR) {
                // blockingGet holds the current thread until the colors are loaded. The result is
                // copied into a fresh list and stored in the ctrl under the palette GUID.
                List paletteColors = new ArrayList((Collection) EffectTemplates.loadPaletteColors(EffectTemplates.queryPalette(effect.getPaletteGUID())).blockingGet());
                parent.ctrl.putPaletteColors(effect.getPaletteGUID(), paletteColors);
                // A mask index of -1 means no single mask was chosen, so both highlight and
                // contour sub-type data are prepared. Otherwise the position of the mask at that
                // index decides which one is prepared.
                if (effect.getPatternMaskIndex() != -1) {
                    Position position = parent.ctrl.getMasks(effect.getPatternGUID()).get(effect.getPatternMaskIndex()).getPosition();
                    switch (position) {
                        case HIGHLIGHT:
                            EffectTemplates.prepareMakeupCamSkuSubTypeData(parent.ctrl, effect.getEffectType(), effect.getPaletteGUID(), ItemSubType.HIGHLIGHT);
                            break;
                        case CONTOUR:
                            EffectTemplates.prepareMakeupCamSkuSubTypeData(parent.ctrl, effect.getEffectType(), effect.getPaletteGUID(), ItemSubType.CONTOUR);
                            break;
                        // Masks in any other position prepare no sub-type data.
                        default:
                            break;
                    }
                } else {
                    EffectTemplates.prepareMakeupCamSkuSubTypeData(parent.ctrl, effect.getEffectType(), effect.getPaletteGUID(), ItemSubType.HIGHLIGHT);
                    EffectTemplates.prepareMakeupCamSkuSubTypeData(parent.ctrl, effect.getEffectType(), effect.getPaletteGUID(), ItemSubType.CONTOUR);
                }
            } else if (effect.getEffectType() == BeautyMode.EYE_SHADOW || effect.getEffectType() == BeautyMode.EYE_LINES || effect.getEffectType() == BeautyMode.BLUSH) {
                // Palette colors are stored for every effect of these three types, even after that
                // type's sku data was prepared earlier in the list.
                List paletteColors = new ArrayList((Collection) EffectTemplates.loadPaletteColors(EffectTemplates.queryPalette(effect.getPaletteGUID())).blockingGet());
                parent.ctrl.putPaletteColors(effect.getPaletteGUID(), paletteColors);
                if (!eyeShadowPrepared && effect.getEffectType() == BeautyMode.EYE_SHADOW) {
                    // In accessory mode the sku key is the pattern GUID, otherwise the palette
                    // GUID, and every branch below makes the same choice.
                    EffectTemplates.prepareMakeupCamSkuData(parent.ctrl, effect.getEffectType(), SkuTemplateUtils.isAccessoryMode(effect.getEffectType()) ? effect.getPatternGUID() : effect.getPaletteGUID());
                    eyeShadowPrepared = true;
                }
                if (!eyeLinesPrepared && effect.getEffectType() == BeautyMode.EYE_LINES) {
                    EffectTemplates.prepareMakeupCamSkuData(parent.ctrl, effect.getEffectType(), SkuTemplateUtils.isAccessoryMode(effect.getEffectType()) ? effect.getPatternGUID() : effect.getPaletteGUID());
                    eyeLinesPrepared = true;
                }
                if (!blushPrepared && effect.getEffectType() == BeautyMode.BLUSH) {
                    EffectTemplates.prepareMakeupCamSkuData(parent.ctrl, effect.getEffectType(), SkuTemplateUtils.isAccessoryMode(effect.getEffectType()) ? effect.getPatternGUID() : effect.getPaletteGUID());
                    blushPrepared = true;
                }
            } else if (effect.getEffectType() == BeautyMode.SKIN_TONER) {
                // Skin toner takes its colors from getPaletteColors rather than a blocking
                // loadPaletteColors call. Its sku data is prepared every time, with no
                // once-per-list flag.
                List paletteColors = new ArrayList(EffectTemplates.getPaletteColors(EffectTemplates.queryPalette(effect.getPaletteGUID())));
                parent.ctrl.putPaletteColors(effect.getPaletteGUID(), paletteColors);
                EffectTemplates.prepareMakeupCamSkuData(parent.ctrl, effect.getEffectType(), SkuTemplateUtils.isAccessoryMode(effect.getEffectType()) ? effect.getPatternGUID() : effect.getPaletteGUID());
            } else {
                EffectTemplates.prepareMakeupCamSkuData(parent.ctrl, effect.getEffectType(), SkuTemplateUtils.isAccessoryMode(effect.getEffectType()) ? effect.getPatternGUID() : effect.getPaletteGUID());
            }
            skuTracer.close();
            // Only these types go on with the following effects of the list.
            if (effect.getEffectType() != BeautyMode.FACE_ART && effect.getEffectType() != BeautyMode.FACE_CONTOUR && effect.getEffectType() != BeautyMode.EYE_SHADOW && effect.getEffectType() != BeautyMode.EYE_LINES && effect.getEffectType() != BeautyMode.BLUSH) {
                break;
            }
        }
        // The field itself is returned, not a copy, so subscribers get the very list given to the
        // constructor.
        return this.list;
    }
}
