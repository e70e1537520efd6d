/*
 * Shows the row of building buttons in the bottom display area and turns each click into a
 * build-mode change on the shared Environment. A button's action command goes to
 * GameConstants.buildingInstance, which returns a fresh Building. Environment.toggleBuilding then
 * either selects that type or, if that type is already selected, leaves build mode. Every button
 * except Hut is handed to the tech tree and starts disabled.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class BuildPanel extends JPanel implements ActionListener
{
    Environment env;
    TechTree techTree;
    JButton hut;
    JButton farm;
    JButton granary;
    JButton pen;
    JButton wall;
    JButton irrigation;
    
    public BuildPanel(Environment env)
    {
        this.env = env;
        // The tech tree is read from env here, so env.techTree must already exist when this panel
        // is constructed.
        techTree = env.techTree;
        this.setBackground(GameConstants.displayPanelColor);
        
        // One row of six equal cells; the buttons appear left to right in the order they are added
        // below.
        this.setLayout(new GridLayout(1, 6));
        
        hut = new JButton("Hut", GraphicHashMap.getButtonIcon("buildMenu_hut"));
        hut.setHorizontalAlignment(JButton.CENTER);
        hut.setVerticalTextPosition(JButton.BOTTOM);
        hut.setHorizontalTextPosition(JButton.CENTER);
        // buildingInstance matches the action command, not the label, so these strings must stay
        // in step with the names in GameConstants.
        hut.setActionCommand("hut");
        hut.addActionListener(this);
        this.add(hut);
        
        farm = new JButton("Farm", GraphicHashMap.getButtonIcon("buildMenu_farm"));
        farm.setHorizontalAlignment(JButton.CENTER);
        farm.setVerticalTextPosition(JButton.BOTTOM);
        farm.setHorizontalTextPosition(JButton.CENTER);
        farm.setActionCommand("farm");
        farm.addActionListener(this);
        this.add(farm);
        // The tech tree is given this button, and the next step disables it, so Farm cannot be
        // picked until something enables it again.
        techTree.setFarmButton(farm);
    
        farm.setEnabled(false);
        
        granary = new JButton("Granary", GraphicHashMap.getButtonIcon("buildMenu_storage1"));
        granary.setHorizontalAlignment(JButton.CENTER);
        granary.setVerticalTextPosition(JButton.BOTTOM);
        granary.setHorizontalTextPosition(JButton.CENTER);
        granary.setActionCommand("granary");
        granary.addActionListener(this);
        this.add(granary);
        
        techTree.setGranaryButton(granary);
    
        granary.setEnabled(false);
        
        pen = new JButton("Goat Pen", GraphicHashMap.getButtonIcon("buildMenu_goat"));
        pen.setHorizontalAlignment(JButton.CENTER);
        pen.setVerticalTextPosition(JButton.BOTTOM);
        pen.setHorizontalTextPosition(JButton.CENTER);
        pen.setActionCommand("pen");
        pen.addActionListener(this);
        this.add(pen);
        
        techTree.setPenButton(pen);
    
        pen.setEnabled(false);
        
        wall = new JButton("Wall", GraphicHashMap.getButtonIcon("buildMenu_wall"));
        wall.setHorizontalAlignment(JButton.CENTER);
        wall.setVerticalTextPosition(JButton.BOTTOM);
        wall.setHorizontalTextPosition(JButton.CENTER);
        wall.setActionCommand("wall");
        wall.addActionListener(this);
        this.add(wall);
        
        techTree.setWallButton(wall);
    
        wall.setEnabled(false);
        
        irrigation = new JButton("Irrigation", GraphicHashMap.getButtonIcon("buildMenu_irrigation"));
        irrigation.setHorizontalAlignment(JButton.CENTER);
        irrigation.setVerticalTextPosition(JButton.BOTTOM);
        irrigation.setHorizontalTextPosition(JButton.CENTER);
        irrigation.setActionCommand("irrigation");
        irrigation.addActionListener(this);
        this.add(irrigation);
        
        techTree.setIrrigationButton(irrigation);
        
        irrigation.setEnabled(false);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // Every click builds a new Building, but toggleBuilding compares by name. Clicking Farm
        // twice therefore turns build mode on and then off, even though the two Farm objects
        // differ. Any exception is swallowed without a message.
        try
        {
            Building building = GameConstants.buildingInstance(e.getActionCommand(), env);
            env.toggleBuilding(building);
        }
        catch (Exception exception)
        {
            //Not a valid building
        }
    }
    
    public Dimension getPreferredSize()
    {
        // Returns the shared constant, so this panel asks for 650 by 200 pixels.
        return GameConstants.BOTTOM_DIMENSION;
    }
}
