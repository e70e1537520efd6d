/**
 * A building whose icons depend on the tile's fertility. Tile.setBuilding calls setFertility,
 * which picks an unbuilt storage icon for fertility 1 to 3, and then reads getIcons.
 * Tile.constructBuilding later calls getConstructedIcons for the finished icons; any other
 * fertility prints a message or returns null. equals compares toString text, so any building
 * reporting "upgraded granary" counts as equal.
 */
public class UpgradedGranary implements Building {
   private IconPair myIcons;

   public UpgradedGranary() {

   }

   public void setFertility(int fertility) {
      switch (fertility) {
         case 1:
            myIcons = GraphicHashMap.getTileIcons("storage_low_unbuilt");
            break;
         case 2:
            myIcons = GraphicHashMap.getTileIcons("storage_med_unbuilt");
            break;
         case 3:
            myIcons = GraphicHashMap.getTileIcons("storage_high_unbuilt");
            break;
         default:
            System.out.println("Granary fertility " + fertility + " failed");
            break;
      }
   }

   public IconPair getIcons() {
      return myIcons;
   }

   public String toString() {
      return "upgraded granary";
   }

   public boolean equals(Building otherBuilding) {
      return this.toString().equals(otherBuilding.toString());
   }

   public IconPair getConstructedIcons(int fertility) {
      switch (fertility) {
         case 1:
            return GraphicHashMap.getTileIcons("storage2_low");
         case 2:
            return GraphicHashMap.getTileIcons("storage2_med");
         case 3:
            return GraphicHashMap.getTileIcons("storage2_high");
         default:
            return null;
      }
   }
}
