/*
 * Shows the technology tree as a grid of buttons and turns clicks into purchase requests on the
 * resource bank. Each button's enabled state mirrors TechTree.isAvailable. That returns false for
 * every technology while the tech point count is zero or less, and false for a technology once it
 * is bought, so a button is clickable only when a point can be spent on it. The constructor builds
 * all nine buttons, sets their initial state, then registers the panel with the resource bank.
 * actionPerformed forwards the click and re-reads every button's state afterwards.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel used to display and choose technologies
 */
@SuppressWarnings("serial")
public class TechTreePanel extends JPanel implements ActionListener{
    Environment env;
    
    ResourceBank resourceBank;
    TechTree techTree;
    
    /**
     * Action commands on these buttons are short forms, and actionPerformed maps each back to the
     * technology name TechTree recognises.
     */
    JButton farming;
    JButton artisans;
    JButton food;
    JButton animals;
    JButton irrigation;
    JButton trade;
    JButton food2;
    JButton animals2;
    JButton irrigation2;
    JButton walls;
    
    /**
     * Constructor
     * public TechTreePanel (Environment env)
     * @param env the environment
     */
    public TechTreePanel(Environment env){
        this.env = env;
        resourceBank = env.resourceBank;
        techTree = env.techTree;
        
        //layout stuff
        this.setLayout(new GridLayout(6,3));
        
        // The icon is looked up by key, and the two position calls put the label centred beneath
        // it.
        farming = new JButton("Farming", GraphicHashMap.getButtonIcon("techMenu_farm"));
        farming.setVerticalTextPosition(SwingConstants.BOTTOM);
        farming.setHorizontalTextPosition(SwingConstants.CENTER);
        farming.setActionCommand("farming");
        farming.addActionListener(this);
        
        irrigation = new JButton("Irrigation", GraphicHashMap.getButtonIcon("techMenu_irrigation"));
        irrigation.setVerticalTextPosition(SwingConstants.BOTTOM);
        irrigation.setHorizontalTextPosition(SwingConstants.CENTER);
        irrigation.setActionCommand("irrigation");
        irrigation.addActionListener(this);
        
        animals = new JButton("Animal Domestication", GraphicHashMap.getButtonIcon("techMenu_domesticate"));
        animals.setVerticalTextPosition(SwingConstants.BOTTOM);
        animals.setHorizontalTextPosition(SwingConstants.CENTER);
        animals.setActionCommand("animals");
        animals.addActionListener(this);
        
        food = new JButton("Food Storage", GraphicHashMap.getButtonIcon("techMenu_storage1"));
        food.setVerticalTextPosition(SwingConstants.BOTTOM);
        food.setHorizontalTextPosition(SwingConstants.CENTER);
        food.setActionCommand("food");
        food.addActionListener(this);
        
        artisans = new JButton("Artisans", GraphicHashMap.getButtonIcon("techMenu_artisans"));
        artisans.setVerticalTextPosition(SwingConstants.BOTTOM);
        artisans.setHorizontalTextPosition(SwingConstants.CENTER);
        artisans.setActionCommand("artisans");
        artisans.addActionListener(this);
        
        walls = new JButton("Fortified Walls", GraphicHashMap.getButtonIcon("techMenu_wall"));
        walls.setVerticalTextPosition(SwingConstants.BOTTOM);
        walls.setHorizontalTextPosition(SwingConstants.CENTER); 
        walls.setActionCommand("walls");
        walls.addActionListener(this);
        
        animals2 = new JButton("Improved Animal Domestication", GraphicHashMap.getButtonIcon("techMenu_domesticate2"));
        animals2.setVerticalTextPosition(SwingConstants.BOTTOM);
        animals2.setHorizontalTextPosition(SwingConstants.CENTER); 
        animals2.setActionCommand("animals2");
        animals2.addActionListener(this);
        
        food2 = new JButton("Improved Food Storage", GraphicHashMap.getButtonIcon("techMenu_storage2"));
        food2.setVerticalTextPosition(SwingConstants.BOTTOM);
        food2.setHorizontalTextPosition(SwingConstants.CENTER); 
        food2.setActionCommand("food2");
        food2.addActionListener(this);
        
        trade = new JButton("Trade", GraphicHashMap.getButtonIcon("techMenu_trade"));
        trade.setVerticalTextPosition(SwingConstants.BOTTOM);
        trade.setHorizontalTextPosition(SwingConstants.CENTER); 
        trade.setActionCommand("trade");
        trade.addActionListener(this);

        // Cells fill row by row, left to right, so the order of these add calls fixes each
        // button's place, and the blank labels hold the empty cells.
        this.add(new JLabel());
        this.add(irrigation);
        this.add(walls);
        
        this.add(new JLabel());
        this.add(animals);
        this.add(animals2);
        
        this.add(farming);
        this.add(new JLabel());
        this.add(new JLabel());
        
        this.add(new JLabel());
        this.add(food);
        this.add(food2);
        
        this.add(new JLabel());
        this.add(artisans);
        this.add(trade);
        
        // Sets the initial state. With a tech tree that has no points yet, every button starts
        // disabled.
        updateTechs();
        
        // Registration happens only after every button exists, since updateTechs dereferences all
        // of them.
        resourceBank.setTechTreePanel(this);
    }
    
    /**
     * Enables each button exactly when TechTree.isAvailable says so. For example, with one point,
     * buying farming unlocks four technologies but spends the point. Every button then goes
     * disabled until a later call finds a point available, which enables those four.
     */
    public void updateTechs(){
        farming.setEnabled(techTree.isAvailable("farming"));
        irrigation.setEnabled(techTree.isAvailable("irrigation"));
        animals.setEnabled(techTree.isAvailable("animal domestication"));
        food.setEnabled(techTree.isAvailable("food storage"));
        artisans.setEnabled(techTree.isAvailable("artisans"));
        walls.setEnabled(techTree.isAvailable("fortified walls"));
        animals2.setEnabled(techTree.isAvailable("improved animals"));
        food2.setEnabled(techTree.isAvailable("improved storage"));
        trade.setEnabled(techTree.isAvailable("trade"));
    }
    
    
    /**
     * Acts on whatever button the user clicks
     */
    public void actionPerformed(ActionEvent evt){
        // Purchases go through the resource bank rather than straight to the tech tree. The string
        // passed must match TechTree's names exactly, since an unknown name makes isAvailable
        // print a not-found message and return false.
        if(evt.getActionCommand().equals("farming")){
            resourceBank.purchaseTech("farming");
        } else if(evt.getActionCommand().equals("irrigation")){
            resourceBank.purchaseTech("irrigation");
        } else if(evt.getActionCommand().equals("animals")){
            resourceBank.purchaseTech("animal domestication");
        } else if(evt.getActionCommand().equals("food")){
            resourceBank.purchaseTech("food storage");
        } else if(evt.getActionCommand().equals("artisans")){
            resourceBank.purchaseTech("artisans");
        } else if(evt.getActionCommand().equals("irrigation2")){
            resourceBank.purchaseTech("improved irrigation");
        } else if(evt.getActionCommand().equals("walls")){
            resourceBank.purchaseTech("fortified walls");
        } else if(evt.getActionCommand().equals("animals2")){
            resourceBank.purchaseTech("improved animals");
        } else if(evt.getActionCommand().equals("food2")){
            resourceBank.purchaseTech("improved storage");
        } else if(evt.getActionCommand().equals("trade")){
            resourceBank.purchaseTech("trade");
        }
        // Runs after every click, whether or not the purchase succeeded.
        updateTechs(); //refresh which techs are enabled
    }
    
    /**
     * The size comes from GameConstants.LEFT_DIMENSION rather than from the grid's content.
     */
    public Dimension getPreferredSize(){
        return GameConstants.LEFT_DIMENSION;
    }
}
