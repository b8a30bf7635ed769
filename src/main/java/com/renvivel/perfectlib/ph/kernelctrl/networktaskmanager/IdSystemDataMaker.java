/*
 * Builds the template result and the TemplateRecord list for one parsed IdSystemParser.Response.
 * apply checks for cancellation, then has every pattern, IdcTexture and palette in the response
 * write into one shared TemplateBuilder, in that order. If the builder's idcZipComponents map is
 * empty afterwards, the records are built at once. Otherwise every zip component is downloaded
 * first, and MakeDataMapper builds the records through addEntries. Either way the Single emits a
 * Pair of the record list and the same TemplateResult.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.TemplateConsts;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.template.idc.IdcTexture;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.google.common.collect.ImmutableList;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class IdSystemDataMaker implements Function<IdSystemParser.Response, SingleSource<Pair<List<TemplateRecord>, TemplateUtils.TemplateResult>>> {
    private DownloadTaskCancelable cancelable;
    private int requestId;
    private List ids;
    /**
     * When non-empty, each record is built with this string; when null or empty, it gets an empty
     * list instead.
     */
    private String sourceFilter;
    private BeautyMode beautyMode;
    private YMKPrimitiveData.SourceType sourceType;
    private String saveDir;
    private float intensity;

    IdSystemDataMaker(
            DownloadTaskCancelable cancelable,
            int requestId,
            List ids,
            String sourceFilter,
            BeautyMode beautyMode,
            YMKPrimitiveData.SourceType sourceType,
            String saveDir,
            float intensity) {
        this.cancelable = cancelable;
        this.requestId = requestId;
        this.ids = ids;
        this.sourceFilter = sourceFilter;
        this.beautyMode = beautyMode;
        this.sourceType = sourceType;
        this.saveDir = saveDir;
        this.intensity = intensity;
    }

    /**
     * Writes one record per pattern, IdcTexture and palette, in that order, then one per requested
     * id that none of them covered.
     */
    void addEntries(IdSystemParser.Response response, ImmutableList.Builder builder) {
        // Copies the requested ids so that removing covered guids leaves the field unchanged,
        // since addEntries runs either from apply or later from MakeDataMapper.
        List remaining = new ArrayList(this.ids);

        for (Pair item : (Collection<Pair>) response.patterns) {
            // The Long in the pair becomes the record's modification time.
            builder.add(!TextUtils.isEmpty(sourceFilter) ? new TemplateRecord(((TemplatePattern) item.first).attr_guid, sourceFilter, (Long) item.second) : new TemplateRecord(((TemplatePattern) item.first).attr_guid, Collections.emptyList(), (Long) item.second));
            // remove drops only the first equal entry, so an id listed twice still gets an extra
            // zero-time record. Example: ids [a, a, b] with patterns for a and b yields records a,
            // b, then a with 0.
            remaining.remove(((TemplatePattern) item.first).attr_guid);
        }

        for (Pair item : (Collection<Pair>) response.hComponents) {
            builder.add(!TextUtils.isEmpty(sourceFilter) ? new TemplateRecord(((IdcTexture) item.first).attr_guid, sourceFilter, (Long) item.second) : new TemplateRecord(((IdcTexture) item.first).attr_guid, Collections.emptyList(), (Long) item.second));
            remaining.remove(((IdcTexture) item.first).attr_guid);
        }

        for (Pair item : (Collection<Pair>) response.palettes) {
            builder.add(!TextUtils.isEmpty(sourceFilter) ? new TemplateRecord(((IdcPalette) item.first).attr_guid, sourceFilter, (Long) item.second) : new TemplateRecord(((IdcPalette) item.first).attr_guid, Collections.emptyList(), (Long) item.second));
            remaining.remove(((IdcPalette) item.first).attr_guid);
        }

        // Requested ids without a component get an entry with no modification time
        for (Object remainingId : remaining) {
            // The leftover ids are cast to String, so ids must hold strings.
            builder.add(!TextUtils.isEmpty(sourceFilter) ? new TemplateRecord((String) remainingId, sourceFilter, 0L) : new TemplateRecord((String) remainingId, Collections.emptyList(), 0L));
        }
    }

    /**
     * Each IdcTexture applies itself to the builder and receives the whole response as well.
     */
    private static void applyHComponents(final TemplateUtils.TemplateBuilder builder,
                                         IdSystemParser.Response response) {
        for (final Pair pattern : (Collection<Pair>) response.hComponents) {
            ((IdcTexture) pattern.first).applyTo(builder, response);
        }
    }

    private void applyEComponents(final TemplateUtils.TemplateBuilder builder,
                                  IdSystemParser.Response response) {
        for (final Pair item : (Collection<Pair>) response.patterns) {
            // A non-empty attr_itemZIP sends the pattern through addPatternZipToTemplate with the
            // category derived from beautyMode; any other pattern applies itself with sourceType,
            // saveDir and intensity.
            if (!TextUtils.isEmpty(((TemplatePattern) item.first).attr_itemZIP)) {
                Log.d("IdSystemDataHelper", "has zip, pattern id: " + ((TemplatePattern) item.first).attr_guid + ", zip: " + ((TemplatePattern) item.first).attr_itemZIP);
                FunStickerFiles.addPatternZipToTemplate(builder, ((TemplatePattern) item.first).attr_guid, TemplateConsts.convertBeautyModeToCategory(this.beautyMode));
            } else {
                Log.d("IdSystemDataHelper", "no zip, pattern id: " + ((TemplatePattern) item.first).attr_guid);
                ((TemplatePattern) item.first).applyTo(builder, this.sourceType, this.saveDir, this.intensity, response);
            }
        }
    }

    /**
     * Each IdcPalette writes its process data to the builder using saveDir and sourceType.
     */
    private void applyDComponents(final TemplateUtils.TemplateBuilder builder,
                                  IdSystemParser.Response response) {
        for (final Pair palette : (Collection<Pair>) response.palettes) {
            ((IdcPalette) palette.first).toProcessData(builder, this.saveDir, this.sourceType, response);
        }
    }

    @Override
    public final SingleSource<Pair<List<TemplateRecord>, TemplateUtils.TemplateResult>> apply(IdSystemParser.Response response) {

        // Cancellation is checked once, before any building, and is not checked again in this
        // method; the same handle is then passed to the zip downloads.
        cancelable.throwIfCanceled();
        final TemplateUtils.TemplateResult result = new TemplateUtils.TemplateResult();
        Log.d("IdSystemDataHelper", "[#" + this.requestId + "] #makeData(); begin");

        final TemplateUtils.TemplateBuilder builder = result.getTemplateBuilder();

        applyEComponents(builder, response);
        applyHComponents(builder, response);
        applyDComponents(builder, response);

        Log.d("IdSystemDataHelper", "[#" + this.requestId + "] #makeData(); end");

        // An empty idcZipComponents map means there is nothing to fetch, so the records are built
        // and emitted at once.
        if (result.getTemplateBuilder().idcZipComponents.isEmpty()) {
            Log.d("IdSystemDataHelper", "no idcZipDownloadComponents");
            ImmutableList.Builder builderList = ImmutableList.builder();
            addEntries(response, builderList);
            return Single.just(new Pair(builderList.build(), result));
        }
        Log.d("IdSystemDataHelper", "has idcZipDownloadComponents, total: " + result.getTemplateBuilder().idcZipComponents.size());

        // Each zip component is downloaded through flatMapSingle, and collectInto only counts and
        // logs the completions. After all of them finish, MakeDataMapper builds the records; any
        // download error fails the whole Single instead.
        return Observable.fromIterable(result.getTemplateBuilder().idcZipComponents.values())
                .flatMapSingle(ZipDownloadFunction.create(cancelable))
                .collectInto(new AtomicInteger(0),
                        DownloadCountLogger.create(this.requestId))
                .map(MakeDataMapper.create(this, response, result));
    }
}
