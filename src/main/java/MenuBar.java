/*
 * A File menu with Save Game and Quit items; this bar listens to both and tells them apart by
 * their action command strings.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuBar extends JMenuBar implements ActionListener{

	Environment env;
	
	public MenuBar(Environment env) {
		this.env = env;

		JMenu menu = new JMenu("File");
		JMenuItem save = new JMenuItem("Save Game");
		save.setActionCommand("save");
		save.addActionListener(this);
		menu.add(save);
		JMenuItem quit = new JMenuItem("Quit");
		quit.setActionCommand("quit");
		quit.addActionListener(this);
        menu.add(quit);
        this.add(menu);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("quit")) {
			System.exit(0);
		} else if (e.getActionCommand().equals("save")) {
			// The save always goes to the same fixed file name, using the main window held by the
			// environment.
			GameSaverAndLoader.saveGame(env.mainWindow, "HittiteSave.hex");
		}
	}
}
