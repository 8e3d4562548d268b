/*
 * Reads settings_version, then hands the JSON and the stored SettingsSource to a freshly created
 * parser chosen by that version.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Parses JSON settings data, choosing the parser by the settings version number. */
public class SettingsParser {
  private final SettingsSource settingsSource;

  SettingsParser(SettingsSource settingsSource) {
    this.settingsSource = settingsSource;
  }

  private static JsonObjectParser parserForVersion(int version) {
    // Only version 3 is special-cased; version 1, version 2 or any unknown version falls to the
    // default parser.
    switch (version) {
      case 3:
        return new VersionThreeSettingsParser();
      default:
        return new DefaultSettingsJsonParser();
    }
  }

  public SettingsData parseSettings(JSONObject json) throws JSONException {
    int version = json.getInt("settings_version");
    return parserForVersion(version).parse(settingsSource, json);
  }
}
