/*
 * Holds the state of one game session and switches the interface between its modes. It owns the
 * resource bank, the tech tree and every bottom-area panel. displayMode decides which panel fills
 * the display area, buildMode and buildType decide what a tile click does, and techTreeDisplayed
 * decides whether the left area shows the grid or the tech tree. setLeftPanel, setDisplayPanel and
 * setMessageArea must run before any toggle, click or message, because those methods use the
 * panels they store.
 */
import java.io.Serializable;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class Environment implements Serializable
{
    MainWindow mainWindow;
    ResourceBank resourceBank;
    TechTree techTree;
    
    Tile activeTile = null;
    
    boolean highlightActiveTile = true;
    
    Tile selectedTile;
    
    /**
     * Set only through toggleBuilding. It is cleared by the villager, trade, tile-info and tech
     * tree toggles, and when the build display is closed.
     */
    boolean buildMode = false;
    Building buildType;
    
    JPanel displayPanel;
    /**
     * Holds one of the GameConstants DISPLAY_ values, which updateDisplayPanel maps to a panel.
     */
    int displayMode;

    JScrollPane messageArea;
    JTextArea messageLabel;
    
    JPanel clearPanel;
    
    BuildPanel buildPanel;
    
    VillagerPanel villagerPanel;
    
    TradePanel tradePanel;
    
    TileInfoPanel tileInfoPanel;
    
    JPanel leftPanel;
    
    JPanel techTreePanel;
    
    JPanel gridDisplayPanel;
    
    boolean techTreeDisplayed = false;
    
    JPanel sideBar;
    
    public Environment(MainWindow mainWindow)
    {
        this.mainWindow = mainWindow;
        // The tech tree is created before BuildPanel, because BuildPanel's constructor reads
        // env.techTree and registers its buttons there.
        techTree = new TechTree();
        resourceBank = new ResourceBank(this);
        clearPanel = new ClearPanel();
        villagerPanel = new VillagerPanel(this);
        buildPanel = new BuildPanel(this);
        tradePanel = new TradePanel(this);
        gridDisplayPanel = new GridDisplayPanel(this);
        tileInfoPanel = new TileInfoPanel(this);
        techTreePanel = new TechTreePanel(this);
    }
    
    public boolean inHighlightMode()
    {
        return highlightActiveTile;
    }
    
    public boolean inBuildMode()
    {
        return buildMode;
    }
    
    public void setSideBar(JPanel sideBar)
    {
        this.sideBar = sideBar;
    }
    
    public void setLeftPanel(JPanel leftPanel)
    {
        this.leftPanel = leftPanel;
        this.leftPanel.add(gridDisplayPanel);
        this.leftPanel.validate();
    }
    
    public void setDisplayPanel(JPanel displayPanel)
    {
        this.displayPanel = displayPanel;
        this.displayPanel.add(clearPanel);
    
        displayMode = GameConstants.DISPLAY_CLEAR;
    }
    
    public void setMessageArea(JScrollPane messageArea)
    {
        this.messageArea = messageArea;
        messageLabel = new JTextArea();
        messageLabel.setRows(2);
        this.messageArea.setViewportView(messageLabel);
    }
    
    public void displayMessage(String message)
    {
        // Each message starts on a new line of the text area inside the scroll pane.
        messageLabel.append("\n" + message);
    }
    
    public boolean displayConfirmation(String message)
    {
        int response = JOptionPane.showConfirmDialog(leftPanel,
                                                     message,
                                                     "End Turn Confirmation",
                                                     JOptionPane.YES_NO_OPTION);
        
        // Zero is JOptionPane.YES_OPTION, so choosing No or closing the dialog gives false.
        return (response == 0);
    }
    
    public void setActiveTile(Tile tile)
    {
        // The old tile is unhighlighted first, so at most one tile is highlighted at a time.
        if (highlightActiveTile && activeTile != null) activeTile.unhighlight();
        
        activeTile = tile;
        
        if (highlightActiveTile && activeTile != null) activeTile.highlight();
    }

    //Called when a tile is clicked
    public void tileClicked(Tile tile)
    {
        // Checks run in order and only the first failing one is reported. For example, choosing a
        // wall with no free villagers reports the villager message even if stone is also short. A
        // wall is allowed only on the last row, Grid.ROWS - 1. Irrigation is refused when
        // getNeighboringIrrigation returns "0000", which the message ties to having no river or
        // irrigation beside the tile. On success the building is placed and one villager is
        // assigned as its builder.
        if (inBuildMode() && tile.isBuildable())
        {
            if (resourceBank.getAvailableVillagers() <= 0) displayMessage("No available villagers!");
            else if (buildType instanceof Wall && resourceBank.getStone() < resourceBank.STONE_PER_WALL) displayMessage("Not enough stone!");
            else if (buildType instanceof Wall && tile.getRow() != Grid.ROWS - 1) displayMessage("Wrong place to build a wall!");
            else if (buildType instanceof Irrigation && tile.getNeighboringIrrigation().equals("0000")) displayMessage("Must build irrigation next to the river or other irrigation!");
            else
            {
                tile.setBuilding(buildType);
                resourceBank.assignBuilder();
            }
        }
        else if (inBuildMode() && tile.getFertility() > 0 && tile.getBuilding() instanceof Farm && buildType instanceof Irrigation)
        {
            if (resourceBank.getAvailableVillagers() <= 0) displayMessage("No available villagers!");
            else if (tile.getNeighboringIrrigation().equals("0000")) displayMessage("Must build irrigation next to the river or other irrigation!");
            else
            {
                // Irrigating an existing farm on fertile land replaces it with an IrrigatedFarm,
                // under the same villager and adjacency checks as new irrigation.
                tile.setBuilding(new IrrigatedFarm());
                resourceBank.assignBuilder();
            }
        }
        else if (inBuildMode() && tile.getFertility() > 0 && tile.getBuilding() instanceof Irrigation && buildType instanceof Farm)
        {
            if (resourceBank.getAvailableVillagers() <= 0) displayMessage("No available villagers!");
            else
            {
                // Putting a farm onto existing irrigation also gives an IrrigatedFarm; only
                // villagers are checked here.
                tile.setBuilding(new IrrigatedFarm());
                resourceBank.assignBuilder();
            }
        }
        else if (! inBuildMode())
        {
            // selectedTile is filled first because toggleTileInfoMode refreshes the display, and
            // that refresh passes selectedTile to the info panel.
            if (selectedTile == null) selectedTile = tile;
            
            if (displayMode != GameConstants.DISPLAY_TILEINFO) toggleTileInfoMode();
            
            selectedTile = tile;
            
            updateDisplayPanel();
        }
    }
    
    public void toggleBuilding(Building b)
    {
        // This uses the Building overload of equals, which compares names. A new object of the
        // current kind ends build mode, and any other kind switches to it. For example, with farm
        // chosen, clicking hut leaves build mode on with a hut.
        if (buildMode && buildType.equals(b))
        {
            buildMode = false;
        }
        else
        {
            buildMode = true;
            buildType = b;
        }
    }
    
    public void toggleTileInfoMode()
    {
        if (displayMode != GameConstants.DISPLAY_TILEINFO)
        {
            displayMode = GameConstants.DISPLAY_TILEINFO;
        }
        else
        {
            displayMode = GameConstants.DISPLAY_CLEAR;
        }
        
        buildMode = false;
    
        updateDisplayPanel();
    }
    
    public void toggleBuildMode()
    {
        if (displayMode != GameConstants.DISPLAY_BUILD)
        {
            displayMode = GameConstants.DISPLAY_BUILD;
            // Entering the build display does not set buildMode itself; that waits for a button
            // click through toggleBuilding.
            unselectTile();
        }
        else
        {
            buildMode = false;
            displayMode = GameConstants.DISPLAY_CLEAR;
        }
        
        updateDisplayPanel();
    }
    
    public void toggleVillagerMode()
    {
        if (displayMode != GameConstants.DISPLAY_VILLAGER)
        {
            displayMode = GameConstants.DISPLAY_VILLAGER;
            unselectTile();
        }
        else
        {
            displayMode = GameConstants.DISPLAY_CLEAR;
        }
        
        buildMode = false;
    
        updateDisplayPanel();
    }
    
    public void toggleTradeMode()
    {
        if (displayMode != GameConstants.DISPLAY_TRADE)
        {
            displayMode = GameConstants.DISPLAY_TRADE;
            unselectTile();
        }
        else
        {
            displayMode = GameConstants.DISPLAY_CLEAR;
        }
        
        buildMode = false;
    
        updateDisplayPanel();
    }
    
    public void toggleTechTree()
    {
        // The left area is emptied first so that only the panel added below remains.
        leftPanel.removeAll();
        
        if (techTreeDisplayed)
        {
            techTreeDisplayed = false;
            leftPanel.add(gridDisplayPanel);
            leftPanel.validate();
            leftPanel.repaint();
        }
        else
        {
            techTreeDisplayed = true;
            
            displayMode = GameConstants.DISPLAY_CLEAR;
            
            displayPanel.removeAll();
            displayPanel.add(clearPanel);
            displayPanel.validate();
            displayPanel.repaint();
            
            leftPanel.add(techTreePanel);
            leftPanel.validate();
            leftPanel.repaint();
            unselectTile();
        }
        
        buildMode = false;
    }

    public void updateDisplayPanel()
    {
        // Any display change while the tech tree is open flips the left area back to the grid.
        // toggleTechTree never calls this method, so this does not loop.
        if (techTreeDisplayed) toggleTechTree();
        
        displayPanel.removeAll();
        
        switch (displayMode)
            {
                // Unknown mode values fall through to the empty panel, the same as DISPLAY_CLEAR.
                case GameConstants.DISPLAY_CLEAR:
                default:
                    displayPanel.add(clearPanel);
                    break;
                case GameConstants.DISPLAY_VILLAGER:
                    displayPanel.add(villagerPanel);
                    // Villager labels are refreshed, and the trade panel reset, each time that
                    // panel is shown.
                    villagerPanel.refreshLabels();
                    break;
                case GameConstants.DISPLAY_BUILD:
                    displayPanel.add(buildPanel);
                    break;
                case GameConstants.DISPLAY_TRADE:
                    displayPanel.add(tradePanel);
                    tradePanel.reset();
                    break;
                case GameConstants.DISPLAY_TILEINFO:
                    displayPanel.add(tileInfoPanel);
                    tileInfoPanel.setTile(selectedTile);
                    break;
            }
    
        // After removeAll and add, validate and repaint make Swing lay out and draw the new child.
        displayPanel.validate();
        displayPanel.repaint();
    }
    
    public void endGame(boolean won)
    {
        String message;
        
        message = "Game over! Unfortunately you lost. Do you want to start over again?";
        
        if (won) message = "Way to go! You won with " + resourceBank.score() + " points. Do you want to try again?";
        
        // Declining ends the program. Accepting disposes the game window and shows the startup
        // frame that Driver hid.
        if (! displayConfirmation(message)) System.exit(0);
        
        //Start over from the startup window
        SwingUtilities.getWindowAncestor(mainWindow).dispose();
        Driver.startupFrame.setVisible(true);
    }
    
    private void unselectTile()
    {
        // Clears the selection mark on whatever tile the info panel last showed.
        if (tileInfoPanel.getTile() != null) tileInfoPanel.getTile().setSelected(false);
    }
}
