public interface Building
{
    IconPair getIcons();
    
    void setFertility(int i);
    
    String toString();
    
    boolean equals(Building building);
    
    IconPair getConstructedIcons(int i);
}
