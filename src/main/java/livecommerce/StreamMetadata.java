package livecommerce;

/**
 * What the live stream shows now: the item (its sku or product id) on screen.
 */
public class StreamMetadata {

    /** The item on screen. */
    public static class Item {
        private final String id;

        public Item(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public final Item item;

    public StreamMetadata(Item item) {
        this.item = item;
    }

    /** Whether the other metadata shows the same item. */
    public boolean isSameItem(StreamMetadata other) {
        return other != null && item != null && other.item != null
                && item.getId() != null && item.getId().equals(other.item.getId());
    }
}
