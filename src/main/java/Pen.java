/**
 * Pen is a goat pen building whose icons depend on tile fertility from 1 to 3. setFertility stores
 * the unbuilt icon pair for getIcons to return. getConstructedIcons returns the built pair for the
 * same fertility without storing it.
 */
public class Pen implements Building{

	private IconPair myIcons;
	/**
	 * Constructor for the class
	 * 
	 */
	public Pen(){
	}

	@Override
	public void setFertility(int myFertility) {
		switch (myFertility) {
		case 1:
			myIcons = GraphicHashMap.getTileIcons("goat_low_unbuilt");
			break;
		case 2:
			myIcons = GraphicHashMap.getTileIcons("goat_med_unbuilt");
			break;
		case 3:
			myIcons = GraphicHashMap.getTileIcons("goat_high_unbuilt");
			break;
		// An unknown fertility only prints a message, so any earlier icons, or null, remain.
		default:
			System.out.println("Pen fertility " + myFertility + " failed");
		}
		
	}

	@Override
	public IconPair getIcons() {
		return myIcons;
	}

	@Override
	public String toString() {
		return "pen";
	}

	/**
	 * Equality is by name alone, so any building whose toString gives "pen" counts as equal.
	 */
	@Override
	public boolean equals(Building other) {
		return this.toString().equals(other.toString());
	}

	@Override
	public IconPair getConstructedIcons(int fertility) {
		switch (fertility) {
		case 1:
			return GraphicHashMap.getTileIcons("goat_low");
		case 2:
			return GraphicHashMap.getTileIcons("goat_med");
		case 3:
			return GraphicHashMap.getTileIcons("goat_high");
		default:
			// Fertility outside 1 to 3 yields null.
			return null;
		}
	}
	
	
}
