import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * West part of the main window. Environment fills it with the map and display panel, or with the
 * tech tree while that is shown.
 */
public class LeftPanel extends JPanel
{
    public LeftPanel(Environment env)
    {
        setLayout(new BorderLayout());
    }
    
    public Dimension getPreferredSize()
    {
        return GameConstants.LEFT_DIMENSION;
    }
}
