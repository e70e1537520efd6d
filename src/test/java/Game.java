import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/**
 * A real game, started from Driver the way a player starts one. Every dialog the game opens is
 * answered on the second tick it is seen, once its modal loop runs: message and confirmation
 * dialogs with {@link #answer}, the file chooser with {@link #load}. Tests run on the event
 * dispatch thread through {@link #ON_EDT}.
 */
public class Game
{
    static final List<String> dialogs = new CopyOnWriteArrayList<String>();
    static volatile int answer = JOptionPane.YES_OPTION;
    static volatile File load;
    private static final Set<Component> seen = Collections.newSetFromMap(new WeakHashMap<Component, Boolean>());

    static final TestRule ON_EDT = (test, description) -> new Statement() {
        public void evaluate() throws Throwable
        {
            Throwable[] thrown = new Throwable[1];
            SwingUtilities.invokeAndWait(() -> {
                try { test.evaluate(); } catch (Throwable t) { thrown[0] = t; }
            });
            if (thrown[0] != null) throw thrown[0];
        }
    };

    static
    {
        new Timer(20, e -> {
            for (Window w : Window.getWindows())
            {
                if (!(w instanceof JDialog) || !w.isShowing()) continue;
                for (Component c : ((JDialog) w).getContentPane().getComponents())
                {
                    if (seen.add(c)) continue;
                    if (c instanceof JOptionPane)
                    {
                        dialogs.add(String.valueOf(((JOptionPane) c).getMessage()));
                        ((JOptionPane) c).setValue(answer);
                    }
                    else if (c instanceof JFileChooser && load == null) ((JFileChooser) c).cancelSelection();
                    else if (c instanceof JFileChooser)
                    {
                        ((JFileChooser) c).setSelectedFile(load);
                        ((JFileChooser) c).approveSelection();
                    }
                }
            }
        }).start();
    }

    MainWindow window;
    Environment env;
    ResourceBank bank;
    Grid grid;
    RightPanel side;
    VillagerPanel villagers;
    BuildPanel builds;
    TradePanel trades;
    TechTreePanel techs;

    /** Runs Driver.main and clicks New Game. */
    static Game newGame() throws Exception
    {
        return start(0);
    }

    /** Runs Driver.main and clicks Load Game, picking the file, or cancelling when it is null. */
    static Game load(File file) throws Exception
    {
        load = file;
        return start(1);
    }

    private static Game start(int button) throws Exception
    {
        for (Window w : Window.getWindows()) if (w instanceof JFrame) w.dispose();
        dialogs.clear();
        answer = JOptionPane.YES_OPTION;
        Driver.mainFrame = null;
        Driver.main(new String[0]);
        ((JButton) Driver.startupFrame.getContentPane().getComponent(button)).doClick();
        return Driver.mainFrame == null ? null : new Game((MainWindow) Driver.mainFrame.getContentPane());
    }

    Game(MainWindow window)
    {
        this.window = window;
        for (Component c : window.getComponents())
        {
            if (c instanceof MenuBar) env = ((MenuBar) c).env;
            if (c instanceof RightPanel) side = (RightPanel) c;
        }
        bank = env.resourceBank;
        grid = (Grid) env.gridDisplayPanel.getComponent(0);
        villagers = env.villagerPanel;
        builds = env.buildPanel;
        trades = env.tradePanel;
        techs = (TechTreePanel) env.techTreePanel;
    }

    Tile tile(int row, int column)
    {
        return grid.getTile(row, column);
    }

    /** The text of the side bar's counter at this place: 0 turns, 1 food, ... 6 trinkets. */
    String counter(int index)
    {
        Component c = side.getComponent(index);
        return c instanceof JLabel ? ((JLabel) c).getText() : ((JProgressBar) c).getString();
    }

    String messages()
    {
        return env.messageLabel.getText();
    }

    /** Gives a tech point for each technology and buys it with its button. */
    void buy(JButton... technologies)
    {
        for (JButton technology : technologies)
        {
            env.techTree.addTechPoint();
            techs.updateTechs();
            technology.doClick();
        }
    }

    /** Opens the build panel, picks the building, clicks the tile and puts the building down again. */
    void build(JButton building, int row, int column)
    {
        if (env.displayMode != GameConstants.DISPLAY_BUILD) side.build.doClick();
        building.doClick();
        env.tileClicked(tile(row, column));
        building.doClick();
    }

    /** Clicks the tile outside build mode and returns the tile info panel. */
    TileInfoPanel info(int row, int column)
    {
        env.tileClicked(tile(row, column));
        return env.tileInfoPanel;
    }

    void trade(JButton resource, String amount)
    {
        resource.doClick();
        trades.textInput.setText(amount);
        trades.go.doClick();
    }

    /** Sets the hunters and crafters with the sliders and ends the turn. */
    void endTurn(int hunters, int crafters)
    {
        villagers.craftslide.setValue(crafters);
        villagers.huntslide.setValue(hunters);
        bank.endTurn();
    }

    /** Sends every free villager hunting and ends the turn. */
    void huntAndEndTurn()
    {
        endTurn(bank.getAvailableVillagers(), 0);
    }
}
