/*
 * Empty base class that inherits from m70 and adds no members of its own.
 */
package app.collections;

import com.google.android.gms.internal.ads.m70;

public class CollectionBase extends m70 {
}
