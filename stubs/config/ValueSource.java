// Stand-in for Play services measurement's flag default-value source (a supplier of one flag's value).
package config;

public interface ValueSource {
    Object getConfigValue();
}
