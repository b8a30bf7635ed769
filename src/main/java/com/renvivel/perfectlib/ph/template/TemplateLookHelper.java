package com.renvivel.perfectlib.ph.template;

import android.util.Pair;

import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPalette;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Steps of a look template's parsing that join its parts.
 */
public final class TemplateLookHelper {
    private TemplateLookHelper() {
    }

    /**
     * Links each palette to the patterns an effect pairs it with: one list per pattern item, each
     * pair keyed by the pattern's mask index; a palette's links are added in mask index order.
     */
    public static void applyPatternPalettes(TemplateUtils.TemplateBuilder builder, List<List<Pair<Integer, PatternPalette>>> patternPaletteLists) {
        for (List<Pair<Integer, PatternPalette>> pairs : patternPaletteLists) {
            final List<Pair<Integer, PatternPalette>> sorted = new ArrayList<>(pairs);
            Collections.sort(sorted, new Comparator<Pair<Integer, PatternPalette>>() {
                @Override
                public int compare(Pair<Integer, PatternPalette> a, Pair<Integer, PatternPalette> b) {
                    return a.first.compareTo(b.first);
                }
            });
            for (Pair<Integer, PatternPalette> pair : sorted) {
                List<PatternPalette> patterns = builder.palettePatterns.get(pair.second.getPaletteGUID());
                if (patterns == null) {
                    patterns = new ArrayList<>();
                    builder.palettePatterns.put(pair.second.getPaletteGUID(), patterns);
                }
                patterns.add(pair.second);
            }
        }
    }
}
