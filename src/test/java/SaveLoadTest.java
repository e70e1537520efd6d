/*
 * Saves a game from the menu and loads it back through the startup window's Load Game button, with
 * Game handing the file to the file chooser. The loaded game must keep its buildings, villagers
 * and technologies and go on playing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** Save Game and Load Game. */
public class SaveLoadTest
{
    @Rule
    public final TestRule edt = Game.ON_EDT;

    @Test
    public void savedGameLoadsAndPlaysOn() throws Exception
    {
        Game g = Game.newGame();
        g.buy(g.techs.farming, g.techs.animals);
        g.build(g.builds.pen, 5, 0);
        // Adds one hunter, then saves with the first item of the first menu, which writes
        // HittiteSave.hex into the working directory.
        g.villagers.hunt.doClick();
        ((MenuBar) g.window.getComponent(0)).getMenu(0).getItem(0).doClick();
        File file = new File("HittiteSave.hex");
        assertTrue(file.isFile());

        Game loaded = Game.load(file);
        file.delete();
        assertFalse(Driver.startupFrame.isVisible());
        assertTrue(loaded.tile(5, 0).getBuilding() instanceof Pen);
        assertTrue(loaded.tile(5, 0).isUnderConstruction());
        // One builder for the pen and one hunter leave 18 of 20 available.
        assertEquals("Available Villagers: 18/20", loaded.counter(4));
        loaded.villagers.hunt.doClick();
        assertEquals(2, loaded.bank.getHuntingVillagers());
        loaded.buy(loaded.techs.food);
        assertTrue(loaded.env.techTree.isPurchased("food storage"));
        assertTrue(loaded.builds.granary.isEnabled());
    }

    @Test
    public void cancelOrAnUnreadableFileKeepsTheStartupWindow() throws Exception
    {
        // A cancelled chooser and an empty file both leave the main window unset, so load returns
        // null.
        assertNull(Game.load(null));
        assertTrue(Driver.startupFrame.isShowing());
        File file = File.createTempFile("save", ".hex");
        file.deleteOnExit();
        assertNull(Game.load(file));
        assertTrue(Driver.startupFrame.isShowing());
    }
}
