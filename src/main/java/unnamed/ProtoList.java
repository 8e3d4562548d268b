/*
 * Raw List extended with methods to get a backing list, get one element by index, add a ByteString
 * and copy the whole list.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ProtoList extends List {

    List<?> getList();

    Object getItem(int index);

    void addByteString(ByteString byteString);

    ProtoList copy();
}
