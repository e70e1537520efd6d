import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * IconPair meant to organize tile and tile_highlighted in grid.
 * */
public class IconPair implements Serializable
{
	/**
	 * The normal icon and the highlighted icon, stored exactly as passed, including null.
	 */
	private ImageIcon icon, icon_highlight;
	
	public IconPair(ImageIcon icon, ImageIcon icon_highlight)
	{
		this.icon = icon;
		this.icon_highlight = icon_highlight;
	}
	
	/**
	 * Returns regular first icon
	 */
	public ImageIcon getFirst()
	{
		return icon;
	}
	
	/**
	 * Returns second highlighted icon
	 */
	public ImageIcon getHighlight()
	{
		return icon_highlight;
	}
}
