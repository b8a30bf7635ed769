/*
 * Jackson holder for one chatbot message: public fields match JSON keys by name, and unmatched
 * keys are skipped.
 */
package com.samsung.oep.rest.textchat.models;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatbotResponse implements Serializable {
    public String method;
    public Params params;
    public String session;
    public String timestamp;
    public int id;
    public String reference_msg_id;
}
