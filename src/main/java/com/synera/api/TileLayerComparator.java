/*
 * Sorts a tile's layer entries by descending layer weight, so weight 5 comes before weight 2.
 */
package com.synera.api;

import java.util.Comparator;

public final class TileLayerComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2)
    {
        Map.Tile.EachLayerOfTile f = (Map.Tile.EachLayerOfTile) o1;
        Map.Tile.EachLayerOfTile s = (Map.Tile.EachLayerOfTile) o2;
        return s.layer.weight - f.layer.weight;
    }
}
