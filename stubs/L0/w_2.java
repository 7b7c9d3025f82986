// Stand-in for media3 RTSP's RtspMediaTrack: one playable track of the session, its uri built from the
// session uri and the track's control attribute.
package L0;

import android.net.Uri;

public final class w_2 {
  public final c_2 description;
  public final Uri uri;

  public w_2(o_2 headers, c_2 description, Uri sessionUri) {
    this.description = description;
    this.uri = description.control == null || description.control.equals("*") ? sessionUri
        : Uri.parse(description.control).isAbsolute() ? Uri.parse(description.control)
        : sessionUri.buildUpon().appendEncodedPath(description.control).build();
  }
}
