/*
 * A grid cell label that shows a terrain icon chosen by fertility, holds at most one building, and
 * passes mouse moves and clicks to the Environment. setBuilding records a new building, counts it
 * in the ResourceBank and sets the under-construction flags. constructBuilding later reads those
 * flags: irrigation may raise fertility, the final icons are chosen, and irrigated neighbours
 * redraw. razeBuilding restores the terrain icons. While the selected flag is set, unhighlight
 * leaves the highlight icon in place.
 */
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.event.MouseInputListener;

public class Tile extends JLabel implements MouseInputListener {
   Environment env;
   ResourceBank resourceBank;
   /**
    * Values -6 to -1 are mountains, 0 is river, and 1 to 3 are land of rising fertility;
    * isBuildable accepts only values above 0.
    */
   int fertility;
   Building building;
   Grid theGrid;
   int myRow;
   int myCol;

   /**
    * The icon pair now on show; highlight and unhighlight read it, and building or irrigation
    * changes replace it.
    */
   IconPair myIcons;   //image for the tile
   private String myIrrigID = "0000";
   /**
    * Kept from the constructor so razeBuilding can go back to the bare terrain.
    */
   IconPair baseIcons;  //icons that were here originally


   /**
    * Set by setBuilding and cleared by constructBuilding or razeBuilding; TileInfoPanel reads it
    * to choose between Destroy and Cancel.
    */
   boolean underConstruction = false;
   boolean selected = false;


   /**
    * These two flags tell constructBuilding whether irrigation, a farm, or both were added since
    * the last construction step.
    */
   boolean irrigationUnderConstruction = false;
   boolean farmUnderConstruction = false;

   public Building getBuilding() {
      return building;
   }

   public Tile(Environment env, int fertility, int row, int col, Grid grid) {
      this.env = env;
      this.resourceBank = env.resourceBank;
      this.fertility = fertility;
      this.theGrid = grid;
      this.myRow = row;
      this.myCol = col;
      // The icon key comes from fertility; for example -3 gives "mountain_3", and 2 gives "med_"
      // followed by myIrrigID.
      switch (this.fertility) {
         case -6:
            myIcons = GraphicHashMap.getTileIcons("mountain_6");
            break;
         case -5:
            myIcons = GraphicHashMap.getTileIcons("mountain_5");
            break;
         case -4:
            myIcons = GraphicHashMap.getTileIcons("mountain_4");
            break;
         case -3:
            myIcons = GraphicHashMap.getTileIcons("mountain_3");
            break;
         case -2:
            myIcons = GraphicHashMap.getTileIcons("mountain_2");
            break;
         case -1:
            myIcons = GraphicHashMap.getTileIcons("mountain_1");
            break;
         case 0:
            myIcons = GraphicHashMap.getTileIcons("river");
            break;
         case 1:
            myIcons = GraphicHashMap.getTileIcons("low_");
            break;
         case 2:
            myIcons = GraphicHashMap.getTileIcons("med_" + myIrrigID);
            break;
         case 3:
            myIcons = GraphicHashMap.getTileIcons("high_" + myIrrigID);
            break;
         default:
            System.out.println("Tile fertility " + this.fertility + " failed, or " +
                    " bad IrrigID: " + myIrrigID);
            break;
      }
      baseIcons = myIcons;

      setOpaque(true);
      // selected is still false here, so this shows the plain icon at startup.
      unhighlight();
      this.addMouseListener(this);
      addMouseMotionListener(this);
   }

   public boolean isBuildable() {
      return building == null && fertility > 0;
   }

   /**
    * Captures the old building before overwriting it, so an IrrigatedFarm can tell whether
    * irrigation went onto a farm or a farm went onto irrigation.
    */
   public void setBuilding(Building b) {
      underConstruction = true;
      Building oldBuilding = building;
      building = b;
      // Fertility must reach the building before getIcons below, because a building's icons can
      // depend on it.
      building.setFertility(fertility);


      // The first matching branch wins, so IrrigatedFarm is tested before Farm.
      if (building instanceof Hut) {
         resourceBank.addHut();
      } else if (building instanceof IrrigatedFarm) {
         // A farm that gains irrigation is already counted in the bank, so only the irrigation
         // flag is set.
         if (oldBuilding instanceof Farm) {
            irrigationUnderConstruction = true;
         } else if (oldBuilding instanceof Irrigation) {
            // A farm placed on irrigation is new, so it is counted at this tile's current
            // fertility: 3 is high, 2 is medium, and anything else is low.
            farmUnderConstruction = true;
            if(fertility == 3) {
               resourceBank.addHiFarm();
            } else if(fertility == 2) {
               resourceBank.addMedFarm();
            } else {
               resourceBank.addLowFarm();
            }
         }
      } else if (building instanceof Farm) {
         farmUnderConstruction = true;
         if(fertility == 3) {
            resourceBank.addHiFarm();
         } else if(fertility == 2) {
            resourceBank.addMedFarm();
         } else {
            resourceBank.addLowFarm();
         }
      } else if (building instanceof Granary) {
         resourceBank.addGranary();
      } else if (building instanceof Pen) {
         resourceBank.addPen();
      } else if (building instanceof Wall) {
         resourceBank.addWall();
      } else if (building instanceof CamelPen) {
         resourceBank.addCamelPen();
      } else if (building instanceof UpgradedGranary) {
         resourceBank.addUpgradedGranary();
      } else if (building instanceof Irrigation) {
         irrigationUnderConstruction = true;
      }

      myIcons = building.getIcons();
      unhighlight();
   }

   /**
    * Each in-bounds orthogonal neighbour that holds Irrigation or an IrrigatedFarm rebuilds its
    * icon key from its own fertility and its own neighbour string, so its channels join up with
    * this tile. A fertility of 2 uses "med_", and any other value uses "high_".
    */
   private void updateIrrigationNeighbors() {
      Tile N = null, E = null, S = null, W = null;
      // Edge tiles skip lookups outside the grid.
      if (myRow > 0) N = theGrid.getTile(myRow - 1, myCol);
      if (myCol < Grid.COLUMNS - 1) E = theGrid.getTile(myRow, myCol + 1);
      if (myRow < Grid.ROWS - 1) S = theGrid.getTile(myRow + 1, myCol);
      if (myCol > 0) W = theGrid.getTile(myRow, myCol - 1);
      if (N != null && N.getBuilding() instanceof Irrigation) {
         if (N.getFertility() == 2)
            N.setMyIrrigationIcons("med_" + N.getNeighboringIrrigation());
         else
            N.setMyIrrigationIcons("high_" + N.getNeighboringIrrigation());
      }
      else if (N != null && N.getBuilding() instanceof IrrigatedFarm) {
         if (N.getFertility() == 2)
            N.setMyIrrigationIcons("med_crop_" + N.getNeighboringIrrigation());
         else
            N.setMyIrrigationIcons("high_crop_" + N.getNeighboringIrrigation());
     }
      if (E != null && E.getBuilding() instanceof Irrigation) {
         if (E.getFertility() == 2)
            E.setMyIrrigationIcons("med_" + E.getNeighboringIrrigation());
         else
            E.setMyIrrigationIcons("high_" + E.getNeighboringIrrigation());
      }
      else if (E != null && E.getBuilding() instanceof IrrigatedFarm) {
         if (E.getFertility() == 2)
            E.setMyIrrigationIcons("med_crop_" + E.getNeighboringIrrigation());
         else
            E.setMyIrrigationIcons("high_crop_" + E.getNeighboringIrrigation());
      }
      if (S != null && S.getBuilding() instanceof Irrigation) {
         if (S.getFertility() == 2)
            S.setMyIrrigationIcons("med_" + S.getNeighboringIrrigation());
         else
            S.setMyIrrigationIcons("high_" + S.getNeighboringIrrigation());
      }
      else if (S != null && S.getBuilding() instanceof IrrigatedFarm) {
         if (S.getFertility() == 2)
            S.setMyIrrigationIcons("med_crop_" + S.getNeighboringIrrigation());
         else
            S.setMyIrrigationIcons("high_crop_" + S.getNeighboringIrrigation());
      }
      if (W != null && W.getBuilding() instanceof Irrigation) {
         if (W.getFertility() == 2)
            W.setMyIrrigationIcons("med_" + W.getNeighboringIrrigation());
         else
            W.setMyIrrigationIcons("high_" + W.getNeighboringIrrigation());
      }
      else if (W != null && W.getBuilding() instanceof IrrigatedFarm) {
         if (W.getFertility() == 2)
            W.setMyIrrigationIcons("med_crop_" + W.getNeighboringIrrigation());
         else
            W.setMyIrrigationIcons("high_crop_" + W.getNeighboringIrrigation());
      }
   }

   /**
    * Grid builds this string from this tile's coordinates, and callers append it to an icon key
    * prefix.
    */
   public String getNeighboringIrrigation() {
      return theGrid.getNeighboringIrrigation(myRow, myCol);
   }

   public int getRow() {
      return myRow;
   }

   public int getColumn() {
      return myCol;
   }

   /**
    * Every motion event reports this tile to the Environment, which handles the highlighting.
    */
   public void mouseMoved(MouseEvent e) { // for highlighting
      env.setActiveTile(this);
   }

   public void mouseDragged(MouseEvent e) {
   }

   public void mouseClicked(MouseEvent e) { //for building
      env.tileClicked(this);
   }

   public void mouseEntered(MouseEvent e) {
   }

   public void mouseExited(MouseEvent e) { // for highlighting
      // Has no effect on a selected tile, which keeps its highlight.
      unhighlight();
   }

   public void mousePressed(MouseEvent e) {
   }

   public void mouseReleased(MouseEvent e) {
   }

   public void clear() {

   }

   /**
    * Unlike unhighlight, this ignores the selected flag.
    */
   public void highlight() {
      this.setIcon(myIcons.getHighlight());
   }

   public void unhighlight() {
      if (!selected) {
         this.setIcon(myIcons.getFirst());
      }
   }

   /**
    * The argument is a full icon key, prefix included.
    */
   public void setMyIrrigationIcons(String irrigID) {
      myIcons = GraphicHashMap.getTileIcons(irrigID);
      unhighlight();
   }

   public int getFertility() {
      return fertility;
   }

   public Dimension getPreferredSize() {
      return new Dimension(65, 65);
   }

   /**
    * Builds the HTML shown in TileInfoPanel's label. Only land tiles list their building and its
    * state; river and mountain tiles show a fixed message.
    */
   public String toString() {
      String building_description = "<html><br><br>";
      String html = "<html>";
      if (building instanceof Hut) {
         building_description += "Each hut can shelter up to 20 villagers.";
      } else if (building instanceof Farm || building instanceof IrrigatedFarm) {
         building_description += "Farms allow villagers to grow crops for food." +
                 " Farms are better on fertile land. Irrigation can be built on it to " +
                 "improve the fertility.";
      } else if (building instanceof Pen) {
         building_description += "Goat pens provide food without requiring attention from villagers.";
      } else if (building instanceof CamelPen) {
         building_description += "Camel pens are upgraded goat pens. They provide more food.";
      } else if (building instanceof Granary) {
         building_description += "Each granary can store 20 food for later use.";
      } else if (building instanceof Irrigation) {
         building_description += "Irrigation improves the fertility of land. Only farms can be built on top of it.";
      } else if (building instanceof Wall) {
         building_description += "Walls are necessary to protect your civilation from the invading Hittites.";
      } else if (building instanceof UpgradedGranary) {
         building_description += "Each upgraded granary can store 40 food.";
      }


      if (fertility > 0) {
         if (fertility == 1) {
            html += "Infertile land";
         } else if (fertility == 2) {
            html += "Semi-fertile land";
         } else if (fertility == 3) {
            html += "Fertile land";
         }

         // For example, semi-fertile land with nothing built gives "Semi-fertile land<br>nothing
         // built".
         html += "<br>" + (building == null ? "nothing" : building.toString()) +
                 (underConstruction ? " under construction" : " built")
         + building_description;



      } else if (fertility == 0) {
         html += "River<br><br>Buildings cannot be built here.";
      } else {
         html += "Mountain<br><br>Buildings cannot be built here.";
      }

      return html;
   }

   /**
    * Finishes whatever setBuilding started; it should be called after setBuilding.
    */
   public void constructBuilding() {
      boolean fertilityRaised = false;
      // Irrigation raises fertility by one, up to 3; for example, 2 becomes 3 and fertilityRaised
      // is set.
      if (irrigationUnderConstruction && fertility < 3) {
         fertility++;
         fertilityRaised = true;
      }
      // Irrigation and irrigated farms take their icons from neighbouring irrigation. Other
      // buildings use getConstructedIcons, and an empty tile only clears its flags.
      if (building == null || building instanceof IrrigatedFarm || building instanceof Irrigation) {
         // The prefix comes from fertility after any raise, and the neighbours then redraw to
         // connect to this tile.
         if (building instanceof Irrigation) {
            String sub = "";
            if (fertility == 3) {
               sub = "high_";

            } else if (fertility == 2) {
               sub = "med_";

            } else if (fertility == 1) {
               sub = "low_";
            }
            myIcons = GraphicHashMap.getTileIcons(sub + theGrid.getNeighboringIrrigation(myRow, myCol));
            unhighlight();
            updateIrrigationNeighbors();
         } else if (building instanceof IrrigatedFarm) {
            String iconName = "";
            // Both flags are set when a farm and irrigation were each placed before construction
            // finished.
            if (farmUnderConstruction && (irrigationUnderConstruction)) {
               // A raised fertility moves the farm up one tier in the bank: from 1 to 2 uses
               // upgradeLowFarm, and from 2 to 3 uses upgradeMedFarm.
               if (fertilityRaised == true && fertility == 2) {
                  resourceBank.upgradeLowFarm();
               } else if (fertilityRaised == true && fertility == 3) {
                  resourceBank.upgradeMedFarm();
               }
               if (fertility == 2) {
                  iconName = "med_crop_" + theGrid.getNeighboringIrrigation(myRow, myCol);

               } else if (fertility == 3) {
                  iconName = "high_crop_" + theGrid.getNeighboringIrrigation(myRow, myCol);
               }
               updateIrrigationNeighbors();

               myIcons = GraphicHashMap.getTileIcons(iconName);
            } else if (farmUnderConstruction && !irrigationUnderConstruction) {
               if (fertility == 2) {
                  iconName = "med_crop_" + theGrid.getNeighboringIrrigation(myRow, myCol);

               } else if (fertility == 3) {
                  iconName = "high_crop_" + theGrid.getNeighboringIrrigation(myRow, myCol);
               }

            } else if (!farmUnderConstruction && irrigationUnderConstruction) {
               if (fertilityRaised == true && fertility == 2) {
                  resourceBank.upgradeLowFarm();
                  iconName = "med_crop_" + theGrid.getNeighboringIrrigation(myRow, myCol);
               } else if (fertilityRaised == true && fertility == 3) {
                  resourceBank.upgradeMedFarm();
                  iconName = "high_crop_" + theGrid.getNeighboringIrrigation(myRow, myCol);
               }
               if (fertility == 2) {
                  iconName = "med_crop_" + theGrid.getNeighboringIrrigation(myRow, myCol);

               } else if (fertility == 3) {
                  iconName = "high_crop_" + theGrid.getNeighboringIrrigation(myRow, myCol);
               }
               updateIrrigationNeighbors();
            }

            myIcons = GraphicHashMap.getTileIcons(iconName);
            unhighlight();

         }
      } else {
         myIcons = building.getConstructedIcons(fertility);
         unhighlight();
      }
      // All flags are cleared on every path, so the next setBuilding starts fresh.
      underConstruction = false;
      farmUnderConstruction = false;
      irrigationUnderConstruction = false;
   }

   /**
    * Does not touch ResourceBank counts; TileInfoPanel adjusts them before calling this.
    */
   public void razeBuilding() {
      myIcons = baseIcons;
      unhighlight();
      building = null;
      underConstruction = false;
      farmUnderConstruction = false;
      irrigationUnderConstruction = false;
   }

   public boolean isUnderConstruction() {
      return underConstruction;
   }

   public void setSelected(boolean selected) {
      // The flag is stored first so that unhighlight sees the new value.
      this.selected = selected;
      if (selected) {
         highlight();
      } else {
         unhighlight();
      }
   }
}
