/*
 * Converts a TimeZone to its ID and back; an unrecognized ID deserializes to the GMT zone.
 */
package unnamed;

import java.util.TimeZone;

class TimeZoneConverter
implements Serializer<TimeZone> {
    TimeZoneConverter() {
    }

    @Override
    public TimeZone deserialize(String value) {
        return TimeZone.getTimeZone(value);
    }

    @Override
    public String serialize(TimeZone timeZone) {
        return timeZone.getID();
    }
}
