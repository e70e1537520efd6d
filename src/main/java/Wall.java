/**
 * A wall building with icons only for fertility 1: setFertility stores the "wall" tile icons or
 * prints a failure, so getIcons stays null until a valid call. equals matches any Building whose
 * toString is "wall".
 */
public class Wall implements Building {
    
    private IconPair myIcons;

    @Override
    public void setFertility( int fertility ) {
        switch(fertility) {
            case 1: {
                myIcons = GraphicHashMap.getTileIcons("wall");
                break;
            }
            default: System.out.println("Wall fertility " + fertility + " failed");
        }
    }

    @Override
    public IconPair getIcons() {
        return myIcons;
    }
    
    @Override
    public String toString() {
    	return "wall";
    }
    
	@Override
	public boolean equals(Building building) {
		return toString().equals(building.toString());
	}
	
	@Override
	public IconPair getConstructedIcons(int fertility) {
		switch(fertility) {
			case 1: return GraphicHashMap.getTileIcons("wall");
			default: return null;
		}
	}
}
