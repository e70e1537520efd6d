import java.io.Serializable;

import javax.swing.JButton;
import javax.swing.JSlider;

/**
 * Represents the player's technology tree
 */
@SuppressWarnings("serial")
public class TechTree implements Serializable{
    /**
     * Only farming starts available; every other technology becomes available when its
     * prerequisite is bought.
     */
    private boolean farmingAvailable = true;
    private boolean irrigationAvailable = false;
    private boolean animalDomesticationAvailable = false;
    private boolean foodStorageAvailable = false;
    private boolean artisansAvailable = false;
    private boolean fortifiedWallsAvailable = false;
    private boolean improvedAnimalsAvailable = false;
    private boolean improvedStorageAvailable = false;
    private boolean tradeAvailable = false;
    
    /**
     * Purchased flags only ever change from false to true.
     */
    private boolean farmingPurchased = false;
    private boolean irrigationPurchased = false;
    private boolean animalDomesticationPurchased = false;
    private boolean foodStoragePurchased = false;
    private boolean artisansPurchased = false;
    private boolean fortifiedWallsPurchased = false;
    private boolean improvedAnimalsPurchased = false;
    private boolean improvedStoragePurchased = false;
    private boolean tradePurchased = false;
    
    /**
     * These controls come in through the setters below and must all be set before purchase reaches
     * the matching branch, since purchase calls methods on them without null checks.
     */
    private JButton buildFarm;
    private JButton buildGranary;
    private JButton buildPen;
    private JButton buildWall;
    private JButton buildIrrigation;
    private JButton craft;
    private JButton tradeButton;
    private JButton assignFarmer;
    
    private JSlider farmslider;
    private JSlider craftslider;
    
    /**
     * One point is spent per successful purchase. Purchase never drives this below zero because
     * isAvailable demands at least one point, though subtractTechPoint itself has no floor.
     */
    private int techPoints = 0;
    
    /**
     * Returns a boolean value indicating if a tech is available
     * public boolean isAvailable(String str)
     * @param the technology
     * @return true if the technology is available
     */
    public boolean isAvailable(String str){
        // With no points left every technology reports unavailable, so this answers whether a tech
        // can be bought right now, not only whether it is unlocked.
        if(getTechPoints() <= 0){ //make sure there is a tech point available
            return false;
        }
        
        if(str.equals("farming")){
            return farmingAvailable;
        } else if(str.equals("irrigation")){
            return irrigationAvailable;
        } else if(str.equals("animal domestication")){
            return animalDomesticationAvailable;
        } else if(str.equals("food storage")){
            return foodStorageAvailable;
        } else if(str.equals("artisans")){
            return artisansAvailable;
        } else if(str.equals("fortified walls")){
            return fortifiedWallsAvailable;
        } else if(str.equals("improved animals")){
            return improvedAnimalsAvailable;
        } else if(str.equals("improved storage")){
            return improvedStorageAvailable;
        } else if(str.equals("trade")){
            return tradeAvailable;
        }   
        // Unrecognised names print a message and count as unavailable.
        System.out.println("Can't find specified technology");
        return false;
    }
    
    /**
     * Returns a boolean indicating if a technology has already been purchased
     * public boolean isPurchased(String str)
     * @param the technology
     * @return true if the technology has been purchased
     */
    public boolean isPurchased(String str){
        if(str.equals("farming")){
            return farmingPurchased;
        } else if(str.equals("irrigation")){
            return irrigationPurchased;
        } else if(str.equals("animal domestication")){
            return animalDomesticationPurchased;
        } else if(str.equals("food storage")){
            return foodStoragePurchased;
        } else if(str.equals("artisans")){
            return artisansPurchased;
        } else if(str.equals("fortified walls")){
            return fortifiedWallsPurchased;
        } else if(str.equals("improved animals")){
            return improvedAnimalsPurchased;
        } else if(str.equals("improved storage")){
            return improvedStoragePurchased;
        } else if(str.equals("trade")){
            return tradePurchased;
        }
        System.out.println("Can't find specified technology");
        return false;
    }
    
    /**
     * Purchases a technology
     * public void purchase(String str)
     * @param the technology
     */
    public void purchase(String str){
        // Going through isAvailable means a purchase needs an unlocked, unbought technology and at
        // least one tech point. An unknown name fails here and ends in the not-unlocked message.
        if(isAvailable(str) && !isPurchased(str)){
            if(str.equals("farming")){
                farmingPurchased = true;
                // Farming opens the four second-tier technologies; each of those opens exactly one
                // third-tier technology below.
                unlock("irrigation");
                unlock("animal domestication");
                unlock("food storage");
                unlock("artisans");
                buildFarm.setEnabled(true);
                farmslider.setEnabled(true);
                assignFarmer.setEnabled(true);
            } else if(str.equals("irrigation")){
                irrigationPurchased = true;
                unlock("fortified walls");
                buildIrrigation.setEnabled(true);
            } else if(str.equals("animal domestication")){
                animalDomesticationPurchased = true;
                unlock("improved animals");
                buildPen.setEnabled(true);
            } else if(str.equals("food storage")){
                foodStoragePurchased = true;
                unlock("improved storage");
                buildGranary.setEnabled(true);
            } else if(str.equals("artisans")){
                artisansPurchased = true;
                unlock("trade");
                craft.setEnabled(true);
                craftslider.setEnabled(true);
            } else if(str.equals("fortified walls")){
                fortifiedWallsPurchased = true;
                buildWall.setEnabled(true);
            } else if(str.equals("improved animals")){
                improvedAnimalsPurchased = true;
                // Improved animals enables nothing new; it restyles the pen button that animal
                // domestication already enabled.
                buildPen.setText("Camel Pen");
                buildPen.setIcon(GraphicHashMap.getButtonIcon("buildMenu_camel"));
            } else if(str.equals("improved storage")){
                improvedStoragePurchased = true;
                buildGranary.setIcon(GraphicHashMap.getButtonIcon("buildMenu_storage2"));
            } else if(str.equals("trade")){
                tradePurchased = true;
                tradeButton.setEnabled(true);
            } else{
                System.out.println("Can't find specified technology: " + str);
            }
            // Spent only after one of the purchase branches has run. A bought technology stays
            // unavailable from then on.
            subtractTechPoint();
            lock(str);
        } else if(isPurchased(str)){
            System.out.println("Technology: " + str + " has already " +
                "been purchased");
        } else{
            // Also reached when the technology is unlocked but no tech points remain, since
            // isAvailable then returns false.
            System.out.println("Technology: " + str + " is not unlocked.");
        }
    }
    
    /**
     * Unlocks a technology
     * private void unlock(String str)
     * @param the technology
     */
    private void unlock(String str){
        // Sets only the availability flag; it checks neither points nor prerequisites.
        if(str.equals("farming")){
            farmingAvailable = true;
        } else if(str.equals("irrigation")){
            irrigationAvailable = true;
        } else if(str.equals("animal domestication")){
            animalDomesticationAvailable = true;
        } else if(str.equals("food storage")){
            foodStorageAvailable = true;
        } else if(str.equals("artisans")){
            artisansAvailable = true;
        } else if(str.equals("fortified walls")){
            fortifiedWallsAvailable = true;
        } else if(str.equals("improved animals")){
            improvedAnimalsAvailable = true;
        } else if(str.equals("improved storage")){
            improvedStorageAvailable = true;
        } else if(str.equals("trade")){
            tradeAvailable = true;
        } else{
            System.out.println("Can't find specified technology: " + str);
        }
    }
    
    /**
     * Locks a technology
     * private void lock(String str)
     * @param the technology
     */
    private void lock(String str){
        if(str.equals("farming")){
            farmingAvailable = false;
        } else if(str.equals("irrigation")){
            irrigationAvailable = false;
        } else if(str.equals("animal domestication")){
            animalDomesticationAvailable = false;
        } else if(str.equals("food storage")){
            foodStorageAvailable = false;
        } else if(str.equals("artisans")){
            artisansAvailable = false;
        } else if(str.equals("fortified walls")){
            fortifiedWallsAvailable = false;
        } else if(str.equals("improved animals")){
            improvedAnimalsAvailable = false;
        } else if(str.equals("improved storage")){
            improvedStorageAvailable = false;
        } else if(str.equals("trade")){
            tradeAvailable = false;
        } else{
            System.out.println("Can't find specified technology: " + str);
        }
    }
    
    /**
     * Sets the farm button
     * public void setFarmButton(JButton in)
     * @param the farm button
     */
    public void setFarmButton(JButton in){
        buildFarm = in;
    }
    
    /**
     * Sets the farm slider
     * public void setFarmSlider(JSlider in)
     * @param the farm slider
     */
    public void setFarmSlider(JSlider in){
        farmslider = in;
    }
    
    /**
     * Sets the granary button
     * public void setGranaryButton(JButton in)
     * @param the granary button
     */
    public void setGranaryButton(JButton in){
        buildGranary = in;
    }
    
    /**
     * Sets the pen button
     * public void setPenButton(JButton in)
     * @param the pen button
     */
    public void setPenButton(JButton in){
        buildPen = in;
    }
    
    /**
     * Sets the wall button
     * public void setWallButton(JButton in)
     * @param the wall button
     */
    public void setWallButton(JButton in){
        buildWall = in;
    }
    
    /**
     * Sets the irrigation button
     * public void setIrrigationButton(JButton in)
     * @param the irrigation button
     */
    public void setIrrigationButton(JButton in){
        buildIrrigation = in;
    }
    
    /**
     * Sets the craft button
     * public void setCraftButton(JButton in)
     * @param the craft button
     */
    public void setCraftButton(JButton in){
        craft = in;
    }
    
    /**
     * Sets the craft slider
     * public void setCraftSlider(JSlider in)
     * @param the craft slider
     */
    public void setCraftSlider(JSlider in){
        craftslider = in;
    }
    
    /**
     * Sets the trade button
     * public void setTradeButton(JButton in)
     * @param the trade button
     */
    public void setTradeButton(JButton in){
        tradeButton = in;
    }
    
    /**
     * Sets the assign farmer button
     * public void setAssignFarmerButton(JButton in)
     * @param the assign farmer button
     */
    public void setAssignFarmerButton(JButton in){
        assignFarmer = in;
    }
       
    /**
     * Adds a tech point
     * public void addTechPoint()
     */
    public void addTechPoint(){
        techPoints += 1;
    }
    
    /**
     * Subtracts a tech point
     * public void subtractTechPoint()
     */
    public void subtractTechPoint(){
        techPoints -= 1;
    }
    
    /**
     * Returns the number of technology points
     * public int getTechPoints()
     * @return the number of technology points
     */
    public int getTechPoints(){
        return techPoints;
    }
}
