import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Empty display panel, shown under the map when no mode is on.
 */
public class ClearPanel extends JPanel
{
    public ClearPanel()
    {
        setBackground(GameConstants.displayPanelColor);
    }
    
    public Dimension getPreferredSize()
    {
        return GameConstants.BOTTOM_DIMENSION;
    }
}
