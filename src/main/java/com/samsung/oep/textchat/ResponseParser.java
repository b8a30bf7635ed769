/*
 * Turns chat responses into display items. getType reads the type field of a JSON string, and
 * parse walks an HTML fragment with jsoup and emits TCResponseItem objects for paragraphs, list
 * steps, standalone images and loose text. The visitor keeps one open item plus flags for the tags
 * it is inside; head opens items and appends text, and tail adds a finished item to the result
 * list and clears it, so items appear in the order their tags close.
 */
package com.samsung.oep.textchat;

import android.text.TextUtils;

import com.samsung.oep.rest.textchat.models.TCResponseItem;
import com.samsung.oep.util.StringUtils;

import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

import json.JsonBuilder;
import json.JsonException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public class ResponseParser {
    static String LOG_TAG = ResponseParser.class.getSimpleName();

    /**
     * Returns null for an empty or null input, for JSON without a type key, and when parsing
     * fails; the failure is logged, not thrown.
     */
    public static String getType(String inputString) {
        if (StringUtils.isNotEmpty(inputString)) {
            try {
                JsonBuilder jsonBuilder = new JsonBuilder(inputString);
                if (jsonBuilder.has("type")) {
                    return jsonBuilder.getString("type");
                }
            } catch (JsonException e) {
                Logger2.error(LOG_TAG, e);
            }
        }
        return null;
    }

    /**
     * @param htmlData html data which needs to be parsed
     * @return list of {@link TCResponseItem} parsed from the html data
     */
    public static List<TCResponseItem> parse(String htmlData) {
        Document doc = Jsoup.parse(htmlData);
        // Text and anchors are copied out as written, without the line breaks pretty printing adds.
        doc.outputSettings().prettyPrint(false);

        final List<TCResponseItem> turtleItems = new ArrayList<>();

        // jsoup calls head when entering a node and tail when leaving it, depth first, so a tag's
        // children are seen between its head and tail.
        doc.traverse(new NodeVisitor() {

            // Counts emitted steps over the whole document and is never reset, so two lists of two
            // items each are numbered 1, 2, 3, 4.
            int stepNo = 0;
            TCResponseItem item;

            boolean inBold;
            boolean inP;
            boolean inOl;
            boolean inLi;
            boolean inImage;
            boolean inAnchor;
            boolean inBr;//<br> </br>

            @Override
            public void head(Node node, int depth) {
                node.nodeName();
                switch (node.nodeName()) {
                    case TCConstants.LI_TAG:
                        inLi = true;
                        item = new TCResponseItem();
                        item.isStep = true;
                        break;
                    case TCConstants.OL_TAG:
                        inOl = true;
                        break;
                    case TCConstants.P_TAG:
                        inP = true;
                        // Inside an ol the paragraph adds to the current step instead, so
                        // <li><p>Tap</p></li> yields one step with text Tap and no paragraph item.
                        if (!inOl) {
                            item = new TCResponseItem();
                            item.isPTag = true;
                            // Keeps the raw attribute text; TCResponseItem.isCollapsible later
                            // treats only a case-insensitive true as collapsible.
                            item.mIsCollapsible = node.attr(TCConstants.ATTRIBUTE_COLLAPSIBLE);
                        }
                        break;
                    case "br":
                        // keep line breaks inside a paragraph
                        if (this.item != null && this.item.isPTag) {
                            this.item.mText += "<br>";
                        }
                        inBr = true;
                        break;
                    case "a":
                        inAnchor = true;
                        break;
                    case "b":
                        inBold = true;
                        break;
                    case TCConstants.IMG_TAG:
                        // An image with no open item becomes its own item; inside an open
                        // paragraph or step, the src is stored on that item instead, and a later
                        // image there overwrites it.
                        if (this.item == null) {
                            item = new TCResponseItem();
                            item.isImage = true;
                        }
                        this.item.imageUrl = node.attr(TCConstants.ATTR_SRC);
                        break;
                    case "#text":
                        // jsoup names text nodes #text; trimming is only for the emptiness test,
                        // and the paragraph branches append the untrimmed node text.
                        String textNode = node.toString();
                        if (textNode != null) {
                            textNode = textNode.trim();
                        }
                        if (!TextUtils.isEmpty(textNode)) {
                            // Step text is appended trimmed and without markup, so <li>Tap
                            // <b>OK</b></li> gives Tap and OK joined as TapOK.
                            if (this.item != null && this.item.isStep) {
                                // continue appending to the existing item
                                this.item.mText += textNode;
                            } else if (this.item != null && this.item.isPTag) {

                                //keep the <b> </b> tags around bold text
                                if (inBold) {
                                    // For <p>Hi <b>there</b></p> the text becomes Hi <b>there</b>,
                                    // keeping the space after Hi.
                                    this.item.mText += "<b>" + node.toString() + "</b>";
                                } else if (inBr) {
                                    this.item.mText += node.toString();
                                } else if (inAnchor) {
                                    // Copies the whole anchor element as HTML, so <p>See <a
                                    // href="u">here</a></p> gives See <a href="u">here</a>.
                                    this.item.mText += node.parentNode().toString();
                                } else {
                                    //handle all the text cases here
                                    this.item.mText += node.toString();
                                }
                            } else {
                                // Text outside any open item becomes a plain item with no flags
                                // set and is added at once, e.g. the text of <div>Hello</div>.
                                item = new TCResponseItem();
                                item.mText = node.toString();
                                turtleItems.add(item);
                                item = null;
                            }
                        } else if (!inP && !inLi) {
                            // Whitespace-only text inside an open p or li keeps its item, so the
                            // text gathered so far is still emitted when that item closes.
                            // Outside them it drops an item left open, such as an empty p.
                            item = null;
                        }
                        break;
                }
            }

            @Override
            public void tail(Node node, int depth) {

                if (TextUtils.isEmpty(node.nodeName())) return;
                switch (node.nodeName()) {
                    case "a":
                        inAnchor = false;
                        break;
                    case "b":
                        inBold = false;
                        break;
                    case TCConstants.IMG_TAG:
                        inImage = false;
                        // Only a standalone image is emitted here; an image inside a paragraph or
                        // step leaves with that item.
                        if (item != null
                                && item.isImage
                                && !item.isPTag
                                && !item.isStep) {
                            turtleItems.add(item);
                            item = null;
                        }
                        break;
                    case "br":
                        inBr = false;
                        break;
                    case TCConstants.OL_TAG:
                        inOl = false;
                        break;
                    case TCConstants.LI_TAG:
                        inLi = false;
                        // An li with no text is dropped without using a step number, so
                        // <li></li><li>A</li> numbers A as 1.
                        if (item != null && item.isStep && !TextUtils.isEmpty(item.mText)) {
                            item.stepNo = ++stepNo;
                            turtleItems.add(item);
                            item = null;
                        }
                        break;
                    case TCConstants.P_TAG:
                        inP = false;
                        // A paragraph with no text is not added and stays open; whitespace outside
                        // p and li, or the next p or li, then discards it.
                        if (item != null && item.isPTag && !TextUtils.isEmpty(item.mText)) {
                            turtleItems.add(item);
                            item = null;
                        }
                        break;
                }
            }

        });

        return turtleItems;
    }
}
