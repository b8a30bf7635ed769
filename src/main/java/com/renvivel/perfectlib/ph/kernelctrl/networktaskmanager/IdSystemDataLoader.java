/*
 * Turns the parsed template containers of one request into a Single of IdSystemParser.Response and
 * downloads only what has changed. apply pulls three component lists out of the containers:
 * TemplatePattern pairs (E), IdcTexture pairs (H) and IdcPalette pairs (D). It fails with
 * IdSystemDataNotFoundException when nothing is found or when a requested id is not covered. It
 * then drops each component whose stored last modified time matches the received one and downloads
 * the rest. Finally it merges the downloads into one map that ResultMapper turns into the
 * response.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.IdSystemDataNotFoundException;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.idsystem.IdSystemInfoDao;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.TemplateRecord;
import com.renvivel.perfectlib.ph.template.idc.IdcTexture;
import com.renvivel.perfectlib.ph.template.idc.IdcPalette;
import com.renvivel.perfectlib.ph.template.idc.TemplatePattern;
import com.google.common.base.Optional;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

final class IdSystemDataLoader implements Function<List<TemplateHelper.TemplateContainer>, SingleSource<IdSystemParser.Response>> {
    private int requestId;
    /**
     * Requested guids; apply fails unless every one of them is found among the extracted
     * components, and both error messages print this list.
     */
    private List ids;
    private NetworkTaskManager.TaskPriority priority;
    private DownloadTaskCancelable cancelable;

    IdSystemDataLoader(
            int requestId,
            List ids,
            NetworkTaskManager.TaskPriority priority,
            DownloadTaskCancelable cancelable) {
        this.requestId = requestId;
        this.ids = ids;
        this.priority = priority;
        this.cancelable = cancelable;
    }

    // Keeps only the components whose stored modification time differs from the received one
    private static ArrayList filterStaleE(List patterns) {
        ArrayList filtered = new ArrayList();
        for (Object pattern1 : patterns) {
            final Pair pattern = (Pair) pattern1;
            SQLiteDatabase db = YMKDatabase.getReadableDatabase();
            final Optional optional = IdSystemInfoDao.getById(db, ((TemplatePattern) pattern.first).attr_guid);
            // A component is kept when its guid has no record or when the record's last modified
            // time differs from the pair's Long. Example: stored 100 and received 100 drops it,
            // while stored 100 and received 120, or no record at all, keeps it.
            if (!optional.isPresent() || ((TemplateRecord) optional.get()).getLastModified() != (Long) pattern.second) {
                filtered.add(pattern);
            }
        }
        return filtered;
    }

    /**
     * Same rule as filterStaleE, applied to IdcTexture pairs.
     */
    private static ArrayList filterStaleH(List pairs) {
        ArrayList filtered = new ArrayList();
        for (Object pair1 : pairs) {
            final Pair pair = (Pair) pair1;
            SQLiteDatabase db = YMKDatabase.getReadableDatabase();
            final Optional optional = IdSystemInfoDao.getById(db, ((IdcTexture) pair.first).attr_guid);
            if (!optional.isPresent() || ((TemplateRecord) optional.get()).getLastModified() != (Long) pair.second) {
                filtered.add(pair);
            }
        }
        return filtered;
    }

    /**
     * Same rule as filterStaleE, applied to IdcPalette pairs.
     */
    private static ArrayList filterStaleD(List palettes) {
        ArrayList filtered = new ArrayList();
        for (Object palette1 : palettes) {
            final Pair palette = (Pair) palette1;
            SQLiteDatabase db = YMKDatabase.getReadableDatabase();
            final Optional optional = IdSystemInfoDao.getById(db, ((IdcPalette) palette.first).attr_guid);
            if (!optional.isPresent() || ((TemplateRecord) optional.get()).getLastModified() != (Long) palette.second) {
                filtered.add(palette);
            }
        }
        return filtered;
    }

    @Override
    public final SingleSource<IdSystemParser.Response> apply(List<TemplateHelper.TemplateContainer> idSystemResponses) {
        Log.d("IdSystemDataHelper", "[#" + this.requestId + "] get valid components from IdSystemParser.Response");
        // transformAndConcat flattens the lists of all containers into one list per kind and keeps
        // container order; empty containers add nothing.
        List eComponents = FluentIterable.from(idSystemResponses)
                .transformAndConcat(EComponentsExtractor.create())
                .toList();
        List hComponents = FluentIterable.from(idSystemResponses)
                .transformAndConcat(HComponentsExtractor.create())
                .toList();
        List dComponents = FluentIterable.from(idSystemResponses)
                .transformAndConcat(DComponentsExtractor.create())
                .toList();
        // The request fails here only when all three kinds are empty, so one non-empty kind is
        // enough to go on.
        if (eComponents.isEmpty() && hComponents.isEmpty() && dComponents.isEmpty()) {
            return Single.error(new IdSystemDataNotFoundException("[#" + this.requestId + "] " + "All components are invalid " + ". ids=" + this.ids));
        }
        // The guids of all three kinds go into one set, which collapses duplicates across kinds;
        // the set is used only for the coverage check below.
        HashSet gu = new HashSet(Collections2.transform(eComponents, EGuidExtractor.getInstance()));
        gu.addAll(Collections2.transform(hComponents, HGuidExtractor.getInstance()));
        gu.addAll(Collections2.transform(dComponents, DGuidExtractor.getInstance()));
        // Every requested id must appear. Example: ids [a, b] with guids {a, c} fails because b is
        // missing, while an extra guid such as c is allowed.
        if (!gu.containsAll(ids)) {
            return Single.error(new IdSystemDataNotFoundException("[#" + this.requestId + "] " + "One or more components are invalid" + ". ids=" + this.ids));
        }

        // Stale filtering runs after the checks, so an id whose component is already up to date
        // still counts as found.
        List filteredPatterns = filterStaleE(eComponents);
        List filteredHComponents = filterStaleH(hComponents);
        List filteredDComponents = filterStaleD(dComponents);
        Log.d("IdSystemDataHelper", "[#" + this.requestId + "] filteredPatterns.size()=" + filteredPatterns.size());

        // When every component is current there is nothing to download, and the shared EMPTY
        // response is emitted instead.
        if (filteredPatterns.isEmpty() && filteredHComponents.isEmpty() && filteredDComponents.isEmpty()) {
            return Single.just(IdSystemParser.Response.EMPTY);
        }

        Log.d("IdSystemDataHelper", "[#" + this.requestId + "] trigger #downloadPatternImages(); start");

        // concat subscribes to the H downloads first, then E, then D, and starts each kind only
        // after the previous one completes; within a kind, flatMap may emit out of order.
        // collectInto gathers every emission into one ConcurrentHashMap through MergeMapCollector,
        // and ResultMapper receives that map along with the three filtered lists.
        return Observable.concat(
                Observable.fromIterable(filteredHComponents).flatMap(HComponentDownloadFunction.create(priority, cancelable)),
                Observable.fromIterable(filteredPatterns).flatMap(EComponentDownloadFunction.create(priority, cancelable)),
                Observable.fromIterable(filteredDComponents).flatMap(DPatternDownloadFunction.create(priority, cancelable)))
                .collectInto(new ConcurrentHashMap(), MergeMapCollector.create())
                .map(ResultMapper.create(
                        requestId,
                        filteredPatterns,
                        filteredHComponents,
                        filteredDComponents
                ));
    }
}
