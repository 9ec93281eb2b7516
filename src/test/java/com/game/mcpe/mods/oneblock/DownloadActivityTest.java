/*
 * Runs DownloadActivity against a real HTTP server and checks the files on disk, the final
 * progress and which screen comes next. Each test reaches the download through the details
 * screen's install button, so DownloadActivity gets the intent that DetailActivity built. The
 * server starts before each test and stops after it.
 */
package com.game.mcpe.mods.oneblock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The mod's files come from a local HTTP server on 127.0.0.1. */
public class DownloadActivityTest extends AppTestCase {

    /**
     * 100000 bytes spread over many 8 KB reads, so progress is reported inside the file. It is
     * filled with seeded random bytes in serveFiles.
     */
    private static final byte[] PACK = new byte[100000];
    private static final byte[] WORLD = "a world".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    private String files;

    @Before
    public void serveFiles() throws Exception {
        // Port 0 lets the system choose a free port, and files is built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Any .mcpack path gets PACK and every other path gets WORLD, whatever the file name.
            byte[] body = path.endsWith(".mcpack") ? PACK : WORLD;
            // Paths containing missing answer 404 but still send a body. The declared length gives
            // the client a Content-Length.
            exchange.sendResponseHeaders(path.contains("missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        files = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
        // Filled after the server starts but before any request reaches it, so every test serves
        // the same bytes.
        new java.util.Random(7).nextBytes(PACK);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private DownloadActivity downloadFromDetails(String urls) throws Exception {
        useMods(mod(7, "Sky", "", urls));
        DetailActivity detail = start(DetailActivity.class, 7);
        DetailActivityTest.installButton(detail).performClick();
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // peek leaves the started intent for the test to take. The loop ends on success, when
        // FinalActivity starts, or on failure, when a toast appears.
        idleUntil(() -> shadowOf(download).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return download;
    }

    @Test
    public void downloadsEveryFileThenOpensTheInstallScreen() throws Exception {
        DownloadActivity download = downloadFromDetails("\"" + files + "sky.mcpack\",\"" + files + "sky.mcworld\"");

        File dir = download.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        assertArrayEquals(PACK, Files.readAllBytes(new File(dir, "sky.mcpack").toPath()));
        assertArrayEquals(WORLD, Files.readAllBytes(new File(dir, "sky.mcworld").toPath()));
        // The step after the last file leaves the bar at exactly 100.
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.progressBar)).getProgress());
        assertEquals("100 %", ((TextView) download.findViewById(R.id.percent)).getText().toString());
        Intent next = shadowOf(download).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("item_id", 0));
    }

    @Test
    public void missingFileIsReportedAndStopsTheInstall() throws Exception {
        DownloadActivity download = downloadFromDetails("\"" + files + "sky.mcpack\",\"" + files + "missing.mcworld\"");

        assertEquals(download.getString(R.string.problem), ShadowToast.getTextOfLatestToast());
        // The first file downloads, then the second file's 404 stops the install.
        assertNull(shadowOf(download).getNextStartedActivity());
    }
}
