/*
 * Checks that Main.main shows a frame titled "Lucky Block Addon Generator". It runs main, waits
 * for the event queue, then scans every frame, marking and disposing any showing match.
 */
package mod.addongen;

import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;

import org.junit.Test;

public class MainTest
{
    @Test
    public void mainShowsTheGeneratorWindow () throws Exception
    {
        Main.main(new String[0]);
        // An empty task queued behind the one from main returns once the window is shown.
        EventQueue.invokeAndWait(new Runnable()
        {
            @Override
            public void run ()
            {
            }
        });

        boolean shown = false;
        for (Frame frame : Frame.getFrames())
        {
            if (frame.isShowing() && frame.getTitle().equals("Lucky Block Addon Generator"))
            {
                shown = true;
                // Disposing the match keeps the window from staying open after the test.
                frame.dispose();
            }
        }
        assertTrue(shown);
    }
}
