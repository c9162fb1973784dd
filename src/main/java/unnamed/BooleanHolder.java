/*
 * Mutable wrapper around one boolean that code can share and change through a single reference.
 */
package unnamed;

public class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean v){value=v;}
}
