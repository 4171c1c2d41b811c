/*
 * Lazy, read-only mapping view over an ItemSequence. Each iterator wraps a fresh source iterator
 * and applies the Mapper only when next is called; nothing is cached, so iterating the view twice
 * maps every element twice.
 */
package app.collections;

import java.util.Iterator;

import functions.Mapper;

import sequences.SourceSequence;
import sequences.TransformFunction;

public final class MappingIterable<T, R> implements ItemSequence<R> {

    public final ItemSequence<T> sequence;

    public final Mapper<T, R> transformer;

    public MappingIterable(SourceSequence sequence, TransformFunction transformer) {
        // These casts are unchecked. An argument that does not implement ItemSequence or Mapper
        // fails here, while wrong generic element types only fail later when an element is used.
        this.sequence = (ItemSequence<T>) sequence;
        this.transformer = (Mapper<T, R>) transformer;
    }

    @Override
    public final Iterator<R> iterator() {
        return new Iterator<R>() {
            public final Iterator<T> source = MappingIterable.this.sequence.iterator();

            @Override
            public final boolean hasNext() {
                return this.source.hasNext();
            }

            @Override
            public final R next() {
                return MappingIterable.this.transformer.apply(this.source.next());
            }

            @Override
            public final void remove() {
                // Removal is refused, so the underlying sequence cannot be changed through this
                // view.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
