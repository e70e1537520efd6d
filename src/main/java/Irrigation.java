/**
 * Irrigation is a building whose icons depend on tile fertility from 1 to 3. setFertility stores
 * the unbuilt icon pair that getIcons later returns. getConstructedIcons looks up the built pair
 * on each call without storing it.
 */
public class Irrigation implements Building {

	private IconPair myIcons;
	
	@Override
	public void setFertility(int myFertility) {
		switch (myFertility) {
			case 1:
				myIcons = GraphicHashMap.getTileIcons("low_irrig_unbuilt");
				break;
			case 2:
				myIcons = GraphicHashMap.getTileIcons("med_irrig_unbuilt");
				break;
			case 3:
				myIcons = GraphicHashMap.getTileIcons("high_irrig_unbuilt");
				break;
			// Any other fertility only prints a message and leaves the icons unchanged, so they
			// stay null if never set.
			default:
				System.out.println("Irrigating tile of fertility: "
						+ myFertility + " failed");
				break;
		}
		
	}

	@Override
	public IconPair getIcons() {
		return myIcons;
	}

	@Override
	public String toString() {
		return "irrigation";
	}

	public void setIcons(String iconName) {
		myIcons = GraphicHashMap.getTileIcons(iconName);
	}

	/**
	 * This overloads rather than overrides Object.equals, and matches any building whose toString
	 * gives "irrigation".
	 */
	@Override
	public boolean equals(Building other) {
		return this.toString().equals(other.toString());
	}

	@Override
	public IconPair getConstructedIcons(int fertility) {
		switch (fertility) {
		case 1:
			return GraphicHashMap.getTileIcons("med_1111");
		case 2:
			return GraphicHashMap.getTileIcons("high_1111");
		case 3:
			return GraphicHashMap.getTileIcons("high_1111");
		// Fertility 2 and 3 share one key, and anything outside 1 to 3 yields null.
		default:
			return null;
		}
	}
}
