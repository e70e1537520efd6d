/*
 * Checks that Destroy and Cancel in the tile info panel empty a tile and undo what the building
 * added: population room, held builders, stone, farmers and food. Each test plays through Game's
 * helpers and then reads the bank and side bar counters.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** Destroying and cancelling buildings. */
public class DestroyTest
{
    @Rule
    public final TestRule edt = Game.ON_EDT;

    @Test
    public void destroyAndCancelEmptyTheTileAndTheCounts() throws Exception
    {
        Game g = Game.newGame();
        // (4, 3) holds one of the two starting huts; destroying it drops capacity from 40 to 20
        // and hides the button.
        g.info(4, 3).delete.doClick();
        assertNull(g.tile(4, 3).getBuilding());
        assertFalse(g.env.tileInfoPanel.delete.isVisible());
        assertEquals("Population: 20/20", g.counter(3));

        g.build(g.builds.hut, 5, 0);
        // Cancelling the hut under construction frees its builder, and the hut adds no capacity at
        // the end of the turn.
        g.info(5, 0).delete.doClick();
        assertNull(g.tile(5, 0).getBuilding());
        assertEquals("Available Villagers: 20/20", g.counter(4));
        g.huntAndEndTurn();
        assertEquals(20, g.bank.getPopCapacity());
    }

    @Test
    public void razedIrrigationRaisesNoFertility() throws Exception
    {
        Game g = Game.newGame();
        // Irrigation is set and razed directly on the tile, so after the turn row 2 fertility is
        // still 2.
        g.tile(2, 0).setBuilding(new Irrigation());
        g.tile(2, 0).razeBuilding();
        g.build(g.builds.hut, 2, 0);
        g.huntAndEndTurn();
        assertEquals(2, g.tile(2, 0).getFertility());
    }

    @Test
    public void cancelledWallGivesItsStoneBack() throws Exception
    {
        Game g = Game.newGame();
        g.buy(g.techs.farming, g.techs.irrigation, g.techs.walls, g.techs.artisans, g.techs.trade);
        g.endTurn(10, 10);
        g.trade(g.trades.stone, "10");
        g.build(g.builds.wall, 7, 2);
        // Leaves build mode so that the tile click opens the info panel instead of placing another
        // wall.
        g.side.build.doClick();
        g.info(7, 2).delete.doClick();
        assertEquals(10, g.bank.getStone());
        assertEquals(0, g.bank.getBuildingVillagers());
        assertEquals("Stone: 10", g.counter(5));
    }

    @Test
    public void destroyedFarmTakesItsFarmers() throws Exception
    {
        Game g = Game.newGame();
        g.buy(g.techs.farming);
        g.build(g.builds.farm, 2, 0);
        g.huntAndEndTurn();
        // Two farmers are placed first so that removing the farm can be seen to take them away.
        g.villagers.farmslide.setValue(2);
        g.info(2, 0).delete.doClick();
        assertEquals(0, g.bank.getMaxFarmers());
        assertEquals(0, g.bank.getFarmingVillagers());
    }

    @Test
    public void destroyedPenCountedAsCamelPenTakesItsFood() throws Exception
    {
        Game g = Game.newGame();
        g.buy(g.techs.farming, g.techs.animals);
        g.build(g.builds.pen, 5, 0);
        g.huntAndEndTurn();
        // After this purchase the pen counts as a camel pen worth 2 food instead of 1, and
        // destroying it must remove all of that food.
        g.buy(g.techs.animals2);
        g.info(5, 0).delete.doClick();
        assertEquals(0, g.bank.predictedFood());
    }
}
