/*
 * Checks the villager panel. Its buttons add one worker at a time, its sliders set counts
 * directly, and both stay within the free villagers and, for farmers, the room on farms. Farming
 * and crafting wait for their technologies, and the side bar and message label show the outcome.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** Assigning villagers. */
public class VillagerTest
{
    @Rule
    public final TestRule edt = Game.ON_EDT;

    @Test
    public void villagerPanelAssignsHunters() throws Exception
    {
        Game g = Game.newGame();
        g.side.villager.doClick();
        assertSame(g.villagers, g.env.displayPanel.getComponent(0));
        // Each click adds one hunter.
        g.villagers.hunt.doClick();
        g.villagers.hunt.doClick();
        assertEquals("<html>Hunting and<br>Gathering: 2", g.villagers.huntLabel.getText());
        assertEquals(2, g.villagers.huntslide.getValue());
        assertEquals("Available Villagers: 18/20", g.counter(4));
        g.villagers.huntslide.setValue(5);
        assertEquals("<html>Hunting and<br>Gathering: 5", g.villagers.huntLabel.getText());
        // Five hunters show as 5 food in the side bar.
        assertEquals("Food: 5/20", g.counter(1));
    }

    @Test
    public void farmAndCraftNeedTheirTechnologies() throws Exception
    {
        Game g = Game.newGame();
        assertFalse(g.villagers.farm.isEnabled() || g.villagers.farmslide.isEnabled());
        assertFalse(g.villagers.craft.isEnabled() || g.villagers.craftslide.isEnabled());
        g.buy(g.techs.farming, g.techs.artisans);
        assertTrue(g.villagers.farm.isEnabled() && g.villagers.farmslide.isEnabled());
        assertTrue(g.villagers.craft.isEnabled() && g.villagers.craftslide.isEnabled());
        g.villagers.craft.doClick();
        assertEquals("Crafting: 1", g.villagers.craftLabel.getText());
    }

    @Test
    public void noFreeWorkerOrFarmSaysSo() throws Exception
    {
        Game g = Game.newGame();
        g.buy(g.techs.farming);
        // Farming is bought but no farm is built, so there is no room for a farmer.
        g.villagers.farm.doClick();
        assertEquals(0, g.bank.getFarmingVillagers());
        assertTrue(g.messages().endsWith("Not enough farms!"));
        // With all 20 hunting, no free worker is left for another hunter.
        g.villagers.huntslide.setValue(20);
        g.villagers.hunt.doClick();
        assertEquals(20, g.bank.getHuntingVillagers());
        assertTrue(g.messages().endsWith("No available workers!"));
    }

    @Test
    public void slidersAreClampedToFarmsAndFreeVillagers() throws Exception
    {
        Game g = Game.newGame();
        g.buy(g.techs.farming);
        g.build(g.builds.farm, 2, 0);
        g.huntAndEndTurn();
        assertEquals(2, g.bank.getMaxFarmers());
        // One farm holds 2 farmers, so 10 is cut to 2 and the slider is set back to 2.
        g.villagers.farmslide.setValue(10);
        assertEquals(2, g.bank.getFarmingVillagers());
        assertEquals(2, g.villagers.farmslide.getValue());
        // With 2 farming, only 20 of the 22 villagers can hunt, which leaves none free.
        g.villagers.huntslide.setValue(22);
        assertEquals(20, g.bank.getHuntingVillagers());
        assertEquals("Available Villagers: 0/22", g.counter(4));
        assertEquals("Food: 27/22", g.counter(1));
    }
}
