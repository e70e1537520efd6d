/*
 * Checks the startup window and the state of a fresh game: the window layout, the side bar
 * counters, the terrain on the map and the two starting huts. The game is started through
 * Driver.main, the same way a player starts it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** The startup window and a new game. */
public class StartTest
{
    @Rule
    public final TestRule edt = Game.ON_EDT;

    @Test
    public void startupWindowOffersNewLoadAndExit() throws Exception
    {
        // Closes frames left over from earlier tests so that the new startup window is the only
        // one.
        for (Window w : Window.getWindows()) if (w instanceof JFrame) w.dispose();
        Driver.main(new String[0]);
        Container buttons = Driver.startupFrame.getContentPane();
        assertTrue(Driver.startupFrame.isShowing());
        assertEquals("New Game", ((JButton) buttons.getComponent(0)).getText());
        assertEquals("Load Game", ((JButton) buttons.getComponent(1)).getText());
        assertEquals("Exit", ((JButton) buttons.getComponent(2)).getText());
    }

    @Test
    public void newGameOpensTheGameWindow() throws Exception
    {
        Game g = Game.newGame();
        assertFalse(Driver.startupFrame.isVisible());
        assertTrue(Driver.mainFrame.isShowing());
        // Dialog 0 is the introduction shown when the game opens.
        assertTrue(Game.dialogs.get(0).contains("hunter-gatherers"));
        assertSame(g.env.gridDisplayPanel, g.env.leftPanel.getComponent(0));
        assertSame(g.env.clearPanel, g.env.displayPanel.getComponent(0));
        assertTrue(g.env.messageArea.isShowing());
        String[] counters = {"Turns Left: 40", "Food: 0/20", "Stored Food: 0", "Population: 20/40",
                             "Available Villagers: 20/20", "Stone: 0", "Trinkets: 0"};
        for (int i = 0; i < counters.length; i++) assertEquals(counters[i], g.counter(i));
        assertFalse(g.side.trade.isEnabled());
    }

    @Test
    public void mapHasItsTerrainByRowAndTwoFinishedHuts() throws Exception
    {
        Game g = Game.newGame();
        // Fertility by row for every column: row 0 is the river, then values fall from 3 to 1; row
        // 7 is checked separately.
        int[] fertility = {0, 3, 2, 2, 1, 1, 1};
        for (int column = 0; column < Grid.COLUMNS; column++)
        {
            for (int row = 0; row < fertility.length; row++) assertEquals(fertility[row], g.tile(row, column).getFertility());
            // In the bottom row only columns 2 to 5 are buildable land, where walls go; the rest
            // is mountain.
            boolean wallColumn = column >= 2 && column <= 5;
            assertEquals(wallColumn, g.tile(7, column).isBuildable());
            assertTrue(g.tile(7, column).toString().contains(wallColumn ? "Infertile land" : "Mountain"));
        }
        assertTrue(g.tile(0, 0).toString().contains("River"));
        for (int column = 3; column <= 4; column++)
        {
            assertTrue(g.tile(4, column).getBuilding() instanceof Hut);
            assertFalse(g.tile(4, column).isUnderConstruction());
            assertSame(GraphicHashMap.getTileIcons("hut_low").getFirst(), g.tile(4, column).getIcon());
        }
        // The two finished huts give a capacity of 40 for the 20 villagers.
        assertEquals(40, g.bank.getPopCapacity());
    }
}
