/*
 * Checks that the application's start has installed CrashHandler's singleton as the default
 * handler for uncaught exceptions. An exception escaping a new thread must then be written to
 * crash.log in Logger's dir, starting with the top exception and listing each cause and a frame
 * from this class.
 */
package cn.seldenor.anxinda.driver.crash;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.seldenor.ezcx.client.apublic.utils.Logger;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    /** The app's start installs the handler; a thread's uncaught exception lands in the log file with its causes. */
    @Test
    public void uncaughtExceptionIsWrittenWithItsCauses() throws Exception {
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // Logger keeps its directory in a private static field, read here by reflection so the
        // test opens the same file the handler writes.
        Field dir = Logger.class.getDeclaredField("dir");
        dir.setAccessible(true);
        File log = new File((String) dir.get(null), "crash.log");
        // The old file is deleted first so any text read below comes from this run.
        log.delete();

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("order sync failed",
                    new RuntimeException("socket closed", new java.io.IOException("connection reset")));
        });
        worker.start();
        // The default handler runs on the failing thread before that thread terminates, and join
        // returns only after termination, so the file has been written by this point.
        worker.join();

        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.startsWith("java.lang.IllegalStateException: order sync failed"));
        assertTrue(text, text.contains("Caused by: java.lang.RuntimeException: socket closed"));
        assertTrue(text, text.contains("Caused by: java.io.IOException: connection reset"));
        // The lambda's frame belongs to this class, so the class name shows that the stack trace
        // itself was written, not only the messages.
        assertTrue(text, text.contains("CrashHandlerTest"));
    }
}
