/*
 * Declares an XMLBeans-backed settings record with read accessors for integer counts and
 * positions, boolean flags and text values, so callers read typed values rather than raw XML.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface AppSettingsXml extends XmlObject {
	int getAttemptCount();
	boolean isCheckedOut();
	boolean isCollapsed();
    String getDisplayAddress();
    boolean isHighlighted();
    int getFontSize();
    boolean isGrouped();
    int getHeightUnits();
    boolean isLocked();
    boolean isSubscribed();
    String getTitleText();
    String getUserKey();
    int getXOffset();
    int getYOrder();
    int getZoneIndex();
    boolean isActive();
    boolean isBetaTester();
    /**
     * The one write accessor in the interface, and no matching getter for the tag is declared
     * here.
     */
    void setTag(String txt);
    String getDescription();
    String getAppVersion();
    int getNotes();
    int getParagraphs();
    boolean isJoined();
    String getIconUrl();
    String getLabel();
    boolean isMuted();
    int getRowCount();
    int getColumnCount();
    int getLineCount();
    boolean isOwned();
    boolean isPending();
    boolean isPremium();
    boolean isQueued();
    boolean isSynced();
    boolean isThreaded();
    boolean isTrusted();
    boolean isUploaded();
    boolean isWebEnabled();
    boolean isVisible();
}
