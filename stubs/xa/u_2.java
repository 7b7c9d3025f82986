// Stand-in for kotlinx.serialization's EnumDescriptor (renamed): its serial name and element (constant) names.
package xa;

public final class u_2 {
    public final String serialName;
    public final String[] e;

    public u_2(String serialName, String[] elementNames) {
        this.serialName = serialName;
        this.e = elementNames;
    }
}
