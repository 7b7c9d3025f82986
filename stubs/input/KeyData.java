// Stand-in for Flutter's KeyboardMap.KeyPair: a physical key and its logical key.
package input;

public final class KeyData {
    public final Long physicalKey;
    public final Long logicalKey;

    public KeyData(Long physicalKey, Long logicalKey) {
        this.physicalKey = physicalKey;
        this.logicalKey = logicalKey;
    }
}
