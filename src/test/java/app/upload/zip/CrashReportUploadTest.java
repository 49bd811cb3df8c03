package app.upload.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import app.cache.CrashReportFactory;
import app.cache.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class CrashReportUploadTest {

    private HttpServer server;
    private final AtomicReference<byte[]> received = new AtomicReference<>();
    private volatile int status = 200;
    private Activity activity;
    private ReportMeta meta;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/report", exchange -> {
            InputStream in = exchange.getRequestBody();
            received.set(in.readAllBytes());
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        File directory = new File(activity.getCacheDir(), "crash_reports/report1");
        assertTrue(directory.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(directory, "stack.txt"))) {
            out.write("trace".getBytes("UTF-8"));
        }
        meta = new ReportMeta();
        meta.serverUrl = "http://localhost:" + server.getAddress().getPort() + "/report";
        meta.sessionId = "session-1";
        meta.bundle = CrashReportFactory.open(directory);
    }

    @After
    public void tearDown() {
        server.stop(0);
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void uploadTaskSendsTheZippedReportToTheServer() throws Exception {
        assertTrue(new CrashReportUploadTask(activity, meta).doInBackground());

        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(received.get()))) {
            assertEquals("stack.txt", zip.getNextEntry().getName());
        }
    }

    @Test
    public void refusedUploadReportsFailure() {
        status = 500;

        assertFalse(new CrashReportUploadTask(activity, meta).doInBackground());
    }

    @Test
    public void reportWithoutServerIsNotSent() {
        meta.serverUrl = null;

        assertFalse(new CrashReportUploadTask(activity, meta).doInBackground());
        assertNull(received.get());
    }

    @Test
    public void uploadFinishedWhileClosingMarksItDoneAndEndsTheProcess() {
        PreferenceHelper.setUploading(activity, true);
        activity.finish();

        new CrashReportUploadTask(activity, meta).onPostExecute(true);

        assertFalse(PreferenceHelper.isUploading(activity));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
