import java.awt.GridLayout;
import java.io.Serializable;

import javax.swing.JPanel;

/**
 * The main game grid. Made up of a bunch of Tiles.
 */
public class Grid extends JPanel implements Serializable
{
	Environment env;
	ResourceBank resourceBank;
	
	/**
	 * Indexed as [row][column], with 8 rows and 10 columns.
	 */
	Tile[][] cells;
	
	public final static int ROWS = 8;
	public final static int COLUMNS = 10;
	/**
	 * The wall occupies the bottom row, columns 2 to 5.
	 */
	private static final int WALLROW = 7, WALLCOL1 = 2, WALLCOL2 = 3, WALLCOL3 = 4, WALLCOL4 = 5;
	
	public Grid(Environment env)
	{
		this.env = env;
		this.resourceBank = env.resourceBank;
		
		// GridLayout places children in the order they are added, left to right then top to
		// bottom. Tiles must therefore be added row by row so screen position matches the cells
		// indices.
		setLayout(new GridLayout(ROWS, COLUMNS));
		
		cells = new Tile[ROWS][COLUMNS];
	
		resourceBank.setGrid(this);
		
		//Top row
		for (int column = 0; column < COLUMNS; column++)
		{
			// The second Tile argument by row is 0 for the top row, 3 for the second, 2 for the
			// third and fourth, and 1 for the fifth to seventh.
			cells[0][column] = new Tile(env, 0, 0, column, this);
			add (cells[0][column]);
		}
	
		//Second row (from top) tile
		for (int column = 0; column < COLUMNS; column++)
		{
			cells[1][column] = new Tile(env, 3, 1, column, this);
			add (cells[1][column]);
		}
	
		//Third and fourth rows (from top) tile
		for (int row = 2; row < 4; row++)
		{
			for (int column = 0; column < COLUMNS; column++)
			{
				cells[row][column] = new Tile(env, 2, row, column, this);
				add (cells[row][column]);
			}
		}
		
		//Fifth, sixth, and seventh rows (from top) tile
		for (int row = 4; row < ROWS - 1; row++)
		{
			for (int column = 0; column < COLUMNS; column++)
			{
				cells[row][column] = new Tile(env, 1, row, column, this);
				add (cells[row][column]);
			}
		}
		
		//Bottom row: wall cells in the middle, numbered tiles elsewhere
		int wallID = 1;
		for (int column = 0; column < COLUMNS; column++)
		{
			// The six columns outside 2 to 5 (0, 1, 6, 7, 8, 9) get -1 through -6 in that order.
			// The wall columns get 1.
			if ((column < WALLCOL1) || (column > WALLCOL4))
				cells[ROWS-1][column] = new Tile(env, 0-wallID++, ROWS-1, column, this);
			else
				cells[ROWS-1][column] = new Tile(env, 1, ROWS-1, column, this);
			add (cells[ROWS-1][column]);
		}
		
		//Starting huts
		cells[4][3].setBuilding(new Hut());
		// Each hut is set and then constructed at once, so it starts finished rather than under
		// construction.
		cells[4][3].constructBuilding();
		cells[4][4].setBuilding(new Hut());
		cells[4][4].constructBuilding();
		
		// The count must match the number of huts placed just above.
		resourceBank.addStartingHuts(resourceBank.STARTING_HUTS);
	}
	
	/**
	 * Returns true if all wall cells hold a wall
	 */
	public boolean wallBuilt()
	{
		Building wallCell2 = cells[WALLROW][WALLCOL1].getBuilding();
		Building wallCell3 = cells[WALLROW][WALLCOL2].getBuilding();
		Building wallCell4 = cells[WALLROW][WALLCOL3].getBuilding();
		Building wallCell5 = cells[WALLROW][WALLCOL4].getBuilding();
		
		// Wall must be present in all four cells. A cell with no building is null, which fails
		// instanceof.
		if ((wallCell2 instanceof Wall) && (wallCell3 instanceof Wall) && (wallCell4 instanceof Wall) && (wallCell5 instanceof Wall))
			return true;
		else
			return false;
	}
	
	/**
	 * Returns the irrigation neighboring the tile.
	 * The string is laid out as up, right, down, left.
	 * @requires both arguments be within constraints of Grid
	 * @param row
	 * @param column
	 * @return 4-digit string indicating pattern of surrounding irrig.
	 */
	public String getNeighboringIrrigation(int row, int column)
	{
		assert(row >= 0);
		assert(column >= 0);
		assert(row < Grid.ROWS);
		assert(column < Grid.COLUMNS);
		
		int up, right, down, left;
		up = right = down = left = 0;
		
		if (row > 0)
		{
			// Row 1 always counts as irrigated from above, whatever row 0 holds. An isolated tile
			// at row 1 gives "1000".
			if ((cells[row-1][column].getBuilding() instanceof Irrigation) || (cells[row-1][column].getBuilding() instanceof IrrigatedFarm) || (row == 1))
				up = 1;
		}
		if (column > 0)
		{
			if ((cells[row][column-1].getBuilding() instanceof Irrigation) || (cells[row][column-1].getBuilding() instanceof IrrigatedFarm))
				left = 1;
		}
		if (column < COLUMNS - 1)
		{
			if ((cells[row][column+1].getBuilding() instanceof Irrigation) || (cells[row][column+1].getBuilding() instanceof IrrigatedFarm))
				right = 1;
		}
		if (row < ROWS - 1)
		{
			if ((cells[row+1][column].getBuilding() instanceof Irrigation) || (cells[row+1][column].getBuilding() instanceof IrrigatedFarm))
				down = 1;
		}
		// Starting from "" makes this string concatenation rather than addition. For example, up
		// 1, right 0, down 1 and left 0 gives "1010".
		return "" + up + right + down + left;
	}
	
	/** 
	 * Returns the tile at this location. B careful.
	 * @param row
	 * @param column
	 */
	public Tile getTile(int row, int column)
	{
		assert(row >= 0);
		assert(column >= 0);
		assert(row < Grid.ROWS);
		assert(column < Grid.COLUMNS);
		
		return cells[row][column];
	}
	
	/**
	 * Constructs every building that is under construction.
	 */
	public void constructAll()
	{
		// Only tiles currently under construction are finished. Others are left as they are.
		for (int row = 0; row < ROWS; row++)
		{
			for (int column = 0; column < COLUMNS; column++)
			{
				if (cells[row][column].isUnderConstruction())
				{
					cells[row][column].constructBuilding();
				}
			}
		}
	}
}
