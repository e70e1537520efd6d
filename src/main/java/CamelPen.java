/**
 * Building chosen for a pen once "improved animals" is purchased; fertility levels 1 to 3 pick its
 * unbuilt and constructed camel icons.
 */
public class CamelPen implements Building
{
    private IconPair myIcons;
    
    public CamelPen()
    {
        
    }
    
    public void setFertility(int i)
    {
        // Values other than 1 to 3 only print a message and leave myIcons unchanged.
        switch (i)
        {
            case 1:
                myIcons = GraphicHashMap.getTileIcons("camel_low_unbuilt");
                break;
            case 2:
                myIcons = GraphicHashMap.getTileIcons("camel_med_unbuilt");
                break;
            case 3:
                myIcons = GraphicHashMap.getTileIcons("camel_high_unbuilt");
                break;
            default:
                System.out.println("Pen fertility " + i + " failed");
        }
    }
    
    public IconPair getIcons()
    {
        return myIcons;
    }
    
    public String toString()
    {
        return "camel pen";
    }
    
    /**
     * Equal to any Building whose toString is "camel pen", whatever the instance.
     */
    public boolean equals(Building b)
    {
        return (toString().equals(b.toString()));
    }
    
    public IconPair getConstructedIcons(int i)
    {
        // Returns null for levels outside 1 to 3.
        switch (i)
        {
            case 1:
                return GraphicHashMap.getTileIcons("camel_low");
            case 2:
                return GraphicHashMap.getTileIcons("camel_med");
            case 3:
                return GraphicHashMap.getTileIcons("camel_high");
            default:
                return null;
        }
    }
}
