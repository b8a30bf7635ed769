package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.io.Resources;
import com.google.common.util.concurrent.Futures;
import com.renvivel.common.downloader.FileServer;
import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.hc.YMKDatabase;
import com.renvivel.perfectlib.makeupcam.camera.YMKPrimitiveData;
import com.renvivel.perfectlib.makeupcam.template.TemplateConsts;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.ph.template.EffectTemplates;
import com.renvivel.perfectlib.ph.template.TemplateUtils;
import com.renvivel.perfectlib.ph.utility.networkcache.IdSystemAnswers;
import com.renvivel.perfectlib.ymk.ConfigurationFile;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.model.BeautyMode;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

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
 * A palette template from a sample file (the ID system's answer, served by a local server) parsed
 * and stored as the library does it, then looked up as the effects engine's callers read it. The
 * licence (init) service's stand-in refuses, so the template is made behind that check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MakeupTemplateStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockWebServer server;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private String answer;
    private final NetworkTaskManager initDone = new NetworkTaskManager(handler -> Futures.immediateFuture(null));

    @Before
    public void setUp() throws Exception {
        new Globals(RuntimeEnvironment.getApplication()).onCreate();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/api/service/V2/getIdSystemData.action")) {
                    return new MockResponse().setBody(answer);
                }
                if (request.getPath().startsWith("/files/")) {
                    return new FileServer(new byte[]{1, 2}, -1).dispatch(request);
                }
                return new MockResponse().setResponseCode(401);
            }
        });
        server.start();
        final File config = tmp.newFile("config.json");
        try (FileWriter out = new FileWriter(config)) {
            out.write("{\"api_key\":\"test-key\",\"platform\":\"Android\",\"product\":\"shop\",\"version\":\"1.0\","
                    + "\"version_type\":\"for test\",\"domains\":{\"api\":\"" + server.url("/api") + "\"}}");
        }
        ConfigurationFile.load(false, config.getPath());
        ConfigurationFile.apply();
    }

    @After
    public void tearDown() throws Exception {
        worker.shutdown();
        server.shutdown();
    }

    private <T> T onWorker(Callable<T> work) throws Exception {
        return worker.submit(work).get(60, TimeUnit.SECONDS);
    }

    /** Makes the template of the sample file's component as the ID-system download does. */
    private void make(String sample, String guid, BeautyMode mode) throws Exception {
        answer = Resources.toString(Resources.getResource("templates/" + sample), StandardCharsets.UTF_8)
                .replace("THUMBNAIL", server.url("/files/" + guid + ".png").toString());
        final TemplateUtils.TemplateItem item = new TemplateUtils.TemplateItem(guid, TemplateUtils.TemplateItem.IdType.ID_SYSTEM,
                mode, YMKPrimitiveData.SourceType.DOWNLOAD);
        onWorker(() -> FunStickerFiles.makeTemplate(1, "sku-7", NetworkTaskManager.TaskPriority.NORMAL, new DownloadTaskCancelable("test"),
                item, Collections.singletonList(IdSystemAnswers.ask(initDone, Collections.singletonList(guid))))
                .timeout(30, TimeUnit.SECONDS).blockingGet());
    }

    @Test
    public void aSampleTemplateIsParsedStoredAndReadBackAsThePaletteAndItsColours() throws Exception {
        make("idsystem_palette.json", "pal-7", BeautyMode.LIP_STICK);

        onWorker(() -> {
            final YMKPrimitiveData.Palette palette = TemplateUtils.getPalette("pal-7");
            assertEquals("sku-7", palette.getSkuGUID());
            assertEquals(YMKPrimitiveData.SourceType.DOWNLOAD, palette.getSource());
            // the colours in template order, with their intensities and shimmer flags
            final List<YMKPrimitiveData.MakeupColor> colors = EffectTemplates.getColors(palette);
            assertEquals(2, colors.size());
            assertEquals("FF0000", colors.get(0).getColorCode());
            assertEquals(60, colors.get(0).getIntensity());
            assertTrue(colors.get(0).isShimmer());
            assertEquals(70, colors.get(0).getShimmerIntensity());
            assertEquals("00FF00", colors.get(1).getColorCode());
            assertEquals(40, colors.get(1).getIntensity());
            assertFalse(colors.get(1).isShimmer());
            assertEquals(-1, colors.get(1).getShimmerIntensity());
            // what was not stored is not found
            assertNull(TemplateUtils.getPalette("pal-8"));
            assertTrue(EffectTemplates.getColors(null).isEmpty());
            return null;
        });
    }

    @Test
    public void aSamplePatternIsStoredWithItsMasksInOrderAndTheirFilesResolved() throws Exception {
        make("idsystem_pattern.json", "pat-7", BeautyMode.FACE_CONTOUR);

        onWorker(() -> {
            final YMKPrimitiveData.Pattern pattern = TemplateUtils.getPattern("pat-7");
            assertTrue(pattern.getTextureSupportedMode().is3dSupported());
            // the thumbnail as downloaded
            assertTrue(new File(pattern.getThumbPath()).isFile());
            final List<YMKPrimitiveData.Mask> masks = EffectTemplates.getMasks("pat-7");
            assertEquals(2, masks.size());
            // a file of the item zip stays as the template names it; a downloaded one is its local file
            assertEquals("contour.png", masks.get(0).getSrc());
            assertEquals("frame.obb", masks.get(0).getObbPath());
            assertEquals("0.25", masks.get(0).getObjectDistanceRatio());
            assertEquals(YMKPrimitiveData.Mask.Position.CONTOUR, masks.get(0).getPosition());
            assertEquals(pattern.getThumbPath(), masks.get(1).getSrc());
            assertEquals(YMKPrimitiveData.Mask.Position.HIGHLIGHT, masks.get(1).getPosition());
            assertTrue(EffectTemplates.getMasks("pat-8").isEmpty());
            // the pattern goes to both places its mask groups name
            final int positions = PatternInfoDao.getByID(YMKDatabase.getReadableDatabase(), "pat-7").getPosition();
            assertTrue(TemplateConsts.PatternPosition.HIGHLIGHT.meet(positions));
            assertTrue(TemplateConsts.PatternPosition.CONTOUR.meet(positions));
            return null;
        });
    }
}
