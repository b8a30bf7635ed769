/*
 * Turns a template list answer into the TemplateInfo of one guid. It scans the templates in order
 * and copies the first match's fields through the builder. When none matches it throws, and inside
 * an RxJava chain that error ends the stream.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.background;

import com.renvivel.perfectlib.ph.database.ymk.background.UsageType;
import io.reactivex.functions.Function;

import java.util.NoSuchElementException;

/**
 * Picks the template of the requested guid out of the server's answer; an answer without it fails
 * the download.
 */
final class BackgroundInfoParser implements Function<TemplateListResponse, TemplateInfo> {
    /**
     * Compared with equals, so only an exact, case-sensitive match counts. A null guid would throw
     * on the first template instead of returning no match.
     */
    private final String guid;

    private BackgroundInfoParser(String guid) {
        this.guid = guid;
    }

    public static Function<TemplateListResponse, TemplateInfo> create(String guid) {
        return new BackgroundInfoParser(guid);
    }

    @Override
    public final TemplateInfo apply(TemplateListResponse response) {
        // Only the first template with this guid is used, and later duplicates are ignored.
        for (TemplateListResponse.Template template : response.getTemplates()) {
            if (guid.equals(template.guid)) {
                // The usage type goes through UsageType.fromValue, the download URL becomes the
                // url, and the download checksum becomes the md5.
                return new TemplateInfo.TemplateInfoBuilder()
                        .setGuid(template.guid)
                        .setTemplate(UsageType.fromValue(template.usageType))
                        .setName(template.name)
                        .setThumbnail(template.thumbnail)
                        .setLastModified(template.lastModified)
                        .setUrl(template.downloadURL)
                        .setMd5(template.downloadCheckSum)
                        .setType(template.type)
                        .setExpiredDate(template.expiredDate)
                        .setDownloadFileSize(template.downloadFileSize)
                        .build();
            }
        }
        // Also reached when the template list is empty.
        throw new NoSuchElementException("no background template guid=" + guid);
    }
}
