/**
 * An irrigated farm building whose setFertility picks the irrigated crop construction tile for
 * fertility 1, 2 or 3. getConstructedIcons returns the finished "1111" crop tile: medium for
 * fertility 1 and high for 2 and 3, with null otherwise. setIcons swaps in any tile key and gives
 * null icons for an unknown one. Equality compares toString, so it matches any Building named
 * "farm"; myIrrigID is fixed at "1111" and appears only in the error message.
 */
public class IrrigatedFarm implements Building
{
	private IconPair myIcons;
	private String myIrrigID = "1111"; //Every irrigated farm is max irrigated
	
	@Override
	public void setFertility(int fertility)
	{
		switch(fertility)
		{
		case 1: //meaning low
			myIcons = GraphicHashMap.getTileIcons("low_crop_irrig_unbuilt");
			break;
		case 2:
			myIcons = GraphicHashMap.getTileIcons("med_crop_irrig_unbuilt");
			break;
		case 3: //meaning high
			myIcons = GraphicHashMap.getTileIcons("high_crop_irrig_unbuilt");
			break;
		default:
			System.out.println("Farm fertility " + fertility + " failed or else, bad IrrigID: " + myIrrigID);
			break;
		}
	}
	
	@Override
	public IconPair getIcons()
	{
		return myIcons;
	}
	
	@Override
	public String toString()
	{
		return "farm";
	}
	
	public void setIcons(String key)
	{
		myIcons = GraphicHashMap.getTileIcons(key);
	}
	
	@Override
	public boolean equals(Building building)
	{
		return toString().equals(building.toString());
	}
	
	@Override
	public IconPair getConstructedIcons(int fertility)
	{
		switch(fertility)
		{		
			case 1:
				return GraphicHashMap.getTileIcons("med_crop_1111");
			case 2:
				return GraphicHashMap.getTileIcons("high_crop_1111");
			case 3:
				return GraphicHashMap.getTileIcons("high_crop_1111");
			default:
				return null;
		}
	}
}
