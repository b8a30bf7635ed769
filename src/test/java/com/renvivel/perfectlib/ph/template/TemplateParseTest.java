/*
 * Writes a sample template XML into a temporary folder and parses it with
 * TemplateUtils.parseTemplate. A look template is parsed with its metadata, then saved and read
 * back by guid. A SKU content template is parsed without metadata, and its file paths are resolved
 * against the folder. Parsing is read from the result's error, so a missing or broken file is
 * reported there rather than thrown. All parsing and database work runs on one worker thread.
 */
package com.renvivel.perfectlib.ph.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.io.Resources;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.ColorInfo;
import com.renvivel.perfectlib.makeupcam.template.EffectInfo;
import com.renvivel.perfectlib.ph.database.ymk.makeup.LookMetadata;
import com.renvivel.perfectlib.ymk.Globals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Template files (a look's and a SKU's content) read from a folder as the look download and the
 * SKU content download read them (TemplateUtils.parseTemplate into MakeupTemplateParser), and a
 * look's rows stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TemplateParseTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * One thread runs every parse, save and lookup.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        // Starts the library globals before any parsing or database work.
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
    }

    @After
    public void tearDown() {
        worker.shutdown();
    }

    /**
     * Waits up to 60 seconds; an exception thrown in the work comes back wrapped in an
     * ExecutionException.
     */
    private <T> T onWorker(Callable<T> work) throws Exception {
        return worker.submit(work).get(60, TimeUnit.SECONDS);
    }

    private String folderWith(String sample) throws Exception {
        final File folder = tmp.newFolder();
        // Each sample is copied into a fresh folder under the fixed name makeup_template.xml,
        // which the tests pass as the file name.
        Files.write(new File(folder, "makeup_template.xml").toPath(), Resources.toByteArray(Resources.getResource("templates/" + sample)));
        // Returns the folder path with a trailing slash.
        return folder.getAbsolutePath() + "/";
    }

    @Test
    public void aLookTemplateGivesItsLookEffectsColoursAndItemsAndIsStored() throws Exception {
        final String folder = folderWith("look_template.xml");
        // Gives the look's guid and a content version of "3"; the parse takes the guid and content
        // version from here.
        final LookMetadata metadata = new LookMetadata(new JSONObject("{\"guid\":\"look-1\",\"contentVer\":\"3\",\"packageInfo\":{\"version\":2}}"));

        final TemplateUtils.TemplateResult result = onWorker(() -> TemplateUtils.parseTemplate(folder, "makeup_template.xml",
                YMKPrimitiveData.SourceType.DOWNLOAD, metadata, null));

        assertNull(result.getError());
        assertEquals("look-1", result.getLooks().get(0).getGuid());
        // The thumbnail name shown is the guid followed by .png.
        assertEquals("look-1.png", result.getLooks().get(0).getThumbnail());
        // The content version comes from the metadata, not from the XML.
        assertEquals("3", result.getTemplate().contentVersion);
        final List<EffectInfo> effects = result.getTemplate().effects;
        assertEquals(2, effects.size());
        assertEquals("lipstick", effects.get(0).getEffectType());
        assertEquals("skin_smooth", effects.get(1).getEffectType());
        // the lipstick's colours, plain and with a guid attribute, with their intensities
        final List<ColorInfo> colors = result.getTemplate().colorInfosByEffectId.values().iterator().next();
        assertEquals(2, colors.size());
        assertEquals("ff0000", colors.get(0).getColor());
        assertEquals("60", colors.get(0).getIntensity());
        assertEquals("00FF00", colors.get(1).getColor());
        assertEquals("40", colors.get(1).getIntensity());
        // its pattern is an ID-system item to download; its colours make a palette of the look
        assertTrue(result.getItemMap().containsKey("lip-pat"));
        // The lipstick's colours give the look one palette template.
        assertEquals(1, result.getTemplate().paletteTemplates.size());

        onWorker(() -> {
            // Saving the result stores the look, so getLook finds it by the guid from the
            // metadata.
            TemplateUtils.saveTemplate(result);
            return null;
        });
        assertNotNull(onWorker(() -> TemplateUtils.getLook("look-1")));
    }

    @Test
    public void aSkuContentTemplateWithoutPresetsGivesItsCategoryPatternsWithTheFolderFiles() throws Exception {
        final String folder = folderWith("sku_content_template.xml");

        final TemplateUtils.TemplateResult result = onWorker(() -> TemplateUtils.parseTemplate(folder, "makeup_template.xml",
                YMKPrimitiveData.SourceType.DOWNLOAD));

        assertNull(result.getError());
        // No presets, so no looks.
        assertTrue(result.getLooks().isEmpty());
        assertEquals(1, result.getPatterns().size());
        assertEquals("frame-1", result.getPatterns().get(0).getGuid());
        // The texture mode name read from the template is "3d".
        assertEquals("3d", result.getPatterns().get(0).getTextureSupportedModeName());
        final TemplateEntry mask = result.getItems().get(0);
        // The mask file name is resolved against the folder, giving the path of mask.png inside
        // it.
        assertEquals(new File(folder, "mask.png").getPath(), mask.getAttributes().get("MaskPath"));
        // The model path is resolved the same way, keeping its subfolder.
        assertEquals(new File(folder, "model/frame.obb").getPath(), mask.getModelPaths().get(0));
    }

    @Test
    public void aMissingOrBrokenTemplateGivesAnError() throws Exception {
        final String folder = tmp.newFolder().getAbsolutePath() + "/";
        // A folder without the file yields a result that carries an error instead of throwing.
        assertNotNull(onWorker(() -> TemplateUtils.parseTemplate(folder, "makeup_template.xml", YMKPrimitiveData.SourceType.DOWNLOAD)).getError());
        // An XML with unclosed tags gives an error in the same way.
        Files.write(new File(folder, "makeup_template.xml").toPath(), "<makeup><presets>".getBytes());
        assertNotNull(onWorker(() -> TemplateUtils.parseTemplate(folder, "makeup_template.xml", YMKPrimitiveData.SourceType.DOWNLOAD)).getError());
    }
}
