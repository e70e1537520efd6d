/*
 * Checks trading trinkets for stone, food and salt through the trade panel, where Game.trade picks
 * a resource, types an amount and presses go. Every trade costs one trinket per unit.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** Trading trinkets. */
public class TradeTest
{
    @Rule
    public final TestRule edt = Game.ON_EDT;

    /**
     * Ten crafters working one turn earn the 10 trinkets each test starts with.
     */
    private static Game gameWithTenTrinkets() throws Exception
    {
        Game g = Game.newGame();
        g.buy(g.techs.farming, g.techs.artisans, g.techs.trade);
        g.endTurn(10, 10);
        return g;
    }

    @Test
    public void tradeBuysStoneWithTrinkets() throws Exception
    {
        Game g = gameWithTenTrinkets();
        assertTrue(g.side.trade.isEnabled());
        g.side.trade.doClick();
        assertSame(g.trades, g.env.displayPanel.getComponent(0));
        g.trade(g.trades.stone, "3");
        assertEquals("Stone: 3", g.counter(5));
        assertEquals("Trinkets: 7", g.counter(6));
        // The amount field is disabled once a trade has gone through.
        assertFalse(g.trades.textInput.isEnabled());
    }

    @Test
    public void eachResourceCostsOneTrinketApiece() throws Exception
    {
        Game g = gameWithTenTrinkets();
        int food = g.bank.predictedFood();
        g.trade(g.trades.food, "4");
        assertEquals(food + 4, g.bank.predictedFood());
        g.trade(g.trades.salt, "2");
        // 10 trinkets minus 4 for food and 2 for salt leave 4, which buy exactly 4 stone; one more
        // unit is refused.
        assertEquals(4, g.bank.getTrinkets());

        g.trade(g.trades.stone, "4");
        assertEquals(4, g.bank.getStone());
        g.trade(g.trades.stone, "1");
        assertTrue(g.messages().endsWith("Not enough trinkets!"));
        assertEquals(4, g.bank.getStone());
    }

    @Test
    public void amountThatIsNotANumberDoesNothing() throws Exception
    {
        Game g = gameWithTenTrinkets();
        // An amount that is not a number spends nothing and leaves the panel waiting for an
        // amount.
        g.trade(g.trades.stone, "three");
        assertEquals(10, g.bank.getTrinkets());
        assertEquals(0, g.bank.getStone());
        assertTrue(g.trades.textInput.isEnabled());
        assertTrue(g.trades.instructions.getText().startsWith("Stone costs"));
    }
}
