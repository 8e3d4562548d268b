/*
 * XmlBeans binding interface for a sheet view element. It offers accessors for display flags,
 * zoom, top-left cell, workbook view id, selections and panes. TYPE resolves its schema type by
 * handle from a compiled type system loaded through this interface's class loader.
 * Factory.newInstance builds an empty instance through the context type loader with no options.
 * Selection and pane accessors use the types n and k as they stand.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.k;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.n;

public interface SheetViewType extends XmlObject
{
    SchemaType TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(SheetViewType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctsheetview0f43type");

    void setSelectionArray(n[] selections);

    int getWorkbookViewId();

    void setShowRowColHeaders(boolean show);

    void setShowZeros(boolean show);

    boolean isTabSelected();

    n getPane();

    k getSelectionFirst();

    void setZoomScale(long zoomScale);

    boolean isRightToLeftFlag();

    boolean isShowOutlineSymbols();

    void clearSelection();

    void setTopLeftIndex(long index);

    n getSelectionAt(int index);

    String getTopLeftCell();

    void setShowGridLines(boolean show);

    boolean isSelected();

    void setShowFormulas(boolean show);

    boolean isZoomToFit();

    boolean isDefaultGridColor();

    void setRightToLeft(boolean rightToLeft);

    void setTabSelected(boolean selected);

    k getSelectionLast();

    boolean isWorkbookViewVisible();

    n getPaneAt(int index);

    public static final class Factory {
        public static SheetViewType newInstance() {
            return (SheetViewType) XmlBeans.getContextTypeLoader().newInstance(SheetViewType.TYPE, (XmlOptions) null);
        }
    }
}
