/*
 * Jackson fills the agent's nickname and the photo URL nested under metadata, ignoring unknown
 * JSON fields at both levels.
 */
package com.samsung.oep.rest.textchat.models;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/** The agent who wrote a message. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OriginatorInfo implements Serializable {
    public String userNickName;
    public MetaData metaData;

    /**
     * The class is static, so Jackson can create it without an outer OriginatorInfo.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MetaData implements Serializable {
        public String profilePhotoUrl;
    }
}
