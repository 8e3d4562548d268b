package unnamed;

import com.google.android.gms.internal.measurement.zzvt;

/**
 * Parses messages of the given type.
 */
public interface ProtoParser<MessageType> {

  /**
   * Parses a message from the given input using the given extension registry.
   */
  MessageType parsePartialFrom(com.google.android.gms.internal.measurement.r codedReader,
      com.google.android.gms.internal.measurement.z extensionRegistry) throws zzvt;
}
