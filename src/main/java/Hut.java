/*
 * A hut building that shows an under-construction image after setFertility and hands out its
 * finished image through getConstructedIcons, both chosen by fertility 1 to 3 from GraphicHashMap
 * keys.
 */
import java.io.Serializable;

public class Hut implements Building, Serializable
{
	private IconPair myIcons;

	@Override
	public void setFertility(int fertility)
	{
		switch(fertility)
		{
		case 1: //meaning low
			myIcons = GraphicHashMap.getTileIcons("hut_low_unbuilt");
			break;
		case 2:
			myIcons = GraphicHashMap.getTileIcons("hut_med_unbuilt");
			break;
		case 3: //meaning high
			myIcons = GraphicHashMap.getTileIcons("hut_high_unbuilt");
			break;
		// Any other fertility only prints a message and leaves myIcons as before, which is null if
		// it was never set.
		default:
			System.out.println("Hut fertility " + fertility + " failed");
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
		return "hut";
	}

	/**
	 * Equality is by toString, so any Building reporting "hut" counts as equal.
	 */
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
				return GraphicHashMap.getTileIcons("hut_low");
			case 2:
				return GraphicHashMap.getTileIcons("hut_med");
			case 3:
				return GraphicHashMap.getTileIcons("hut_high");
			default:
				return null;
		}
	}
}
