// Stand-in for media3's Extractor (only the type is used here).
package X0;

public interface o_2 {}
