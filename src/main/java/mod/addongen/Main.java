/*
 * Starts the program: shows the keyword window on the Swing event thread and holds the one
 * AddonGenerator that the window's Done button hands each checked keyword to.
 */
package mod.addongen;

import java.awt.EventQueue;

public class Main
{
    private static AddonGenerator addonGenerator = new AddonGenerator();

    public static void main (String[] args)
    {
        EventQueue.invokeLater(new Runnable()
        {
            @Override
            public void run ()
            {
                new Window().getFrame().setVisible(true);
            }
        });
    }

    public static AddonGenerator getAddonGenerator ()
    {
        return addonGenerator;
    }
}
