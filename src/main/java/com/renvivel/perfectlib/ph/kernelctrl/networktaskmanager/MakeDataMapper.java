/*
 * Runs after the zip downloads in IdSystemDataMaker and turns their completion into the final pair
 * of records and template result. It holds the maker, the response and the result captured before
 * the downloads began, and gets the records from the maker's addEntries.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.google.common.collect.ImmutableList;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class MakeDataMapper implements Function<AtomicInteger, Pair<List<TemplateRecord>, TemplateUtils.TemplateResult>> {
    private final IdSystemDataMaker maker;
    private final IdSystemParser.Response data;
    private final TemplateUtils.TemplateResult result;

    private MakeDataMapper(
            IdSystemDataMaker maker,
            IdSystemParser.Response data,
            TemplateUtils.TemplateResult result) {
        this.maker = maker;
        this.data = data;
        this.result = result;
    }

    public static Function<AtomicInteger, Pair<List<TemplateRecord>, TemplateUtils.TemplateResult>> create(IdSystemDataMaker maker, IdSystemParser.Response data, TemplateUtils.TemplateResult result) {
        return new MakeDataMapper(maker, data, result);
    }

    @Override
    public final Pair<List<TemplateRecord>, TemplateUtils.TemplateResult> apply(AtomicInteger atomicInteger) {
        // The AtomicInteger count is not read; this method is reached only after every zip
        // download has succeeded.
        ImmutableList.Builder builder = ImmutableList.builder();
        maker.addEntries(data, builder);
        // The TemplateResult returned is the very instance passed to create.
        return new Pair(builder.build(), result);
    }
}
