/*
 * Checks mouse highlighting and the tile info panel under the map. Mouse events are sent straight
 * to Tile components, and tiles are clicked through Game.info. The highlight follows the mouse,
 * while a clicked tile stays selected and keeps its highlight.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/** The highlighted tile and the tile info under the map. */
public class MapTest
{
    @Rule
    public final TestRule edt = Game.ON_EDT;

    /**
     * Builds a mouse event at (5, 5) inside the tile, with a click count of 1 only for clicks so
     * the tile sees a real click.
     */
    private static void mouse(Tile tile, int id)
    {
        tile.dispatchEvent(new MouseEvent(tile, id, 0, 0, 5, 5, id == MouseEvent.MOUSE_CLICKED ? 1 : 0, false));
    }

    @Test
    public void tileUnderTheMouseIsHighlighted() throws Exception
    {
        Game g = Game.newGame();
        Tile a = g.tile(3, 3), b = g.tile(3, 4);
        mouse(a, MouseEvent.MOUSE_MOVED);
        // Moving onto a tile shows its highlight icon, and moving to another restores the first
        // tile's normal icon.
        assertSame(a.myIcons.getHighlight(), a.getIcon());
        mouse(b, MouseEvent.MOUSE_MOVED);
        assertSame(a.myIcons.getFirst(), a.getIcon());
        assertSame(b.myIcons.getHighlight(), b.getIcon());
        mouse(b, MouseEvent.MOUSE_EXITED);
        assertSame(b.myIcons.getFirst(), b.getIcon());

        mouse(a, MouseEvent.MOUSE_MOVED);
        // After the click the tile is selected, so leaving it keeps the highlight.
        mouse(a, MouseEvent.MOUSE_CLICKED);
        mouse(a, MouseEvent.MOUSE_EXITED);
        assertSame(a.myIcons.getHighlight(), a.getIcon());
    }

    @Test
    public void clickedTileShowsItsInfo() throws Exception
    {
        Game g = Game.newGame();
        TileInfoPanel info = g.info(4, 3);
        assertSame(info, g.env.displayPanel.getComponent(0));
        assertSame(g.tile(4, 3).myIcons.getFirst(), info.buildingIcon.getIcon());
        assertTrue(info.infoLabel.getText().contains("Infertile land<br>hut built"));
        assertTrue(info.delete.isVisible());
        assertTrue(info.delete.getText().equals("Destroy"));
    }

    @Test
    public void infoOffersDestroyCancelOrNothing() throws Exception
    {
        Game g = Game.newGame();
        g.build(g.builds.hut, 5, 0);
        TileInfoPanel info = g.info(5, 0);
        // A tile under construction offers Cancel, while a finished building offers Destroy.
        assertTrue(info.infoLabel.getText().contains("hut under construction"));
        assertTrue(info.delete.isVisible() && info.delete.getText().equals("Cancel"));
        // Only the clicked tile is selected.
        assertFalse(g.tile(4, 3).selected);
        assertTrue(g.tile(5, 0).selected);

        g.info(5, 1);
        // An empty tile hides the button.
        assertFalse(info.delete.isVisible());
        assertTrue(g.info(0, 0).infoLabel.getText().contains("River<br><br>Buildings cannot be built here."));
        assertTrue(g.info(7, 0).infoLabel.getText().contains("Mountain"));
    }
}
