/*
 * Jackson data model for the content of a chatbot message: text plus optional lists of menus,
 * options, actions and cards, and a reference. Only Data carries ignoreUnknown; the nested classes
 * have no such annotation, so whether unknown keys inside them are accepted depends on the
 * mapper's settings.
 */
package com.samsung.oep.rest.textchat.models;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Data implements Serializable {
    public String text;//text msg
    public List<Menu> menu;
    public List<Option> option;
    public List<Action> action;
    public List<Card> card;
    public String style;
    public String command;
    public Reference reference;

    public Data() {

    }

    /**
     * Nested types are static so the JSON mapper can create them without an enclosing Data
     * instance.
     */
    static public class Menu implements Serializable {
        public String text;//text msg
        public List<Option> option;
        public List<Card> card;
        public List<Speech> speech;



    }
    /**
     * Every nested type is Serializable because Data holds them in its fields; a non-serializable
     * member would make Java serialization of a Data fail.
     */
    static public class Speech implements Serializable {

    }

    static public class Action implements Serializable {
        public String text;//text msg
        public long ms;//time to wait
        public String page;//destination page
        public List<Option> option;
        public String command;
        public String postback;
        public String style;
        public String message;
        public String status;
        public String login_success_postback;
        public String login_failure_postback;
        public String agent;

    }

    static public class Card implements Serializable {
        public String type;
        public String label;
        public String postback;
        public String order_status;
        public String order_number;
        public String tracking_number;
        public String tracking_url;
        public String text;
        public String line_item_id;
        public String imageUrl;
        public Reference reference;
        /**
         * Starts as true and stays true when the JSON has no animate key, since the mapper only
         * sets keys that are present.
         */
        public boolean animate = true;
        public String ordered_on;
        public String cta_text;
        public String cta_page;
    }

    static public class Reference implements Serializable {
        public String type;
        public String id;
        public String url;
        public String title;
        public String cover_image_url;
        public String video_url;
    }

    /**
     * Option is used by Data, Menu and Action, so a field added here appears in all three.
     */
    static public class Option implements Serializable {
        public String text;
        public String label;
        public String postback;
        public String command;
        public String image_url;
        public boolean animate = true;
        public String inAppURL;
        public String login_success_postback;
        public String login_failure_postback;
    }
}
