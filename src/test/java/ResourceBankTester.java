import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * Tester for ResourceBank class
 */
public class ResourceBankTester{
    @Rule
    public final TestRule edt = Game.ON_EDT;
    
    private ResourceBank resourceBank;
    private Game game;
    
    @Before
    public void newGame() throws Exception{
        game = Game.newGame();
        resourceBank = game.bank;
    }
    
    /**
     * Tests to make sure that food functions work
     */
    @Test
    public void testFood(){
        for(int i = 0; i < 20; i++){
            resourceBank.assignHunter();
        }
        assertEquals(23, resourceBank.predictedFood()); //20 hunters should predict 23 food
    }

    /**
     * Checks to make sure that villagers die when they can't be fed
     */
    @Test
    public void testEating(){
        for(int i = 0; i < 17; i++){
            resourceBank.assignHunter();
        }
        // 17 hunters bring 19 food for 20 villagers: the turn asks first, one starves and the
        // other 19 grow by 10%, rounded up, to 21.
        resourceBank.endTurn();
        assertTrue(Game.dialogs.get(1).startsWith("Some of your villagers will die"));
        assertTrue(game.messages().contains("1 villager(s) died of starvation!"));
        assertEquals(21, resourceBank.getVillagers());
    }
}
