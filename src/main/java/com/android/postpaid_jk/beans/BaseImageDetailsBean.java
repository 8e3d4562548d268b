/*
 * Holds two boolean flags for an image, initiated and synced; both start false and change only
 * through their setters.
 */
package com.android.postpaid_jk.beans;

import unnamed.ImageTask;

public class BaseImageDetailsBean
{
  /**
   * Transient, so Java serialization leaves it out.
   */
  private transient ImageTask imageTask;
  private boolean isInitiated = false;
  private boolean isSynced = false;

  public ImageTask getImageTask() {
    return null;
  }

  public boolean isInitiated() {
    return this.isInitiated;
  }
  public boolean isSynced() {
    return this.isSynced;
  }

  public void setImageTask(ImageTask imageTask){}

  public void setInitiated(boolean isInitiated)
  {
    this.isInitiated = isInitiated;
  }

  public void setSynced(boolean isSynced)
  {
    this.isSynced = isSynced;
  }
}
