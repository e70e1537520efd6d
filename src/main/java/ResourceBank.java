import java.awt.Color;
import java.io.Serializable;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JSlider;

/**
 * ResourceBank serves as a controller for the game.
 * It is referenced by several other classes and keeps track of anything that the player can affect or the game
 * needs to know about, such as resources/turncount.
 * It is also accessed by the UI classes to set texts and readouts/sliders.
 */
public class ResourceBank implements Serializable {

	private Grid theGrid;
	private Environment env;
	
	public final int FOOD_PER_FARMER = 2;
	public final double FOOD_PER_HUNTER = 1.15;
	public final int VILLAGER_PER_LOW_FARM = 1;
	public final int VILLAGER_PER_MED_FARM = 2;
	public final int VILLAGER_PER_HI_FARM = 3;
	public final int TRINKETS_PER_VILLAGER = 1;
	public final int STONE_PER_WALL = 10;
	public final int VILLAGERS_PER_HUT = 20;
	public final double GROWTH_RATE = 1.1;
	public final int STARTING_VILLAGERS = 20;

	public final int STARTING_FOOD = 0;
	public final int STARTING_TRINKETS = 0;
	public final int STARTING_TURNS = 40;
	public final int STARTING_STONE = 0;
	public final int STARTING_HUTS = 2;

	public final int TRINKETS_PER_STONE = 1;
	public final int TRINKETS_PER_FOOD = 1;
	public final int TRINKETS_PER_SALT = 1;

	public final int FOOD_PER_GOAT_PEN = 1;
	public final int FOOD_PER_CAMEL_PEN = 2;

	public final int FOOD_REQUIRED_PER_VILLAGER = 1;
	public final int FOOD_PER_GRANARY = 20;
	public final int FOOD_PER_UPGRADED_GRANARY = 40;
	public final int FOOD_PER_SALT = 5;
		
	private int newFood;
	private int preservedFood;
	private int preservedFoodFromLastTurn;
	private int predictedTradeFood;
	private int salt;
	private int food;
	private int stone;
	private int trinkets;
	private int turnsLeft;
	private int villagers;
	private int villagersFarming;
	private int numHiFarms;
	private int numMedFarms;
	private int numLowFarms;
	private int numGranaries;
	private int numWalls;
	private int numPens;
	private int numCamelPens;
	private int numUpgradedGranaries;
	private int newHuts;
	private int newHiFarms;
	private int newMedFarms;
	private int newLowFarms;
	private int newGranaries;
	private int newWalls;
	private int newPens;
	private int newCamelPens;
	private int newUpgradedGranaries;
	private int villagersCrafting;
	private int numHuts;
	private int villagersBuilding;
	private int villagersHunting;
	private TechTree techTree;
	
	//UI
	private JLabel turnCounter;
	private JProgressBar foodBar;
	private JProgressBar popBar;
	private JLabel stoneCounter;
	private JLabel trinketCounter;
	private JProgressBar assignedBar;
	private JLabel buildingLabel;
	private JLabel storedFoodCounter;
	private TechTreePanel techPanel;
	
	private JSlider huntslider;
	private JSlider farmslider;
	private JSlider craftslider;
	
	/**
	 * Constructor for the class
	 * 
	 */
	public ResourceBank(Environment env){
		this.env = env;
		newFood = STARTING_FOOD;
		preservedFood = STARTING_FOOD;
		preservedFoodFromLastTurn = STARTING_FOOD;
		stone = STARTING_STONE;
		trinkets = STARTING_TRINKETS;
		turnsLeft = STARTING_TURNS;
		villagers = STARTING_VILLAGERS;
		villagersFarming = 0;
		numHiFarms = 0;
		numMedFarms = 0;
		numLowFarms = 0;
		numGranaries = 0;
		villagersCrafting = 0;
		numHuts = 0;
		villagersBuilding = 0;
		villagersHunting = 0;
		numWalls = 0;
		techTree = env.techTree;
		food = 0;
		predictedTradeFood = 0;
		salt = 0;
		numPens = 0;
		numCamelPens = 0;
		numUpgradedGranaries = 0;
		newHuts = 0;
		newHiFarms = 0;
		newMedFarms = 0;
		newLowFarms = 0;
		newGranaries = 0;
		newWalls = 0;
		newPens = 0;
		newCamelPens = 0;
		newUpgradedGranaries = 0;
	}
	
	//gathers food during the turn
	//determines how much food the hunters and farmers produced based on these constants
	private void gatherFood(){
		int maxFarmers = getMaxFarmers();
		// Farmers may never exceed farm capacity; this is checked only when assertions are
		// enabled.
		assert (villagersFarming <= maxFarmers) : villagersFarming;
		// Hunter output is truncated to an int, so 3 hunters give (int)3.45 = 3 food. Traded food
		// enters here and is cleared at the end of the turn.
		newFood += (FOOD_PER_FARMER * villagersFarming) + (int)(FOOD_PER_HUNTER * villagersHunting)
				 + predictedTradeFood + (FOOD_PER_GOAT_PEN * numPens) + (FOOD_PER_CAMEL_PEN * numCamelPens);
		
		food = newFood + preservedFood;
		updateUI();
	}

	public int predictedFood() {
		// Adds current food rather than newFood; endTurn's starvation warning and the food bar
		// both rely on this total.
		return (FOOD_PER_FARMER * villagersFarming) + (int)(FOOD_PER_HUNTER * villagersHunting)
				 + predictedTradeFood + (FOOD_PER_GOAT_PEN * numPens) + food
				 + (FOOD_PER_CAMEL_PEN * numCamelPens);
	}
	
	//determines how much food is used by the number of villagers
	public int foodRequired(int villagerCount){
		assert (villagerCount >= 0) : villagerCount;
		return (FOOD_REQUIRED_PER_VILLAGER * villagerCount);
	}
	
	//creates crafts during the turn
	//determines how many trinket are produced based on this constant
	//@trinkets is the total number of trinkets the player has
	//@villagersCrafting is how many villagers the player assigned to crafting
	//@TRINKETS_PER_VILLAGER is a constant for the number of trinkets produced per villager
	public void makeCrafts(){
		assert (villagersCrafting >= 0) : villagersCrafting;
		this.trinkets += villagersCrafting * TRINKETS_PER_VILLAGER;
	}
	
	//eat food during the turn
	//used to determine if villagers die
	//@foodNeeded is the amount of food necessary for villagers to eat
	//@FOOD_REQUIRED_PER_VILLAGER is a constant of how much food each villager eats per turn
	public void eatFood(){
		int foodNeeded = FOOD_REQUIRED_PER_VILLAGER * villagers;
		// Fails with zero villagers when assertions are enabled.
		assert (foodNeeded > 0): foodNeeded;
		
		//first draw from stored food
		int remainingNeed;
		// Stored food is eaten before fresh food. Example: 20 villagers, 5 stored, 10 new gives 5
		// starving, and villagers drops by 5.
		if (preservedFood > foodNeeded) {
			preservedFood -= foodNeeded;
			remainingNeed = 0;
		} else {
			remainingNeed = foodNeeded - preservedFood;
			preservedFood = 0;
		}
		//then draw from new food
		int starving;
		if (newFood > remainingNeed) {
			newFood -= remainingNeed;
			starving = 0;
		} else {
			starving = remainingNeed - newFood;
			newFood = 0;
			//Subtracting from villagers at this line just so we can display the number of villagers who died
			villagers -= starving;
			if (starving > 0) {
				env.displayMessage(starving + " villager(s) died of starvation!");
			}
		}
		
		
		food = newFood + preservedFood;
		//updateLabels
		updateUI();
	}
	
	private void rollOverFood() {
		assert (numGranaries >= 0 || numUpgradedGranaries >= 0): numGranaries;
		preserveFood();
		// preserveFood has already zeroed newFood, so food ends equal to the stored amount.
		newFood = 0;
		food = newFood + preservedFood;
	}
	
	private void preserveFood() {
		// Stored food is rebuilt from this turn's leftover newFood only. eatFood has already
		// consumed the old store before this runs.
		preservedFood = 0;
		// Capacity is 20 per granary, 40 per upgraded granary and 5 per salt. With 1 granary and 2
		// salt that is 30, so 45 leftover food keeps 30 and the rest is lost.
		int grySpace = ((numGranaries * FOOD_PER_GRANARY) + (numUpgradedGranaries * FOOD_PER_UPGRADED_GRANARY) +
					    (salt * FOOD_PER_SALT));
		
		if (newFood < grySpace) {
			preservedFood += newFood;
			newFood = 0;
		} else {
			preservedFood += grySpace; 
			newFood = 0;
		}
		food = newFood + preservedFood;
		preservedFoodFromLastTurn = preservedFood + newFood;
		// Salt lasts for one rollover only.
		salt = 0;
		updateUI();
	}
	
	//determines if villagers die if they are above the limit they can supproted without shelter.
	private void killUnshelteredVillagers(){
		//Villagers die without shelter
		//@numHuts is the number of huts the player has constructed
		assert (numHuts >= 0);
		// Population above 20 per built hut dies. Queued huts do not count, because buildings are
		// added after this step.
		if (villagers > getPopCapacity()) {
			env.displayMessage((villagers - getPopCapacity()) + " villager(s) died due to lack of shelter!");
			villagers = getPopCapacity();
			updateUI();
		}
	}
	
	//checks if a tech is available
	//@techName is the name of the tech to be checked
	public boolean techAvailable(String techName) {
		return techTree.isAvailable(techName);
	}
	
	//checks if a tech has been purchased
	//@techName is the name of the tech to be checked
	public boolean techPurchased(String techName) {
		return techTree.isPurchased(techName);
	}
	
	//purchase a tech
	public void purchaseTech(String techName) {
		techTree.purchase(techName);
		// Buying this tech converts every built goat pen to a camel pen. Queued pens stay goat
		// pens.
		if (techName.equals("improved animals")) {
			numCamelPens = numPens;
			numPens = 0;
		}
	}
	
	//returns the number of villagers the player has
	public int getVillagers(){
		return villagers;
	}
	
	//determines how many villagers can be held depending on number of shelters built
	//@VILLAGERS_PER_HUT is a constant for the number of villagers that can be sheltered per hut
	//@numHuts is the number of huts built
	public int getPopCapacity(){
		return (VILLAGERS_PER_HUT * numHuts);
	}
	
	//returns the amount of stone that the player has
	//@stone is the amount of stone the player has
	public int getStone(){
		return stone;
	}
	
	//returns the amount of trinket the player has 
	//@trinkets is the amount of trinkets the player has 
	public int getTrinkets(){
		return trinkets;
	}

	//adds a hut to the build queue
	public void addHut(){
		newHuts++;
	}
	
	//adds a high fertility farm to the build queue
	public void addHiFarm(){
		newHiFarms++;
	}
	
	//adds a medium fertility farm to the build queue
	public void addMedFarm(){
		newMedFarms++;
	}
	
	//adds a low fertility farm to the build queue
	public void addLowFarm(){
		newLowFarms++;
	}
	
	//adds a granary to the build queue
	public void addGranary(){
		newGranaries++;
	}
	
	//adds an upgraded granary to the build queue
	public void addUpgradedGranary(){
		newUpgradedGranaries++;
	}
	
	//adds a pen to the build queue
	public void addPen(){
		newPens++;
	}
	
	//adds a camel pen to the build queue
	public void addCamelPen(){
		newCamelPens++;
	}
	
	//adds a wall to the build queue
	//@stone is the amount of stone the player has
	//@STONE_PER_WALL is the constant for the number of stone needed per wall
	public void addWall(){
		// Stone is paid when the wall is queued, not when it is finished; destroyNewWall refunds
		// it.
		if (stone >= STONE_PER_WALL){
			newWalls++;
			stone -= STONE_PER_WALL;
		} else {
			env.displayMessage("Not enough stone!");
		}
	}
	
	//Building destruction methods
	public void destroyHut(){
		// Destroy methods decrement without checking, so callers must only destroy buildings that
		// exist.
		numHuts--;
	}
	
	public void destroyHiFarm(){
		numHiFarms--;
	}
	
	public void destroyMedFarm(){
		numMedFarms--;
	}
	
	public void destroyLowFarm(){
		numLowFarms--;
	}
	
	public void destroyGranary(){
		numGranaries--;
	}
	
	public void destroyUpgradedGranary() {
		numUpgradedGranaries--;
	}
	
	public void destroyPen() {
		// purchaseTech counts the built goat pens as camel pens, so a goat pen may be counted there.
		if (numPens > 0) {
			numPens--;
		} else {
			numCamelPens--;
		}
	}
	
	public void destroyCamelPen() {
		numCamelPens--;
	}
	
	public void destroyWall(){
		numWalls--;
	}
	
	/**
	 * Each queued building is assumed to hold one builder, so cancelling it frees one.
	 */
	public void destroyNewHut(){
		newHuts--;
		unassignBuilder();
	}
	
	public void destroyNewHiFarm(){
		newHiFarms--;
		unassignBuilder();
	}
	
	public void destroyNewMedFarm(){
		newMedFarms--;
		unassignBuilder();
	}
	
	public void destroyNewLowFarm(){
		newLowFarms--;
		unassignBuilder();
	}
	
	public void destroyNewGranary(){
		newGranaries--;
		unassignBuilder();
	}
	
	public void destroyNewUpgradedGranary() {
		newUpgradedGranaries--;
		unassignBuilder();
	}
	
	public void destroyNewPen() {
		newPens--;
		unassignBuilder();
	}
	
	public void destroyNewCamelPen() {
		newCamelPens--;
		unassignBuilder();
	}
	
	public void destroyNewWall(){
		newWalls--;
		unassignBuilder();
		stone += STONE_PER_WALL;
	}
	
	public void upgradeLowFarm(){
		// Upgrading moves one farm up a tier, raising farmer capacity by 1.
		numLowFarms--;
		numMedFarms++;
	}

	public void upgradeMedFarm(){
		numMedFarms--;
		numHiFarms++;
	}
	//determines how many villagers are not assigned to any job
	//@villagers is the total number of villagers the player has
	//@villagersHunting is the number of villagers assigned to hunting
	//@villagersCrafting is the number of villagers assigned to crafting
	//@villagersBuilding is the number of villagers assigned to building
	//@villagersFarming is the number of villagers assigned to farming
	public int getAvailableVillagers(){
		// Assignments are not trimmed when villagers die mid-turn, so this can go negative until
		// clearAssignments runs.
		return villagers - villagersHunting - villagersCrafting - villagersBuilding - villagersFarming;
	}
	
	//returns the villagers assigned to hunting
	public int getHuntingVillagers(){
		return villagersHunting;
	}
	
	//returns the villagers assigned to crafting
	public int getCraftingVillagers(){
		return villagersCrafting;
	}
	
	//returns the villagers assigned to building
	public int getBuildingVillagers(){
		return villagersBuilding;
	}
	
	//returns the villagers assigned to farming
	public int getFarmingVillagers(){
		return villagersFarming;
	}
	
	//returns how many turns are left
	public int getTurns(){
		return turnsLeft;
	}
	
	//increases the number of villagers hunting if there are village available
	public void assignHunter(){
		if (getAvailableVillagers() <= 0) {
			env.displayMessage("No available workers!");
		} else {
			villagersHunting++;
			updateUI();
		}
	}
	
	//Decreases the number of villagers hunting if there are villagers hunting
	public void unassignHunter(){
		if (villagersHunting > 0){
			villagersHunting--;
			updateUI();
		}
	}
	
	//Assigns the number of hunters using the bar in the GUI 
	//@villagersHunting is the desired number of villagers assigned to hunting
	public void setHunters(int villagersHunting){
		// A raise larger than the free villagers is cut to all free villagers. Example: 5 hunting,
		// 3 free, asking for 10 gives 8. Negative requests are ignored.
		if (getAvailableVillagers() < (villagersHunting - this.villagersHunting)){
			if (getAvailableVillagers() > 0){
				this.villagersHunting += getAvailableVillagers();
			}
		} else {
			if (villagersHunting >= 0){
				this.villagersHunting = villagersHunting;
			}
		}
		updateUI();
	}
	
	//Increases the number of crafters if villagers are available
	public void assignCrafter(){
		if (getAvailableVillagers() <= 0) {
			env.displayMessage("No available workers!");
		} else {
			villagersCrafting++;
			updateUI();
		}
	}
	
	//decreases the number of crafters if villagers are assigned
	public void unassignCrafter(){
		if (getCraftingVillagers() > 0){
			villagersCrafting--;
			updateUI();
		}
	}
	
	//Assigns the number of villagers crafting
	//@villagersCrafting is the desired number of villagers crafting
	public void setCrafters(int villagersCrafting){
		// Same clamp as setHunters, but a negative request is applied as given.
		if (getAvailableVillagers() < (villagersCrafting - this.villagersCrafting)){
			this.villagersCrafting += (getAvailableVillagers());
		} else {
			this.villagersCrafting = villagersCrafting;
		}
		updateUI();
	}
	
	//increases the number of farmers if villagers are available and farms are available
	public void assignFarmer(){
		if (getAvailableVillagers() <= 0) {
			env.displayMessage("No available workers!");
		} else if (this.villagersFarming >= getMaxFarmers()) {
			env.displayMessage("Not enough farms!");
		} else {
			villagersFarming++;
			updateUI();
		}
	}
	
	//decreases the number of farmers if villagers are assigned
	public void unassignFarmer(){
		if (getFarmingVillagers() > 0){
			villagersFarming--;
			updateUI();
		}
	}
	
	//Assigns the number of farmer using the bar in the GUI 
	//@villagersFarming is the desired number of villagers assigned to farming
	public void setFarmers(int villagersFarming){
		// The request is clamped to farm capacity first and then to the free villagers.
		if (villagersFarming > getMaxFarmers()) {
			villagersFarming = getMaxFarmers();
		}
		if (getAvailableVillagers() < (villagersFarming - this.villagersFarming)){
			this.villagersFarming += getAvailableVillagers();
		} else {
			this.villagersFarming = villagersFarming;
		}
		updateUI();
	}
	
	//increases the number of builders if villagers are available
	public void assignBuilder() {
		if (getAvailableVillagers() <= 0) {
			env.displayMessage("No available workers!");
		} else {
			this.villagersBuilding++;
			updateUI();
		}
	}
	
	//decreases the number of builders if villagers are assigned
	public void unassignBuilder() {
		if (getBuildingVillagers() > 0) {
			this.villagersBuilding--;
			updateUI();
		}
	}
	
	//resets all villager assignments
	public void clearAssignments(){
		villagersFarming = 0;
		villagersCrafting = 0;
		villagersHunting = 0;
		villagersBuilding = 0;
		updateUI();
	}
	
	public void setTurnCounter(JLabel turnCounter) {
		this.turnCounter = turnCounter;
	}
	
	public void setFoodBar(JProgressBar foodBar) {
		this.foodBar = foodBar;
	}
	
	public void setPopBar(JProgressBar popBar) {
		this.popBar = popBar;
	}
	
	public void setStoneCounter(JLabel stoneCounter) {
		this.stoneCounter = stoneCounter;
	}
	
	public void setTrinketCounter(JLabel trinketCounter) {
		this.trinketCounter = trinketCounter;
	}
	
	public void setAssignedBar(JProgressBar assignedBar) {
		this.assignedBar = assignedBar;
	}
	
	public void setHuntSlider(JSlider huntslider){
		this.huntslider = huntslider;
	}
	
	public void setFarmSlider(JSlider farmslider){
		this.farmslider = farmslider;
	}
	
	public void setCraftSlider(JSlider craftslider){
		this.craftslider = craftslider;
	}
	
	public void setBuildingLabel(JLabel buildingLabel) {
		this.buildingLabel = buildingLabel;
	}
	
	public void setStoredFoodCounter(JLabel storedFoodCounter) {
		this.storedFoodCounter = storedFoodCounter;
	}
	
	public void updateTurnCounter() {
		if (turnCounter != null) {
			turnCounter.setText("Turns Left: " + getTurns());
			// Written once, on the refresh that first turns the counter red.
			if (getTurns() <= 5 && !Color.red.equals(turnCounter.getForeground())) {
				turnCounter.setForeground(Color.red);
				env.displayMessage("Five turns remaining!");
			}
		}
	}
	
	public void updateTrinketCounter() {
		if (trinketCounter != null) {
			trinketCounter.setText("Trinkets: " + getTrinkets());
		}
	}
	
	public void updateAssignedBar() {
		if (assignedBar != null) {
			assignedBar.setString("Available Villagers: " + getAvailableVillagers() + "/" + getVillagers());
			int percent;
			if (getVillagers() == 0) {
				percent = 0;
			} else {
				// Integer percent, so 7 of 20 free gives 35. The zero check avoids dividing by
				// zero.
				percent = 100 * getAvailableVillagers() / getVillagers();
			}
			assignedBar.setValue(percent);
			if (percent == 0) {
				assignedBar.setBackground(new Color(235, 0, 0));
			}
			else {
				assignedBar.setBackground(new Color(238, 238, 238));
			}
		}
	}
	
	public void updateSliders(){
		// There is no null check, so all three sliders must be set before any call to updateUI.
		huntslider.setMaximum(getVillagers());
		farmslider.setMaximum(getVillagers());
		craftslider.setMaximum(getVillagers());
		huntslider.setValue(getHuntingVillagers());
		farmslider.setValue(getFarmingVillagers());
		craftslider.setValue(getCraftingVillagers());
	}
	
	public void updateBuildingLabel() {
		if (buildingLabel != null) {
			buildingLabel.setText("Building: " + villagersBuilding);
		}
	}
	
	public void updateStoneCounter() {
		if (stoneCounter != null) {
			stoneCounter.setText("Stone: " + getStone());
		}
	}
	
	public void updateFoodBar() {
		if (foodBar != null) {
			foodBar.setString("Food: " + predictedFood() +"/" + villagers);
			int percent;
			if (getVillagers() == 0) {
				percent = 0;
			} else {
				// This can exceed 100. Green means the predicted food covers one per villager.
				percent = 100 * predictedFood() / villagers;
			}
			foodBar.setValue(percent);
			if (percent >= 100) {
				foodBar.setForeground(Color.green.darker());
			} else {
				foodBar.setForeground(new Color(163, 184, 204));
			}
		}
	}
	
	public void updatePopBar() {
		if (popBar != null) {
			popBar.setString("Population: " + getVillagers() + "/" + getPopCapacity());
			int percent;
			if (getPopCapacity() == 0) {
				percent = 0;
			} else {
				percent = 100 * getVillagers() / getPopCapacity();
			}
			popBar.setValue(percent);
			// Red warns that next growth would exceed shelter. Example: 37 villagers and 2 huts
			// gives ceil(40.7) = 41, which is over 40.
			if ((int)Math.ceil(villagers * GROWTH_RATE) > getPopCapacity()) {
				popBar.setForeground(Color.red);
			} else {
				popBar.setForeground(new Color(163, 184, 204));
			}
		}
	}
	
	public void updateStoredFoodCounter() {
		if (storedFoodCounter != null) {
			storedFoodCounter.setText("Stored Food: " + preservedFoodFromLastTurn);
		}
	}
	
	public void updateUI() {
		updateTurnCounter();
		updateTrinketCounter();
		updateAssignedBar();
		updateSliders();
		updateBuildingLabel();
		updateStoneCounter();
		updateFoodBar();
		updatePopBar();
		updateStoredFoodCounter();
	}
	
	//Used to determine if a worker can be assigned to farming
	public int getMaxFarmers(){
		// Each low, medium and high farm employs 1, 2 and 3 farmers.
		return 	VILLAGER_PER_LOW_FARM * numLowFarms + 
				VILLAGER_PER_MED_FARM * numMedFarms +
				VILLAGER_PER_HI_FARM * numHiFarms;
	}
	
	//adds a fixed percentage of villagers to the total villagers at the end of a turn.
	//The constant is GROWTH_RATE; the new population is rounded up.
	public void growPop(){
		// Rounded up, so 5 villagers become ceil(5.5) = 6. Zero villagers stay zero. Rounded to
		// hundredths first, so that 50 * 1.1 = 55.00000000000001 gives 55, not 56.
		double base = villagers * GROWTH_RATE;
		int newPop = (int)Math.ceil(Math.round(base * 100) / 100.0);
		if (newPop - villagers == 1) {
			env.displayMessage("1 new villager was born!");
		} else {
			env.displayMessage((newPop - villagers) + " new villagers were born!");
		}
		villagers = newPop;
	}
	
	//sets the grid, used to verify that the player lost or won the game
	public void setGrid(Grid theGrid){
		this.theGrid = theGrid;
	}
	//Resource trade methods
	public void tradeForStone(int amount) {
		// Each unit costs one trinket; only the trinket balance is checked.
		if (trinkets >= (amount * TRINKETS_PER_STONE)) {
			stone += amount;
			trinkets -= (amount * TRINKETS_PER_STONE);
			updateUI();
		} else {
			env.displayMessage("Not enough trinkets!");
		}
	}
	
	public void tradeForFood(int amount) {
		if (trinkets >= (amount * TRINKETS_PER_FOOD)) {
			// Food bought this way counts toward this turn's harvest only.
			predictedTradeFood += amount;
			trinkets -= (amount * TRINKETS_PER_FOOD);
			updateUI();
		} else {
			env.displayMessage("Not enough trinkets!");
		}
	}
	
	public void tradeForSalt(int amount) {
		if (trinkets >= (amount * TRINKETS_PER_SALT)) {
			// Salt raises storage by 5 food per unit for the next rollover, then it is used up.
			salt += amount;
			trinkets -= (amount * TRINKETS_PER_SALT);
			updateUI();
		} else {
			env.displayMessage("Not enough trinkets!");
		}
	}
	
	public int getStoredFood(){
		return preservedFood;
	}
	
	public void setTechTreePanel(TechTreePanel techPanel) {
		this.techPanel = techPanel;
	}
	
	/**
	 * Starting huts go straight into the built count, and any queued huts are discarded.
	 */
	public void addStartingHuts(int huts) {
		numHuts += huts;
		newHuts = 0;
	}
	
	private void addNewBuildings() {
		// Queued buildings become active only after food, growth and shelter have been settled for
		// this turn.
		numHuts += newHuts;
		numHiFarms += newHiFarms;
		numMedFarms += newMedFarms;
		numLowFarms += newLowFarms;
		numGranaries += newGranaries;
		numUpgradedGranaries += newUpgradedGranaries;
		numPens += newPens;
		numCamelPens += newCamelPens;
		numWalls += newWalls;
		newHuts = 0;
		newHiFarms = 0;
		newMedFarms = 0;
		newLowFarms = 0;
		newGranaries = 0;
		newUpgradedGranaries = 0;
		newPens = 0;
		newCamelPens = 0;
		newWalls = 0;
	}
	
	public int score() {
		// Each remaining turn is worth 1000, food and villagers 3 each, everything else 1.
		// Example: 10 turns, 30 food, 40 villagers, nothing else gives 10210.
		return turnsLeft * 1000 +  food * 3 + trinkets + stone + villagers * 3 + numHiFarms 
				+ numMedFarms + numLowFarms + numHuts + numGranaries + numWalls + numPens + 
				numCamelPens + numUpgradedGranaries;
	}
	
	//the wrapper method for ending a turn. it ends the game if the player has no villagers left,
	//if the wall is built, or if the turns have run out.
	//it also gives the player a tech point every four turns.
	public void endTurn() {
		// Declining the warning returns before any state changes.
		if (predictedFood() < villagers) {
			if (!env.displayConfirmation("Some of your villagers will die from starvation. Are you sure "
					+ "you want to end your turn?")) {
				return;
			}
		}
		
		// The order matters: harvest, then eat, then store within capacity, then grow. Shelter is
		// checked against growth before new huts are added.
		gatherFood();
		makeCrafts();
		eatFood();
		rollOverFood();
		growPop();
		killUnshelteredVillagers();
		addNewBuildings();
		// setGrid must have been called before the first endTurn.
		theGrid.constructAll();
		predictedTradeFood = 0;
		--turnsLeft;
		// Checked after the decrement, so from 40 turns a point arrives at 36, 32 and so on down
		// to 4.
		if (turnsLeft % 4 == 0 && turnsLeft != STARTING_TURNS && turnsLeft != 0) {
			techTree.addTechPoint();
			env.displayMessage("Tech point available!");
			JOptionPane.showMessageDialog(null, "Tech point available!");
		}
		if (techPanel != null) {
			techPanel.updateTechs();
		}
		updateUI();
		// storedFoodCounter must be set here, since it is used without a null check. After
		// rollover, food equals the stored amount.
		storedFoodCounter.setText("Stored Food: " + food);
		if (turnsLeft == 1) {
			env.displayMessage("Final turn! Better get that wall built!");
		}
		// A lost population is checked before the wall, so losing all villagers on the wall turn
		// still loses.
		if (villagers == 0) {
			env.displayMessage("You lose! No remaining villagers.");
			env.endGame(false);
		} else if(theGrid.wallBuilt()){
			env.displayMessage("You win! You successfully repelled the invading Hittites!");
			env.endGame(true);
		} else if (turnsLeft == 0) {
			env.displayMessage("You lose! Your defenses were insufficient to stop the Hittites.");
			env.endGame(false);
		}
		
		assert (turnsLeft >= 0) : turnsLeft;
		env.updateDisplayPanel();
		// Every turn starts with all villagers unassigned.
		clearAssignments();
	}

}
