/*
 * Saves and restores a whole game by Java serialization of the MainWindow and everything reachable
 * from it, so those objects must be Serializable.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class GameSaverAndLoader
{
    /**
     * Write errors are only printed, and the caller gets no signal of them.
     */
    public static void saveGame(MainWindow mainWindow, String file)
    {
        try (FileOutputStream fos = new FileOutputStream(file);
             ObjectOutputStream o = new ObjectOutputStream(fos))
        {
            o.writeObject(mainWindow);
        }
        catch (IOException e) {e.printStackTrace();}
    }
    
    public static MainWindow loadGame(File file)
    {
        try (FileInputStream fis = new FileInputStream(file);
             ObjectInputStream oin = new ObjectInputStream(fis))
        {
            // Any failure, including a file holding another type, yields null, which Driver
            // checks.
            return (MainWindow)oin.readObject();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
