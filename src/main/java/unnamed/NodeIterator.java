/*
 * Walks an IterableMap's entries along their next links, starting at head.start. As a removal
 * listener, it steps back when the current entry is removed, so iteration can continue.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeRemovalListener implements Iterator {
	public MapEntry current;
	public boolean atHead;
	public final IterableMap head;

	public NodeIterator(IterableMap head) {
		this.head = head;
		this.atHead = true;
	}

	@Override
	public boolean hasNext() {
		if (this.atHead) {
			return this.head.start != null;
		}
		MapEntry entry = this.current;
		return (entry == null || entry.next == null) ? false : true;
	}

	@Override
	public Object next() {
		if (this.atHead) {
			this.atHead = false;
			this.current = this.head.start;
		} else {
			MapEntry entry = this.current;
			// Past the end, next returns null rather than throwing NoSuchElementException.
			this.current = entry != null ? entry.next : null;
		}
		return this.current;
	}

	@Override
	public void onNodeRemoved(MapEntry node) {
		MapEntry entry = this.current;
		if (node == entry) {
			// Moving to previous makes the next call yield previous's new successor; with no
			// previous, atHead is set again so iteration restarts from head.start.
			MapEntry previous = entry.previous;
			this.current = previous;
			this.atHead = previous == null;
		}
	}
}
