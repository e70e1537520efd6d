/*
 * Builds the bottom strip where the player moves villagers between hunting, farming and crafting,
 * each with a button and a slider, plus a column of count labels. Buttons call the resource bank's
 * assign methods and sliders call its set methods with the slider's value; after either, the hunt,
 * farm and craft labels are rewritten from the bank's counts. The constructor passes the sliders,
 * buttons and building label to the bank and tech tree, and leaves the farm and craft controls
 * disabled.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Bottom panel for assigning villagers
 * Contains hunt, farm and craft buttons, each with a slider,
 * and labels showing how many villagers do each job
 */
public class VillagerPanel extends JPanel implements ActionListener, ChangeListener {
	/**
	 * Bank and tech tree are read from env once in the constructor, so the panel keeps whichever
	 * objects env held at that time.
	 */
	Environment env;
	ResourceBank resourceBank;
	TechTree techTree;
	
	JButton hunt;
	JButton farm;
	JButton craft;
	
	JSlider huntslide, farmslide, craftslide;

	/**
	 * buildLabel is handed to the resource bank and is not rewritten by refreshLabels.
	 */
	JLabel huntLabel, farmLabel, buildLabel, craftLabel;
	
	public VillagerPanel(Environment env) {
		this.env = env;
		resourceBank = env.resourceBank;
		techTree = env.techTree;
		
		setBackground(GameConstants.displayPanelColor);
		// One row of four cells, filled in order: hunt, farm, craft, then the label column.
		setLayout(new GridLayout(1,4));
		
		
		// INITIALIZE HUNT/GATHER
		// Initialize panel for hunter and gather activity
		JPanel huntPanel = new JPanel();
		huntPanel.setLayout(new BorderLayout());
		hunt = new JButton("Hunt and Gather", GraphicHashMap.getButtonIcon("villagerMenu_mammoth"));
		hunt.setHorizontalAlignment(SwingConstants.CENTER);
		hunt.setVerticalTextPosition(SwingConstants.BOTTOM);
		hunt.setHorizontalTextPosition(SwingConstants.CENTER);
		// The command string is what actionPerformed compares against, so it must match exactly.
		hunt.setActionCommand("hunt");
		hunt.addActionListener(this);
		huntPanel.add(hunt, BorderLayout.CENTER);
		
		// Range 0 to the starting villagers with minor ticks of 1 and snapping, so every whole
		// number in the range can be chosen.
		huntslide = new JSlider(0, resourceBank.STARTING_VILLAGERS, 0);
		huntslide.setSnapToTicks(true);
		huntslide.setMajorTickSpacing(5);
		huntslide.setMinorTickSpacing(1);
		huntslide.setPaintTicks(true);
		huntslide.addChangeListener(this);
		huntPanel.add(huntslide, BorderLayout.SOUTH);
		resourceBank.setHuntSlider(huntslide);
		
		add(huntPanel);
		
		
		// INITIALIZE FARM
		JPanel farmPanel = new JPanel();
		farmPanel.setLayout(new BorderLayout());
		farm = new JButton("Farm", GraphicHashMap.getButtonIcon("villagerMenu_farm"));
		farm.setHorizontalAlignment(SwingConstants.CENTER);
		farm.setVerticalTextPosition(SwingConstants.BOTTOM);
		farm.setHorizontalTextPosition(SwingConstants.CENTER);
		farm.setActionCommand("farm");
		farm.addActionListener(this);
		farmPanel.add(farm, BorderLayout.CENTER);
		
		// The farm button starts disabled, and nothing in this class enables it, so any later
		// enabling comes from the tech tree it is handed to.
		techTree.setAssignFarmerButton(farm);
		farm.setEnabled(false);
		
		farmslide = new JSlider(0, resourceBank.STARTING_VILLAGERS, 0);
		farmslide.setSnapToTicks(true);
		farmslide.setMajorTickSpacing(5);
		farmslide.setMinorTickSpacing(1);
		farmslide.setPaintTicks(true);
		farmslide.addChangeListener(this);
		farmPanel.add(farmslide, BorderLayout.SOUTH);
		farmslide.setEnabled(false);
		resourceBank.setFarmSlider(farmslide);
		techTree.setFarmSlider(farmslide);
		
		add(farmPanel);
		
		
		// INITIALIZE CRAFTER BUTTON & SLIDER
		JPanel craftPanel = new JPanel();
		craftPanel.setLayout(new BorderLayout());
		craft = new JButton("Craft", GraphicHashMap.getButtonIcon("villagerMenu_craft"));
		craft.setHorizontalAlignment(SwingConstants.CENTER);
		craft.setVerticalTextPosition(SwingConstants.BOTTOM);
		craft.setHorizontalTextPosition(SwingConstants.CENTER);
		craft.setActionCommand("craft");
		craft.addActionListener(this);
		// Added with no constraint, which BorderLayout places in CENTER, the same as the other
		// buttons.
		craftPanel.add(craft);
		
		techTree.setCraftButton(craft);
		craft.setEnabled(false);
		
		craftslide = new JSlider(0, resourceBank.STARTING_VILLAGERS, 0);
		craftslide.setSnapToTicks(true);
		craftslide.setMajorTickSpacing(5);
		craftslide.setMinorTickSpacing(1);
		craftslide.setPaintTicks(true);
		craftslide.addChangeListener(this);
		craftPanel.add(craftslide, BorderLayout.SOUTH);
		// Like the farm slider, this starts disabled and is passed to both the bank and the tech
		// tree.
		craftslide.setEnabled(false);
		resourceBank.setCraftSlider(craftslide);
		techTree.setCraftSlider(craftslide);
		
		add(craftPanel);

		
		// INITIALIZE GUI Counts of Villagers Panel
		JPanel labelPanel = new JPanel();
		// Five rows but four labels are added, so the bottom row stays empty.
		labelPanel.setLayout(new GridLayout(5,1));
		huntLabel = new JLabel("<html>Hunting and<br>Gathering: " 
				+ resourceBank.getHuntingVillagers());
		farmLabel = new JLabel("Farming: " + resourceBank.getFarmingVillagers());
		craftLabel = new JLabel("Crafting: " + resourceBank.getCraftingVillagers());
		buildLabel = new JLabel("Building: " + resourceBank.getBuildingVillagers());
		huntLabel.setHorizontalAlignment(SwingConstants.LEFT);
		farmLabel.setHorizontalAlignment(SwingConstants.LEFT);
		craftLabel.setHorizontalAlignment(SwingConstants.LEFT);
		buildLabel.setHorizontalAlignment(SwingConstants.LEFT);
		labelPanel.add(huntLabel);
		labelPanel.add(farmLabel);
		labelPanel.add(craftLabel);
		labelPanel.add(buildLabel);
		add(labelPanel);
		resourceBank.setBuildingLabel(buildLabel);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// A command matching none of the three still falls through to refreshLabels.
		if (event.getActionCommand().equals("hunt")) {
			resourceBank.assignHunter();
		} else if (event.getActionCommand().equals("craft")) {
			resourceBank.assignCrafter();
		} else if (event.getActionCommand().equals("farm")) {
			resourceBank.assignFarmer();
		}
		refreshLabels();
	}
	
	@Override
	public void stateChanged(ChangeEvent event) {
		// Sources are compared by reference, so only the three sliders built here are handled;
		// each branch refreshes right after updating the bank.
		if (event.getSource() == huntslide) {
			resourceBank.setHunters(huntslide.getValue());
			refreshLabels();
		}
		if (event.getSource() == craftslide) {
			resourceBank.setCrafters(craftslide.getValue());
			refreshLabels();
		}
		if (event.getSource() == farmslide) {
			resourceBank.setFarmers(farmslide.getValue());
			refreshLabels();
		}
	}
	
	/**
	 * Reads the counts back from the bank rather than from the sliders, so the labels show
	 * whatever the bank holds after it handled the change.
	 */
	public void refreshLabels() {
		huntLabel.setText("<html>Hunting and<br>Gathering: " + resourceBank.getHuntingVillagers());
		craftLabel.setText("Crafting: " + resourceBank.getCraftingVillagers());
		farmLabel.setText("Farming: " + resourceBank.getFarmingVillagers());
	}

	@Override
	public Dimension getPreferredSize() {
		return GameConstants.BOTTOM_DIMENSION;
	}
}
