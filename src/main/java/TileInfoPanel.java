/*
 * A bottom panel that shows the selected tile's icon, its HTML description, and a button to remove
 * its building. setTile moves the selection from the old tile to the new one and refreshes the
 * display. The button lowers the matching ResourceBank count: finished buildings use the destroy
 * methods and buildings under construction use destroyNew. It then caps the number of farmers,
 * razes the tile and refreshes both this panel and the bank's display.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TileInfoPanel extends JPanel implements ActionListener {
   Environment env;
   ResourceBank resourceBank;
   Tile tile;
   JLabel buildingIcon;
   JLabel infoLabel;
   /**
    * Labelled "Cancel" while the tile is under construction and "Destroy" otherwise.
    */
   JButton delete;

   public TileInfoPanel(Environment env) {
      this.env = env;
      resourceBank = env.resourceBank;
      this.setBackground(GameConstants.displayPanelColor);
      setLayout(new GridLayout(1, 3));
      buildingIcon = new JLabel();
      add(buildingIcon);
      infoLabel = new JLabel();
      add(infoLabel);
      delete = new JButton("Destroy");
      delete.addActionListener(this);
      delete.setVisible(false);
      delete.setActionCommand("delete");
      add(delete);
   }

   /**
    * newTile must not be null, since it is selected straight away.
    */
   public void setTile(Tile newTile) {
      if (tile != null)
         tile.setSelected(false);
      tile = newTile;
      tile.setSelected(true);
      buildingIcon.setIcon(tile.myIcons.getFirst());
      infoLabel.setText(tile.toString());
      // The button is hidden for empty, Irrigation and IrrigatedFarm tiles, so those cannot be
      // removed from here.
      if (tile.getBuilding() == null || tile.getBuilding() instanceof Irrigation ||
              tile.getBuilding() instanceof IrrigatedFarm)
         delete.setVisible(false);
      else
         delete.setVisible(true);
      if (tile.isUnderConstruction())
         delete.setText("Cancel");
      else
         delete.setText("Destroy");
   }

   public Tile getTile() {
      return tile;
   }

   public void actionPerformed(ActionEvent e) {
      if (e.getActionCommand().equals("delete")) {
         // A finished building goes through the destroy methods, and one still under construction
         // goes through the destroyNew methods.
         if (!tile.isUnderConstruction()) {
            if (tile.getBuilding() instanceof Hut) {
               resourceBank.destroyHut();
            } else if (tile.getBuilding() instanceof CamelPen) {
               resourceBank.destroyCamelPen();
            } else if (tile.getBuilding() instanceof Farm) {
               // The farm tier comes from the tile's fertility: 1 is low, 2 is medium and 3 is
               // high.
               if(tile.getFertility() == 1)
                  resourceBank.destroyLowFarm();
               else if (tile.getFertility() == 2)
                  resourceBank.destroyMedFarm();
               else if (tile.getFertility() == 3)
                  resourceBank.destroyHiFarm();
               // Losing a farm can lower the farmer limit; for example, 12 farming villagers with
               // a new limit of 10 are cut to 10.
               if (resourceBank.getFarmingVillagers() > resourceBank.getMaxFarmers()) {
                  resourceBank.setFarmers(resourceBank.getMaxFarmers());
               }
            } else if (tile.getBuilding() instanceof Granary) {
               resourceBank.destroyGranary();
            } else if (tile.getBuilding() instanceof Pen) {
               resourceBank.destroyPen();
            } else if (tile.getBuilding() instanceof UpgradedGranary) {
               resourceBank.destroyUpgradedGranary();
            } else if (tile.getBuilding() instanceof Wall) {
               resourceBank.destroyWall();
            }

         } else {
            if (tile.getBuilding() instanceof Hut) {
               resourceBank.destroyNewHut();
            } else if (tile.getBuilding() instanceof CamelPen) {
               resourceBank.destroyNewCamelPen();
            } else if (tile.getBuilding() instanceof Farm) {
               if(tile.getFertility() == 1)
                  resourceBank.destroyNewLowFarm();
               else if (tile.getFertility() == 2)
                  resourceBank.destroyNewMedFarm();
               else if (tile.getFertility() == 3)
                  resourceBank.destroyNewHiFarm();
               if (resourceBank.getFarmingVillagers() > resourceBank.getMaxFarmers()) {
                  resourceBank.setFarmers(resourceBank.getMaxFarmers());
               }
            } else if (tile.getBuilding() instanceof Granary) {
               resourceBank.destroyNewGranary();
            } else if (tile.getBuilding() instanceof Pen) {
               resourceBank.destroyNewPen();
            } else if (tile.getBuilding() instanceof UpgradedGranary) {
               resourceBank.destroyNewUpgradedGranary();
            } else if (tile.getBuilding() instanceof Wall) {
               resourceBank.destroyNewWall();
            }
         }
         // The tile is razed only after the branches above, because they read getBuilding, which
         // razeBuilding sets to null.
         tile.razeBuilding();
         // Refreshes the label and icon, and hides the button now that the tile has no building.
         setTile(tile);
         resourceBank.updateUI();

      }
   }

   public Dimension getPreferredSize() {
      return GameConstants.BOTTOM_DIMENSION;
   }
}
