/*
 * XmlBeans schema interface for an element with many repeating child lists, each reached through a
 * size count, an index getter and an addNew appender, plus a removeElement that takes an index.
 * Factory.newInstance creates a fresh instance from the schema type held in the type constant, so
 * that constant must resolve before any instance can be made.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface TypeHolderXml extends XmlObject {

  int sizeOfFirstArray();

  FontSchemeXml getFontSchemeArray(int x);

  FlagPropertyXml addNewFirstFlag();

  XmlStringProperty getStringPropertyArray(int x);

  FlagPropertyXml addNewSecondFlag();

  FlagPropertyXml getFirstFlagArray(int x);

  IntValueXml addNewFirstIntValue();

  XmlDoubleValue getDoubleValueArray(int x);

  FlagPropertyXml addNewThirdFlag();

  org.openxmlformats.schemas.spreadsheetml.x2006.main.p addNewFirstSheetValue();

  org.openxmlformats.schemas.spreadsheetml.x2006.main.p getFirstSheetValueArray(int x);

  int sizeOfSecondArray();

  FlagPropertyXml getSecondFlagArray(int x);

  org.openxmlformats.schemas.spreadsheetml.x2006.main.q addNewSecondSheetValue();

  int sizeOfThirdArray();

  int sizeOfFourthArray();

  int sizeOfFifthArray();

  XmlDoubleValue addNewDoubleValue();

  int sizeOfSixthArray();

  FlagPropertyXml getThirdFlagArray(int x);

  FlagPropertyXml addNewFourthFlag();

  ColorValueXml getColorArray(int x);

  int sizeOfSeventhArray();

  IntValueXml addNewSecondIntValue();

  FlagPropertyXml addNewFifthFlag();

  int sizeOfEighthArray();

  int sizeOfNinthArray();

  XmlStringProperty addNewStringProperty();

  FlagPropertyXml getFourthFlagArray(int x);

  int sizeOfTenthArray();

  IntValueXml getFirstIntValueArray(int x);

  int sizeOfEleventhArray();

  FlagPropertyXml getFifthFlagArray(int x);

  FontSchemeXml addNewFontScheme();

  FlagPropertyXml getSixthFlagArray(int x);

  int sizeOfTwelfthArray();

  int sizeOfThirteenthArray();

  FlagPropertyXml addNewSixthFlag();

  FlagPropertyXml addNewSeventhFlag();

  org.openxmlformats.schemas.spreadsheetml.x2006.main.q getSecondSheetValueArray(int x);

  FlagPropertyXml getSeventhFlagArray(int x);

  IntValueXml getSecondIntValueArray(int x);

  void removeElement(int x);

  int sizeOfFourteenthArray();

  ColorValueXml addNewColor();

  int sizeOfFifteenthArray();

  /**
   * A factory class with static methods for creating instances
   * of this type.
   */

  final class Factory {

    /**
     * Uses the context type loader with null options and casts the created XmlObject to this
     * interface.
     */
    public static TypeHolderXml newInstance() {
      return (TypeHolderXml) XmlBeans.getContextTypeLoader().newInstance(type, null);
    }
  }

  /**
   * Interface fields are implicitly static and final, so this lookup runs once, when the interface
   * is initialized: it finds the compiled type system through this class's loader and resolves the
   * handle to the schema type.
   */
  SchemaType type =
      (SchemaType) XmlBeans.typeSystemForClassLoader(TypeHolderXml.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctrpreltecc2type");
}
