/*
 * Subclass that fixes TypeReference's type argument to ArrayList<String> for use as a type token.
 */
package app.click;

import java.util.ArrayList;

import reflection.TypeReference;

public final class StringListTypeToken extends TypeReference<ArrayList<String>> {
}
