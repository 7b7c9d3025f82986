// Stand-in for Play services' cloud-messaging Rpc (a request to the Play services messenger): a plain stand-in
// that answers each request with the reply the caller queued, or with the request itself when none is queued.
package g3;

import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayDeque;

public final class b_2 {
  public final ArrayDeque<Bundle> replies = new ArrayDeque<>();
  public int requests;

  public Task a(Bundle request) {
    requests++;
    Bundle reply = replies.poll();
    return Tasks.forResult(reply != null ? reply : request);
  }
}
