/*
 * Checks what ending a turn does to turns, food, storage and population. The worked numbers follow
 * growth of ten percent of the survivors, rounded up, and the housing limit. Turns are ended
 * either with the side bar button or through ResourceBank.endTurn via Game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** Ending a turn. */
public class EndTurnTest
{
    @Rule
    public final TestRule edt = Game.ON_EDT;

    @Test
    public void endTurnHarvestsEatsAndGrows() throws Exception
    {
        Game g = Game.newGame();
        g.side.villager.doClick();
        // All 20 hunt, then the side bar component at index 12 is clicked to end the turn; 2
        // villagers are born (20 × 10%).
        g.villagers.huntslide.setValue(20);
        ((JButton) g.side.getComponent(12)).doClick();
        assertEquals("Turns Left: 39", g.counter(0));
        assertEquals("Population: 22/40", g.counter(3));
        assertEquals("Available Villagers: 22/22", g.counter(4));
        assertEquals("Stored Food: 0", g.counter(2));
        assertTrue(g.messages().endsWith("2 new villagers were born!"));
    }

    @Test
    public void shortFoodAsksFirstAndNoKeepsTheTurn() throws Exception
    {
        Game g = Game.newGame();
        // Dialog 0 is the opening message, so dialog 1 is the food warning. Answering No leaves
        // the turn count and population unchanged.
        Game.answer = JOptionPane.NO_OPTION;
        g.huntAndEndTurn();
        g.endTurn(0, 0);
        assertTrue(Game.dialogs.get(1).startsWith("Some of your villagers will die"));
        assertEquals(39, g.bank.getTurns());
        assertEquals(22, g.bank.getVillagers());
    }

    @Test
    public void growthIsTenPercentRoundedUp() throws Exception
    {
        Game g = Game.newGame();
        // The hut lifts the limit to 60, so growth runs 20, 22, 25, 28, 31, 35, 39, 43, 48, 53
        // with no shelter deaths.
        g.build(g.builds.hut, 5, 0);
        while (g.bank.getVillagers() < 53) g.huntAndEndTurn();
        // With 44 hunters 3 villagers starve, leaving 50, and ceil(50 × 10%) gives the 5 born, for
        // 55.
        g.endTurn(44, 0);
        assertTrue(g.messages().contains("3 villager(s) died of starvation!"));
        assertTrue(g.messages().endsWith("5 new villagers were born!"));
        assertEquals(55, g.bank.getVillagers());
    }

    @Test
    public void saltAndGranariesStoreLeftoverFood() throws Exception
    {
        Game g = Game.newGame();
        g.buy(g.techs.farming, g.techs.artisans, g.techs.trade, g.techs.food);
        g.endTurn(9, 10);
        assertEquals(10, g.bank.getTrinkets());

        // The granary and the salt bought with trinkets let unused food carry over into storage.
        g.build(g.builds.granary, 5, 0);
        g.trade(g.trades.salt, "1");
        g.trade(g.trades.food, "6");
        g.endTurn(10, 0);
        assertEquals("Stored Food: 5", g.counter(2));

        g.trade(g.trades.food, "3");
        g.endTurn(13, 0);
        assertEquals("Stored Food: 9", g.counter(2));
    }

    @Test
    public void villagersPastTheShelterDie() throws Exception
    {
        Game g = Game.newGame();
        // Growth from 20 reaches 43 after seven turns, so the 3 above the 40 the two huts shelter
        // die.
        for (int turn = 0; turn < 7; turn++) g.huntAndEndTurn();
        assertTrue(g.messages().endsWith("3 villager(s) died due to lack of shelter!"));
        assertEquals(40, g.bank.getVillagers());
    }
}
