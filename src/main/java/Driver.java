/*
 * Starts the program with a small window offering new game, load game and exit. A new or loaded
 * MainWindow becomes the content pane of a fresh main frame. The startup frame is only hidden, so
 * Environment.endGame can show it again for a restart. Both frames live in static fields shared
 * with that code.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Driver extends JPanel implements ActionListener
{
    static JFrame startupFrame;
    static JFrame mainFrame;
    
    /**
     * Graphics are loaded once here, before any game window is built, because the building classes
     * and BuildPanel read their icons from GraphicHashMap.
     */
    public Driver()
    {
        //Set layout
        setLayout(new GridLayout(3, 1));
        
        //Load graphics
        GraphicHashMap.loadGraphics();
        
        //Create buttons
        JButton newGameButton = new JButton("New Game");
        // Each button's action command selects the branch taken in actionPerformed.
        newGameButton.setActionCommand("newGame");
        newGameButton.addActionListener(this);
        
        JButton loadGameButton = new JButton("Load Game");
        loadGameButton.setActionCommand("loadGame");
        loadGameButton.addActionListener(this);
    
        JButton exitButton = new JButton("Exit");
        exitButton.setActionCommand("exitGame");
        exitButton.addActionListener(this);
        
        add(newGameButton);
        add(loadGameButton);
        add(exitButton);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        if (e.getActionCommand().equals("newGame"))
        {
            // The frame is hidden rather than disposed, because endGame makes this same frame
            // visible again.
            startupFrame.setVisible(false);
            
            //Display main window
            mainFrame = new JFrame("Attack of the Hittites");
            mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // A brand-new MainWindow holds the game, and closing this frame ends the whole
            // program.
            mainFrame.setContentPane(new MainWindow());
            mainFrame.pack();
            mainFrame.setVisible(true);
    
            //Display startup dialog
            GameConstants.showStartupDialog(mainFrame);
        }
        else if (e.getActionCommand().equals("loadGame"))
        {
            JFileChooser fc = new JFileChooser();
            int return_Value = fc.showOpenDialog(this);
            File file = fc.getSelectedFile();
            //Nothing to load if the dialog was cancelled
            if (return_Value != JFileChooser.APPROVE_OPTION || file == null) return;
            System.out.println("User selected the file \"" + file.getName() + "\"");
            // Returns the deserialized MainWindow, or null when reading fails.
            MainWindow mainWindow = GameSaverAndLoader.loadGame(file);
            //Nothing to show if the file could not be read
            if (mainWindow == null) return;
    
            startupFrame.setVisible(false);
    
            //Display main window
            mainFrame = new JFrame("Attack of the Hittites");
            mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            mainFrame.setContentPane(mainWindow);
            mainFrame.pack();
            mainFrame.setVisible(true);
        }
        else if (e.getActionCommand().equals("exitGame"))
        {
            System.exit(0);
        }
    }
    
    public Dimension getPreferredSize()
    {
        return new Dimension(300, 300);
    }
    
    /**
     * The startup frame is stored in the static field before any button can fire, since
     * actionPerformed hides it through that field.
     */
    public static void main(String[] args) throws Exception
    {
        startupFrame = new JFrame("Attack of the Hittites");
    
        startupFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
       
        startupFrame.setContentPane(new Driver());
    
        //Display the window.
        startupFrame.pack();
        startupFrame.setVisible(true);
    }
}
