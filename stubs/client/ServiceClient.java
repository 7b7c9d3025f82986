// Stand-in for Play services GmsClient (getService).
package client;

/** A bound service client. */
public interface ServiceClient {
    Object service();
}
