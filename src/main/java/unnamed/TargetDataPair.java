/*
 * Immutable processing-instruction event holding a target and optional data; equality accepts any
 * ProcessingInstructionEvent with the same target and matching data, and the hash combines both.
 */
package unnamed;

public class TargetDataPair extends BaseXmlEvent  implements ProcessingInstructionEvent{
    /**
     * Must not be null, since equals and hashCode dereference it.
     */
    final String  target ;
    final String data ;

    public TargetDataPair(SourceLocator location, String target, String data) {
        super(location);
        this.target = target;
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (!(o instanceof ProcessingInstructionEvent)) return false;
        ProcessingInstructionEvent other = (ProcessingInstructionEvent) o;
        if (!target.equals(other.getTarget())) return false;
        return BaseXmlEvent.stringsEqual(data, other.getData());
    }

    @Override
    public int hashCode() {
        int hash = target.hashCode();
        // Null data adds nothing, so an event with null data hashes to its target's hash alone.
        if (data != null) hash ^= data.hashCode();
        return hash;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public String getTarget() {
        return target;
    }

    @Override
    public int getType() {
        return 3;
    }


}
