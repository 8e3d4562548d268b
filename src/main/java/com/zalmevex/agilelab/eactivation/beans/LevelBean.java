/*
 * Node of a menu tree: each level has an id, a category name, an image name, two flags and a list
 * of child levels of the same type.
 */
package com.zalmevex.agilelab.eactivation.beans;

import java.util.ArrayList;

public class LevelBean 
{
   
   private String id;
   private String categoryname;
   /**
    * Child levels of this node. The field stays null until set, so code walking the tree must
    * check for null before recursing.
    */
   private ArrayList<LevelBean> categories;
   private String imageName;
    /**
     * Both flags default to false when unset.
     */
    private boolean enabled;
    private boolean isAgentVerificationRequired;

    public ArrayList<LevelBean> getCategories()
    {
        return categories;
    }

    public String getCategoryname()
    {
        return categoryname;
    }

    public String getId()
    {
        return id;
    }

    public String getImageName()
    {
        return imageName;
    }

    public boolean isAgentVerificationRequired() {
        return isAgentVerificationRequired;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Writes the isAgentVerificationRequired field, even though the setter name is shorter.
     */
    public void setAgentVerificationRequired(boolean agentVerificationRequired) {
        isAgentVerificationRequired = agentVerificationRequired;
    }

    public void setCategories(ArrayList<LevelBean> categories) {
        this.categories = categories;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setImageName(String imageName)
    {
        this.imageName = imageName;
    }

}
