/*
 * Ends the pattern download chain. It receives a map of files and wraps it into one parser
 * response, together with the pattern, component and palette lists it captured at creation.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.utility.Log;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

/**
 * Once every file is downloaded, pairs the files with the components they belong to.
 */
final class ResultMapper implements Function<Map, IdSystemParser.Response> {
    /**
     * Used only to tag the log line, so that the log output of concurrent requests can be told
     * apart.
     */
    private final int requestId;
    /**
     * These lists pass through untouched and are held by reference, so any change the caller makes
     * to them before apply runs shows in the response.
     */
    private final List patterns;
    private final List hComponents;
    private final List palettes;

    private ResultMapper(int requestId, List patterns, List hComponents, List palettes) {
        this.requestId = requestId;
        this.patterns = patterns;
        this.hComponents = hComponents;
        this.palettes = palettes;
    }

    public static Function<Map, IdSystemParser.Response> create(int requestId, List patterns, List hComponents, List palettes) {
        return new ResultMapper(requestId, patterns, hComponents, palettes);
    }

    @Override
    public final IdSystemParser.Response apply(Map files) {
        // files.size() counts map entries. An empty map still produces a response.
        Log.d("IdSystemDataHelper", "[#" + requestId + "] trigger #downloadPatternImages(); end, files=" + files.size());
        return new IdSystemParser.Response(files, patterns, hComponents, palettes);
    }
}
