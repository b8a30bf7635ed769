package com.renvivel.perfectlib.ph.template;

import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.makeupcam.camera.FunStickerTemplate;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.FunStickerFiles;

import org.json.JSONObject;

import java.io.File;

/**
 * Reads the templates kept in the download folders.
 */
public final class TemplateParser {
    private static final String TAG = "TemplateParser";

    private TemplateParser() {
    }

    /**
     * The fun sticker template unpacked in the sticker's folder: its "template.json" with the
     * template's "version" (0 when the file names none). With needFolderCheck, a missing folder
     * fails before the file is read.
     */
    public static FunStickerTemplate loadFunStickerTemplate(String guid, boolean needFolderCheck) {
        final File folder = FunStickerFiles.getFolder(guid);
        if (needFolderCheck && !folder.isDirectory()) {
            throw new IllegalStateException("No fun sticker folder, guid=" + guid);
        }
        try {
            final String json = FileUtils.readText(new File(folder, "template.json").getPath());
            return new FunStickerTemplate(new JSONObject(json).optInt("version", 0));
        } catch (Exception e) {
            Log.e(TAG, "[loadFunStickerTemplate] can't read the template of " + guid, e);
            throw new IllegalStateException("Can't read the fun sticker template, guid=" + guid, e);
        }
    }
}
