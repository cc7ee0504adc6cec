/*
 * Drives the keyword window through its text field and Done button, then checks the status label
 * and the files written under LuckyBlockVeryEvil. setUp takes the widgets from a fresh window
 * before each test, and tearDown removes the output folders afterwards, so each test starts with
 * none of them present.
 */
package mod.addongen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WindowTest
{
    private JTextField textFieldKeyword;
    private JLabel lblInfo;
    private JButton btnDone;

    @Before
    public void setUp ()
    {
        // Each match overwrites the earlier one, so each field ends up with the last component of
        // its type in the content pane's order.
        for (Component component : new Window().getFrame().getContentPane().getComponents())
        {
            if (component instanceof JTextField)
                textFieldKeyword = (JTextField) component;
            else if (component instanceof JLabel)
                lblInfo = (JLabel) component; // the status label is the last one
            else if (component instanceof JButton)
                btnDone = (JButton) component;
        }
    }

    @After
    public void tearDown ()
    {
        // These are the folders the keywords used here produce, and removing them keeps leftovers
        // from one test out of the next.
        delete(new File("LuckyBlockVeryEvil"));
        delete(new File("LuckyBlockRed"));
        delete(new File("LuckyBlock"));
    }

    @Test
    public void doneWritesTheAddonWithTheKeywordSpellings () throws IOException
    {
        // Very_Evil should give the lowercase id very_evil for paths and the joined name VeryEvil,
        // with spaced words in the lang values.
        press("Very_Evil");

        assertEquals("Done!", lblInfo.getText());
        assertEquals(new Color(0, 150, 0), lblInfo.getForeground());
        assertEquals(Arrays.asList("id=very_evil", "name=VeryEvil"), read("plugin_init.txt"));
        assertEquals(Arrays.asList("{\"pack\": {\"pack_format\": 1, \"description\": \"VeryEvil\"}}"), read("pack.mcmeta"));
        assertEquals(Arrays.asList("{\"texture\": \"very_evil:textures/very_evil\"}"), read("assets/very_evil/models/very_evil.json"));
        assertEquals(Arrays.asList("tile.veryEvil.name=Very Evil Block", "tile.blockVeryEvil.name=Very Evil"), read("assets/very_evil/lang/en_US.lang"));
        assertArrayEquals(Files.readAllBytes(new File("DefaultResources/assets/custom/textures/custom.png").toPath()),
                Files.readAllBytes(new File("LuckyBlockVeryEvil/assets/very_evil/textures/very_evil.png").toPath()));
    }

    @Test
    public void keywordsWithEmptyPartsAreGenerated () throws IOException
    {
        // The empty part between the underscores stays in the id but adds nothing to the name.
        press("very__evil");
        assertEquals("Done!", lblInfo.getText());
        assertEquals(Arrays.asList("id=very__evil", "name=VeryEvil"), read("plugin_init.txt"));

        press("_");
        assertEquals("Done!", lblInfo.getText());
    }

    @Test
    public void invalidKeywordsShowRedAfterASuccessAndWriteNothing ()
    {
        // A success first turns the label green, so the red checks below cannot pass merely
        // because of the label's starting colour.
        press("red");
        assertEquals("Done!", lblInfo.getText());
        // Any file or folder an invalid keyword created would change this sorted listing.
        Set<String> before = new TreeSet<String>(Arrays.asList(new File(".").list()));

        for (String keyword : new String[] { "", "very-evil" })
        {
            press(keyword);

            assertTrue(lblInfo.getText().startsWith("Invalid keyword"));
            assertEquals(Color.RED, lblInfo.getForeground());
            assertEquals(before, new TreeSet<String>(Arrays.asList(new File(".").list())));
        }
    }

    private void press (String keyword)
    {
        textFieldKeyword.setText(keyword);
        // doClick runs the button's action listeners before returning, so callers can check the
        // label and files straight away.
        btnDone.doClick();
    }

    private static List<String> read (String path) throws IOException
    {
        return Files.readAllLines(new File("LuckyBlockVeryEvil", path).toPath(), Charset.forName("UTF-8"));
    }

    private static void delete (File file)
    {
        // listFiles gives null for a plain file or a missing path, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null)
        {
            for (File child : children)
                delete(child);
        }
        file.delete();
    }
}
