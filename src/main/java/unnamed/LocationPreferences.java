/*
 * Process-wide singleton over the preferences obtained from AppPreferences. It offers typed
 * getters and setters, plus helpers that store and read the last known location as one
 * comma-separated string. putBoolean, putString and clear all use one cached editor and commit at
 * once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;

public class LocationPreferences {

    private static LocationPreferences instance;
    private static Gson gson = new Gson();
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private LocationPreferences(Context context, String fileName, int mode) {
        TextUtil.isEmpty(fileName);
        preferences = AppPreferences.getInstance();
        AppPreferences.getInstance().init(context);
        editor = preferences.edit();
    }

    /**
     * Only the first call creates the instance; the arguments of later calls are ignored.
     */
    public static LocationPreferences getInstance(Context context, String fileName, int mode) {
        if (instance == null){
            instance = new LocationPreferences(context, fileName, mode);
        }
        return instance;
    }

    public Location getLastLocation(){
        // A missing key, the default ",,", or any parse failure all give null.
        if(!AppPreferences.getInstance().contains("lastLocation")){
            return null;
        } else try{
            String loc = AppPreferences.getInstance().readString("lastLocation",",,");
            if (loc.equalsIgnoreCase(",,")){
                return null;
            } else{
                // The stored form is latitude,longitude,time: "12.5,77.6,1000" gives latitude
                // 12.5, longitude 77.6 and time 1000.
                String locs[] = loc.split(",");
                Location location = new Location("GPS");
                location.setLatitude(Double.parseDouble(locs[0]));
                location.setLongitude(Double.parseDouble(locs[1]));
                location.setTime(Long.parseLong(locs[2]));
                return location;
            }
        }catch (Exception e){
            return null;
        }
    }

    public String getString(String key) {
        String result = preferences.getString(key, null);
        // An empty value is reported as null, the same as a missing one.
        return TextUtil.isEmpty(result) ? null : result;
    }

    public void putBoolean(String k, boolean v){
        // An empty or null key is refused before anything is written.
        if (TextUtil.isEmpty(k)) {
            throw new IllegalArgumentException("Key is empty or null");
        }
        editor.putBoolean(k, v);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public void putString(String k, String v){
        if (TextUtil.isEmpty(k)) {
            throw new IllegalArgumentException("Key is empty or null");
        }
        editor.putString(k, v);
        editor.commit();
    }

    public void clear(){
        editor.clear().commit();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void saveLocation(Location location){
        // Writes the same comma-separated form that getLastLocation parses.
        AppPreferences.getInstance().edit().putStringValue("lastLocation",location.getLatitude()+","
        +location.getLongitude()+","+location.getTime()).apply();
    }
}
