/*
 * Loads every tile and button image once into two static lookup maps, then hands them out by
 * string key. loadGraphics fills the button map from the four menu name lists. It then fills the
 * tile map with land and crop tiles for each irrigation pattern, followed by building, wall,
 * river, construction and mountain tiles. Each tile key maps to an IconPair holding the normal
 * image and its highlighted twin, whose file name adds "_highlight" before ".jpg". Callers such as
 * Hut and IrrigatedFarm look icons up through getTileIcons and getButtonIcon, so loadGraphics must
 * have run first or those lookups return null.
 */
import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 * All members are static, so every caller shares the same two maps.
 */
public class GraphicHashMap
{	
	//~~CONSTANTS~~ (paths, etc.)
	//Paths
	private static final String landPath = "images/land_irrigation/";
	/**
	 * The paths are relative file names passed straight to ImageIcon, so they resolve against the
	 * working directory.
	 */
	private static final String cropPath = "images/buildings/fields/";
	private static final String buildingPath = "images/buildings/";
	private static final String buildPath = "images/buttons/build/";
	private static final String villagerPath = "images/buttons/villager/";
	private static final String tradePath = "images/buttons/trade/";
	private static final String techPath = "images/buttons/technology/";
	private static final String mountainPath = "images/mountain/";
	
	//Prefixes and extensions
	private static final String buildMenuPrefix = "buildMenu_";
	private static final String villagerMenuPrefix = "villagerMenu_";
	private static final String tradeMenuPrefix = "tradeMenu_";
	private static final String techMenuPrefix = "techMenu_";
	private static final String mediumPath = "medium/"; 
	private static final String highPath = "high/";
	private static final String highPrefix = "high_";
	private static final String mediumPrefix = "med_";
	private static final String cropPrefix = "crop_";
	/**
	 * Contains the same sixteen 0/1 patterns as medIrrigID plus four that start with 2, for twenty
	 * IDs and forty tile entries. The digit order matches the up, right, down, left string from
	 * Grid.getNeighboringIrrigation.
	 */
	private static final String[] highIrrigID = {"0000", "0011", "0101", "0110", "0111", "1001", "1010", "1011", 
		"1100", "1101", "1110", "1111", "2010", "2011","2110", "2111", "1000", "0100", "0010", "0001"};
	/**
	 * Holds all sixteen patterns of 0s and 1s, so every result of Grid.getNeighboringIrrigation
	 * has both a "med_" land key and a "med_crop_" key; sixteen IDs give thirty-two entries.
	 */
	private static final String[] medIrrigID = {"0000", "0011", "0101", "0110", "0111", "1001", "1010", "1011", 
		"1100", "1101", "1110", "1111", "1000", "0100","0010", "0001"};
	/**
	 * Tiles load as JPEG and buttons as PNG, so changing either extension means renaming the
	 * matching files on disk.
	 */
	private static final String tileExtension = ".jpg";
	private static final String buttonExtension = ".png";
	/**
	 * Suffix placed between a tile's base name and its extension to form the highlighted image,
	 * e.g. "river" becomes "images/land_irrigation/river_highlight.jpg".
	 */
	private static final String highlightPath = "_highlight";
	/**
	 * Mountain tiles are numbered from 1 up to this count, giving keys mountain_1 through
	 * mountain_6.
	 */
	private static final int NUM_MOUNTAINS = 6;

	//Button names for each menu
    private static final String[] villagerMenuStrings = {"mammoth", "farm", "craft"};
    /**
     * Each name serves both as the PNG file name in its folder and as the key suffix after the
     * menu prefix. Renaming one therefore changes both the file loaded and the key callers must
     * pass.
     */
    private static final String[] buildMenuStrings = {"hut", "farm", "storage1", "storage2", "goat", "camel", "wall", "irrigation"};
    private static final String[] tradeMenuStrings = {"food", "salt", "stone"}; 
	private static final String[] techMenuStrings = {"artisans", "domesticate", "domesticate2", "farm", "irrigation", "storage1", "storage2", "trade", "wall"};

	//Hash maps
	private static HashMap<String, IconPair> tileHashMap = new HashMap<String, IconPair>();
	/**
	 * Keys are a menu prefix plus a button name; values are single icons with no highlight
	 * variant, unlike tileHashMap.
	 */
	private static HashMap<String, ImageIcon> buttonHashMap = new HashMap<String, ImageIcon>();
	
	/**
	 * Fills both maps and must be called before any lookup. Running it again builds fresh
	 * ImageIcons and replaces the entries under the same keys, since HashMap.put overwrites.
	 */
	public static void loadGraphics()
	{
		addButtons();
		addIrrigated();
		addBuildings();
	}
	
	/**
	 * Adds one entry per name in each menu list, twenty-three in total. For example, "hut" in the
	 * build list gives key "buildMenu_hut" and file "images/buttons/build/hut.png".
	 */
	private static void addButtons()
	{
		//For villager menu
		for(int i = 0; i < villagerMenuStrings.length; i++)
			buttonHashMap.put(villagerMenuPrefix + villagerMenuStrings[i], new ImageIcon(villagerPath + villagerMenuStrings[i] + buttonExtension));
		
		//For build menu
		for(int i = 0; i < buildMenuStrings.length; i++)
			buttonHashMap.put(buildMenuPrefix + buildMenuStrings[i], new ImageIcon(buildPath + buildMenuStrings[i] + buttonExtension));
				
		//For trade menu		
		for(int i = 0; i < tradeMenuStrings.length; i++)
			buttonHashMap.put(tradeMenuPrefix + tradeMenuStrings[i], new ImageIcon(tradePath + tradeMenuStrings[i] + buttonExtension));
		
		//For tech menu
		for(int i = 0; i < techMenuStrings.length; i++)
			buttonHashMap.put(techMenuPrefix + techMenuStrings[i], new ImageIcon(techPath + techMenuStrings[i] + buttonExtension));
	}
	
	//Constructs hashmap of all fertility/irrigated enums.
	private static void addIrrigated()
	{
		// Each high ID adds a plain land tile and a crop tile. For "0011" the land key is
		// "high_0011", loaded from "images/land_irrigation/high/high_0011.jpg" with
		// "high_0011_highlight.jpg" beside it.
		for(int i = 0; i < highIrrigID.length; i++)
		{
			tileHashMap.put(highPrefix + highIrrigID[i], new IconPair(new ImageIcon(landPath + highPath + highPrefix + highIrrigID[i] + tileExtension),
						new ImageIcon(landPath + highPath + highPrefix + highIrrigID[i] + highlightPath + tileExtension)));
			// Crop tiles live under the fields folder and insert "crop_" after the fertility
			// prefix, so "0011" gives key "high_crop_0011" and file
			// "images/buildings/fields/high/high_crop_0011.jpg".
			tileHashMap.put(highPrefix + cropPrefix + highIrrigID[i], new IconPair(new ImageIcon(cropPath + highPath + highPrefix + cropPrefix + highIrrigID[i] + tileExtension),
					new ImageIcon(cropPath + highPath + highPrefix + cropPrefix + highIrrigID[i] + highlightPath + tileExtension)));
		}
		
		// Same scheme for medium fertility, but the folder is "medium/" while the file and key
		// prefix is "med_", e.g. key "med_0101" from "images/land_irrigation/medium/med_0101.jpg".
		for(int i = 0; i < medIrrigID.length; i++)
		{
			tileHashMap.put(mediumPrefix + medIrrigID[i], new IconPair(new ImageIcon(landPath + mediumPath + mediumPrefix + medIrrigID[i] + tileExtension),
						new ImageIcon(landPath + mediumPath + mediumPrefix + medIrrigID[i] + highlightPath + tileExtension)));
			tileHashMap.put(mediumPrefix + cropPrefix + medIrrigID[i], new IconPair(new ImageIcon(cropPath + mediumPath + mediumPrefix + cropPrefix + medIrrigID[i] + tileExtension),
					new ImageIcon(cropPath + mediumPath + mediumPrefix + cropPrefix + medIrrigID[i] + highlightPath + tileExtension)));
		}
		
		// Low fertility has one land tile and one crop tile with no irrigation pattern, keyed
		// "low_" and "low_crop_" and stored directly in the land and fields folders.
		tileHashMap.put("low_",new IconPair(new ImageIcon(landPath + "low_" + tileExtension),
				new ImageIcon(landPath + "low_" + highlightPath + tileExtension)));
		tileHashMap.put("low_" + cropPrefix, new IconPair(new ImageIcon(cropPath + "low_" + cropPrefix + tileExtension),
				new ImageIcon(cropPath + "low_" + cropPrefix + highlightPath + tileExtension)));
	}
	
	/**
	 * Built tiles use keys of the form name_fertility, where fertility is one of high, med or low.
	 * Their construction counterparts append "_unbuilt" and load from the unbuilt folder; Hut
	 * reads both forms through getTileIcons.
	 */
	private static void addBuildings()
	{
		//Animal pens
		tileHashMap.put("goat_high", new IconPair(new ImageIcon(buildingPath + "animal_pens/goat_high" + tileExtension),
				new ImageIcon(buildingPath + "animal_pens/goat_high" + highlightPath + tileExtension)));
		tileHashMap.put("goat_med", new IconPair(new ImageIcon(buildingPath + "animal_pens/goat_med" + tileExtension),
				new ImageIcon(buildingPath + "animal_pens/goat_med" + highlightPath + tileExtension)));
		tileHashMap.put("goat_low", new IconPair(new ImageIcon(buildingPath + "animal_pens/goat_low" + tileExtension),
				new ImageIcon(buildingPath + "animal_pens/goat_low" + highlightPath + tileExtension)));;
				
				//Animal pens
		tileHashMap.put("camel_high", new IconPair(new ImageIcon(buildingPath + "animal_pens/camel_high" + tileExtension),
				new ImageIcon(buildingPath + "animal_pens/camel_high" + highlightPath + tileExtension)));
		tileHashMap.put("camel_med", new IconPair(new ImageIcon(buildingPath + "animal_pens/camel_med" + tileExtension),
				new ImageIcon(buildingPath + "animal_pens/camel_med" + highlightPath + tileExtension)));
		tileHashMap.put("camel_low", new IconPair(new ImageIcon(buildingPath + "animal_pens/camel_low" + tileExtension),
				new ImageIcon(buildingPath + "animal_pens/camel_low" + highlightPath + tileExtension)));;
				
			
		tileHashMap.put("goat_high_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/goat_high_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/goat_high_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("goat_med_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/goat_med_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/goat_med_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("goat_low_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/goat_low_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/goat_low_unbuilt" + highlightPath + tileExtension)));;
				
				//Animal pens
		tileHashMap.put("camel_high_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/camel_high_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/camel_high_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("camel_med_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/camel_med_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/camel_med_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("camel_low_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/camel_low_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/camel_low_unbuilt" + highlightPath + tileExtension)));
		
		tileHashMap.put("hut_high", new IconPair(new ImageIcon(buildingPath + "huts/hut_high" + tileExtension),
				new ImageIcon(buildingPath + "huts/hut_high" + highlightPath + tileExtension)));
		tileHashMap.put("hut_med", new IconPair(new ImageIcon(buildingPath + "huts/hut_med" + tileExtension),
				new ImageIcon(buildingPath + "huts/hut_med" + highlightPath + tileExtension)));
		tileHashMap.put("hut_low", new IconPair(new ImageIcon(buildingPath + "huts/hut_low" + tileExtension),
				new ImageIcon(buildingPath + "huts/hut_low" + highlightPath + tileExtension)));
		
		tileHashMap.put("hut_high_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/hut_high_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/hut_high_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("hut_med_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/hut_med_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/hut_med_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("hut_low_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/hut_low_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/hut_low_unbuilt" + highlightPath + tileExtension)));

		tileHashMap.put("storage1_high", new IconPair(new ImageIcon(buildingPath + "granaries/storage1_high" + tileExtension),
				new ImageIcon(buildingPath + "granaries/storage1_high" + highlightPath + tileExtension)));
		tileHashMap.put("storage1_med", new IconPair(new ImageIcon(buildingPath + "granaries/storage1_med" + tileExtension),
				new ImageIcon(buildingPath + "granaries/storage1_med" + highlightPath + tileExtension)));
		tileHashMap.put("storage1_low", new IconPair(new ImageIcon(buildingPath + "granaries/storage1_low" + tileExtension),
				new ImageIcon(buildingPath + "granaries/storage1_low" + highlightPath + tileExtension)));
		
		tileHashMap.put("storage2_high", new IconPair(new ImageIcon(buildingPath + "granaries/storage2_high" + tileExtension),
				new ImageIcon(buildingPath + "granaries/storage2_high" + highlightPath + tileExtension)));
		tileHashMap.put("storage2_med", new IconPair(new ImageIcon(buildingPath + "granaries/storage2_med" + tileExtension),
				new ImageIcon(buildingPath + "granaries/storage2_med" + highlightPath + tileExtension)));
		tileHashMap.put("storage2_low", new IconPair(new ImageIcon(buildingPath + "granaries/storage2_low" + tileExtension),
				new ImageIcon(buildingPath + "granaries/storage2_low" + highlightPath + tileExtension)));
		
		// For granaries the key and the file name differ: key "storage1_high_unbuilt" loads
		// "unbuilt/granary_1_high_unbuilt.jpg", and the "storage_*_unbuilt" keys load
		// "granary_*_unbuilt" files, so lookups must use the key form.
		tileHashMap.put("storage1_high_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/granary_1_high_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/granary_1_high_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("storage1_med_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/granary_1_med_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/granary_1_med_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("storage1_low_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/granary_1_low_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/granary_1_low_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("storage_high_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/granary_high_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/granary_high_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("storage_med_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/granary_med_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/granary_med_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("storage_low_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/granary_low_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/granary_low_unbuilt" + highlightPath + tileExtension)));
		
		// Wall and river each have a single tile with no fertility variants.
		tileHashMap.put("wall", new IconPair(new ImageIcon(buildingPath + "wall/wall" + tileExtension),
				new ImageIcon(buildingPath + "wall/wall" + highlightPath + tileExtension)));
		
		tileHashMap.put("river", new IconPair(new ImageIcon(landPath + "river" + tileExtension),
				new ImageIcon(landPath + "river" + highlightPath + tileExtension)));
		
		//For farm/irrigation construction
		tileHashMap.put("low_" + cropPrefix + "unbuilt",new IconPair(new ImageIcon(buildingPath + "unbuilt/low_" + cropPrefix + "unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/low_" + cropPrefix + "unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("med_" + cropPrefix + "unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/med_" + cropPrefix + "unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/med_" + cropPrefix + "unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("high_" + cropPrefix + "unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/high_" + cropPrefix + "unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/high_" + cropPrefix + "unbuilt" + highlightPath + tileExtension)));
		
		// Irrigation under construction; unlike the land tiles, these keys carry no four-digit
		// pattern.
		tileHashMap.put("low_irrig_unbuilt",new IconPair(new ImageIcon(buildingPath + "unbuilt/low_irrig_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/low_irrig_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("med_irrig_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/med_irrig_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/med_irrig_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("high_irrig_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/high_irrig_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/high_irrig_unbuilt" + highlightPath + tileExtension)));
		
		// Looked up by IrrigatedFarm.setFertility: the low key for fertility 1, med for 2 and high
		// for 3.
		tileHashMap.put("low_" + cropPrefix + "irrig_unbuilt",new IconPair(new ImageIcon(buildingPath + "unbuilt/low_" + cropPrefix + "irrig_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/low_" + cropPrefix + "irrig_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("med_" + cropPrefix + "irrig_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/med_" + cropPrefix + "irrig_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/med_" + cropPrefix + "irrig_unbuilt" + highlightPath + tileExtension)));
		tileHashMap.put("high_" + cropPrefix + "irrig_unbuilt", new IconPair(new ImageIcon(buildingPath + "unbuilt/high_" + cropPrefix + "irrig_unbuilt" + tileExtension),
				new ImageIcon(buildingPath + "unbuilt/high_" + cropPrefix + "irrig_unbuilt" + highlightPath + tileExtension)));
		
		// The loop index starts at 0 but the names start at 1, so i + 1 gives mountain_1 through
		// mountain_6 from the mountain folder.
		for(int i = 0; i < NUM_MOUNTAINS; i++)
		{
			tileHashMap.put("mountain_" + (i + 1), new IconPair(new ImageIcon(mountainPath + "mountain_" + (i + 1) + tileExtension),
						new ImageIcon(mountainPath + "mountain_" + (i + 1) + highlightPath + tileExtension)));
		}
	}
	
	/**
	 * Returns IconPair with tile and highlight tile as key.
	 * Use this statement:
	 * 		IconPair image = GraphicHashMap.getTileIcons(Key)
	 * Where IconPair has the function getFirst() and getHighlight()
	 * i.e.
	 * 		=> image is the resulting IconPair pointer
	 */
	public static IconPair getTileIcons(String key)
	{
		// Returns null for an unknown key or when loadGraphics has not run. Otherwise it returns
		// the IconPair stored in the map, so every caller using one key gets the same icons.
		return tileHashMap.get(key);
	}
		
	/**
	 * Returns button icon with the button name as string.
	 * 
	 * The key is the menu prefix followed by the button name.
	 * 
	 * */
	public static ImageIcon getButtonIcon(String key)
	{
		try{
			// HashMap.get returns null for a key with no entry, e.g. "buildMenu_road", so callers
			// must handle a null icon.
			return buttonHashMap.get(key);
		}
		catch(Exception e)
		{
			// Only reached if the lookup throws; the key is echoed to standard output before null
			// is returned.
			System.out.println("Button \"" + key + "\" unknown");
			return null;
		}
	}
}
