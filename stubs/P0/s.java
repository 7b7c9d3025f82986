// Stand-in for media3's LoadEventInfo: what was loaded (uri) and how many bytes.
package P0;

public final class s {
  public final android.net.Uri uri;
  public final long bytesLoaded;

  public s(android.net.Uri uri, long bytesLoaded) {
    this.uri = uri;
    this.bytesLoaded = bytesLoaded;
  }
}
