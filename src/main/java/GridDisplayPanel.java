import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The map with the display panel under it. The display panel is handed to the environment, which
 * swaps the villager, build, trade and tile info panels in and out of it.
 */
public class GridDisplayPanel extends JPanel
{
    public GridDisplayPanel(Environment env)
    {
        setLayout(new BorderLayout());
        add(new Grid(env), BorderLayout.NORTH);
        
        JPanel displayPanel = new JPanel(new BorderLayout());
        displayPanel.setBackground(GameConstants.displayPanelColor);
        env.setDisplayPanel(displayPanel);
        add(displayPanel, BorderLayout.CENTER);
    }
}
