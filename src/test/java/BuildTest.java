/*
 * Checks building placement in a real game started through Game. Each test opens the build panel,
 * places buildings with Game.build and ends turns, then reads the tiles, bank counts, side bar
 * counters and message label. Buildings are expected to be refused on river and mountain, walls
 * off the bottom row and irrigation away from water. A building stays under construction until the
 * turn ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** Placing buildings. */
public class BuildTest
{
    @Rule
    public final TestRule edt = Game.ON_EDT;

    @Test
    public void hutIsPlacedThenFinishedAtTheEndOfTheTurn() throws Exception
    {
        Game g = Game.newGame();
        g.side.build.doClick();
        assertSame(g.builds, g.env.displayPanel.getComponent(0));
        // The hut takes one builder, so available villagers drop from 20 to 19 while it is under
        // construction.
        g.build(g.builds.hut, 5, 0);
        assertTrue(g.tile(5, 0).getBuilding() instanceof Hut);
        assertTrue(g.tile(5, 0).isUnderConstruction());
        assertSame(GraphicHashMap.getTileIcons("hut_low_unbuilt").getFirst(), g.tile(5, 0).getIcon());
        assertEquals("Available Villagers: 19/20", g.counter(4));
        // Ending the turn finishes the hut, and capacity goes from the 40 of the two starting huts
        // to 60.
        g.huntAndEndTurn();
        assertFalse(g.tile(5, 0).isUnderConstruction());
        assertSame(GraphicHashMap.getTileIcons("hut_low").getFirst(), g.tile(5, 0).getIcon());
        assertEquals(60, g.bank.getPopCapacity());
    }

    @Test
    public void buildingNeedsAFreeVillagerAndFreeLand() throws Exception
    {
        Game g = Game.newGame();
        // With all 20 villagers hunting, no one is left to build.
        g.villagers.huntslide.setValue(20);
        g.build(g.builds.hut, 5, 0);
        assertNull(g.tile(5, 0).getBuilding());
        assertTrue(g.messages().endsWith("No available villagers!"));
        g.villagers.huntslide.setValue(0);
        // Row 0 is river and (7, 0) is mountain, so both are refused and no builder is held.
        g.build(g.builds.hut, 0, 0);
        g.build(g.builds.hut, 7, 0);
        assertNull(g.tile(0, 0).getBuilding());
        assertNull(g.tile(7, 0).getBuilding());
        assertEquals(0, g.bank.getBuildingVillagers());
    }

    @Test
    public void wallNeedsTenStoneAndTheBottomRow() throws Exception
    {
        Game g = Game.newGame();
        // Buys the technologies that lead to walls; the first wall attempt then fails only for
        // lack of stone.
        g.buy(g.techs.farming, g.techs.irrigation, g.techs.walls, g.techs.artisans, g.techs.trade);
        g.build(g.builds.wall, 7, 2);
        assertNull(g.tile(7, 2).getBuilding());
        assertTrue(g.messages().endsWith("Not enough stone!"));
        // Ten crafters earn the 10 trinkets that buy the ten stone one wall costs, so stone ends
        // at 0.
        g.endTurn(10, 10);
        g.trade(g.trades.stone, "10");
        // Row 6 is not the bottom row, so the wall is refused and the stone is kept for the next
        // try.
        g.build(g.builds.wall, 6, 2);
        assertNull(g.tile(6, 2).getBuilding());
        assertTrue(g.messages().endsWith("Wrong place to build a wall!"));
        g.build(g.builds.wall, 7, 2);
        assertTrue(g.tile(7, 2).getBuilding() instanceof Wall);
        assertEquals(0, g.bank.getStone());
    }

    @Test
    public void irrigationAndFarmsMakeIrrigatedFarms() throws Exception
    {
        Game g = Game.newGame();
        g.buy(g.techs.farming, g.techs.irrigation);
        g.build(g.builds.irrigation, 2, 0);
        assertNull(g.tile(2, 0).getBuilding());
        assertTrue(g.messages().endsWith("Must build irrigation next to the river or other irrigation!"));
        // (1, 0) borders the river in row 0, so irrigation is allowed there.
        g.build(g.builds.irrigation, 1, 0);
        g.build(g.builds.farm, 2, 0);
        g.huntAndEndTurn();
        // One plain farm gives room for 2 farmers.
        assertEquals(2, g.bank.getMaxFarmers());
        // Finished irrigation shows no Destroy button.
        assertFalse(g.info(1, 0).delete.isVisible());

        // Irrigation put on a farm tile, or a farm put on an irrigation tile, becomes an irrigated
        // farm either way.
        g.build(g.builds.irrigation, 2, 0);
        g.build(g.builds.farm, 1, 0);
        assertTrue(g.tile(2, 0).getBuilding() instanceof IrrigatedFarm);
        assertTrue(g.tile(1, 0).getBuilding() instanceof IrrigatedFarm);
        g.huntAndEndTurn();
        // Irrigation raises row 2 fertility from 2 to 3, and each irrigated farm then holds 3
        // farmers.
        assertEquals(3, g.tile(2, 0).getFertility());
        assertEquals(3 + 3, g.bank.getMaxFarmers());
        assertSame(GraphicHashMap.getTileIcons("high_crop_1000").getFirst(), g.tile(2, 0).getIcon());
    }

    @Test
    public void improvedTechnologiesUpgradeGranaryAndPen() throws Exception
    {
        Game g = Game.newGame();
        g.buy(g.techs.farming, g.techs.food, g.techs.animals);
        g.build(g.builds.granary, 5, 0);
        g.build(g.builds.pen, 5, 1);
        assertTrue(g.tile(5, 0).getBuilding() instanceof Granary);
        assertTrue(g.tile(5, 1).getBuilding() instanceof Pen);
        // The improved technologies rename the pen button and make later granaries and pens the
        // upgraded kinds.
        g.buy(g.techs.food2, g.techs.animals2);
        assertEquals("Camel Pen", g.builds.pen.getText());
        g.build(g.builds.granary, 5, 2);
        g.build(g.builds.pen, 5, 5);
        assertTrue(g.tile(5, 2).getBuilding() instanceof UpgradedGranary);
        assertTrue(g.tile(5, 5).getBuilding() instanceof CamelPen);
        // Four buildings are still under construction, and each holds one builder.
        assertEquals(4, g.bank.getBuildingVillagers());
    }
}
