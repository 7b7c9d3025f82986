// Stands for an unidentified push task whose posted body was reduced to nothing.
package push;

public final class PushTask {
}
