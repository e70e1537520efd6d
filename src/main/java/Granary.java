/**
 * Basic storage building, returned for "granary" until "improved storage" is purchased; fertility
 * levels 1 to 3 choose its unbuilt and constructed icons.
 */
public class Granary implements Building
{
    private IconPair myIcons;
    
    public Granary()
    {
        
    }
    
    public void setFertility(int i)
    {
        // Out-of-range levels print a message and keep the previous icons.
        switch (i)
        {
            case 1:
                myIcons = GraphicHashMap.getTileIcons("storage1_low_unbuilt");
                break;
            case 2:
                myIcons = GraphicHashMap.getTileIcons("storage1_med_unbuilt");
                break;
            case 3:
                myIcons = GraphicHashMap.getTileIcons("storage1_high_unbuilt");
                break;
            default:
                System.out.println("Granary fertility " + i + " failed");
        }
    }
    
    public IconPair getIcons()
    {
        return myIcons;
    }
    
    public String toString()
    {
        return "granary";
    }
    
    /**
     * Equality is by name, so any Building reporting "granary" matches. This lets toggleBuilding
     * treat two separate granary clicks as the same choice.
     */
    public boolean equals(Building b)
    {
        return (toString().equals(b.toString()));
    }
    
    public IconPair getConstructedIcons(int i)
    {
        // Levels outside 1 to 3 give null.
        switch (i)
        {
            case 1:
                return GraphicHashMap.getTileIcons("storage1_low");
            case 2:
                return GraphicHashMap.getTileIcons("storage1_med");
            case 3:
                return GraphicHashMap.getTileIcons("storage1_high");
            default:
                return null;
        }
    }
}
