/*
 * Plays whole games to their end and checks the win and loss messages and dialogs. Game answers
 * each dialog Yes, and that answer is expected to close the game window and show the startup
 * window again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** Winning, losing, and Yes starting over. */
public class EndGameTest
{
    @Rule
    public final TestRule edt = Game.ON_EDT;

    /**
     * Starting over means the main window has been disposed and the startup window is back on
     * screen.
     */
    private static void assertStartedOver()
    {
        assertFalse(Driver.mainFrame.isDisplayable());
        assertTrue(Driver.startupFrame.isShowing());
    }

    @Test
    public void wallOnTheBottomRowWins() throws Exception
    {
        Game g = Game.newGame();
        g.buy(g.techs.farming, g.techs.irrigation, g.techs.walls, g.techs.artisans, g.techs.trade);
        while (g.bank.getTrinkets() < 40)
        {
            // Picks the smallest number of hunters whose food, cut to a whole number, covers every
            // villager; the rest craft trinkets until there are 40.
            int hunters = 0;
            while ((int) (g.bank.FOOD_PER_HUNTER * hunters) < g.bank.getVillagers()) hunters++;
            g.endTurn(hunters, g.bank.getVillagers() - hunters);
        }
        g.trade(g.trades.stone, "40");
        // Ten stone per wall, one wall on each buildable bottom-row tile, columns 2 to 5.
        for (int column = 2; column <= 5; column++) g.build(g.builds.wall, 7, column);
        g.huntAndEndTurn();
        assertTrue(g.messages().endsWith("You win! You successfully repelled the invading Hittites!"));
        assertTrue(Game.dialogs.contains("Way to go! You won with " + g.bank.score() + " points. Do you want to try again?"));
        assertStartedOver();
    }

    @Test
    public void noTurnsLeftLoses() throws Exception
    {
        Game g = Game.newGame();
        for (int turn = 0; turn < 40; turn++)
        {
            g.huntAndEndTurn();
            // A split with limit -1 keeps trailing empty parts, so its length minus one counts the
            // warning. After turn index 34 five turns are left, and the warning must appear from
            // then on and only once.
            assertEquals(turn < 34 ? 0 : 1, g.messages().split("Five turns remaining!", -1).length - 1);
        }
        assertTrue(g.messages().contains("You lose! Your defenses were insufficient to stop the Hittites."));
        assertTrue(Game.dialogs.contains("Game over! Unfortunately you lost. Do you want to start over again?"));
        assertStartedOver();
    }

    @Test
    public void noVillagersLoses() throws Exception
    {
        Game g = Game.newGame();
        // With no hunters there is no food; the food warning is answered Yes, and everyone dies.
        g.endTurn(0, 0);
        assertTrue(g.messages().endsWith("You lose! No remaining villagers."));
        assertStartedOver();
    }
}
