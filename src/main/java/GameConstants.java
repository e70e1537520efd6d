/*
 * Shared constants for the display modes, panel sizes and panel colour, plus the factory that
 * turns a BuildPanel action command into a new Building.
 */
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class GameConstants
{
    /**
     * These distinct values serve as switch cases in Environment.updateDisplayPanel.
     */
    static final int DISPLAY_CLEAR = 0;
    static final int DISPLAY_VILLAGER = 1;
    static final int DISPLAY_BUILD = 2;
    static final int DISPLAY_TRADE = 3;
    static final int DISPLAY_TILEINFO = 4;
    
    static final Dimension BOTTOM_DIMENSION = new Dimension(650, 200);
    static final Dimension LEFT_DIMENSION = new Dimension(650, 750);
    
    static final Color displayPanelColor = new Color(128, 73, 8);
    
    public static void showStartupDialog(JFrame frame)
    {
        // The html tag lets the br tags break the message into lines.
        JOptionPane.showMessageDialog(frame, "<html>You now control a population of<br>" +
                                         "hunter-gatherers. Build a wall before<br>" +
                                         "time runs out or your population will<br>" +
                                         "be overrun!");
    }
    
    /**
     * Names must match exactly. Granary and pen give upgraded types once the matching tech is
     * purchased: "pen" yields a CamelPen after "improved animals", and a Pen otherwise. Unknown
     * names print a message and return null.
     */
    public static Building buildingInstance(String name, Environment env)
    {
        if (name.equals("hut")) return new Hut();
        if (name.equals("farm")) return new Farm();
        if (name.equals("granary"))
        {
            if (env.techTree.isPurchased("improved storage"))
            {
                return new UpgradedGranary();
            }
            else
            {
                return new Granary();
            }
        }
        if (name.equals("pen"))
        {
            if (env.techTree.isPurchased("improved animals"))
            {
                return new CamelPen();
            }
            else
            {
                return new Pen();
            }
        }
        if (name.equals("wall")) return new Wall();
        if (name.equals("irrigation")) return new Irrigation();
        
        System.out.println("Building \"" + name + "\" unknown");
        return null;
    }
}
