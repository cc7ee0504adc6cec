/*
 * Shows a small fixed-layout window where the user types an add-on keyword and presses Done. The
 * button's action lowercases and checks the text, then hands it to the generator returned by
 * Main.getAddonGenerator and reports the result in a status label. Generation runs on the event
 * thread, so the window stays busy until every file has been written.
 */
package mod.addongen;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class Window implements ActionListener
{
    private JFrame frmLuckyBlockAddon;
    private JTextField textFieldKeyword;
    private JLabel lblInfo;

    /**
     * Create the application.
     */
    public Window ()
    {
        initialize();
    }

    /**
     * Initialize the contents of the frame.
     */
    private void initialize ()
    {
        try
        {
            // Falls back silently to the default Swing look if the system one cannot be loaded.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e)
        {
            // Keep the default look and feel
        }

        setFrame(new JFrame());
        getFrame().setBounds(100, 100, 400, 200);
        getFrame().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // With a null layout, every component is placed only by its setBounds values inside the
        // 400 by 200 frame.
        getFrame().getContentPane().setLayout(null);

        JLabel lblAddonTitle = new JLabel("Lucky Block Add-on Generator");
        lblAddonTitle.setFont(new Font("Segoe UI", Font.PLAIN, 16));
        lblAddonTitle.setBounds(10, 11, 364, 30);
        getFrame().getContentPane().add(lblAddonTitle);

        JLabel lblAddonKeyword = new JLabel("Enter Add-on Keyword (e.g. red, blue, evil, very_evil)");
        lblAddonKeyword.setBounds(10, 52, 364, 14);
        getFrame().getContentPane().add(lblAddonKeyword);

        textFieldKeyword = new JTextField();
        textFieldKeyword.setBounds(10, 77, 150, 20);
        getFrame().getContentPane().add(textFieldKeyword);
        textFieldKeyword.setColumns(10);

        lblInfo = new JLabel("");
        lblInfo.setForeground(Color.RED);
        lblInfo.setBounds(10, 102, 364, 14);
        getFrame().getContentPane().add(lblInfo);

        JButton btnDone = new JButton("Done");
        btnDone.setBounds(10, 127, 89, 23);
        getFrame().getContentPane().add(btnDone);
        // The window handles the click itself in actionPerformed.
        btnDone.addActionListener(this);
    }

    public JFrame getFrame ()
    {
        return frmLuckyBlockAddon;
    }

    public void setFrame (JFrame frame)
    {
        this.frmLuckyBlockAddon = frame;

        frmLuckyBlockAddon.setTitle("Lucky Block Addon Generator");
    }

    @Override
    public void actionPerformed (ActionEvent e)
    {
        String keyword = textFieldKeyword.getText().toLowerCase(Locale.ENGLISH);
        lblInfo.setForeground(Color.RED);

        // The character class accepts a to z plus underscore, one or more times. Because the text
        // is lowercased first, VERY_Evil passes as very_evil, while an empty field or very-evil is
        // rejected.
        if (!keyword.matches("[a-z[_]]+"))
            lblInfo.setText("Invalid keyword: Only 'a-z' and '_' allowed");
        else
        {
            lblInfo.setText("");
            Main.getAddonGenerator().generateAddon(keyword);

            // Each click sets the label red for error messages; success switches it to green.
            lblInfo.setForeground(new Color(0, 150, 0));
            lblInfo.setText("Done!");
        }
    }
}
