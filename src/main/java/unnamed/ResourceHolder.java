/*
 * Pairs a ResourceTable with its own new EntryBuffer, constructed with argument 2.
 */
package unnamed;

public final class ResourceHolder {
   
   public final ResourceTable resources;
   
   public final EntryBuffer buffer;
   
   public ResourceHolder(ResourceTable r) {
      resources = r;
      buffer = new EntryBuffer(2);
   }
}
