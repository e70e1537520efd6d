/*
 * Builds the game's side bar: a single column of resource read-outs above the action buttons, and
 * turns button clicks into calls on the environment or the resource bank. The constructor creates
 * each label and progress bar, adds it, then passes it to the resource bank through a setter, so
 * the bank holds the widget it later refreshes. The trade button goes to the tech tree instead,
 * which enables it when trade is purchased. Clicks come back to actionPerformed, which dispatches
 * on the action command string set on each button.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * Panel containing current resource counters and all major action buttons
 */
@SuppressWarnings("serial")
public class RightPanel extends JPanel implements ActionListener{
    Environment env;
    ResourceBank resourceBank;
    TechTree techTree;
    
    JButton villager;
    JButton build;
    JButton trade;
    JButton tech;
    
    /**
     * Constructor
     * public RightPanel(Environment env)
     * @param env the environment
     */
    public RightPanel(Environment env){
        this.env = env;
        resourceBank = env.resourceBank;
        techTree = env.techTree;
        
        // Registers this panel as the environment's side bar before any child component exists.
        env.setSideBar(this);
        
        //layout stuff
        this.setBackground(GameConstants.displayPanelColor);
        // Thirteen rows and one column match the thirteen components added below. With a fixed row
        // count, GridLayout derives the columns as (n + 12) / 13, so a fourteenth component would
        // split the panel into two columns.
        this.setLayout(new GridLayout(13,1));
        
        JLabel turnCounter = new JLabel("Turns Left: " + resourceBank.STARTING_TURNS);
        turnCounter.setHorizontalAlignment(SwingConstants.CENTER);
        this.add(turnCounter);
        resourceBank.setTurnCounter(turnCounter);
        
        JProgressBar foodCounter = new JProgressBar(0, 100);
        // The text uses the starting constants, while the bar value below comes from the bank's
        // current figures.
        foodCounter.setString("Food: " + resourceBank.STARTING_FOOD + "/" + resourceBank.STARTING_VILLAGERS);
        foodCounter.setStringPainted(true);
        foodCounter.setBackground(new Color(235,0,0));
        // The value is predicted food per villager as an integer percentage: 19 food for 20
        // villagers gives 95. Zero villagers keeps it at 0 instead of dividing by zero. 23 food
        // for 20 villagers gives 115, which the bar's model clamps to 100.
        int foodval = 0;
        if(resourceBank.getVillagers()==0){
        } else{
            foodval = 100*resourceBank.predictedFood()/resourceBank.getVillagers();
        }
        foodCounter.setValue(foodval);
        this.add(foodCounter);
        resourceBank.setFoodBar(foodCounter);
        
        JLabel storedFood = new JLabel("Stored Food: " + resourceBank.getStoredFood());
        storedFood.setHorizontalAlignment(SwingConstants.CENTER);
        this.add(storedFood);
        resourceBank.setStoredFoodCounter(storedFood);
        
        JProgressBar popCounter = new JProgressBar(0, 100);
        popCounter.setString("Population: " + resourceBank.STARTING_VILLAGERS + "/" + resourceBank.getPopCapacity());
        popCounter.setStringPainted(true);
        // Population over capacity uses the same scheme: 20 villagers with capacity 25 gives 80.
        int popval = 0;
        if(resourceBank.getPopCapacity()==0){
        } else{
            popval = 100*resourceBank.getVillagers()/resourceBank.getPopCapacity();
        }
        popCounter.setValue(popval);
        popCounter.setForeground(Color.green.darker()); //make pop green
        this.add(popCounter);
        resourceBank.setPopBar(popCounter);
        
        JProgressBar villagersAssigned = new JProgressBar(0, 100);
        // The bar starts with fixed text and a full value. Later changes are left to the bank,
        // which receives the bar below.
        villagersAssigned.setString("Available Villagers: 20/20");
        villagersAssigned.setValue(100);
        villagersAssigned.setStringPainted(true);
        this.add(villagersAssigned);
        villagersAssigned.setForeground(Color.green.darker()); //make AvVill green
        resourceBank.setAssignedBar(villagersAssigned);
        
        JLabel stone = new JLabel("Stone: " + resourceBank.getStone());
        stone.setHorizontalAlignment(SwingConstants.CENTER);
        this.add(stone);
        resourceBank.setStoneCounter(stone);
        
        JLabel trinkets = new JLabel("Trinkets: " + resourceBank.getTrinkets());
        trinkets.setHorizontalAlignment(SwingConstants.CENTER);
        this.add(trinkets);
        resourceBank.setTrinketCounter(trinkets);
        
        villager = new JButton("Villager");
        villager.setHorizontalAlignment(SwingConstants.CENTER);
        // Each action command must match a string tested in actionPerformed, or the click does
        // nothing.
        villager.setActionCommand("villager");
        villager.addActionListener(this);
        this.add(villager);
        
        build = new JButton("Build");
        build.setHorizontalAlignment(SwingConstants.CENTER);
        build.setActionCommand("build");
        build.addActionListener(this);
        this.add(build);
        
        trade = new JButton("Trade");
        trade.setHorizontalAlignment(SwingConstants.CENTER);
        trade.setActionCommand("trade");
        trade.addActionListener(this);
        this.add(trade);
        // The tech tree enables this button when trade is purchased, so it starts disabled.
        techTree.setTradeButton(trade);
        trade.setEnabled(false);
        
        tech = new JButton("Technology");
        tech.setHorizontalAlignment(SwingConstants.CENTER);
        tech.setActionCommand("tech");
        tech.addActionListener(this);
        this.add(tech);
        
        JLabel dummy = new JLabel(); //adding a blank label as a spacer before the end turn button
        this.add(dummy);
        
        JButton endTurn = new JButton("End Turn");
        endTurn.setHorizontalAlignment(SwingConstants.CENTER);
        endTurn.setBackground(Color.red);
        endTurn.setActionCommand("end turn");
        endTurn.addActionListener(this);
        this.add(endTurn);
    }
    
    public Dimension getPreferredSize(){
        return new Dimension(200, 710);
    }
    
    /**
     * Four commands toggle a mode or view on the environment. End Turn goes straight to the bank.
     */
    public void actionPerformed(ActionEvent evt) {
        if(evt.getActionCommand().equals("build")){
            env.toggleBuildMode();
        } else if(evt.getActionCommand().equals("villager")){
            env.toggleVillagerMode();
        } else if(evt.getActionCommand().equals("trade")){
            env.toggleTradeMode();
        } else if(evt.getActionCommand().equals("tech")){
            env.toggleTechTree();
        } else if(evt.getActionCommand().equals("end turn")){
            resourceBank.endTurn();
        }
    }
}
