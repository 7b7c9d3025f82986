// Stand-in for a renamed library source object that a lazily built I5.n_2 wraps.
package c0;

public class i_2 {
}
