/*
 * Immutable report pairing a name with a list of dropped-event records. It is built through its
 * Builder and read through getters whose Protobuf tags fix the encoded field numbers: 1 for name,
 * 2 for events.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DroppedEventsReport {

  /**
   * Built from the Builder's defaults, so it holds an empty name and an empty, unmodifiable events
   * list.
   */
  private static final DroppedEventsReport EMPTY = new Builder().build();

  private final String name;

  private final List<LogEventDropped> events;

  DroppedEventsReport(String name, List<LogEventDropped> events) {
    this.name = name;
    this.events = events;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Protobuf(tag = 2)
  public List<LogEventDropped> getEvents() {
    return events;
  }

  @Protobuf(tag = 1)
  public String getName() {
    return name;
  }

  public static final class Builder {
    private String name = "";

    private List<LogEventDropped> events = new ArrayList<>();

    Builder() {}

    public DroppedEventsReport build() {
      // The list is wrapped rather than copied, so later changes to a list passed to setEvents
      // show through the built report.
      return new DroppedEventsReport(name, Collections.unmodifiableList(events));
    }

    public Builder setEvents(List<LogEventDropped> events) {
      this.events = events;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }
  }
}
