/*
 * Checks how tech points are earned, how the tech tree panel swaps with the map, and which
 * technologies each purchase enables. Points come from ending turns, or from TechTree.addTechPoint
 * followed by TechTreePanel.updateTechs, as Game.buy does.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** The tech tree, tech points and purchases. */
public class TechnologyTest
{
    @Rule
    public final TestRule edt = Game.ON_EDT;

    @Test
    public void techTreeSwapsWithTheMapAndBuysWithAPoint() throws Exception
    {
        Game g = Game.newGame();
        // Four turns give the first point and its dialog.
        for (int turn = 0; turn < 4; turn++) g.huntAndEndTurn();
        assertTrue(Game.dialogs.contains("Tech point available!"));
        g.side.tech.doClick();
        // The tech tree takes the map's place in the left panel and the display panel is cleared;
        // a second click puts the map back.
        assertSame(g.techs, g.env.leftPanel.getComponent(0));
        assertSame(g.env.clearPanel, g.env.displayPanel.getComponent(0));
        g.techs.farming.doClick();
        assertTrue(g.env.techTree.isPurchased("farming"));
        assertTrue(g.builds.farm.isEnabled());
        g.side.tech.doClick();
        assertSame(g.env.gridDisplayPanel, g.env.leftPanel.getComponent(0));
    }

    @Test
    public void pointsComeEveryFourthTurn() throws Exception
    {
        Game g = Game.newGame();
        // Points after each of eight turns come at one per four turns, and the 40 turns drop to
        // 32.
        int[] points = {0, 0, 0, 1, 1, 1, 1, 2};
        for (int turn = 0; turn < points.length; turn++)
        {
            g.huntAndEndTurn();
            assertEquals(points[turn], g.env.techTree.getTechPoints());
        }
        assertEquals(32, g.bank.getTurns());
        assertTrue(g.messages().contains("Tech point available!"));
    }

    @Test
    public void purchaseNeedsAPointAndUnlocksTheNextOnes() throws Exception
    {
        Game g = Game.newGame();
        assertFalse(g.techs.farming.isEnabled());
        // Without a point, neither the disabled button nor a direct purchaseTech call buys
        // anything.
        g.techs.farming.doClick();
        g.bank.purchaseTech("farming");
        assertFalse(g.env.techTree.isPurchased("farming"));

        g.buy(g.techs.farming);
        assertEquals(0, g.env.techTree.getTechPoints());
        assertTrue(g.builds.farm.isEnabled() && g.villagers.farm.isEnabled());
        assertFalse(g.techs.irrigation.isEnabled());
        // A new point must be followed by updateTechs before the buttons change.
        g.env.techTree.addTechPoint();
        g.techs.updateTechs();
        // Farming is now bought, so its button stays off. The four technologies it leads to open,
        // while walls, the improved technologies and trade still need more.
        assertFalse(g.techs.farming.isEnabled());
        assertTrue(g.techs.irrigation.isEnabled() && g.techs.animals.isEnabled());
        assertTrue(g.techs.food.isEnabled() && g.techs.artisans.isEnabled());
        assertFalse(g.techs.walls.isEnabled() || g.techs.animals2.isEnabled());
        assertFalse(g.techs.food2.isEnabled() || g.techs.trade.isEnabled());
        g.techs.irrigation.doClick();
        assertTrue(g.builds.irrigation.isEnabled());
    }

    @Test
    public void improvedAnimalsMakesBuiltGoatPensCamelPens() throws Exception
    {
        Game g = Game.newGame();
        g.buy(g.techs.farming, g.techs.animals);
        g.build(g.builds.pen, 5, 0);
        g.huntAndEndTurn();
        // A finished goat pen gives 1 food, and improved animals makes it a camel pen giving 2.
        assertEquals(1, g.bank.predictedFood());
        g.buy(g.techs.animals2);
        assertEquals(2, g.bank.predictedFood());
    }
}
