// Stand-in for an unidentified encoder type (low confidence).
package encoding;

/** Output of encoded bytes. */
public interface Encoder {
}
