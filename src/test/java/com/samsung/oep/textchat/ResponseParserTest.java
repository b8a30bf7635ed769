/*
 * Passes HTML strings to ResponseParser.parse and checks the list of TCResponseItem it returns, in
 * document order. A paragraph becomes one item that keeps its inline bold and link markup and its
 * collapsible attribute. Each list element of an ordered list becomes a step numbered from 1, and
 * an img tag becomes an image item holding its source. Surrounding spaces and a paragraph nested
 * in a step are trimmed away, and plain text gives a single item. getType reads the type field
 * from JSON and gives null for text that is not JSON.
 */
package com.samsung.oep.textchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.oep.rest.textchat.models.TCResponseItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat bot's HTML answers split into the items the chat shows: paragraphs (bold and links
 * kept), numbered steps and images.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    @Test
    public void anAnswerSplitsIntoParagraphsStepsAndImages() {
        List<TCResponseItem> items = ResponseParser.parse(
                "<p collapsible=\"true\">Reset your <b>watch</b>: see <a href=\"https://help.example/r\">help</a></p>"
                        + "<ol><li>Open Settings</li><li>Tap Reset</li></ol>"
                        + "<img src=\"https://img.example/watch.png\">");

        // One paragraph, two steps and one image make four items.
        assertEquals(4, items.size());
        TCResponseItem paragraph = items.get(0);
        assertTrue(paragraph.isPTag);
        assertTrue(paragraph.isCollapsible());
        // Only the start is fixed here, since the link is checked separately with contains.
        assertTrue(paragraph.mText.startsWith("Reset your <b>watch</b>: see "));
        assertTrue(paragraph.mText.contains("<a href=\"https://help.example/r\">help</a>"));
        assertEquals(1, items.get(1).stepNo);
        assertEquals("Open Settings", items.get(1).mText);
        assertEquals(2, items.get(2).stepNo);
        assertTrue(items.get(3).isImage);
        assertEquals("https://img.example/watch.png", items.get(3).imageUrl);
    }

    @Test
    public void spacesInsideAParagraphOrAStepKeepItsText() {
        // The trailing space inside the paragraph and the newline and inner p inside the step are
        // dropped, still leaving two items.
        List<TCResponseItem> items = ResponseParser.parse("<p>Press <b>Reset</b> </p><ol><li>\n<p>Open Settings</p></li></ol>");
        assertEquals(2, items.size());
        assertEquals("Press <b>Reset</b>", items.get(0).mText);
        assertEquals(1, items.get(1).stepNo);
        assertEquals("Open Settings", items.get(1).mText);
    }

    @Test
    public void plainTextIsOneItemAndTheTypeComesFromJson() {
        List<TCResponseItem> items = ResponseParser.parse("Hello there");
        assertEquals(1, items.size());
        assertEquals("Hello there", items.get(0).mText);
        assertEquals("card", ResponseParser.getType("{\"type\":\"card\"}"));
        assertEquals(null, ResponseParser.getType("not json"));
    }
}
