/*
 * XmlBeans element holding an x and a y value, each typed as Object with a getter and a setter.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public abstract interface XYPoint extends XmlObject
{
  
  public abstract void setX(Object x);
  
  public abstract void setY(Object y);
  
  public abstract Object getX();
  
  public abstract Object getY();
}
