/**
 * Tester for ResourceBank class
 */
public class ResourceBankTester{
    
    private static Environment env = new Environment();  
    
    /**
     * Tests to make sure that food functions work
     */
    public static void testFood(){
        // Each test builds a fresh ResourceBank for the shared env and then drives it only through
        // static calls.
        new ResourceBank(env);
        for(int i = 0; i < 20; i++){
            ResourceBank.assignHunter();
        }
        if(ResourceBank.predictedFood() != 23){ //20 hunters should predict 23 food
            System.out.println("food test failed");
        }
    }

    /**
     * Checks to make sure that villagers die when they can't be fed
     */
    public static void testEating(){
        new ResourceBank(env);
        for(int i = 0; i < 17; i++){
            ResourceBank.assignHunter();
        }
        // This test prints its result instead of checking it, so the output line has to be read by
        // hand.
        ResourceBank.endTurn();
        int villagers = ResourceBank.getVillagers();
        System.out.println(villagers + " villagers remain (should be) 19 or 20");
    }

    public static void main(String[] args){
        testFood();
        testEating();
    }
}
