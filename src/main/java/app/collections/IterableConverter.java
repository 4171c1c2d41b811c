/*
 * Copies every element of an ItemSequence into an ArrayList. It then returns the shared empty list
 * for zero elements, a singleton list for exactly one element, or the ArrayList itself otherwise.
 */
package app.collections;

import emptylist.EmptyListType;

import listfactory.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IterableConverter extends CollectionBase {
    public static final List toList(ItemSequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        List list = arrayList;
        int size = list.size();
        return size != 0 ? size != 1 ? list : Lists.singletonOf(list.get(0)) : EmptyListType.INSTANCE;
    }
}
