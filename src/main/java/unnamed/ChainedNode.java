/*
 * Marks a tree node whose inherited flag is worked out once, in the constructor, by walking up the
 * chain of parent links. The superclass gets true and the job is attached before that walk runs.
 * isInherited returns the cached answer, and isTerminal always reports true.
 */
package unnamed;

public class ChainedNode extends TreeNode implements Flagged {
   private final boolean inherited;

   public ChainedNode(CoroutineJob2 job) {
      super(true);
      this.attach(job);
      this.inherited = this.findInheritedFlag();
   }

   // Walks up the chain of parent nodes and reports whether any of them is inherited.
   private final boolean findInheritedFlag() {
      TreeNode node;
      Parent nodeLink;
      Link link = this.getLink();
      if (!(link instanceof ElementLink)) {
         nodeLink = null;
      } else {
         nodeLink = (ElementLink)link;
      }

      if (nodeLink == null) {
         node = null;
      } else {
         node = nodeLink.getNode();
      }

      if (node == null) {
         return false;
      } else {
         // The node itself is never tested: the loop starts at its parent. It stops at the first
         // link that is not an ElementLink or has no node. For example, a parent that is not
         // inherited with a grandparent that is gives true.
         do {
            TreeNode result = node;
            if (result.isInherited()) {
               return true;
            }

            Link resultLink = result.getLink();
            if (!(resultLink instanceof ElementLink)) {
               nodeLink = null;
            } else {
               nodeLink = (ElementLink)resultLink;
            }

            if (nodeLink == null) {
               node = null;
            } else {
               node = nodeLink.getNode();
            }
         } while(node != null);

         return false;
      }
   }

   @Override
   public boolean isInherited() {
      // Fixed at construction, so ancestors whose flag changes later are not reflected here.
      return this.inherited;
   }

   @Override
   public boolean isTerminal() {
      return true;
   }
}
