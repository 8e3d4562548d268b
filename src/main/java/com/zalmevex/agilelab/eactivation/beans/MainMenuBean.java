/*
 * Root of the menu tree: holds the top-level list of LevelBean nodes, and each node may nest
 * further levels.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.util.ArrayList;

public class MainMenuBean
{
    private ArrayList<LevelBean> maincategories;

    public ArrayList<LevelBean> getMaincategories()
    {
        return maincategories;
    }

    public void setMaincategories(ArrayList<LevelBean> maincategories)

    {
        this.maincategories = maincategories;
    }
}
