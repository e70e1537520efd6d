/*
 * Contract for placeable structures: fertility-based icons, constructed icons and a name-based
 * equality check.
 */
import java.io.Serializable;

public interface Building extends Serializable
{
    IconPair getIcons();
    
    void setFertility(int i);
    
    String toString();
    
    boolean equals(Building building);
    
    IconPair getConstructedIcons(int i);
}
