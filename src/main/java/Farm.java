/*
 * A Building for crop fields whose icons depend on tile fertility; its constructed icons are also
 * keyed by an irrigation code that starts as "0000".
 */
import java.io.Serializable;

public class Farm implements Building, Serializable
{
    private IconPair myIcons;
    private String myIrrigID = "0000";
    
    public Farm()
    {
        
    }
    
    /**
     * Levels 1 to 3 select the low, medium and high unbuilt icons. Any other value only prints a
     * message and leaves the icons as they were, or null if they were never set.
     */
    public void setFertility(int i)
    {
        switch (i)
        {
            case 1:
                myIcons = GraphicHashMap.getTileIcons("low_crop_unbuilt");
                break;
            case 2:
                myIcons = GraphicHashMap.getTileIcons("med_crop_unbuilt");
                break;
            case 3:
                myIcons = GraphicHashMap.getTileIcons("high_crop_unbuilt");
                break;
            default:
                System.out.println("Farm fertility " + i + " failed or else, bad IrrigID: " + myIrrigID);
        }
    }
    
    public IconPair getIcons()
    {
        return myIcons;
    }
    
    public String toString()
    {
        return "farm";
    }
    
    public boolean equals(Building b)
    {
        return (toString().equals(b.toString()));
    }
    
    /**
     * For levels 2 and 3 the irrigation code is appended to the key, so level 2 looks up
     * "med_crop_0000". Levels outside 1 to 3 return null.
     */
    public IconPair getConstructedIcons(int i)
    {
        switch (i)
        {
            case 1:
                return GraphicHashMap.getTileIcons("low_crop_");
            case 2:
                return GraphicHashMap.getTileIcons("med_crop_" + myIrrigID);
            case 3:
                return GraphicHashMap.getTileIcons("high_crop_" + myIrrigID);
            default:
                return null;
        }
    }
}
