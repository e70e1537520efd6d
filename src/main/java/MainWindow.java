import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * MainWindow is the game window that holds all the other pieces of the game: the menu bar,
 * the left and right panels and the message area.
 */
public class MainWindow  extends JPanel {

	public MainWindow(){
		// The environment is built first because every panel below takes it. The left panel and
		// message area are registered only after they exist.
		Environment environment = new Environment(this);
		MenuBar menu = new MenuBar(environment);
		LeftPanel left = new LeftPanel(environment);
		RightPanel right = new RightPanel(environment);
		environment.setLeftPanel(left);

		setLayout(new BorderLayout());
		add(menu, BorderLayout.NORTH);
		add(left, BorderLayout.WEST);
		add(right, BorderLayout.EAST);
		JScrollPane messageArea = new JScrollPane();
		add(messageArea, BorderLayout.SOUTH);
		environment.setMessageArea(messageArea);
	}
	
	@Override
	public Dimension getPreferredSize() {
		// Fixed preferred size that a parent window's layout or pack() will honour.
		return new Dimension(850, 800);
	}
	
}
